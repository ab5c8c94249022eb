/*
 * Plain data holder for one booking-history record: eleven String fields, each with a getter and a
 * setter, filled through the no-argument constructor and then the setters. Nothing is parsed or
 * checked here, so dates and times keep whatever text format the caller supplies, and any field
 * never set stays null.
 */
package com.rennolix.officemanager.PojoClass;

public class BookingHistoryPojo {
    private String cabTime;
    private String companyId;
    private String createdAt;
    private String date;
    private String empid;
    /**
     * fromDate, toDate and date are separate Strings, and the class enforces no relation between
     * them, not even that fromDate comes before toDate.
     */
    private String fromDate;
    private String id;
    private String location;
    private String toDate;
    private String type;
    private String updatedAt;

    /**
     * The constructor sets nothing; callers create an instance and then call the setters they
     * need, so getters for unset fields return null.
     */
    public BookingHistoryPojo() {
    }

    public String getCabTime() {
        return cabTime;
    }

    public void setCabTime(String cabTime) {
        this.cabTime = cabTime;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
