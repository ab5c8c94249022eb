/*
 * Describes one company document by id, company id, title, description and link, all Strings with
 * getters and setters. The link is plain text and is neither parsed nor checked as a URL here, and
 * unset fields stay null.
 */
package com.rennolix.officemanager.PojoClass;

public class MdocumentPojo {
    private String companyId;
    private String docDesc;
    private String docTitle;
    private String documentLink;
    private String id;

    public MdocumentPojo() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDocDesc() {
        return docDesc;
    }

    public void setDocDesc(String docDesc) {
        this.docDesc = docDesc;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocumentLink() {
        return documentLink;
    }

    public void setDocumentLink(String documentLink) {
        this.documentLink = documentLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
