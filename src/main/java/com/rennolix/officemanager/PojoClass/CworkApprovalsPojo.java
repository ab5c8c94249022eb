/*
 * Stores one record as nineteen String fields: identifiers, names, paired lead and hr actions with
 * reasons, leaveRequest, workedDate with startTime and endTime, purpose, companyId, action,
 * createdAt, updatedAt and role_id. It is built whole by the long constructor, or created empty
 * and then filled by setters. Nothing is parsed, checked or derived, so every value, times
 * included, stays exactly the text supplied.
 */
package com.rennolix.officemanager.PojoClass;

/**
 * Holder for one worked-day request row.
 */
public class CworkApprovalsPojo {
    private String id;
    private String empName;
    private String leadName;
    private String reportingPerson;
    private String hrReason;
    /**
     * hrReason and leadReason pair with hrAction and leadAction below, but each field is set
     * independently and none is required when another is present.
     */
    private String leadReason;
    private String leadAction;
    private String hrAction;
    private String empid;
    private String leaveRequest;
    private String workedDate;
    /**
     * startTime and endTime are separate strings. No duration is computed and nothing checks that
     * end follows start, so a span of 18:00 to 09:00 is stored as given.
     */
    private String startTime;
    private String endTime;
    private String purpose;
    private String companyId;
    /**
     * action is kept apart from leadAction and hrAction and is never computed from them.
     */
    private String action;
    private String updatedAt;
    private String createdAt;
    /**
     * Unlike the camelCase fields above, role_id keeps an underscore. Its accessors
     * getRole_id/setRole_id carry it into the JavaBeans property name role_id.
     */
    private String role_id;

    /**
     * Every field stays null until a setter runs.
     */
    public CworkApprovalsPojo() {
    }

    /**
     * role_id is the first parameter and is assigned last. The remaining arguments follow field
     * declaration order.
     */
    public CworkApprovalsPojo(String role_id,String id, String empName, String leadName, String reportingPerson, String hrReason, String leadReason, String leadAction, String hrAction, String empid, String leaveRequest, String workedDate, String startTime, String endTime, String purpose, String companyId, String action, String updatedAt, String createdAt) {
        // Arguments are stored without trimming or null checks, so a null workedDate stays null
        // and a padded string keeps its spaces.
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
        this.workedDate = workedDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.purpose = purpose;
        this.companyId = companyId;
        this.action = action;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        // The order of assignment has no effect, because no assignment here reads another field.
        this.role_id = role_id;
    }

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

    public String getWorkedDate() {
        return workedDate;
    }

    /**
     * Each setter overwrites one field and leaves the rest unchanged, including updatedAt.
     */
    public void setWorkedDate(String workedDate) {
        this.workedDate = workedDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns null when the empty constructor was used and setRole_id was never called.
     */
    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }
}
