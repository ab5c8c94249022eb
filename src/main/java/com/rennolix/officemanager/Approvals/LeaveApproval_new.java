/*
 * Builds a hub screen of approval tiles and routes each tap to the matching approval activity.
 * onCreate inflates the layout, sets the toolbar title and registers this activity as the single
 * click listener for the toolbar back and menu icons, the close icon and six image tiles. onClick
 * then switches on the tapped view's id: the tiles start PermissionApproval, LeaveApprovals,
 * OndutyApprovals, SatoffApprovals, CoffWorkingApprovals or CoffAvailingApprovals, close goes to
 * Menu_new and the toolbar back icon goes to FingerprintActivity. The menu icon opens a profile
 * popup, and the system back key asks for confirmation before moving to MApprovals.
 */
package com.rennolix.officemanager.Approvals;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.rennolix.officemanager.Adapter.LeaveAdapter;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.manager.ManagerLeaveView;

import java.util.ArrayList;

public class LeaveApproval_new extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    ImageView imageView,img_back,backicon, close, imagemenu;
    ImageView PermissionApproval_img, SatoffApproval_img, OndutyApproval_img, LeaveApproval_img, coffWorkingapproval_img, CoffAvailingAproval_img;
    LinearLayoutManager llm;
    TextView txt_toolbar_title;
    ArrayList<String> list = new ArrayList<>();
    ImageView fab ;
    RecyclerView leaveregister;
    LeaveAdapter leaveadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavetypeapprovals);
        list.add("");
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        // These views are looked up inside the toolbar, so the layout must place txt_myhive,
        // img_back, txt_toolbar_title and img_menu within toolbar_adding_careteam.
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        // Routes to the img_back case in onClick, which opens FingerprintActivity.
        img_back.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Leave Approvals");
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);

        leaveregister = (RecyclerView) findViewById(R.id.leaveregister);
        llm = new LinearLayoutManager(this);




        // Every tile id registered below must match a case label in onClick; a registered view
        // whose id has no case is tapped with no effect.
        PermissionApproval_img = (ImageView)findViewById(R.id.permissionApproval_img);
        close = (ImageView) findViewById(R.id.close);
        PermissionApproval_img.setOnClickListener(this);
        close.setOnClickListener(this);

        LeaveApproval_img = findViewById(R.id.LeaveApproval_imgg);
        LeaveApproval_img.setOnClickListener(this);

        OndutyApproval_img = findViewById(R.id.ondutyApproval_img);
        OndutyApproval_img.setOnClickListener(this);

        SatoffApproval_img = findViewById(R.id.satoffApproval_img);
        SatoffApproval_img.setOnClickListener(this);

        coffWorkingapproval_img = findViewById(R.id.coffWorking_img);
        coffWorkingapproval_img.setOnClickListener(this);

        CoffAvailingAproval_img = findViewById(R.id.compoffavailing_img);
        CoffAvailingAproval_img.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every case uses R.id constants from the application module, which are compile-time
        // constants and so can be used as switch labels.
        switch (v.getId()) {
            case R.id.backicon:
                Intent bintent = new Intent(this, ManagerLeaveView.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.close:
                Intent closeintenet = new Intent(this, Menu_new.class);
                startActivity(closeintenet);
                break;
            case R.id.txt_myhive:
                // finish() only schedules this screen to close; control continues into the next
                // case, so PermissionApproval is still started.
                finish();
                // falls through
            case R.id.permissionApproval_img:
                // None of the tile cases finish this activity, so pressing back on the opened
                // approval screen returns here.
                Intent perintent = new Intent(this, PermissionApproval.class);
                startActivity(perintent);
                break;
            case R.id.LeaveApproval_imgg:
                Intent leaveintent = new Intent(this, LeaveApprovals.class);
                startActivity(leaveintent);
                break;
            case R.id.ondutyApproval_img:
                Intent odintent = new Intent(this, OndutyApprovals.class);
                startActivity(odintent);
                break;
            case R.id.satoffApproval_img:
                Intent soffintent = new Intent(this, SatoffApprovals.class);
                startActivity(soffintent);
                break;
            case R.id.coffWorking_img:
                Intent cworkintent = new Intent(this, CoffWorkingApprovals.class);
                startActivity(cworkintent);
                break;
            case R.id.compoffavailing_img:
                Intent cavailintent = new Intent(this, CoffAvailingApprovals.class);
                startActivity(cavailintent);
                break;
            case R.id.img_back:
                // The toolbar back arrow goes to FingerprintActivity, not to the previous screen,
                // and leaves this activity on the stack.
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                break;

        }


    }
    /**
     * Inflates the shared profile menu. Profile opens its screen and keeps this one on the stack,
     * while Logout and Notification also finish it.
     */
    public void showProfileMenuPopup(View v) {
        // The popup is anchored to the tapped view, which is the toolbar menu icon when called
        // from onClick.
        PopupMenu popup = new PopupMenu(LeaveApproval_new.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(LeaveApproval_new.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(LeaveApproval_new.this, EditProfile.class);
                    startActivity(inte);
                }
                if (id == R.id.Notification) {
                    Intent intent = new Intent(LeaveApproval_new.this, Notification.class);
                    startActivity(intent);
                    finish();
                }
                // Returning false reports the item as not consumed, but the activity start and any
                // finish() above have already run by then.
                return false;
            }
        });
        popup.show();

    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveApproval_new.this, R.style.MyDialogTheme);
        // With cancelable off, neither the back key nor a tap outside closes the dialog; the user
        // must choose Yes or No.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intlogin = new Intent(Intent.ACTION_MAIN);
                        intlogin.addCategory(Intent.CATEGORY_HOME);
                        intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Yes opens MApprovals and then finishes this screen, so back from
                        // MApprovals does not return here.
                        Intent intlogin1 = new Intent(LeaveApproval_new.this, MApprovals.class);
                        startActivity(intlogin1);
                        finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // No only closes the dialog and leaves this screen as it was.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
