/*
 * Shows the payslipnew layout as a whole activity. The lifecycle onCreate calls an overload that
 * inflates the layout and passes the resulting view to setContentView.
 */
package com.rennolix.officemanager.Mpay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.R;

public class PaySlipNew extends AppCompatActivity{
    ImageView imageView;
    ImageView img_back;
    Toolbar toolbar_adding_careteam;

    TextView txt_myhive;
    TextView txt_toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreate(getLayoutInflater(), null, savedInstanceState));
    }

    /**
     * This is an overload, not a lifecycle callback. With a null container and attachToRoot false,
     * it returns the inflated root detached, and the caller then makes it the content view.
     */
    public View onCreate(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the pay slip layout
        return inflater.inflate(R.layout.payslipnew,container,false);
    }


}
