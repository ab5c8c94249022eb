/*
 * Robolectric tests of the corporate directory opened from the home menu. They cover the full
 * list, filtering by a search string, a contact's detail dialog, the team tab, and loading the
 * directory from cache with no connection. setUp signs in and opens the directory through the fab
 * menu. The tall-screen qualifier applies to every test.
 */
package com.rennolix.officemanager.Directory;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import standin.Device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CorporateProfileNewTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        Device.click("fab");
        Device.click("mdirectory");
    }

    @Test
    public void directoryIsListedSearchedAndAContactShown() {
        assertTrue(Device.current() instanceof CorporateProfileNew);
        String screen = Device.screen();
        for (String name : new String[]{"Arun", "Divya", "Priya", "Meena"}) {
            assertTrue(name + " in\n" + screen, screen.contains("\"" + name + "\"  #id_history"));
        }

        // "pri" matches "Priya" despite the capital P, so matching ignores case. "Arun" has no
        // match and drops out.
        Device.type("search_directory", "pri");
        screen = Device.screen();
        assertTrue(screen, screen.contains("\"Priya\"  #id_history") && !screen.contains("\"Arun\"  #id_history"));

        Device.click("Priya");
        // The detail dialog shows e-mail and mobile on separate lines.
        assertTrue(Device.screen().contains("E-mail : priya.raman@rennolix.com\nMobile : 9840011002"));
        Device.click("OK");

        Device.type("search_directory", "nobody");
        // A search with no match leaves no rows at all.
        assertFalse(Device.screen().contains("#id_history"));
    }

    @Test
    public void myTeamListsTheUsersTeam() {
        Device.click("team_tab");

        String screen = Device.screen();
        assertTrue(screen, screen.contains("\"Priya Raman\"  #name_tv") && screen.contains("\"Divya Suresh\"  #name_tv"));
        // The team tab shows full names, and only members of the user's team.
        assertFalse(screen, screen.contains("Meena Iyer"));
    }

    @Test
    public void offlineTheDirectoryComesFromTheCache() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline and then leaving and reopening the directory forces a fresh load with no
        // connection. The names and numbers must come from what the online load in setUp kept.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Device.click("img_back");
        Device.click("fab");
        Device.click("mdirectory");

        String screen = Device.screen();
        assertTrue(screen, screen.contains("\"Meena\"  #id_history") && screen.contains("\"9840011001\"  #to_history"));
    }
}
