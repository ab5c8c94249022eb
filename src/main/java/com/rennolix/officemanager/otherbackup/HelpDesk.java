/*
 * Supplies a fragment whose whole view is the inflated activity_help_desk layout; onCreateView
 * does no other work, so the screen shows only what that layout itself defines.
 */
package com.rennolix.officemanager.otherbackup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

public class HelpDesk extends Fragment{
    RelativeLayout relay,france;
    Context context;
    Button search,pdfdownload;
    Typeface type;
    Bitmap bitmap,bitmap1;
    String actualdays,doj,lopdays,proftax,tds,takehome,month,emp_name,name,lop,daysworked,ctc,jyear,basic,hra,conveyance,grosssalary,medicalallowance,otherallowance,gratuity,pf,esi,empid,employeeid,dob,gender,designation,loc,pannumber,pfaccountno,bankaccountno,ifsccode;
    TextView monthtxt,pmonth,salstatus,fundvalue,totaldedval,netsal, basicid,idvalue,namevalue,yeartxt,dobvalue,gendervalue,designationvalue,dojvalue,locationvalue,panvalue,esivalue,totalval,paidvalue,lopvalue,leavesvalue,bankvalue,ifscvalue,calvalue,hravalue,covencevalue,medicalvalue,othervalue,tdsvalue,pfacvalue;
     int actd,lopd,paidd,tdeduc,tearning,netsalary;
    Pref_Storage pref_storage;
    String PAYSLIP_URL = "https://203.0.113.10/~appuser/officemanager/were/webservice/payslipp.php";
    Spinner spinner,spinner1;
    View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would add it to the parent before the fragment manager does.
        rootView = inflater.inflate(R.layout.activity_help_desk,container,false);


        // The view is also kept in rootView, so other members of the fragment can reach it after
        // creation.
        return rootView;
    }
}
