/*
 * Holder for one holiday entry as four strings (date, day, festival name and image reference)
 * behind plain get/set pairs. There are no checks or conversions, so the date stays exactly as the
 * text it was given, and every field is null until set.
 */
package com.rennolix.officemanager.Companyholiday;

public class CompanyLeaves {
    private String date;
    private String day;
    private String festival;
    private String img;

    public CompanyLeaves() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
