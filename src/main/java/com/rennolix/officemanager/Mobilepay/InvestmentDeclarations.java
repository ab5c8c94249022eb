/*
 * Presents the investment declarations menu. onCreate inflates investment_new, titles the toolbar,
 * and gives each of eight image tiles an anonymous listener that starts a different declaration
 * activity on top of this one. Only the close icon is sent to this class's own onClick switch. No
 * data is passed to, or shared with, the screens it opens, since each Intent carries only the
 * target class.
 */
package com.rennolix.officemanager.Mobilepay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.Mpay.mpay;
import com.rennolix.officemanager.R;

public class InvestmentDeclarations extends AppCompatActivity implements View.OnClickListener{
    /**
     * This is the only view in this class registered with the activity's own onClick; the tiles
     * use separate listeners.
     */
    ImageView close;

    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    ImageView disabilitybtn;
    ImageView Educationloan;
    ImageView houserentbtn;
    ImageView houseproprtybtn;
    ImageView invsectionbtn;
    ImageView mediclaimbtn;
    ImageView othersbtn;
    ImageView preempincomebtn;
    TextView txt_toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investment_new);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);

        // The title is searched only within the toolbar's view tree, so the id need only be unique
        // inside the toolbar.
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);

        txt_toolbar_title.setText("Investment Declarations");
        preempincomebtn = (ImageView) findViewById(R.id.previousemp_img);
        houserentbtn = (ImageView) findViewById(R.id.houserent_img);
        houseproprtybtn = (ImageView) findViewById(R.id.houseproperty_img);
        invsectionbtn = (ImageView) findViewById(R.id.investment_img);
        mediclaimbtn = (ImageView) findViewById(R.id.mediclaim_img);
        disabilitybtn = (ImageView) findViewById(R.id.disability_img);
        Educationloan = (ImageView) findViewById(R.id.educationloan_img);
        othersbtn = (ImageView) findViewById(R.id.others_img);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);

        // Tile clicks are handled by these anonymous listeners, so they never reach the switch in
        // onClick further down.
        preempincomebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvestmentDeclarations.this, PreviousEmployeeIncome.class);
                startActivity(intent);
            }
        });
        mediclaimbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent medi = new Intent(InvestmentDeclarations.this, Mediclaim.class);
                startActivity(medi);
            }
        });
        Educationloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Education = new Intent(InvestmentDeclarations.this, EducationLoan.class);
                startActivity(Education);
            }
        });
        houserentbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent houserent = new Intent(InvestmentDeclarations.this, Houserent.class);
                startActivity(houserent);
            }
        });
        othersbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent others = new Intent(InvestmentDeclarations.this, Others.class);
                startActivity(others);
            }
        });

        disabilitybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent disability = new Intent(InvestmentDeclarations.this, Disability.class);
                startActivity(disability);
            }
        });
        houseproprtybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent houseproperty = new Intent(InvestmentDeclarations.this, HouseProperty.class);
                startActivity(houseproperty);
            }
        });
        invsectionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent investment = new Intent(InvestmentDeclarations.this, Inverstmentusec.class);
                startActivity(investment);
            }
        });
    }
    /**
     * Dispatches by view id. onCreate registers only the close icon with this listener, so the
     * img_back and txt_myhive cases are reached only if another view is pointed here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
                case R.id.img_back:
                    finish();
                    break;
                case R.id.txt_myhive:

                    finish();
                    break;
                case R.id.close:
                    // Starts mpay as a new activity without calling finish, so this screen stays
                    // beneath it on the back stack. Execution then falls into default, which only
                    // breaks.
                    Intent intent = new Intent(getApplicationContext(), mpay.class);
                    startActivity(intent);

            default:

                break;
        }

}}
