/*
 * Holds one person's contact record as five String fields (email, first and last name, id and
 * mobile number), each with a getter and a setter. No formatting or validation is applied, so
 * values come back exactly as they were set, or null if they were never set.
 */
package com.rennolix.officemanager.PojoClass;

public class CorporatePojo {
    private String emailId;
    private String firstname;
    private String id;
    private String lastname;
    private String mobilenumber;

    public CorporatePojo() {
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }
}
