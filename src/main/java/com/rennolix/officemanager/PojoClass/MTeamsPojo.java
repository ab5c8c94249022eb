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

    public String getDesignation() {
        return designation;
    }

    public String getEmpid() {
        return empid;
    }

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }
}
