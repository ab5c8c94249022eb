/*
 * Read-only record of a leave request, with a date range, reason, status, requester name and
 * photo, all stored as Strings.
 */
package com.rennolix.officemanager.manager;

public class Leaves {
    private String from_date;
    private String leaveid;
    private String photo;
    private String reason;
    private String status;
    private String to_date;
    private String user_name;

    /**
     * Nothing in the class assigns the fields, so each getter returns null until the fields are
     * filled from outside these methods.
     */
    public Leaves() {
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getLeaveid() {
        return leaveid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_date() {
        return to_date;
    }

    public String getUser_name() {
        return user_name;
    }
}
