/*
 * Shows a hub of approval categories and routes taps. The leave tile opens LeaveApproval_new,
 * while the claim, facility, tour and resource tiles each only raise an "Access Denied" dialog.
 * The toolbar back icon opens FingerprintActivity, the close icon opens Menu_new, and the menu
 * icon pops up a profile menu for logout, profile editing or notifications. The activity itself is
 * the single click listener for every view it registers, and it dispatches on the view id. The
 * back key is intercepted and must be confirmed in a dialog before the screen is left.
 */
package com.rennolix.officemanager.Approvals;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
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
import com.rennolix.officemanager.manager.Leaves;
import com.rennolix.officemanager.manager.ManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MApprovals extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title, txt_myhive;
    ImageView img_back, fab, imagemenu, close;
    Leaves leave;
    ImageView leaveapproval_img, claimapproval_img, facility_img, tourapproval_img, resourceapproval_img;
    public List<Leaves> leavesList = new ArrayList<>();
    String LeaveLIST_URL = "https://203.0.113.10/~example/officemanager/were/webservice/leave_manager.php";
    String emailin, empid, emp_name;
    public static Context cm1;
    Context cm2;
    private RecyclerView recyclerVw;
    private ManagerAdapter managerAdapter;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapprovals);

        // The back icon, menu icon and title are looked up inside the toolbar view, so they must
        // exist in the toolbar's own layout. The close icon and the five tiles are looked up in
        // the whole content view.
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // The title is fixed here and is not read from the launching intent.
        txt_toolbar_title.setText("Approvals");
        close = (ImageView) findViewById(R.id.close);
        leaveapproval_img = (ImageView) findViewById(R.id.leaveapproval_img);
        leaveapproval_img.setOnClickListener(this);
        claimapproval_img = (ImageView) findViewById(R.id.claimapproval_img);
        claimapproval_img.setOnClickListener(this);
        facility_img = (ImageView) findViewById(R.id.facility_img);
        facility_img.setOnClickListener(this);
        tourapproval_img = (ImageView) findViewById(R.id.tourapproval_img);
        tourapproval_img.setOnClickListener(this);
        resourceapproval_img = (ImageView) findViewById(R.id.resourceapproval_img);
        resourceapproval_img.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A navigation case starts its target without finishing this activity, so this screen
        // stays on the back stack beneath the opened one.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.close:
                Intent closeintenet = new Intent(this,Menu_new.class);
                startActivity(closeintenet);
                break;
            case R.id.leaveapproval_img:
                Intent leaveintent = new Intent(this, LeaveApproval_new.class);
                startActivity(leaveintent);
                break;
            case R.id.claimapproval_img:
                // Each blocked category builds the same themed dialog, and its OK button only
                // dismisses it. The tap changes nothing else, and no request is made.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder.setTitle("Alert !!!");
                builder.setMessage("Access Denied ");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alt = builder.create();
                alt.show();
                break;
            case R.id.facility_img:
                AlertDialog.Builder builder5 = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder5.setTitle("Alert !!!");
                builder5.setMessage("Access Denied ");
                builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alt5 = builder5.create();
                alt5.show();
                break;
            case R.id.tourapproval_img:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder2.setTitle("Alert !!!");
                builder2.setMessage("Access Denied ");
                builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alt2 = builder2.create();
                alt2.show();
                break;
            case R.id.resourceapproval_img:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder3.setTitle("Alert !!!");
                builder3.setMessage("Access Denied ");
                builder3.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alt3 = builder3.create();
                alt3.show();
                break;
            // The braces only scope pintent to this case.
            case R.id.img_back:
            {
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                break;
            }
        }
    }
    /**
     * Inflates the heart menu anchored to the tapped view. Logout and Notification finish this
     * activity after starting their target, so going back from there does not return here. Profile
     * leaves this screen on the stack. The listener returns false in every branch.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(MApprovals.this, Login.class);
                    startActivity(inte);
                    MApprovals.this.finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(MApprovals.this, EditProfile.class);
                    startActivity(inte);
                }
                if (id == R.id.Notification) {
                    Intent intent = new Intent(MApprovals.this, Notification.class);
                    startActivity(intent);
                    MApprovals.this.finish();
                    return false;
                }
                return false;
            }
        });

        popup.show();


    }


    /**
     * Replaces the default back behaviour. The dialog is not cancelable, so only Yes or No closes
     * it. Yes opens Menu_new and finishes this activity; No cancels the dialog and the screen
     * stays as it was.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                Intent intlogin = new Intent(Intent.ACTION_MAIN);
                intlogin.addCategory(Intent.CATEGORY_HOME);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Intent intlogin1 = new Intent(MApprovals.this, Menu_new.class);
                startActivity(intlogin1);
                MApprovals.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
