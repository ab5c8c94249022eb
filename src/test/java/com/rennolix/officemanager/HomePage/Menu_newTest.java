/*
 * Robolectric tests of the menu opened by the home screen's fab. They check which tiles start
 * which activities, that closed tiles show "Access Denied" and stay on the menu, and that back
 * asks before returning home. The started helper clicks a tile and reads the intent it started
 * from the shadow application. Each target is named without that activity being run.
 */
package com.rennolix.officemanager.HomePage;

import android.app.Activity;
import android.content.Intent;

import com.rennolix.officemanager.Approvals.MApprovals;
import com.rennolix.officemanager.Directory.CorporateProfileNew;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.LeaveManagement.SwipeView;
import com.rennolix.officemanager.Mwork.WorkSwipe;
import com.rennolix.officemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Menu_newTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        Device.click("fab");
    }

    @Test
    public void openTilesStartTheirScreens() {
        assertTrue(Device.current() instanceof Menu_new);
        assertEquals(SwipeView.class.getName(), started(R.id.mleave));
        assertEquals(MApprovals.class.getName(), started(R.id.mapprovals));
        assertEquals(CorporateProfileNew.class.getName(), started(R.id.mdirectory));
        assertEquals(WorkSwipe.class.getName(), started(R.id.mwork));
        // The close tile leads back to the home screen, FingerprintActivity.
        assertEquals(FingerprintActivity.class.getName(), started(R.id.close));
    }

    @Test
    public void closedTilesAreDeniedAndStay() {
        // Each closed tile shows the denial dialog, which OK dismisses without leaving the menu.
        for (String tile : new String[]{"mclaim", "mbooking", "mtraining", "Mpay", "anouncement"}) {
            Device.click(tile);
            assertTrue(tile, Device.screen().contains("Access Denied"));
            Device.click("OK");
            assertFalse(tile, Device.screen().contains("Access Denied"));
            assertTrue(tile, Device.current() instanceof Menu_new);
        }
    }

    @Test
    public void backAsksAndYesGoesHome() {
        Device.back();
        assertTrue(Device.screen().contains("Do you want to Exit?"));
        Device.click("Yes");
        assertTrue(Device.current() instanceof FingerprintActivity);
    }

    /** Clicks a tile on the menu and returns the class of the activity it starts, without starting it. */
    private static String started(int tile) {
        Activity menu = Device.current();
        menu.findViewById(tile).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // its own click. If the click started nothing, next is null and the test fails on the next
        // line.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
