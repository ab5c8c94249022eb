/*
 * Carries one named content link with its type and the training id it belongs to, as four String
 * fields with plain accessors.
 */
package com.rennolix.officemanager.PojoClass;

public class TrainingLinkPojo {
    private String contentlink;
    private String contentname;
    private String contenttype;
    /**
     * The training id is the only field this class shares with TrainingContentPojo, so it is the
     * value a caller can use to match a link to its content entry.
     */
    private String training_id;

    public TrainingLinkPojo() {
    }

    public String getContentlink() {
        return contentlink;
    }

    public void setContentlink(String contentlink) {
        this.contentlink = contentlink;
    }

    public String getContentname() {
        return contentname;
    }

    public void setContentname(String contentname) {
        this.contentname = contentname;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }
}
