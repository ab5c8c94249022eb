/*
 * Shows the tax slip screen as a fragment placed into a host container. onCreateView inflates
 * taxslipnew, binds eight fixed financial-year labels to the monthspinner view, and routes the
 * fab, back, menu and backicon clicks through onClick. The menu icon opens a popup from the heart
 * menu, where Logout starts Login and finishes the host activity, and Profile starts EditProfile.
 * Apart from the layout and the spinner id, it behaves the same as TDSStatement.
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

public class Taxslipnew extends Fragment implements View.OnClickListener
{
    ImageView backicon;
    ImageView fab;
    ImageView imageView;
    ImageView imagemenu;
    ImageView img_back;
    Spinner monthspin;
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    TextView txt_toolbar_title;

    /**
     * These are year labels, not months, despite the spinner being named monthspin. Their display
     * order follows this array.
     */
    String[] fyear = {"2010-2011", "2011-2012", "2012-2013", "2013-2014", "2014-2015", "2015-2016", "2016-2017", "2017-2018"};

    /**
     * Each lookup relies on the id existing in taxslipnew or in its toolbar. A missing id gives
     * null, and the listener call after it throws.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.taxslipnew,container,false);

        toolbar_adding_careteam = (Toolbar) rootView.findViewById(R.id.toolbar_adding_careteam);
        monthspin = (Spinner) rootView.findViewById(R.id.monthspinner);
        // getActivity supplies the adapter's context. It is non-null because this runs while the
        // fragment is attached to its host.
        ArrayAdapter<String> spinmonth = new ArrayAdapter<String>(getActivity(),R.layout.sr_item,fyear);
        spinmonth.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        //set the financial year adapter to the spinner
        monthspin.setAdapter(spinmonth);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        fab = (ImageView) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);

        // The space blanks the toolbar title while still setting a non-empty text.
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
                // This pushes a fresh mpay instance on top rather than popping back to the one
                // that hosts this fragment.
                Intent bintent = new Intent(getActivity(), mpay.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.img_back:
                // The back icon opens FingerprintActivity as a new screen and leaves the host
                // activity in place.
                Intent pintent = new Intent(getActivity(), FingerprintActivity.class);
                startActivity(pintent);
                break;
            default:
                break;
        }
    }
    public void showProfileMenuPopup(View v) {
        // The popup is rebuilt from the heart menu on every tap, so no popup state is kept between
        // taps.
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(getActivity(),Login.class);
                    startActivity(inte);
                    // The host activity is finished after Login starts, so back from Login does
                    // not return to it.
                    getActivity().finish();
                }
                if(id == R.id.Profile)
                {
                    Intent inte = new Intent(getActivity(),EditProfile.class);
                    startActivity(inte);
                }
                return false;
            }
        });
        popup.show();
    }
}
