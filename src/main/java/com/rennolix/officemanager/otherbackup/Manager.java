/*
 * Hosts a full-screen screen whose navigation drawer header holds six clickable rows. Tapping a
 * row recolours the rows so the tapped one stands out. The home, holiday-list and
 * corporate-profile rows then swap a fragment into frame_container_q, and the edit-profile row
 * starts EditProfile; the drawer closes after any row tap. onCreate inflates the header, sends
 * every row's clicks to this activity's onClick, and shows HomeFragment first through
 * replaceFragment. The toolbar image toggles the drawer, the logout image opens Login and finishes
 * this activity, and back asks for confirmation before finishing.
 */
package com.rennolix.officemanager.otherbackup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennolix.officemanager.Directory.CorporateProfile;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

public class Manager extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each row layout is found in the inflated drawer header and is both a click target and the
     * highlight surface; onClick paints the chosen one teel and the rest dark.
     */
    RelativeLayout home_layout, leavereq_lay, listofholy_lay, worksheet_lay, corporateprofile_lay, editprofile_lay;
    ImageView logout, profile_img;
    /**
     * The *_txt labels name each row; req_txt, sheet_txt and cprofile_txt turn darkwhite together
     * with leavereq_txt, worksheet_txt and corporateprofile_txt, while eprofile_txt is set teel in
     * every branch of onClick.
     */
    TextView home_txt, leavereq_txt, listofholy_txt, worksheet_txt, corporateprofile_txt, editprofile_txt, req_txt, sheet_txt, cprofile_txt, eprofile_txt, tv_date;
    NavigationView nav_view;
    DrawerLayout drawer;
    /**
     * One HomeFragment instance is created with the activity and passed to replaceFragment both at
     * startup and whenever the home row is tapped, so the same object is reattached rather than a
     * fresh one.
     */
    private HomeFragment hmfrag = new HomeFragment();
    TextView apphead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, since Android refuses feature
        // requests once content has been added; together with the fullscreen flag this hides the
        // title bar and status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_manager);
        // The home fragment is placed in frame_container_q as soon as the layout exists, so the
        // screen opens on it before any drawer row is tapped; the fragment manager applies the
        // commit asynchronously.
        replaceFragment(hmfrag);
        // Values come from the "profile" preferences file, and a key that was never stored yields
        // null.
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("profile", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String user_name = sharedpreferences.getString("user_name", null);
        String user_id = sharedpreferences.getString("user_id", null);
        String user_photo = sharedpreferences.getString("user_photo", null);
        String reporter_name = sharedpreferences.getString("reporter_name", null);
        String email_name = sharedpreferences.getString("email_name", null);
        nav_view = (NavigationView) findViewById(R.id.nav_view_one);
        // The header is inflated with no parent and added to the NavigationView, so all drawer
        // rows and labels must be looked up inside header_layout rather than through the
        // activity's findViewById.
        View header_layout = (LayoutInflater.from(this).inflate(R.layout.app_bar_manager, null));
        nav_view.addHeaderView(header_layout);
        home_layout = header_layout.findViewById(R.id.home_layout_q);
        leavereq_lay = header_layout.findViewById(R.id.leavereq_lay_q);
        listofholy_lay = header_layout.findViewById(R.id.listofholy_lay_q);
        worksheet_lay = header_layout.findViewById(R.id.worksheet_lay_q);
        corporateprofile_lay = header_layout.findViewById(R.id.corporateprofile_lay_q);
        // Unlike the rows, logout is looked up in the activity layout itself.
        logout = findViewById(R.id.logout);

        home_txt = header_layout.findViewById(R.id.home_txt);
        leavereq_txt = header_layout.findViewById(R.id.leavereq_txt);
        listofholy_txt = header_layout.findViewById(R.id.listofholy_txt);
        worksheet_txt = header_layout.findViewById(R.id.worksheet_txt);
        corporateprofile_txt = header_layout.findViewById(R.id.corporateprofile_txt);
        req_txt = header_layout.findViewById(R.id.req_txt);
        sheet_txt = header_layout.findViewById(R.id.sheet_txt);
        cprofile_txt = header_layout.findViewById(R.id.cprofile_txt);
        editprofile_lay = header_layout.findViewById(R.id.editprofile_lay_q);
        editprofile_txt = header_layout.findViewById(R.id.editprofile_txt);
        eprofile_txt = header_layout.findViewById(R.id.eprofile_txt);
        // Every label uses the Roboto Regular font from the app's assets folder; createFromAsset
        // throws if that asset path does not exist.
        home_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        leavereq_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        listofholy_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        worksheet_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        corporateprofile_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        req_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        sheet_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        cprofile_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        eprofile_txt.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));


        // All six rows share this activity's onClick, which dispatches on the tapped view's id.
        home_layout.setOnClickListener(this);
        leavereq_lay.setOnClickListener(this);
        listofholy_lay.setOnClickListener(this);
        worksheet_lay.setOnClickListener(this);
        corporateprofile_lay.setOnClickListener(this);
        editprofile_lay.setOnClickListener(this);
        // The homeclick image toggles the drawer on the start edge: it opens the drawer when
        // closed and closes it when open.
        ImageView imv = (ImageView) findViewById(R.id.homeclick);
        imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drawer is read at tap time, not when this listener is built, so assigning it at
                // the end of onCreate is enough as long as no tap arrives first.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting Login and then finishing removes this screen from the back stack, so
                // going back from Login does not return here.
                Intent inte = new Intent(Manager.this, Login.class);
                startActivity(inte);
                finish();
            }
        });
        apphead = (TextView) findViewById(R.id.head);
        apphead.setTypeface(Typeface.createFromAsset(getAssets(), "robotottf/Roboto-Regular.ttf"));
        // drawer must be set before any click reaches onClick or the homeclick listener, since
        // both call into it.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    /**
     * Replaces the default back behaviour with a dialog that cannot be dismissed by touching
     * outside; Yes finishes the activity and No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Inflates the heart menu resource into the options menu; returning true makes it shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.heart, menu);
        return true;
    }

    /**
     * Swaps whatever fragment is in frame_container_q for the given one in a single committed
     * transaction; the holiday and corporate-profile branches of onClick build the same kind of
     * transaction inline.
     */
    public void replaceFragment(android.support.v4.app.Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container_q, fragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        // Each highlighting case repaints all six rows and all ten labels, so whichever row was
        // selected before loses its highlight without the code tracking it.
        switch (v.getId()) {
            // Home highlights its row and label, then shows the shared HomeFragment again.
            case R.id.home_layout_q:
                home_layout.setBackgroundResource(R.color.teel);
                leavereq_lay.setBackgroundResource(R.color.dark);
                listofholy_lay.setBackgroundResource(R.color.dark);
                worksheet_lay.setBackgroundResource(R.color.dark);
                corporateprofile_lay.setBackgroundResource(R.color.dark);
                editprofile_lay.setBackgroundResource(R.color.dark);
                home_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                leavereq_txt.setTextColor(getResources().getColor(R.color.teel));
                listofholy_txt.setTextColor(getResources().getColor(R.color.teel));
                worksheet_txt.setTextColor(getResources().getColor(R.color.teel));
                corporateprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                editprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                req_txt.setTextColor(getResources().getColor(R.color.teel));
                sheet_txt.setTextColor(getResources().getColor(R.color.teel));
                cprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                eprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                replaceFragment(hmfrag);
                break;
            // Leave request only restyles the row and its labels; no fragment is swapped, so the
            // content area keeps whatever was shown before.
            case R.id.leavereq_lay_q:
                leavereq_lay.setBackgroundResource(R.color.teel);
                home_layout.setBackgroundResource(R.color.dark);
                listofholy_lay.setBackgroundResource(R.color.dark);
                worksheet_lay.setBackgroundResource(R.color.dark);
                corporateprofile_lay.setBackgroundResource(R.color.dark);
                editprofile_lay.setBackgroundResource(R.color.dark);
                home_txt.setTextColor(getResources().getColor(R.color.teel));
                leavereq_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                listofholy_txt.setTextColor(getResources().getColor(R.color.teel));
                worksheet_txt.setTextColor(getResources().getColor(R.color.teel));
                corporateprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                editprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                req_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                sheet_txt.setTextColor(getResources().getColor(R.color.teel));
                cprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                eprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                break;
            // Holiday list creates a new HolidayList fragment on each tap, and it replaces the
            // content.
            case R.id.listofholy_lay_q:
                listofholy_lay.setBackgroundResource(R.color.teel);
                home_layout.setBackgroundResource(R.color.dark);
                leavereq_lay.setBackgroundResource(R.color.dark);
                worksheet_lay.setBackgroundResource(R.color.dark);
                corporateprofile_lay.setBackgroundResource(R.color.dark);
                editprofile_lay.setBackgroundResource(R.color.dark);
                home_txt.setTextColor(getResources().getColor(R.color.teel));
                leavereq_txt.setTextColor(getResources().getColor(R.color.teel));
                listofholy_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                worksheet_txt.setTextColor(getResources().getColor(R.color.teel));
                corporateprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                editprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                req_txt.setTextColor(getResources().getColor(R.color.teel));
                sheet_txt.setTextColor(getResources().getColor(R.color.teel));
                cprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                eprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                Fragment listofholy;
                listofholy = new HolidayList();
                FragmentTransaction fragmentManagerhoday = getSupportFragmentManager().beginTransaction();
                fragmentManagerhoday.replace(R.id.frame_container_q, listofholy);
                fragmentManagerhoday.commit();
                break;
            // Like leave request, worksheet changes only colours and leaves the content as it was.
            case R.id.worksheet_lay_q:
                worksheet_lay.setBackgroundResource(R.color.teel);
                home_layout.setBackgroundResource(R.color.dark);
                leavereq_lay.setBackgroundResource(R.color.dark);
                listofholy_lay.setBackgroundResource(R.color.dark);
                corporateprofile_lay.setBackgroundResource(R.color.dark);
                editprofile_lay.setBackgroundResource(R.color.dark);
                home_txt.setTextColor(getResources().getColor(R.color.teel));
                leavereq_txt.setTextColor(getResources().getColor(R.color.teel));
                listofholy_txt.setTextColor(getResources().getColor(R.color.teel));
                worksheet_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                corporateprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                editprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                req_txt.setTextColor(getResources().getColor(R.color.teel));
                sheet_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                cprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                eprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                break;
            // Corporate profile creates a new CorporateProfile fragment on each tap, and it
            // replaces the content.
            case R.id.corporateprofile_lay_q:
                corporateprofile_lay.setBackgroundResource(R.color.teel);
                home_layout.setBackgroundResource(R.color.dark);
                leavereq_lay.setBackgroundResource(R.color.dark);
                listofholy_lay.setBackgroundResource(R.color.dark);
                worksheet_lay.setBackgroundResource(R.color.dark);
                editprofile_lay.setBackgroundResource(R.color.dark);
                home_txt.setTextColor(getResources().getColor(R.color.teel));
                leavereq_txt.setTextColor(getResources().getColor(R.color.teel));
                listofholy_txt.setTextColor(getResources().getColor(R.color.teel));
                worksheet_txt.setTextColor(getResources().getColor(R.color.teel));
                corporateprofile_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                editprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                req_txt.setTextColor(getResources().getColor(R.color.teel));
                sheet_txt.setTextColor(getResources().getColor(R.color.teel));
                cprofile_txt.setTextColor(getResources().getColor(R.color.darkwhite));
                eprofile_txt.setTextColor(getResources().getColor(R.color.teel));
                Fragment officedirectory;
                officedirectory = new CorporateProfile();
                FragmentTransaction fragmentManageroffice = getSupportFragmentManager().beginTransaction();
                fragmentManageroffice.replace(R.id.frame_container_q, officedirectory);
                fragmentManageroffice.commit();
                break;
            // Edit profile opens a separate activity and leaves the row colours as they were.
            case R.id.editprofile_lay_q:
                startActivity(new Intent(this, EditProfile.class));
                break;
        }
        // This runs after every case, including ids not listed in the switch, so any tap routed
        // here closes the drawer.
        drawer.closeDrawer(GravityCompat.START);
    }

}
