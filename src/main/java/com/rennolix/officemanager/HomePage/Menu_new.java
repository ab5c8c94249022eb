/*
 * Home menu activity that shows a grid of image tiles plus toolbar icons, all routed through one
 * onClick switch on the view id. The directory, leave, approvals and work tiles open their
 * screens. The claim, booking, training, pay and announcement tiles only show an "Access Denied"
 * dialog. The close tile and the toolbar back icon return to FingerprintActivity. The toolbar menu
 * icon opens a popup for logout, profile and notifications, and the back key asks for
 * confirmation. Every navigation here calls finish() after startActivity, so this menu does not
 * stay on the back stack.
 */
package com.rennolix.officemanager.HomePage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.Approvals.MApprovals;
import com.rennolix.officemanager.Directory.CorporateProfileNew;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.LeaveManagement.SwipeView;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Mwork.WorkSwipe;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

public class Menu_new extends AppCompatActivity implements View.OnClickListener {
    ImageView mclaim;
    ImageView mdirectory;
    ImageView mleave;
    ImageView Mpay;
    ImageView mbooking;
    ImageView mtraining;
    ImageView mapprovals;
    ImageView imagemenu;
    ImageView fab;
    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title;
    TextView txt_myhive;
    ImageView img_back;
    ImageView mannouncement, mwork;
    ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The back, menu and title views are looked up inside the toolbar, so their ids must exist
        // in the toolbar's layout.
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // Blank spaces leave the toolbar heading visually empty while keeping the view in place.
        txt_toolbar_title.setText("   ");

        mclaim = (ImageView) findViewById(R.id.mclaim);
        mdirectory = (ImageView) findViewById(R.id.mdirectory);
        mleave = (ImageView) findViewById(R.id.mleave);
        Mpay = (ImageView) findViewById(R.id.Mpay);
        mbooking = (ImageView) findViewById(R.id.mbooking);
        mtraining = (ImageView) findViewById(R.id.mtraining);
        mannouncement = (ImageView) findViewById(R.id.anouncement);
        mapprovals = (ImageView) findViewById(R.id.mapprovals);
        mwork = (ImageView) findViewById(R.id.mwork);
        close = (ImageView) findViewById(R.id.close);
        // Every view registered here, including the two toolbar icons above, has a matching case
        // in onClick; a view given this listener without a case would be silently ignored.
        Mpay.setOnClickListener(this);
        close.setOnClickListener(this);
        mdirectory.setOnClickListener(this);
        mclaim.setOnClickListener(this);
        mleave.setOnClickListener(this);
        mbooking.setOnClickListener(this);
        mtraining.setOnClickListener(this);
        mannouncement.setOnClickListener(this);
        mapprovals.setOnClickListener(this);
        mwork.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each branch ends in break, so only one action runs
        // per tap.
        switch (v.getId()) {
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            // Opens a new single-button dialog on every tap; the OK button only dismisses it and
            // the user stays on the menu.
            case R.id.mclaim: {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(Menu_new.this, R.style.MyDialogTheme);
                builder2.setTitle("Alert !!!");
                builder2.setMessage("Access Denied ");
                builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert2 = builder2.create();
                alert2.show();
                break;

            }
            case R.id.mdirectory: {
                // The activity is finished after starting the target, so pressing back there will
                // not return to this menu.
                Intent cintent = new Intent(Menu_new.this, CorporateProfileNew.class);
                startActivity(cintent);
                finish();
                break;
            }
            case R.id.mleave: {
                Intent lintent = new Intent(Menu_new.this, SwipeView.class);
                startActivity(lintent);
                finish();
                break;
            }
            case R.id.mapprovals: {
                Intent approve = new Intent(Menu_new.this, MApprovals.class);
                startActivity(approve);
                finish();
                break;
            }
            // Same "Access Denied" dialog as the claim tile, built separately for the booking
            // tile.
            case R.id.mbooking: {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(Menu_new.this, R.style.MyDialogTheme);
                builder3.setTitle("Alert !!!");
                builder3.setMessage("Access Denied ");
                builder3.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert3 = builder3.create();
                alert3.show();
                break;

            }
            // Same "Access Denied" dialog, built separately for the training tile.
            case R.id.mtraining: {
                AlertDialog.Builder builder4 = new AlertDialog.Builder(Menu_new.this, R.style.MyDialogTheme);
                builder4.setTitle("Alert !!!");
                builder4.setMessage("Access Denied ");
                builder4.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert4 = builder4.create();
                alert4.show();
                break;

            }
            // Same "Access Denied" dialog, built separately for the pay tile.
            case R.id.Mpay: {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Menu_new.this, R.style.MyDialogTheme);
                builder1.setTitle("Alert !!!");
                builder1.setMessage("Access Denied ");
                builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert1 = builder1.create();
                alert1.show();
                break;
            }
            // Same "Access Denied" dialog for the announcement tile, whose view was looked up
            // under the id anouncement.
            case R.id.anouncement: {
                AlertDialog.Builder builder5 = new AlertDialog.Builder(Menu_new.this, R.style.MyDialogTheme);
                builder5.setTitle("Alert !!!");
                builder5.setMessage("Access Denied ");
                builder5.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert5 = builder5.create();
                alert5.show();
                break;
            }
            // This case has no braces, so wintent stays in scope for the rest of the switch; the
            // later cases must use different variable names, such as inte and pintent.
            case R.id.mwork:
                Intent wintent = new Intent(Menu_new.this, WorkSwipe.class);

                startActivity(wintent);
                finish();
                break;
            // The close tile and the back icon below do the same thing: open FingerprintActivity
            // and finish this menu.
            case R.id.close:
                Intent inte = new Intent(Menu_new.this, FingerprintActivity.class);
                startActivity(inte);
                finish();
                break;
            case R.id.img_back:

                Intent pintent = new Intent(Menu_new.this, FingerprintActivity.class);
                startActivity(pintent);
                finish();
                break;


        }
    }

    /**
     * Inflates the heart menu resource into a popup anchored to the tapped menu icon.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // The three checks are independent ifs, but an item has one id, so at most one
                // branch starts an activity and finishes this one.
                if (id == R.id.Logout) {
                    Intent inte = new Intent(Menu_new.this, Login.class);
                    startActivity(inte);
                    finish();


                }
                if (id == R.id.Profile) {
                    Intent intent = new Intent(Menu_new.this, EditProfile.class);
                    startActivity(intent);
                    finish();

                }
                if (id == R.id.Notification) {
                    Intent intent = new Intent(Menu_new.this, Notification.class);
                    startActivity(intent);
                    finish();
                }

                // Returns false whichever item was chosen.
                return false;
            }

        });
        popup.show();
    }

    /**
     * Replaces the default back behaviour, so the back key never simply closes this activity.
     */
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Menu_new.this, R.style.MyDialogTheme);
        // Not cancelable, so touching outside or pressing back cannot close the dialog; the user
        // must pick Yes or No.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intlogin = new Intent(Intent.ACTION_MAIN);
                intlogin.addCategory(Intent.CATEGORY_HOME);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Yes opens FingerprintActivity and finishes the menu.
                Intent intlogin1 = new Intent(Menu_new.this, FingerprintActivity.class);
                startActivity(intlogin1);
                finish();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // No only closes the dialog and leaves the user on the menu.
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
