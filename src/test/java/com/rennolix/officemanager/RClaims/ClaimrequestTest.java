/*
 * Hosts the Claimrequest fragment alone in FragmentHost and checks the choices its two spinners
 * offer, in order.
 */
package com.rennolix.officemanager.RClaims;

import android.widget.Spinner;

import com.rennolix.officemanager.otherbackup.FragmentHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Device;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClaimrequestTest {

    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void claimFormOffersTheClaimTypesAndWhoFor() {
        // No sign-in happens first, so the spinners must be filled without a signed-in user.
        Device.start(FragmentHost.of(RuntimeEnvironment.getApplication(), Claimrequest.class));

        assertEquals(Arrays.asList("Medical", "LTA", "Fuel", "Driver"), items("Claimtype"));
        assertEquals(Arrays.asList("Self", "Spouse", "Child"), items("ClaimingFor"));
    }

    /**
     * Reads every adapter item as a string in position order, so count and order are checked along
     * with the values.
     */
    private static List<String> items(String spinnerId) {
        Spinner spinner = (Spinner) Device.find(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }
}
