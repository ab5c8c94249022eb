/*
 * Holds one work-log entry as twelve String fields: who it belongs to (empId, companyId), what was
 * done (project, task, remark, status), when (presentdate, startTime, endTime) and the record's
 * own timestamps. The accessors copy references with no parsing, so every value keeps whatever
 * format its source used.
 */
package com.rennolix.officemanager.PojoClass;

public class WorklistPojo {
    private String companyId;
    private String createdat;
    private String empId;
    /**
     * Start and end times are plain strings, so nothing here checks that the end follows the
     * start, and a duration has to be computed by parsing both.
     */
    private String endTime;
    private String id;
    private String presentdate;
    private String project;
    private String remark;
    private String startTime;
    /**
     * Status is free text as well, and no fixed set of values is enforced here.
     */
    private String status;
    private String task;
    private String updatedat;

    /**
     * A fresh instance has every field null, and each getter returns null until its field is
     * filled.
     */
    public WorklistPojo() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPresentdate() {
        return presentdate;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getUpdatedat() {
        return updatedat;
    }

    public void setUpdatedat(String updatedat) {
        this.updatedat = updatedat;
    }
}
