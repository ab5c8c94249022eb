/*
 * Holds one permission request together with its approval trail: the requester, the time window
 * (fromTime, toTime), the purpose, and the lead's and HR's decisions and reasons. Every field
 * starts null and changes only through its setter, and nothing is validated or derived.
 */
package com.rennolix.officemanager.PojoClass;

public class permissionapprovalPojo {
    /**
     * Unlike the String fields, action is an Integer, so an unset value is null and unboxing it
     * into an int throws NullPointerException. Compare it with equals or check it for null first.
     */
    private Integer action;
    private String companyId;
    private String createdAt;
    private String empName;
    private String empid;
    /**
     * Both ends of the window are plain strings, and no check here ensures that toTime comes after
     * fromTime.
     */
    private String fromTime;
    /**
     * The HR decision is text while the lead decision is an Integer, so the two cannot be compared
     * directly and each needs its own handling.
     */
    private String hrAction;
    private String hrReason;
    private String id;
    /**
     * As with action, a missing lead decision is null, not zero.
     */
    private Integer leadAction;
    private String leadName;
    private String leadReason;
    private String leaveRequest;
    private String purpose;
    private String role_id;
    private String toTime;
    private String updatedAt;

    /**
     * Fields are filled only through the setters, one call each, in any order.
     */
    public permissionapprovalPojo() {
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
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

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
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

    public Integer getLeadAction() {
        return leadAction;
    }

    public void setLeadAction(Integer leadAction) {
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

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
