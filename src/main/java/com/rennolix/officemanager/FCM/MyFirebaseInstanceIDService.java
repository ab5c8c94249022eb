package com.rennolix.officemanager.FCM;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.rennolix.officemanager.utility.Pref_Storage;

/**
 * Receives refreshed device tokens and stores the newest one under "device_token", so later
 * readers of that key get the latest value.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    Pref_Storage prefstore;

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");
        // Firebase calls this on a worker thread, which has no looper for a toast; it shows on the main one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyFirebaseInstanceIDService.this, "wedfw" + refreshedToken, Toast.LENGTH_SHORT).show();
            }
        });
        // Overwrites any earlier token; the write happens even when the token is null.
        Pref_Storage.setDetail(this, "device_token", refreshedToken);
    }


}
