/*
 * Carries four text values: passthreshold, name, status and certifcate_id. They are set together
 * by the constructor, or one at a time by setters after the empty constructor.
 */
package com.rennolix.officemanager.PojoClass;

public class QuizPojo {

    /**
     * passthreshold is a String, so any numeric comparison needs the caller to parse it. A
     * non-numeric value is only rejected at that parse, never here.
     */
    private String passthreshold;
    private String name;
    private String status;
    private String certifcate_id;

    public QuizPojo() {
    }

    public QuizPojo(String passthreshold, String name, String status, String certifcate_id) {
        this.passthreshold = passthreshold;
        this.name = name;
        this.status = status;
        this.certifcate_id = certifcate_id;
    }

    public String getPassthreshold() {
        return passthreshold;
    }

    public void setPassthreshold(String passthreshold) {
        this.passthreshold = passthreshold;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor spelling carries into the JavaBeans property name certifcate_id.
     */
    public String getCertifcate_id() {
        return certifcate_id;
    }

    public void setCertifcate_id(String certifcate_id) {
        this.certifcate_id = certifcate_id;
    }
}
