/*
 * Shows the announcement hub screen, with a toolbar titled "Announcement" holding back and menu
 * buttons, a close button, and three tiles for events, news and documents. onCreate registers this
 * activity as the click listener for each of those views, and onClick routes by view id. The tiles
 * and the back button start another screen and finish this one, while close leaves it on the back
 * stack. The menu button opens a popup offering Logout and Profile.
 */
package com.rennolix.officemanager.Announcement;

import android.content.Context;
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

import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

public class Announcement extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive,txt_toolbar_title;
    ImageView img_back;
    DBHelper db;
    Context cm2;
    public static Context cm1;
    ImageView mevent,mnews,mdocuments;
    String ANNOUNCEMENT_URL="https://203.0.113.10/MyOffice/AnnouncementAPI";
    String KEY_EmployeeId="Emp_id";
    ImageView close,imageView,imagemenu;
    Pref_Storage pref_storage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcementnew);
        toolbar_adding_careteam=(Toolbar)findViewById(R.id.toolbar_adding_careteam);
        txt_myhive=(TextView)toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back=(ImageView)toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_toolbar_title=(TextView)toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Announcement");
        close=(ImageView)findViewById(R.id.close);
        imagemenu=(ImageView)toolbar_adding_careteam.findViewById(R.id.img_menu);
        mevent=(ImageView) findViewById(R.id.mevent);
        mevent.setOnClickListener(this);
        mnews=(ImageView) findViewById(R.id.mnews);
        mnews.setOnClickListener(this);
        mdocuments=(ImageView) findViewById(R.id.mdocuments);
        mdocuments.setOnClickListener(this);
        imagemenu.setOnClickListener(this);
        close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Close starts Menu_new without finish(), so this screen stays beneath it; the tile and
        // back cases all call finish().
        switch (v.getId()) {
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.close:
                Intent closeintenet = new Intent(Announcement.this, Menu_new.class);
                startActivity(closeintenet);
                break;
            case R.id.mevent:
                Intent event = new Intent(Announcement.this, MEvents.class);
                startActivity(event);
                finish();
                break;
            case R.id.mnews:
                Intent news = new Intent(Announcement.this, MNews.class);
                startActivity(news);
                finish();
                break;
            case R.id.mdocuments:
                Intent document = new Intent(Announcement.this, MDocuments.class);
                startActivity(document);
                finish();
                break;
            case R.id.txt_myhive:
                finish();
            // Back opens FingerprintActivity and finishes, rather than just returning to the
            // previous screen.
            case R.id.img_back:
                Intent pintent=new Intent(Announcement.this,FingerprintActivity.class);
                startActivity(pintent);
                finish();
                break;
            default:
                break;


        }
    }
    /**
     * Builds the popup from the heart menu resource, anchored to the tapped view.
     */
    public void showProfileMenuPopup(View v) {
// create a popup menu
        PopupMenu popup = new PopupMenu(Announcement.this, v);
// inflate menu from xml resource
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                // Both options start their screen and finish this one.
                if (id == R.id.Logout) {
                    Intent inte = new Intent(Announcement.this,Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(Announcement.this, EditProfile.class);
                    startActivity(inte);
                    finish();
                }
                // Returns false whichever item was picked, so the click is not reported as
                // handled.
                return false;
            }

        });

        popup.show();
    }

}
