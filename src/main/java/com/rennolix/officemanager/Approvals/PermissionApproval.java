package com.rennolix.officemanager.Approvals;

import android.support.v7.app.AppCompatActivity;

public class PermissionApproval extends AppCompatActivity {
}
