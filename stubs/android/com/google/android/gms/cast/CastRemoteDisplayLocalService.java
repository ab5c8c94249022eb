// Stand-in for Play services' CastRemoteDisplayLocalService (a cast device, which can't be had here):
// the members that NotificationSettingsRunnable and RemoteDisplayStopListener call, enough for them to run.
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class CastRemoteDisplayLocalService extends Service {

    private static final String TAG = "CastRemoteDisplay";
    private NotificationSettings notificationSettings;

    public static class NotificationSettings {
    }

    static void setNotificationSettings(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    static void stop(CastRemoteDisplayLocalService service, Object display) {
        service.stopSelf();
    }

    void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
