/*
 * Acts as the Mpay hub screen. It shows activity_mpay_new with four image buttons: payslip, tax
 * slip and TDS each swap a new PaySlip, Taxslipnew or TDSStatement fragment into frame_container,
 * while investment starts InvestmentDeclarations as its own activity. The toolbar back, menu and
 * close icons go through this class's onClick. Close and back start another activity and then
 * finish this one; the menu icon opens a Logout/Profile popup that does the same.
 */
package com.rennolix.officemanager.Mpay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Mobilepay.InvestmentDeclarations;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.otherbackup.PaySlip;
import com.rennolix.officemanager.utility.Pref_Storage;

public class mpay extends AppCompatActivity implements View.OnClickListener
{

    String bankaccountno;
    TextView bankvalue;
    String basic;
    TextView basicid;

    Bitmap bitmap;

    Bitmap bitmap1;
    TextView calvalue;
    ImageView close;

    Context context;
    String conveyance;
    TextView covencevalue;
    String ctc;
    String daysworked;
    String designation;
    TextView designationvalue;
    String dob;
    TextView dobvalue;
    String doj;

    TextView dojvalue;
    String emp_name;
    String empid;
    String employeeid;
    String esi;
    TextView esivalue;
    ImageView fab;
    RelativeLayout france;
    TextView fundvalue;
    String gender;
    TextView gendervalue;
    String gratuity;
    String grosssalary;
    String hra;
    TextView hravalue;
    TextView idvalue;
    String ifsccode;
    TextView ifscvalue;
    ImageView imagemenu;
    ImageView img_back;
    ImageView investmentbtn;
    String jyear;
    TextView leavesvalue;
    String loc;
    TextView locationvalue;
    String lop;
    TextView lopvalue;
    String medicalallowance;
    TextView medicalvalue;
    String month;
    TextView monthtxt;
    String name;
    TextView namevalue;
    TextView netsal;
    String otherallowance;
    TextView othervalue;
    TextView paidvalue;
    String pannumber;
    TextView panvalue;
    ImageView payslipbtn;
    Button pdfdownload;
    String pf;
    String pfaccountno;
    TextView pfacvalue;
    TextView pmonth;
    Pref_Storage pref_storage;
    String proftax;
    RelativeLayout relay;
    String PAYSLIP_URL = "https://203.0.113.10/~officeapp/officemanager/were/webservice/payslipp.php";
    View rootView;
    TextView salstatus;
    Button search;
    Spinner spinner;

    Spinner spinner1;
    String takehome;
    ImageView taxslipbtn;


    Toolbar toolbar_adding_careteam;

    TextView txt_myhive;
    TextView txt_toolbar_title;
    Typeface type;

    int netsalary , actd , paidd, lopd, tearning, tdeduc;
    String actualdays, lopdays;
    TextView yeartxt;

    ImageView tdsbutton;
    TextView tdsvalue;
    TextView totalval;
    TextView totaldedval;
    String tds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpay_new);

        payslipbtn = (ImageView) findViewById(R.id.payslip_img);
        taxslipbtn = (ImageView) findViewById(R.id.taxslip_img);
        tdsbutton=  (ImageView) findViewById(R.id.tds_img);
        investmentbtn = (ImageView) findViewById(R.id.investment_img);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);

        // Toolbar children are searched only inside the toolbar's view tree.
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);

        txt_toolbar_title.setText("Mpay");
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);

        investmentbtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The application context only names the package for this explicit Intent.
                // startActivity is still called on this activity, so the new screen joins this
                // task.
                Intent intent = new Intent(mpay.this.getApplicationContext(), InvestmentDeclarations.class);
                startActivity(intent);
            }
        });

        payslipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new fragment instance, and replace removes whatever currently
                // fills frame_container. Because the transaction is not added to the back stack,
                // pressing back leaves the activity instead of restoring the earlier fragment.
                Fragment fragment = new PaySlip();
                FragmentTransaction pfragment = getSupportFragmentManager().beginTransaction();
                pfragment.replace(R.id.frame_container, fragment);
                // commit queues the swap to run on the main thread instead of applying it
                // immediately.
                pfragment.commit();
            }
        });

        taxslipbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same replace pattern as the payslip button. The tax slip
                // fragment brings its own toolbar icons, which navigate by starting activities.
                Fragment fragment = new Taxslipnew();
                FragmentTransaction tfragment = getSupportFragmentManager().beginTransaction();
                tfragment.replace(R.id.frame_container, fragment);
                tfragment.commit();
            }
        });

        tdsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps each create a new TDSStatement, and the previous fragment in the
                // container is discarded.
                Fragment fragment = new TDSStatement();
                FragmentTransaction tfragment = getSupportFragmentManager().beginTransaction();
                tfragment.replace(R.id.frame_container, fragment);
                tfragment.commit();
            }
        });

    }
    /**
     * Handles only the back, menu and close icons registered in onCreate. The four document
     * buttons use their own listeners.
     */
    public void onClick(View v)
    {
        switch (v.getId()) {


            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.close:
                // Close opens Menu_new and then finishes this activity, so back from the menu does
                // not reopen Mpay.
                Intent closeintenet = new Intent(this, Menu_new.class);
                startActivity(closeintenet);
                finish();
                break;
            case R.id.img_back:
                // Back starts FingerprintActivity as a new screen rather than popping the stack,
                // and finish removes Mpay beneath it.
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                finish();
                break;
            default:
                break;
        }
    }
    public void showProfileMenuPopup(View v) {
        // The popup is anchored to the tapped icon, and its entries come from the heart menu
        // resource.
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(mpay.this,Login.class);
                    startActivity(inte);
                    // Logout finishes only this activity. Any screens below it on the back stack
                    // remain.
                    finish();
                }
                if(id == R.id.Profile)
                {
                    Intent inte = new Intent(mpay.this,EditProfile.class);
                    startActivity(inte);
                    // Unlike the fragments' copy of this popup, Profile here also finishes this
                    // activity, so back from EditProfile skips Mpay.
                    finish();
                }

                // False reports the item click as not consumed to PopupMenu.
                return false;
            }
        });
        popup.show();
    }
}
