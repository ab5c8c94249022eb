/*
 * Shows a tour approval screen whose RecyclerView gets its rows from the TourApproval adapter,
 * using an in-memory list of strings. onCreate adds one entry to the list before wiring the views.
 * As a result, the size check always passes and the adapter is attached with a single row, after a
 * toast that reports the size. onClick and the popup menu open the menu, manager leave view,
 * fingerprint, login and profile screens.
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

import com.rennolix.officemanager.Adapter.TourApproval;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.manager.ManagerLeaveView;

import java.util.ArrayList;

public class TourApproval_New extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive, txt_toolbar_title;
    ImageView img_back, imagemenu;
    ImageView fab, backicon, close, imageView;
    LinearLayoutManager llm;
    /**
     * This list is the adapter's only data source. Nothing here loads it from a server, so it
     * holds just the entry added in onCreate.
     */
    ArrayList<String>list=new ArrayList<>();
    RecyclerView tourregister;
    TourApproval touradapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_approval__new);
        // Adding this entry before the check below makes list.size() equal 1, so the adapter is
        // created and shows one row.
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
        tourregister=(RecyclerView)findViewById(R.id.tourregister);

        // The layout manager has to be set before the adapter for the RecyclerView to lay out its
        // rows.
        llm = new LinearLayoutManager(this);
        tourregister.setLayoutManager(llm);
            // The check is always true as written. If the list were empty, no adapter would be
            // attached and the RecyclerView would draw nothing.
            if (list.size()>0)
            {
                Toast.makeText(TourApproval_New.this,"efubehfub"+list.size(),Toast.LENGTH_SHORT).show();
                touradapter=new TourApproval(TourApproval_New.this,list);
                tourregister.setAdapter(touradapter);
            }

    }

    @Override
    public void onClick(View v) {
        // fab opens Menu_new, backicon opens ManagerLeaveView, img_menu shows the popup, and
        // img_back opens FingerprintActivity.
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
     * The popup handles only Logout and Profile. Logout finishes this activity after starting
     * Login, while Profile keeps it on the back stack. Returning false leaves the click reported
     * as unconsumed, and the popup closes either way.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(TourApproval_New.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(TourApproval_New.this, EditProfile.class);
                    startActivity(inte);
                }

                return false;
            }
        });
        popup.show();//showing popup menu
    }
}
