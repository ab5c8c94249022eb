/*
 * Carries two text values, pickupsno and pickuploc. They are set together by the two-argument
 * constructor, or one at a time by setters after the empty constructor.
 */
package com.rennolix.officemanager.PojoClass;

public class CabPickLocationPojo {


    private String pickupsno;

    public CabPickLocationPojo() {
    }

    public CabPickLocationPojo(String pickupsno, String pickuploc) {
        this.pickupsno = pickupsno;
        this.pickuploc = pickuploc;
    }

    /**
     * Java allows this field to be declared below the constructors. It starts null, and the
     * two-argument constructor then assigns it.
     */
    private String pickuploc;

    public String getPickupsno() {
        return pickupsno;
    }

    public void setPickupsno(String pickupsno) {
        this.pickupsno = pickupsno;
    }

    public String getPickuploc() {
        return pickuploc;
    }

    public void setPickuploc(String pickuploc) {
        this.pickuploc = pickuploc;
    }
}
