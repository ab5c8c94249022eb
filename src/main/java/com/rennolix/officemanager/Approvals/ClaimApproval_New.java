/*
 * Opens the claim approval screen, a RecyclerView driven by ClaimAdapter over a list of strings,
 * with the shared toolbar, footer and profile popup. onCreate seeds the list with one empty string
 * before binding, so the adapter always receives exactly one blank entry. Unlike the announcement
 * screen, its navigation buttons start the next activity without finishing this one, so Back
 * returns here; only Logout finishes it.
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

import com.rennolix.officemanager.Adapter.ClaimAdapter;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.manager.ManagerLeaveView;

import java.util.ArrayList;

public class ClaimApproval_New extends AppCompatActivity implements View.OnClickListener {
    ImageView fab;
    TextView txt_myhive;
    ImageView imageView;
    Toolbar toolbar_adding_careteam;
    ImageView imagemenu;
    ImageView backicon;
    ImageView img_back;
    ImageView close;
    RecyclerView rv_register;
    ArrayList<String> list = new ArrayList<>();
    LinearLayoutManager llm;
    ClaimAdapter cadapter;
    TextView txt_toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_approval__new);
        // The single empty entry makes list.size() equal 1, so the check below always passes and
        // the adapter gets one row.
        list.add("");
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);

        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);

        img_back.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // The title is set to a single space, leaving the toolbar title visually blank.
        txt_toolbar_title.setText(" ");

        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        backicon = (ImageView) findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        rv_register = (RecyclerView) findViewById(R.id.rv_register);
        // The layout manager is attached before the adapter so the RecyclerView can lay out rows
        // once the adapter is set.
        llm = new LinearLayoutManager(this);
        rv_register.setLayoutManager(llm);

        if (list.size() > 0) {
            // The toast shows the list size appended to a fixed text, so with the seeded entry it
            // ends in 1.
            Toast.makeText(ClaimApproval_New.this, "efubehfub" + list.size(), Toast.LENGTH_SHORT).show();
            cadapter = new ClaimAdapter(ClaimApproval_New.this, list);
            rv_register.setAdapter(cadapter);
        }

    }

    @Override
    public void onClick(View v) {
        // None of these branches call finish, so each target opens on top of this screen and Back
        // comes back to it.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                Intent bintent = new Intent(this, ManagerLeaveView.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.txt_myhive:
                finish();
            case R.id.img_back:
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                break;
        }
    }

    /**
     * Shows the shared heart menu anchored to the tapped icon; Profile opens EditProfile on top of
     * this screen, while Logout behaves as noted below.
     */
    public void showProfileMenuPopup(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Logout opens Login and finishes this screen, so Back does not return to it.
            public boolean onMenuItemClick(MenuItem item) {

                int id = item.getItemId();
                if (id == R.id.Logout) {
                    Intent intent = new Intent(ClaimApproval_New.this, Login.class);
                    startActivity(intent);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(ClaimApproval_New.this, EditProfile.class);
                    startActivity(inte);
                }
                // Returning false tells PopupMenu the click was not consumed.
                return false;
            }

        });
        popup.show();
    }
}
