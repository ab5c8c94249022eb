/*
 * Wraps a call to the service's static setNotificationSettings with the captured service and
 * settings, so the update can be queued and run later as a Runnable.
 */
package com.google.android.gms.cast;

final class NotificationSettingsRunnable implements Runnable {
    private CastRemoteDisplayLocalService service;
    private CastRemoteDisplayLocalService.NotificationSettings settings;

    NotificationSettingsRunnable(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.service = service;
        this.settings = settings;
    }

    public final void run() {
        CastRemoteDisplayLocalService.setNotificationSettings(this.service, this.settings);
    }
}
