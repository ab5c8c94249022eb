/*
 * Read-only holder for one leave entry: start and end dates, reason, status and user name. All are
 * Strings exposed only through getters, so a fresh instance returns null from each one.
 */
package com.rennolix.officemanager.otherbackup;

public class ApporovedLeaveModel {
    private String from_date;
    private String reason;
    private String status;
    private String todate;
    private String user_name;

    public ApporovedLeaveModel() {
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getTodate() {
        return todate;
    }

    public String getUser_name() {
        return user_name;
    }
}
