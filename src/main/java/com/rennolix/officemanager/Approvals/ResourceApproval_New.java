package com.rennolix.officemanager.Approvals;

import android.os.Bundle;

/**
 * The resource approval list: the same screen as its siblings, started by ManagerLeaveView.
 */
public class ResourceApproval_New extends FacilityApproval_New {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so this title replaces any text the parent set.
        txt_toolbar_title.setText("Resource Approvals");
    }
}
