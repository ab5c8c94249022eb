/*
 * Checks that MyFirebaseInstanceIDService stores the current FirebaseInstanceId token in
 * Pref_Storage under "device_token". It does so once when started with the instance-ID intent, and
 * once when onTokenRefresh runs on a thread other than the main one.
 */
package com.rennolix.officemanager.FCM;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    @Test
    public void refreshedTokenIsKept() {
        // startCommand with flags 0 and start id 1 delivers the intent to the created service.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);

        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                Pref_Storage.getDetail(RuntimeEnvironment.getApplication(), "device_token"));
    }

    @Test
    public void tokenRefreshedOnFirebasesWorkerThreadIsKept() throws InterruptedException {
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        Thread worker = new Thread(service::onTokenRefresh);
        worker.start();
        // join waits for the worker to end, so the token has been written before it is read.
        worker.join();

        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                Pref_Storage.getDetail(RuntimeEnvironment.getApplication(), "device_token"));
    }
}
