/*
 * Signs in as arun, opens Profile from the menu, and checks that EditProfile shows each of six
 * values for him.
 */
package com.rennolix.officemanager.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Device;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
    }

    @Test
    public void profileMenuItemShowsTheSignedInUser() {
        Device.click("img_menu");
        Device.click("Profile");

        assertTrue(Device.current() instanceof EditProfile);
        String screen = Device.screen();
        // The quotes are part of each value, so only a whole view text matches, never part of a
        // longer one. The failure message carries the full screen.
        for (String shown : new String[]{"\"Arun Kumar\"", "\"RX1001\"", "\"Software Engineer\"",
                "\"arun.kumar@rennolix.com\"", "\"Priya Raman\"", "\"1992-04-18\""}) {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
    }
}
