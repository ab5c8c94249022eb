/*
 * Plain holder for one event: a date string, a title and a description. The values are filled
 * through setters after the no-argument constructor and are stored without checks or conversion.
 */
package com.rennolix.officemanager.EventsList;

public class Eventss {
    private String curdate;
    private String description;
    private String title;

    public Eventss() {
    }

    public String getCurdate() {
        return curdate;
    }

    public void setCurdate(String curdate) {
        this.curdate = curdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
