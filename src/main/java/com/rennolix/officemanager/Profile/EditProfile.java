package com.rennolix.officemanager.Profile;

import android.support.v7.app.AppCompatActivity;

public class EditProfile extends AppCompatActivity {
}
