/*
 * Hosts the training screen: the activity sets up a toolbar and swaps one of two fragments into
 * frame_container1, starting with TrainingContent. Two radio buttons choose the fragment. The
 * TrainingContent instance built in onCreate is reused on every tap, while a fresh Assessment is
 * built each time its button is tapped, so it starts from new state. A single click handler,
 * switched on view id, serves the floating button, the back arrow and the menu icon, and the menu
 * icon opens a popup for logging out or editing the profile.
 */
package com.rennolix.officemanager.Training;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennolix.officemanager.Assessment.Assessment;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

public class Training extends AppCompatActivity implements View.OnClickListener {
Toolbar toolbar_adding_careteam;
    ImageView imagemenu,fab,img_back,imageView;
    View rootView;
    TextView txt_myhive,txt_toolbar_title;
    /**
     * Created once in onCreate and reused, so returning to this tab reattaches the same fragment
     * object rather than a new one.
     */
    private TrainingContent fragmentOne;
    /**
     * Replaced with a new instance on each tap of the assessment button.
     */
    private Assessment fragmentTwo;
    RadioButton trainingContentButton,assessmentButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        // These views are looked up through the toolbar because their ids sit inside the toolbar's
        // layout.
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        fragmentOne = new TrainingContent();
        // The first fragment goes in before any button is tapped, so the container shows content
        // when the screen first appears.
        replaceFragment(fragmentOne);

        img_back = (ImageView)toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Training");

        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        imagemenu = (ImageView)toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        //use to switch between two fragments
       trainingContentButton = (RadioButton)findViewById(R.id.trainingcontext);
        assessmentButton = (RadioButton)findViewById(R.id.assessment);

        trainingContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(fragmentOne);
            }
        });
        assessmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTwo = new Assessment();
                replaceFragment(fragmentTwo);
            }
        });



    }
    private void replaceFragment(Fragment fragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frame_container1, fragment);
            // commit schedules the swap rather than running it at once. An IllegalStateException,
            // which commit throws once the activity's state has been saved, is caught below and
            // printed, and the current fragment stays in place.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Each registered view routes here by its id; an id not listed falls through the switch
        // and does nothing.
        switch (view.getId()){
            case R.id.fab:
                Intent intent = new Intent(getApplicationContext(),Menu_new.class);
                startActivity(intent);
                // The activities started here and for the back arrow are launched without
                // finish(), so this screen remains on the back stack beneath them.
                break;
            case R.id.img_menu:
                showProfileMenuPopup(view);
                break;
            case R.id.img_back:
                Intent pintent = new Intent(getApplicationContext(), FingerprintActivity.class);
                startActivity(pintent);
                break;
        }

    }
    /**
     * Logout finishes this activity, as the claims screen does; Profile does not, so it stays on
     * the back stack.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(Training.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(getApplicationContext(), Login.class);
                    startActivity(inte);
                    finish();
                } else if (id == R.id.Profile) {
                    Intent inte = new Intent(getApplicationContext(), EditProfile.class);
                    startActivity(inte);
                }
                return false;
            }
        });
        popup.show();
    }
}
