/*
 * Carries one work-status record as eighteen String fields, set through a no-argument constructor
 * and setters. Fifteen fields have both a getter and a setter; empName, leadName and
 * reportingPerson have setters only. All values, including dates and times, are kept as raw text,
 * and anything not set stays null.
 */
package com.rennolix.officemanager.PojoClass;

public class CworkStatusPojo {
    private String action;
    private String companyId;
    private String createdAt;
    private String empid;
    /**
     * startTime and endTime are independent Strings; the class checks no ordering between them or
     * against workedDate.
     */
    private String endTime;
    /**
     * The HR and lead action/reason pairs are stored apart from the overall action field, and the
     * class derives none of these from the others, so callers must set each one.
     */
    private String hrAction;
    private String hrReason;
    private String id;
    private String leadAction;
    private String leadReason;
    private String leaveRequest;
    private String purpose;
    private String startTime;
    private String updatedAt;
    private String workedDate;
    private String empName;
    private String leadName;
    private String reportingPerson;

    /**
     * Every field starts null. The class has no equals or hashCode, so two instances holding equal
     * values still compare unequal.
     */
    public CworkStatusPojo() {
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getWorkedDate() {
        return workedDate;
    }

    public void setWorkedDate(String workedDate) {
        this.workedDate = workedDate;
    }

    /**
     * These three setters have no matching getters in this class, so values stored through them
     * cannot be read back through its methods.
     */
    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public void setReportingPerson(String reportingPerson) {
        this.reportingPerson = reportingPerson;
    }
}
