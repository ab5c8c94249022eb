package com.rennolix.officemanager.otherbackup;

import android.app.IntentService;
import android.content.Intent;

public class PunchOutService extends IntentService {

    public interface EnablePunchoutButton {
        void punchOutButtonEnable();
    }

    public PunchOutService() {
        super("PunchOutService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
