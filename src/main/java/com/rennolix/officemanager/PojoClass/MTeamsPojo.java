/*
 * Holds one team member's entry as five String fields (contact, designation, employee id, name and
 * team), each with a getter and a setter. Values are stored exactly as set, and any field never
 * set stays null.
 */
package com.rennolix.officemanager.PojoClass;

public class MTeamsPojo {
    private String contact;
    private String designation;
    private String empid;
    private String name;
    private String team;

    public MTeamsPojo() {
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
