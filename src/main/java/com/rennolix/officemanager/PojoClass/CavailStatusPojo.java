/*
 * Holds one record as seventeen String fields: id, names, lead and hr actions with reasons,
 * leaveRequest, availedDate, fromDate, purpose, companyId, action, createdAt and updatedAt. It is
 * filled either all at once by the long constructor or field by field through setters after the
 * empty constructor. No value is parsed or validated on the way in.
 */
package com.rennolix.officemanager.PojoClass;

public class CavailStatusPojo {


        private String id;
        private String empName;
        private String leadName;
        private String reportingPerson;
        private String hrReason;
        private String leadReason;
        /**
         * leadAction and hrAction sit beside leadReason and hrReason, but each of the four is set
         * on its own, and nothing forces a reason when an action is given.
         */
        private String leadAction;
        private String hrAction;
        private String empid;
        private String leaveRequest;
        private String availedDate;
        private String fromDate;
        private String purpose;
        private String companyId;
        private String action;
        private String updatedAt;
        private String createdAt;

    /**
     * Every field starts null here, and the class has no defaults to fall back on.
     */
    public CavailStatusPojo() {
    }

    /**
     * Parameters follow field declaration order exactly, id first and createdAt last. With
     * seventeen String parameters, a misordered call compiles and silently stores values in the
     * wrong fields.
     */
    public CavailStatusPojo(String id, String empName, String leadName, String reportingPerson, String hrReason, String leadReason, String leadAction, String hrAction, String empid, String leaveRequest, String availedDate, String fromDate, String purpose, String companyId, String action, String updatedAt, String createdAt) {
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
        // availedDate and fromDate are kept as two independent strings. No check compares them or
        // requires either to be present.
        this.availedDate = availedDate;
        this.fromDate = fromDate;
        this.purpose = purpose;
        this.companyId = companyId;
        this.action = action;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    /**
     * Getters return the stored reference directly, or null when the field was never set.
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

    /**
     * companyId is plain text like the rest. Compare values with equals, not ==, since two equal
     * strings can be distinct objects.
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
     * Setting createdAt does not touch updatedAt, so keeping the two consistent is left to the
     * caller.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
