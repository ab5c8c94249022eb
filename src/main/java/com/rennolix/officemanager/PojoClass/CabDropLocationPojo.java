/*
 * Carries two text values, dropsno and droploc. They are set together by the two-argument
 * constructor, or one at a time by setters after the empty constructor.
 */
package com.rennolix.officemanager.PojoClass;

public class CabDropLocationPojo {

    private String dropsno;
    private String droploc;

    /**
     * Stores both arguments as given, null included, and nothing ties dropsno to droploc.
     */
    public CabDropLocationPojo(String dropsno, String droploc) {
        this.dropsno = dropsno;
        this.droploc = droploc;
    }

    public CabDropLocationPojo() {
    }

    public String getDropsno() {
        return dropsno;
    }

    public void setDropsno(String dropsno) {
        this.dropsno = dropsno;
    }

    public String getDroploc() {
        return droploc;
    }

    public void setDroploc(String droploc) {
        this.droploc = droploc;
    }
}
