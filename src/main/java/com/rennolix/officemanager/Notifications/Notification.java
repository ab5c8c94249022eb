package com.rennolix.officemanager.Notifications;

import android.support.v7.app.AppCompatActivity;

public class Notification extends AppCompatActivity {
}
