package com.rennolix.officemanager.LeaveManagement;

import android.support.v4.app.Fragment;

public class LeaveRequest extends Fragment {

    public interface CallViewPager {
        void mainMethod();
    }
}
