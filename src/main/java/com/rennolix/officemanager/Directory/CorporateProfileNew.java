/*
 * Screen that sets the toolbar title to Directory, puts a CorporateProfile fragment into
 * directoryframe, and routes the toolbar, floating button and popup menu. Every navigation starts
 * the target activity and finishes this one, so this screen is not left on the back stack.
 */
package com.rennolix.officemanager.Directory;

import android.content.Intent;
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
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

/**
 * The directory screen of the home menu: hosts the CorporateProfile fragment under the toolbar.
 */
public class CorporateProfileNew extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    ImageView img_back, imagemenu, fab;
    TextView txt_toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_profile_new);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Directory");
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        // On recreation the FragmentManager restores the fragment it already holds. Adding one
        // only when there is no saved state keeps a single copy in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.directoryframe, new CorporateProfile()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // fab opens the home menu and img_back returns to FingerprintActivity. Both finish this
        // activity, so Back from the target does not come here again.
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(CorporateProfileNew.this, Menu_new.class));
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.img_back:
                startActivity(new Intent(CorporateProfileNew.this, FingerprintActivity.class));
                finish();
                break;
        }
    }

    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(CorporateProfileNew.this, v);
        MenuInflater menuInflater = popup.getMenuInflater();
        // R.menu.heart supplies the Logout, Profile and Notification items; each one opens its
        // screen and finishes this one.
        menuInflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    startActivity(new Intent(CorporateProfileNew.this, Login.class));
                    finish();
                }
                if (id == R.id.Profile) {
                    startActivity(new Intent(CorporateProfileNew.this, EditProfile.class));
                    finish();
                }
                if (id == R.id.Notification) {
                    startActivity(new Intent(CorporateProfileNew.this, Notification.class));
                    finish();
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        popup.show();
    }
}
