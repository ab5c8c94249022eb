/*
 * Holds one piece of training content as six String fields, each with a plain getter and setter
 * and no checks, so every field stays null until it is set.
 */
package com.rennolix.officemanager.PojoClass;

public class TrainingContentPojo {
    private String companyId;
    /**
     * The length is kept as text, not as a number, so a caller that needs arithmetic has to parse
     * it and handle a null or non-numeric value.
     */
    private String pdf_length;
    private String title;
    private String training_id;
    private String type;
    private String updatedAt;

    public TrainingContentPojo() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPdf_length() {
        return pdf_length;
    }

    public void setPdf_length(String pdf_length) {
        this.pdf_length = pdf_length;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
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
