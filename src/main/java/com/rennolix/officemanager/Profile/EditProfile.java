/*
 * Displays profile details and routes the user to other screens. onCreate inflates the layout,
 * wires the toolbar's back and menu icons and the floating button to onClick, then fills six text
 * views and the photo from keys in the "profile" preferences file. Each exit through onClick or
 * the popup menu starts another screen and finishes this one, so none of them leaves the profile
 * on the back stack.
 */
package com.rennolix.officemanager.Profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the signed-in user's profile as Login stored it in the "profile" preferences.
 */
public class EditProfile extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    ImageView img_back, imagemenu, fab, profilepic;
    TextView txt_toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        // The back and menu icons are searched for inside the toolbar view rather than the whole
        // window.
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Profile");
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        // Each key read below falls back to null when it is absent, and TextView shows null as
        // empty text, so a missing entry leaves its field blank rather than failing.
        SharedPreferences pref = getSharedPreferences("profile", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.nameperson)).setText(pref.getString("user_name", null));
        ((TextView) findViewById(R.id.kasponid)).setText(pref.getString("user_id", null));
        ((TextView) findViewById(R.id.designation)).setText(pref.getString("designation_emp", null));
        ((TextView) findViewById(R.id.email)).setText(pref.getString("email_name", null));
        ((TextView) findViewById(R.id.reporter)).setText(pref.getString("reporter_name", null));
        ((TextView) findViewById(R.id.dob)).setText(pref.getString("dob", null));
        profilepic = (ImageView) findViewById(R.id.profilepic);
        // The stored photo value is handed to Picasso as given, and Picasso fetches it off the
        // main thread and sets the image once it arrives.
        Picasso.with(this).load(pref.getString("user_photo", null)).into(profilepic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(EditProfile.this, Menu_new.class));
                // finish() drops this activity, so going back from the menu screen does not return
                // here.
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.img_back:
                // The back arrow does not pop the stack: it starts the fingerprint screen afresh
                // and closes this one.
                startActivity(new Intent(EditProfile.this, FingerprintActivity.class));
                finish();
                break;
        }
    }

    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(EditProfile.this, v);
        MenuInflater menuInflater = popup.getMenuInflater();
        // The inflated menu supplies the Logout and Notification items that the listener below
        // checks by id.
        menuInflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // The two checks are separate ifs, but an item has only one id, so at most one of
                // them fires per click.
                if (id == R.id.Logout) {
                    startActivity(new Intent(EditProfile.this, Login.class));
                    finish();
                }
                if (id == R.id.Notification) {
                    startActivity(new Intent(EditProfile.this, Notification.class));
                    finish();
                }
                // False is returned for every item, including after a navigation has started.
                return false;
            }
        });
        popup.show();
    }
}
