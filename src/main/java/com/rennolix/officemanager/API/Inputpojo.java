/*
 * Read-only holder for a sign-in answer: a numeric status, a message and the profile strings. It
 * has no setters and its constructor sets nothing, so its fields can only be filled by code that
 * writes them directly, such as reflection.
 */
package com.rennolix.officemanager.API;

/**
 * The answer of loginAPI: status and msg, and the signed-in employee's profile.
 */
public class Inputpojo {
    /**
     * An int rather than a String, so a value that was never filled reads as 0, not null.
     */
    private int status;
    private String msg;
    private String user_id;
    private String first_name;
    private String last_name;
    private String user_photo;
    private String reporter_name;
    private String email;
    private String designation_emp;
    private String dob;
    private String doj;
    private String pannum;

    /**
     * Leaves every String field null and status 0.
     */
    public Inputpojo() {
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getReporter_name() {
        return reporter_name;
    }

    public String getEmail() {
        return email;
    }

    public String getDesignation_emp() {
        return designation_emp;
    }

    public String getDob() {
        return dob;
    }

    public String getDoj() {
        return doj;
    }

    public String getPannum() {
        return pannum;
    }
}
