package com.rennolix.officemanager.Directory;

import android.support.v4.app.Fragment;

public class CorporateProfile extends Fragment {
}
