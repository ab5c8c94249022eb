/*
 * Activity that only sets the activity_drop_investment_declarations layout on creation and holds
 * no state or input handling.
 */
package com.rennolix.officemanager.otherbackup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rennolix.officemanager.R;

public class Investdropdown extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_investment_declarations);

    }
}
