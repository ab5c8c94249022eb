/*
 * Holds a single notification message string, which the notification screen fills from each result
 * element's "msg".
 */
package com.rennolix.officemanager.PojoClass;

public class NotificationPojo {
    private String msg;

    public NotificationPojo() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
