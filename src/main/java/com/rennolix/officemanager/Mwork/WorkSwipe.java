package com.rennolix.officemanager.Mwork;

import android.support.v7.app.AppCompatActivity;

public class WorkSwipe extends AppCompatActivity {
}
