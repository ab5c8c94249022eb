/*
 * Holds one leave-approval record of twenty fields, set through setters. The nine fields from
 * empName through toDate have getters and setters, while the eleven from action through updatedAt
 * have setters only. Every field is a String except differenceInDays, which is an Integer.
 */
package com.rennolix.officemanager.PojoClass;

public class LeaveApprovalPojo {
    private String empName;
    private String fromDate;
    private String id;
    private String leadAction;
    private String leadName;
    private String leadReason;
    private String reason;
    /**
     * roleid is kept as a String, so any numeric comparison needs parsing by the caller.
     */
    private String roleid;
    private String toDate;
    private String action;
    private String companyId;
    private String createdAt;
    /**
     * This is an Integer rather than an int, so it is null until set, and unboxing it into an int
     * at that point throws NullPointerException. Nothing here computes it from fromDate and
     * toDate.
     */
    private Integer differenceInDays;
    private String empid;
    private String hrAction;
    private String hrReason;
    private String leaveRequest;
    private String leaveType;
    private String reportingPerson;
    private String updatedAt;

    /**
     * All twenty fields start null; nothing is defaulted.
     */
    public LeaveApprovalPojo() {
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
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

    public String getLeadName() {
        return leadName;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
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

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * From here on, the setters have no matching getters in this class, so these values cannot be
     * read back through its methods.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDifferenceInDays(Integer differenceInDays) {
        this.differenceInDays = differenceInDays;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public void setHrAction(String hrAction) {
        this.hrAction = hrAction;
    }

    public void setHrReason(String hrReason) {
        this.hrReason = hrReason;
    }

    public void setLeaveRequest(String leaveRequest) {
        this.leaveRequest = leaveRequest;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setReportingPerson(String reportingPerson) {
        this.reportingPerson = reportingPerson;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
