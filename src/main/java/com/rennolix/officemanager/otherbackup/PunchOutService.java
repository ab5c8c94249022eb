package com.rennolix.officemanager.otherbackup;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Started by HomeFragment after a punch-in with the extras "foo" and "receiver" (a PunchoutReceiver):
 * answers the receiver with RESULT_OK and "resultValue", upon which the caller enables punching out.
 */
public class PunchOutService extends IntentService {

    public interface EnablePunchoutButton {
        void punchOutButtonEnable();
    }

    public PunchOutService() {
        super("PunchOutService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String val = intent.getStringExtra("foo");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        Bundle bundle = new Bundle();
        bundle.putString("resultValue", "Punch out enabled: " + val);
        receiver.send(Activity.RESULT_OK, bundle);
    }
}
