/*
 * Shared screen for every declaration type. Each subclass only passes its title to the
 * constructor, and onCreate inflates the common layout, shows that title in the toolbar and wires
 * the back arrow and txt_myhive to close the screen. Android creates activities through a public
 * no-argument constructor, so each subclass supplies one and fixes its title there rather than
 * receiving it in an Intent.
 */
package com.rennolix.officemanager.Mobilepay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.R;

/**
 * One investment declaration's screen, opened from InvestmentDeclarations: the declaration's title in
 * the toolbar, whose back arrow (or the My Office text) returns to InvestmentDeclarations.
 */
public abstract class Declaration extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    TextView txt_toolbar_title;
    ImageView img_back;
    private final String title;

    Declaration(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investment_declaration);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText(title);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        txt_myhive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.txt_myhive:
                // Both toolbar views just finish(), which returns to whichever screen started this
                // one.
                finish();
                break;
            default:
                break;
        }
    }
}
