/*
 * Holds one record as seventeen String fields: id, names, lead and hr actions with reasons, empid,
 * leaveRequest, purpose, fromTime, toTime, companyId, action, createdAt and updatedAt. A caller
 * builds it whole through the long constructor or fills an empty instance through setters. Nothing
 * is parsed or validated, so times stay the exact text given.
 */
package com.rennolix.officemanager.PojoClass;

public class PermissionStatusPojo {
    private String id;
    private String empName;
    private String leadName;
    private String reportingPerson;
    private String hrReason;
    private String leadReason;
    /**
     * leadAction and hrAction each sit next to a reason field, but all four are set independently
     * and none requires another.
     */
    private String leadAction;
    private String hrAction;
    private String empid;
    private String leaveRequest;
    private String purpose;
    /**
     * fromTime and toTime are two separate strings. No length is computed and nothing checks their
     * order, so 17:00 to 10:00 is accepted as given.
     */
    private String fromTime;
    private String toTime;
    private String companyId;
    /**
     * action is a separate field from leadAction and hrAction and is never derived from them.
     */
    private String action;
    private String updatedAt;
    private String createdAt;

    /**
     * Leaves every field null until the setters fill it.
     */
    public PermissionStatusPojo() {
    }

    /**
     * Parameters follow field declaration order, with purpose before fromTime and toTime. Since
     * all are Strings, a call that swaps fromTime and toTime compiles and stores the times
     * reversed.
     */
    public PermissionStatusPojo(String id, String empName, String leadName, String reportingPerson, String hrReason, String leadReason, String leadAction, String hrAction, String empid, String leaveRequest, String purpose, String fromTime, String toTime, String companyId, String action, String updatedAt, String createdAt) {
        this.id = id;
        this.empName = empName;
        this.leadName = leadName;
        this.reportingPerson = reportingPerson;
        this.hrReason = hrReason;
        this.leadReason = leadReason;
        this.leadAction = leadAction;
        this.hrAction = hrAction;
        this.empid = empid;
        this.leaveRequest = leaveRequest;
        this.purpose = purpose;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.companyId = companyId;
        this.action = action;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    /**
     * Getters hand back the stored reference, or null for any field never set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLeadName() {
        return leadName;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public String getReportingPerson() {
        return reportingPerson;
    }

    public void setReportingPerson(String reportingPerson) {
        this.reportingPerson = reportingPerson;
    }

    public String getHrReason() {
        return hrReason;
    }

    public void setHrReason(String hrReason) {
        this.hrReason = hrReason;
    }

    public String getLeadReason() {
        return leadReason;
    }

    public void setLeadReason(String leadReason) {
        this.leadReason = leadReason;
    }

    public String getLeadAction() {
        return leadAction;
    }

    public void setLeadAction(String leadAction) {
        this.leadAction = leadAction;
    }

    public String getHrAction() {
        return hrAction;
    }

    public void setHrAction(String hrAction) {
        this.hrAction = hrAction;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getLeaveRequest() {
        return leaveRequest;
    }

    public void setLeaveRequest(String leaveRequest) {
        this.leaveRequest = leaveRequest;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    /**
     * Compare companyId values with equals rather than ==, since equal text can live in distinct
     * String objects.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Changing createdAt leaves updatedAt as it was, so keeping them consistent is up to the
     * caller.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
