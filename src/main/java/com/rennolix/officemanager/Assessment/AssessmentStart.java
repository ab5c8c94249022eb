/*
 * Shows the startquiz layout and stores the launching intent's name, certificate_id and status
 * extras in fields, logging the name. If the intent has no extras, getExtras() returns null and
 * onCreate throws.
 */
package com.rennolix.officemanager.Assessment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.rennolix.officemanager.R;

public class AssessmentStart extends AppCompatActivity {
    String name;
    String certificate_id;
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startquiz);
        name= getIntent().getExtras().getString("name");
        certificate_id=getIntent().getExtras().getString("certificate_id");
        status=getIntent().getExtras().getString("status");
        Log.e("textt","text"+name);
    }
}
