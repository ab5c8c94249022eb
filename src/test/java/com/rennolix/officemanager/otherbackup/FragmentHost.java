package com.rennolix.officemanager.otherbackup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * A plain activity of the tests that hosts the fragment named in its intent, for fragments the app
 * itself hosts nowhere.
 */
public class FragmentHost extends AppCompatActivity {

    public static Intent of(Context context, Class<? extends Fragment> fragment) {
        // The class is passed by name. Fragment.instantiate needs a public no-argument
        // constructor.
        return new Intent(context, FragmentHost.class).putExtra("fragment", fragment.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, Fragment.instantiate(this, getIntent().getStringExtra("fragment")))
                .commitNow();
    }
}
