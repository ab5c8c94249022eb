/*
 * Shows a TDS statement screen as a fragment inside a host container. onCreateView inflates
 * fragment_tdsstatement, fills a spinner with eight fixed financial-year labels, and wires four
 * icons to this class's onClick. onClick turns each icon into a new activity, except the menu
 * icon, which opens a popup whose Logout and Profile entries start Login or EditProfile. Logout
 * also finishes the host activity, so the fragment's navigation depends on being attached to one.
 */
package com.rennolix.officemanager.Mpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

public class TDSStatement extends Fragment implements View.OnClickListener
{
    ImageView backicon;
    ImageView fab;
    ImageView imageView;
    ImageView imagemenu;
    ImageView img_back;
    Spinner tdsspin;
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    TextView txt_toolbar_title;

    /**
     * Spinner rows appear in this array's order, because the adapter is built from it every time
     * the view is created.
     */
    String[] fyear = {"2010-2011", "2011-2012", "2012-2013", "2013-2014", "2014-2015", "2015-2016", "2016-2017", "2017-2018"};

    /**
     * Views come from rootView or the toolbar inside it because the fragment's view is not
     * attached yet when this runs. Each id must exist in the layout, or the call that follows
     * throws.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tdsstatement,container,false);

        toolbar_adding_careteam = (Toolbar) rootView.findViewById(R.id.toolbar_adding_careteam);
        tdsspin = (Spinner) rootView.findViewById(R.id.tdsmonthspin);
        // sr_item draws the closed spinner, and the next line sets the platform one-line layout
        // for the open dropdown rows. getContext is non-null here because onCreateView only runs
        // while the fragment is attached.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.sr_item, fyear);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        //set the financial year adapter to the spinner
        tdsspin.setAdapter(adapter);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        fab = (ImageView) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);

        // A single space, rather than null, keeps the toolbar title visibly blank.
        txt_toolbar_title.setText(" ");
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        backicon = (ImageView) rootView.findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        return rootView;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.fab:
                Intent intent = new Intent(getActivity(), Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                // This starts a new mpay instance rather than returning to the existing one, so an
                // extra copy is pushed onto the back stack.
                Intent bintent = new Intent(getActivity(), mpay.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.img_back:
                Intent pintent = new Intent(getActivity(), FingerprintActivity.class);
                startActivity(pintent);
                break;
            default:
                break;
        }
    }
    /**
     * The popup is anchored to the tapped menu icon and filled from the heart menu resource each
     * time it is shown.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(getActivity(),Login.class);
                    startActivity(inte);
                    // After Login is started, the host activity is finished so back does not lead
                    // into it. A given item id can match at most one of the two checks.
                    getActivity().finish();
                }
                if(id == R.id.Profile)
                {
                    Intent inte = new Intent(getActivity(),EditProfile.class);
                    startActivity(inte);
                }

                // Returning false reports the click to PopupMenu as not consumed.
                return false;
            }
        });
        popup.show();
    }



}
