package com.rennolix.officemanager.Companyholiday;

public class CompanyLeaves {
    private String date;
    private String day;
    private String festival;
    private String img;

    public CompanyLeaves() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
