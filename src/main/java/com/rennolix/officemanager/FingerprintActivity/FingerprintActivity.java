package com.rennolix.officemanager.FingerprintActivity;

import android.support.v7.app.AppCompatActivity;

public class FingerprintActivity extends AppCompatActivity {

    public void punchout() {
    }
}
