/*
 * Sets up a toolbar, floating button and back icon whose clicks open other screens. It fills a
 * RecyclerView through FacilityAdapter from an in-memory list of strings and makes no network
 * request.
 */
package com.rennolix.officemanager.Approvals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennolix.officemanager.Adapter.FacilityAdapter;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.manager.ManagerLeaveView;

import java.util.ArrayList;

public class FacilityApproval_New extends AppCompatActivity implements View.OnClickListener {
    RecyclerView facilityregister;
    Toolbar toolbar_adding_careteam;
    ImageView img_back, imagemenu, fab, backicon;
    ImageView imageView, close;
    TextView txt_myhive,txt_toolbar_title;
    LinearLayoutManager llm;
    FacilityAdapter cadapter;
    /**
     * The list is filled only in onCreate and becomes the adapter's data.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_approval__new);
        // This single empty entry makes the list size 1, so the size check below passes and the
        // adapter receives one row.
        list.add("");

        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("");

        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);

        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        backicon = (ImageView) findViewById(R.id.backicon);
        backicon.setOnClickListener(this);


        facilityregister = (RecyclerView)findViewById(R.id.facility_register);
        // The layout manager is attached before the adapter, so the RecyclerView can lay out rows
        // as soon as the adapter is set.
        llm = new LinearLayoutManager(this);
        facilityregister.setLayoutManager(llm);
        // The toast shows the list size after a fixed prefix. With the entry added above it shows
        // 1.
        if (list.size() > 0) {
            Toast.makeText(this, "efubehfub" + list.size(), Toast.LENGTH_SHORT).show();
            cadapter = new FacilityAdapter(this, list);
            facilityregister.setAdapter(cadapter);
        }
    }


    @Override
    public void onClick(View v) {
        // Routes clicks from the views registered in onCreate. None of these branches finish this
        // activity, so it stays on the back stack.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(FacilityApproval_New.this, Menu_new.class);
                startActivity(intent);
                break;

            case R.id.backicon:
                // Unlike the comp-off screen, the back icon here opens ManagerLeaveView.
                Intent bintent = new Intent(FacilityApproval_New.this, ManagerLeaveView.class);
                startActivity(bintent);
                break;

            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;

            case R.id.txt_myhive:
                finish();

            case R.id.img_back:
                Intent pintent = new Intent(FacilityApproval_New.this, FingerprintActivity.class);
                startActivity(pintent);
        }
    }
    /**
     * Inflates the shared heart menu and anchors it to the tapped view. Returning false reports
     * the click as not consumed.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        // This menu has no Notification handling. Logout opens Login and finishes this activity;
        // Profile opens its screen and leaves this activity running.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(FacilityApproval_New.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(FacilityApproval_New.this, EditProfile.class);
                    startActivity(inte);
                }
                return false;
            }
        });
        popup.show();
    }

}
