/*
 * Holds one leave request's status as twenty fields, set through a no-argument constructor and
 * setters. Eighteen fields also have getters, while empName and leadName have setters only. All
 * fields are Strings except differenceInDays, which is an Integer.
 */
package com.rennolix.officemanager.PojoClass;

public class LeaveStatusPojo {
    private String action;
    private String companyId;
    private String createdAt;
    /**
     * Because this is an Integer, getDifferenceInDays returns null when the value is unset, and
     * auto-unboxing that into an int throws NullPointerException. The value is stored as given,
     * not derived from fromDate and toDate.
     */
    private Integer differenceInDays;
    private String empid;
    private String fromDate;
    private String hrAction;
    private String hrReason;
    private String id;
    /**
     * informTo is a single String, and any structure inside it is left to the caller, since this
     * class does no splitting or parsing.
     */
    private String informTo;
    private String leadAction;
    private String leadReason;
    private String leaveRequest;
    private String leaveType;
    private String reason;
    private String reportingPerson;
    private String toDate;
    private String updatedAt;
    private String empName;
    private String leadName;

    /**
     * All fields start null, and no default leave type, action or dates are filled in.
     */
    public LeaveStatusPojo() {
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

    public Integer getDifferenceInDays() {
        return differenceInDays;
    }

    public void setDifferenceInDays(Integer differenceInDays) {
        this.differenceInDays = differenceInDays;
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

    public String getInformTo() {
        return informTo;
    }

    public void setInformTo(String informTo) {
        this.informTo = informTo;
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

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReportingPerson() {
        return reportingPerson;
    }

    public void setReportingPerson(String reportingPerson) {
        this.reportingPerson = reportingPerson;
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
     * These two setters have no getters in this class, unlike the other eighteen fields.
     */
    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }
}
