/*
 * Shows the claim request form as a fragment. onCreateView inflates the layout and fills its
 * claim-type and claiming-for spinners from two fixed string arrays, each through an ArrayAdapter
 * that uses one row layout for the closed spinner and another for its dropdown.
 * showProfileMenuPopup opens a popup from the heart menu, whose Logout and Profile entries each
 * start a new screen and then close the host activity.
 */
package com.rennolix.officemanager.RClaims;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

public class Claimrequest extends Fragment{
    ImageView imagemenu,fab,fromdate,todate,img_back,dateofsubmission;
    TextView txt_myhive,txt_toolbar_title;
    Toolbar toolbar_adding_careteam;
    EditText submission,setStartdate,setEnddate;
    int selectedYear, selectedMonth, selectedDate ;
    private int mYear,mMonth,mDay,mHour,mMinute;

    /**
     * Spinner positions follow array order, so position 0 is "Medical" and position 3 is "Driver";
     * reordering these entries changes what each index means.
     */
    String[] ClaimType = new String[] {"Medical", "LTA", "Fuel","Driver"};
    String[] claimfor = new String[] {"Self" , "Spouse", "Child"};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("------------->","on create");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it here as well, and the later add would
        // fail because the view would already have a parent.
        View rootView = inflater.inflate(R.layout.activity_claims_request,
                container, false);
       //----------Spinner Claim Type------------------
        Spinner spinclaim = (Spinner) rootView.findViewById(R.id.Claimtype);
        ArrayAdapter<String> adapterClaiming = new ArrayAdapter<String> (getActivity(), R.layout
                .sr_item, ClaimType);
        // sr_item styles the closed spinner, while the platform one-line layout styles each
        // dropdown row.
        adapterClaiming.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinclaim.setAdapter(adapterClaiming);
        //------------Spinner Claiming For------------------
        Spinner spinclaimfor= (Spinner) rootView.findViewById(R.id.ClaimingFor);
        ArrayAdapter<String> adapterclaimfor = new ArrayAdapter<String> (getActivity(), R.layout
                .sr_item, claimfor);
        adapterclaimfor.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinclaimfor.setAdapter(adapterclaimfor);


        return rootView;

    }
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(getActivity(), Login.class);
                    startActivity(inte);
                    // Both entries end the host activity after starting the next one, so Back does
                    // not lead to this form again.
                    getActivity().finish();
                } else if (id == R.id.Profile) {
                    Intent inte = new Intent(getActivity(), EditProfile.class);
                    startActivity(inte);
                    getActivity().finish();
                }
                return false;
            }
        });
        popup.show();
    }


}
