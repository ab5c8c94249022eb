/*
 * Holds one record as eighteen String fields: id, names, paired lead and hr action and reason
 * fields, leaveRequest, availedDate, fromDate, purpose, companyId, action, createdAt, updatedAt
 * and roleid. A caller either builds it whole through the long constructor or creates it empty and
 * fills it through setters. No value is parsed or checked, so dates stay in whatever text form the
 * caller passed in.
 */
package com.rennolix.officemanager.PojoClass;

public class CavailApprovalPojo {

    /**
     * Every field is a String, so sorting or comparing the date and timestamp fields compares
     * characters, not points in time.
     */
    private String id;
    private String empName;
    private String leadName;
    private String reportingPerson;
    private String hrReason;
    /**
     * leadReason/leadAction and hrReason/hrAction form two parallel pairs, but nothing links an
     * action to its reason or requires both to be set together.
     */
    private String leadReason;
    private String leadAction;
    private String hrAction;
    private String empid;
    private String leaveRequest;
    private String availedDate;
    private String fromDate;
    private String purpose;
    private String companyId;
    /**
     * action is stored apart from leadAction and hrAction and is never derived from them.
     */
    private String action;
    private String updatedAt;
    private String createdAt;
    private String roleid;

    /**
     * Leaves all eighteen fields null until setters run, so any reader must expect null for a
     * field not yet set.
     */
    public CavailApprovalPojo() {
    }

    /**
     * Every parameter is a String, so arguments placed in the wrong slot still compile. roleid
     * must come first and id second: swapping them, for example, stores the role value in id.
     */
    public CavailApprovalPojo(String roleid,String id, String empName, String leadName, String reportingPerson, String hrReason,
                              String leadReason, String leadAction, String hrAction, String empid, String leaveRequest,
                              String availedDate, String fromDate, String purpose, String companyId, String action,
                              String updatedAt, String createdAt) {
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
        this.availedDate = availedDate;
        this.fromDate = fromDate;
        this.purpose = purpose;
        this.companyId = companyId;
        this.action = action;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        // roleid is the first parameter but is assigned last. The order of assignment has no
        // effect here, because no assignment reads another field.
        this.roleid = roleid;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters replace the value outright. Since String is immutable, the caller keeps no handle
     * that could later change the stored text.
     */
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

    public String getAvailedDate() {
        return availedDate;
    }

    public void setAvailedDate(String availedDate) {
        this.availedDate = availedDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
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
     * getRoleid/setRoleid yield the JavaBeans property name roleid, so renaming them changes the
     * name that bean-based tools see.
     */
    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }
}
