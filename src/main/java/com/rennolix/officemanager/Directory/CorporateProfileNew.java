package com.rennolix.officemanager.Directory;

import android.support.v7.app.AppCompatActivity;

public class CorporateProfileNew extends AppCompatActivity {
}
