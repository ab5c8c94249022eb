/*
 * Carries two text values, leavetype and leavename. They are set together by the two-argument
 * constructor, or one at a time through setters after the empty constructor.
 */
package com.rennolix.officemanager.PojoClass;

public class LeaveTypePojo {
    private String leavetype;
    private String leavename;


    /**
     * Both arguments are stored unchanged, null included.
     */
    public LeaveTypePojo(String leavetype, String leavename) {
        this.leavetype = leavetype;
        this.leavename = leavename;
    }

    public LeaveTypePojo() {
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public String getLeavename() {
        return leavename;
    }

    public void setLeavename(String leavename) {
        this.leavename = leavename;
    }
}
