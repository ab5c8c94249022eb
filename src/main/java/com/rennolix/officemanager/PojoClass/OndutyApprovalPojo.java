/*
 * Holds one record as eighteen String fields in snake_case: id, names, lead and hr actions with
 * reasons, Empid, leave_request, place, purpose, from_date, to_date, company_id, action,
 * updated_at and role_id. It is built whole by the constructor or filled by setters after the
 * empty constructor, and no value is parsed or checked. Accessors keep the underscores, so
 * JavaBeans property names such as emp_name and from_date match the fields.
 */
package com.rennolix.officemanager.PojoClass;

public class OndutyApprovalPojo {

    private String id;
    private String emp_name;
    private String lead_name;
    private String reporting_person;
    private String hr_reason;
    private String lead_reason;
    private String lead_action;
    private String hr_action;
    /**
     * Empid starts with a capital letter, yet getEmpid/setEmpid produce the JavaBeans property
     * name empid. The property name and the field name therefore differ in case.
     */
    private String Empid;
    private String leave_request;
    private String place;
    private String purpose;
    /**
     * from_date and to_date are independent strings, and nothing checks that to_date falls on or
     * after from_date.
     */
    private String from_date;
    private String to_date;
    private String company_id;
    private String action;
    /**
     * updated_at is the single timestamp field here and is set like any other string.
     */
    private String updated_at;
    private String role_id;

    /**
     * Every field, Empid included, stays null until its setter runs.
     */
    public OndutyApprovalPojo() {
    }

    /**
     * Parameters follow field declaration order, id first and role_id last. Each is a String, so a
     * misplaced argument compiles and lands in the wrong field.
     */
    public OndutyApprovalPojo(String id, String emp_name, String lead_name, String reporting_person, String hr_reason, String lead_reason, String lead_action, String hr_action, String empid, String leave_request, String place, String purpose, String from_date, String to_date, String company_id, String action, String updated_at, String role_id) {
        this.id = id;
        this.emp_name = emp_name;
        this.lead_name = lead_name;
        this.reporting_person = reporting_person;
        this.hr_reason = hr_reason;
        this.lead_reason = lead_reason;
        this.lead_action = lead_action;
        this.hr_action = hr_action;
        // This assignment needs no "this" prefix: Java names are case-sensitive, so Empid is the
        // field and empid is the parameter.
        Empid = empid;
        this.leave_request = leave_request;
        this.place = place;
        this.purpose = purpose;
        this.from_date = from_date;
        this.to_date = to_date;
        this.company_id = company_id;
        this.action = action;
        this.updated_at = updated_at;
        this.role_id = role_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getLead_name() {
        return lead_name;
    }

    public void setLead_name(String lead_name) {
        this.lead_name = lead_name;
    }

    public String getReporting_person() {
        return reporting_person;
    }

    public void setReporting_person(String reporting_person) {
        this.reporting_person = reporting_person;
    }

    public String getHr_reason() {
        return hr_reason;
    }

    public void setHr_reason(String hr_reason) {
        this.hr_reason = hr_reason;
    }

    public String getLead_reason() {
        return lead_reason;
    }

    public void setLead_reason(String lead_reason) {
        this.lead_reason = lead_reason;
    }

    public String getLead_action() {
        return lead_action;
    }

    public void setLead_action(String lead_action) {
        this.lead_action = lead_action;
    }

    public String getHr_action() {
        return hr_action;
    }

    public void setHr_action(String hr_action) {
        this.hr_action = hr_action;
    }

    /**
     * Reads the capitalised Empid field.
     */
    public String getEmpid() {
        return Empid;
    }

    public void setEmpid(String empid) {
        // The same case distinction applies as in the constructor: the parameter empid is written
        // to the field Empid.
        Empid = empid;
    }

    public String getLeave_request() {
        return leave_request;
    }

    public void setLeave_request(String leave_request) {
        this.leave_request = leave_request;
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

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns null unless role_id was passed to the constructor or set through setRole_id.
     */
    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }
}
