/*
 * Holds one event entry: company id, date, image, time, title and id, each a String with a getter
 * and a setter. Date and time are separate text fields that the class never combines or parses,
 * and the image field is plain text, so callers decide how to load or display it; unset fields
 * stay null.
 */
package com.rennolix.officemanager.PojoClass;

public class MeventsPojo {
    private String companyId;
    private String eventDate;
    private String eventImage;
    private String eventTime;
    private String eventTitle;
    private String id;

    public MeventsPojo() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventImage() {
        return eventImage;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
