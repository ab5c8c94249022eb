/*
 * Holds one record as nine String fields: id, companyId, details, newsTitle, newsFile, newsPic,
 * reportingDept, createdAt and updatedAt. It is built whole by the constructor or filled through
 * setters after the empty one.
 */
package com.rennolix.officemanager.PojoClass;

public class MnewsPojo {
    private String id;
    private String companyId;
    private String createdAt;
    private String details;
    /**
     * newsFile and newsPic are plain strings; nothing here opens, loads or checks what they refer
     * to.
     */
    private String newsFile;
    private String newsPic;
    private String newsTitle;
    private String reportingDept;
    private String updatedAt;

    public MnewsPojo() {
    }

    /**
     * After id, the parameters run in alphabetical order of field name, from companyId to
     * updatedAt, so createdAt comes third and updatedAt last. All are Strings, so a swapped pair
     * compiles unnoticed.
     */
    public MnewsPojo(String id, String companyId, String createdAt, String details, String newsFile, String newsPic, String newsTitle, String reportingDept, String updatedAt) {
        this.id = id;
        this.companyId = companyId;
        this.createdAt = createdAt;
        this.details = details;
        this.newsFile = newsFile;
        this.newsPic = newsPic;
        this.newsTitle = newsTitle;
        this.reportingDept = reportingDept;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * createdAt and updatedAt are set independently, and neither setter touches the other field.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getNewsFile() {
        return newsFile;
    }

    public void setNewsFile(String newsFile) {
        this.newsFile = newsFile;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public void setNewsPic(String newsPic) {
        this.newsPic = newsPic;
    }

    /**
     * Returns the title as stored, or null if it was never set.
     */
    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getReportingDept() {
        return reportingDept;
    }

    public void setReportingDept(String reportingDept) {
        this.reportingDept = reportingDept;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
