/*
 * Hosts the leave screen, where two radio buttons swap a request fragment and an approval fragment
 * inside one frame. Both radio buttons and the startup check in onCreate go through
 * replaceFragment, which runs a single replace transaction on that frame. Clicks on the toolbar
 * and the floating button share one onClick switch keyed on the view id. Each action that opens
 * another screen starts that activity and then finishes this one, so this screen is not left
 * behind it. Pressing back asks for confirmation before moving to the main menu.
 */
package com.rennolix.officemanager.LeaveManagement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

/**
 * The CallViewPager contract is met by mainMethod, which does nothing here.
 */
public class SwipeView extends AppCompatActivity implements LeaveRequest.CallViewPager,View.OnClickListener{
    private ViewPager viewPager;
    ImageView img_back,imagemenu;
    TextView txt_toolbar_title,txt_myhive;
    Toolbar toolbar_adding_careteam;
    ImageView close;
    RadioButton leaverequest,leaveapproval;
    Typeface type;
    ImageView fab;
    View view,rootView;
    private final String SOME_VALUE_KEY    = "1";
    private LeaveRequest fragmentOne;
    private LeaveApproval fragmentTwo;
    private int someStateValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_leave_request);
        // A new request fragment is built on every onCreate, even while restoring, and the request
        // radio button reuses this one instance every time it is tapped.
        fragmentOne = new LeaveRequest();
        // Shows the request tab on first launch. After a configuration change the fragment
        // manager restores the tab that was shown, so nothing is replaced then.
        if (savedInstanceState == null) replaceFragment(fragmentOne);
        // The font is loaded from the app's assets once and applied to both radio buttons at the
        // end of onCreate.
        type = Typeface.createFromAsset(getApplicationContext().getAssets(), "Roboto.ttf");
        leaverequest = (RadioButton) findViewById(R.id.request);
        leaveapproval = (RadioButton) findViewById(R.id.approval);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Leave");
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        close  =(ImageView) findViewById(R.id.close);
        leaverequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(fragmentOne);
            }
            });
        leaveapproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh approval fragment is built on every tap, so that tab starts from a new
                // instance each time it is chosen.
                fragmentTwo = new LeaveApproval();
                replaceFragment(fragmentTwo);
            }
        });
        leaverequest.setTypeface(type);
        leaveapproval.setTypeface(type);
    }
    /**
     * Swaps whatever fragment sits in the leave frame for the given one. The frame holds one
     * fragment at a time, and the transaction is not added to the back stack, so back does not
     * step between tabs.
     */
    private void replaceFragment (Fragment fragment){
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.leaverequestframe,fragment);
            ft.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The view id picks the action, so only views registered with this listener reach it. The
        // floating button and the back arrow each replace this screen with another activity.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(SwipeView.this, Menu_new.class);
                startActivity(intent);
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.img_back:
                Intent pintent = new Intent(SwipeView.this, FingerprintActivity.class);
                startActivity(pintent);
                finish();
        }
    }
    /**
     * Builds the toolbar's overflow menu on each tap, anchored to the tapped view.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(SwipeView.this, v);
        MenuInflater menuInflater = popup.getMenuInflater();
        menuInflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // Logout, Profile and Notification each start their screen and finish this one.
                // Ids that match none of them do nothing.
                if (id == R.id.Logout) {
                    Intent inte = new Intent(SwipeView.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(SwipeView.this, EditProfile.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Notification) {
                    Intent intent = new Intent(SwipeView.this, Notification.class);
                    startActivity(intent);
                    finish();
                }
                // Returning false means the click is not reported as handled.
                return false;
            }
        });

        popup.show();


    }

    /**
     * Required by the CallViewPager interface, and it has no effect in this activity.
     */
    @Override
    public void mainMethod() {
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder;
        // Making the dialog non-cancelable forces an explicit Yes or No. Back presses and outside
        // touches will not dismiss it.
        builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intlogin = new Intent(Intent.ACTION_MAIN);
                intlogin.addCategory(Intent.CATEGORY_HOME);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Yes opens the main menu and finishes this activity, so the app does not exit
                // here.
                Intent intlogin1 = new Intent(SwipeView.this,Menu_new.class);;
                startActivity(intlogin1);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No only closes the dialog and leaves this screen as it was.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
