/*
 * Acts as an approvals hub for a manager: five image tiles each open one approval screen, for
 * leave, claim, facility, tour or resource requests. onCreate wires the toolbar back and menu
 * icons, the close button and the tiles to onClick, which starts the chosen screen. The toolbar
 * menu icon shows the heart popup for logout or profile editing. The other fields declared here
 * are not read by any method in this class.
 */
package com.rennolix.officemanager.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.Approvals.ClaimApproval_New;
import com.rennolix.officemanager.Approvals.FacilityApproval_New;
import com.rennolix.officemanager.Approvals.LeaveApproval_new;
import com.rennolix.officemanager.Approvals.ResourceApproval_New;
import com.rennolix.officemanager.Approvals.TourApproval_New;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerLeaveView extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar_adding_careteam;
    ImageView img_back,fab,imagemenu,close;
    TextView txt_toolbar_title,txt_myhive;
    private RecyclerView recyclerVw;
    private ProgressDialog pDialog;

    String emailin, emp_name, empid;
    View rootView;
    public static Context cm1;
    Context cm2;
    ImageView resourceapproval_img,tourapproval_img,facility_img,claimapproval_img,leaveapproval_img;
    Leaves leave;
    public List<Leaves> leavesList = new ArrayList<>();
    String LeaveLIST_URL = "https://203.0.113.77/~appuser/officemanager/were/webservice/leave_manager.php";
    private ManagerAdapter managerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapprovals);

        toolbar_adding_careteam=(Toolbar)findViewById(R.id.toolbar_adding_careteam);
        img_back=(ImageView)toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu=(ImageView)toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title=(TextView)toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // This title is fixed; each approval type lives in its own activity, which this screen
        // starts rather than showing inline.
        txt_toolbar_title.setText("Approvals");
        // The close button sits outside the toolbar and leads back to the main menu screen.
        close=(ImageView)findViewById(R.id.close);
        leaveapproval_img=(ImageView)findViewById(R.id.leaveapproval_img);
        leaveapproval_img.setOnClickListener(this);

        claimapproval_img=(ImageView)findViewById(R.id.claimapproval_img);
        claimapproval_img.setOnClickListener(this);

        facility_img=(ImageView)findViewById(R.id.facility_img);
        facility_img.setOnClickListener(this);

        tourapproval_img=(ImageView)findViewById(R.id.tourapproval_img);
        tourapproval_img.setOnClickListener(this);

        resourceapproval_img=(ImageView)findViewById(R.id.resourceapproval_img);
        resourceapproval_img.setOnClickListener(this);

        close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every tile, plus close and fab, finishes this hub after starting its target, so pressing
        // back from there skips past it. img_back opens the fingerprint screen and leaves the hub
        // on the back stack. img_menu shows a popup and starts nothing itself.
        switch (v.getId())
        {
            // onCreate registers no fab view, so this case runs only when some other view with
            // that id is routed here. It then leads to the same main menu exit as close.
            case  R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;


            case R.id.close:
                Intent closeintenet=new Intent(this, Menu_new.class);
                startActivity(closeintenet);
                finish();
                break;
            case R.id.leaveapproval_img:
                Intent leaveintent=new Intent(this, LeaveApproval_new.class);
                startActivity(leaveintent);
                finish();
                break;

            case R.id.claimapproval_img:
                Intent claim = new Intent(this, ClaimApproval_New.class);
                startActivity(claim);
                finish();
                break;

            case R.id.facility_img:
                Intent facility = new Intent(this, FacilityApproval_New.class);
                startActivity(facility);
                finish();
                break;

            case R.id.tourapproval_img:
                Intent tour = new Intent(this, TourApproval_New.class);
                startActivity(tour);
                finish();
                break;

            case  R.id.resourceapproval_img:
                Intent resource = new Intent(this, ResourceApproval_New.class);
                startActivity(resource);
                finish();
                break;

            // This last case has no break. Nothing follows it now, but a case added below would
            // run after it unless a break is added here first.
            case R.id.img_back:
                Intent pintent=new Intent(this,FingerprintActivity.class);
                startActivity(pintent);

        }

    }
    /**
     * Same heart menu as other screens. Logout finishes this screen; Profile does not, so it stays
     * on the back stack after profile.
     */
    public void showProfileMenuPopup(View v)
    {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();

                if(id==R.id.Logout)
                {


                    Intent inte=new Intent(ManagerLeaveView.this,Login.class);
                    startActivity(inte);
                    // Finishing here keeps the logged-out screen off the back stack, so back from
                    // Login cannot return to this hub.
                    finish();
                }
                if(id==R.id.Profile)
                {
                    Intent inte=new Intent(ManagerLeaveView.this,EditProfile.class);
                    startActivity(inte);
                }

                return false;
            }
        });
        popup.show();
    }

}
