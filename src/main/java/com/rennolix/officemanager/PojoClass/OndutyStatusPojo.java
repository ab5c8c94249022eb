/*
 * Carries one on-duty request record as seventeen String fields, set through a no-argument
 * constructor and setters. Fifteen fields have both a getter and a setter, while leadName and
 * reportingPerson have setters only. Dates, place and purpose stay as raw text, and unset fields
 * are null.
 */
package com.rennolix.officemanager.PojoClass;

public class OndutyStatusPojo {
    private String action;
    private String companyId;
    private String createdAt;
    private String empid;
    /**
     * fromDate and toDate are independent Strings, and the class checks no ordering or format
     * between them.
     */
    private String fromDate;
    private String hrAction;
    private String hrReason;
    private String id;
    /**
     * The lead and HR action/reason pairs and the overall action field are each set separately,
     * and the class derives none of them from the others.
     */
    private String leadAction;
    private String leadReason;
    private String leaveRequest;
    private String place;
    private String purpose;
    private String toDate;
    private String updatedAt;
    private String leadName;
    private String reportingPerson;

    /**
     * Every field starts null. With no equals or hashCode, instances are compared by identity.
     */
    public OndutyStatusPojo() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLeaveRequest() {
        return leaveRequest;
    }

    public void setLeaveRequest(String leaveRequest) {
        this.leaveRequest = leaveRequest;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * These two setters have no matching getters here, so their values cannot be read back through
     * this class's methods.
     */
    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public void setReportingPerson(String reportingPerson) {
        this.reportingPerson = reportingPerson;
    }
}
