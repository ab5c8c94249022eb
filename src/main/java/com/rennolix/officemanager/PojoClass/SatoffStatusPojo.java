/*
 * Plain data holder for one request record: every field is a String, starts null and changes only
 * through its setter, and nothing here validates or converts a value. The decision fields come in
 * pairs, so the lead side and the HR side each have an action and a reason, next to the overall
 * action and reason.
 */
package com.rennolix.officemanager.PojoClass;

public class SatoffStatusPojo {
    /**
     * Decisions are kept as text, so callers compare them as strings, and an unset one reads as
     * null rather than as a default value.
     */
    private String action;
    private String hrAction;
    private String hrReason;
    private String leadAction;
    private String leadReason;
    private String reason;
    /**
     * The date is stored exactly as given, with no format check or parsing, so any ordering or
     * comparison is up to the code that reads it.
     */
    private String satDate;
    private String companyId;
    private String createdAt;
    private String empName;
    private String empid;
    private String id;
    private String leadName;
    private String leaveRequest;
    private String reportingPerson;
    private String updatedAt;

    /**
     * The no-argument constructor leaves all sixteen fields null, and a record is built by calling
     * the setters one at a time.
     */
    public SatoffStatusPojo() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getHrAction() {
        return hrAction;
    }

    public void setHrAction(String hrAction) {
        this.hrAction = hrAction;
    }

    public String getHrReason() {
        return hrReason;
    }

    public void setHrReason(String hrReason) {
        this.hrReason = hrReason;
    }

    public String getLeadAction() {
        return leadAction;
    }

    public void setLeadAction(String leadAction) {
        this.leadAction = leadAction;
    }

    public String getLeadReason() {
        return leadReason;
    }

    public void setLeadReason(String leadReason) {
        this.leadReason = leadReason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSatDate() {
        return satDate;
    }

    public void setSatDate(String satDate) {
        this.satDate = satDate;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public void setLeaveRequest(String leaveRequest) {
        this.leaveRequest = leaveRequest;
    }

    public void setReportingPerson(String reportingPerson) {
        this.reportingPerson = reportingPerson;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
