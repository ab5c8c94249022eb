package com.rennolix.officemanager.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * ClaimApproval_New's list: the same swipe rows with accept and reject as the facility list.
 */
public class ClaimAdapter extends FacilityAdapter {
    /**
     * Both arguments are passed through unchanged, and all behaviour comes from FacilityAdapter.
     */
    public ClaimAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }
}
