/*
 * Starts ManagerAccept with a leave's intent extras and checks the accept flow. An empty message
 * is refused; a typed message is sent and the leave shows Approved. Starting again reads that
 * status back, but only for the same leave id. A refused update leaves the accept button in place.
 */
package com.rennolix.officemanager.otherbackup;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Device;
import standin.Refusing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ManagerAcceptTest {

    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void acceptedLeaveStaysShownAsApproved() {
        Device.start(leave());
        Device.click("acceptu");
        // OK with nothing typed is refused with a toast, so accept is clicked again before typing
        // the message.
        Device.click("OK");
        assertEquals("You did not enter a message", ShadowToast.getTextOfLatestToast());

        Device.click("acceptu");
        Device.type("status", "Go ahead");
        Device.click("OK");
        assertEquals("Status Updated Succeesfully", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.screen().contains("\"Approved\"  #statusofleave"));

        // Restarting with the same extras reads the stored status back, so Approved is shown and
        // the accept button is gone.
        Device.start(leave());
        String screen = Device.screen();
        assertTrue(screen, screen.contains("\"Approved\"  #statusofleave"));
        assertFalse(screen, screen.contains("#acceptu"));
    }

    /** Divya's seeded on-duty request (the third in the seed), as ManagerAdapter hands it on. */
    private static Intent leave() {
        // leaveIDKey 3 names the leave decided on. aDecisionShowsOnlyOnItsOwnLeave swaps it for 4
        // and keeps the other extras.
        return new Intent(RuntimeEnvironment.getApplication(), ManagerAccept.class)
                .putExtra("fromKey", "2024-07-01").putExtra("toKey", "2024-07-02")
                .putExtra("nameKey", "Divya Suresh").putExtra("reasonKey", "Acceptance testing")
                .putExtra("photoKey", "https://203.0.113.10/MyOffice/public/uploads/RX1004.png")
                .putExtra("leaveIDKey", "3");
    }

    @Test
    public void aDecisionShowsOnlyOnItsOwnLeave() {
        Device.start(leave());
        Device.click("acceptu");
        Device.type("status", "Go ahead");
        Device.click("OK");

        // Divya's seeded permission, the fourth in the seed, is still to be decided
        Device.start(leave().putExtra("leaveIDKey", "4"));
        String screen = Device.screen();
        assertTrue(screen, screen.contains("#acceptu"));
        assertFalse(screen, screen.contains("\"Approved\"  #statusofleave"));
    }

    @Test
    public void refusedStatusUpdateIsReported() {
        Device.start(leave());
        Device.click("acceptu");
        Device.type("status", "Go ahead");
        // Only the OK click runs while refused. The toast carries Volley's error class name, and
        // the accept button stays for another try.
        Refusing.run(() -> Device.click("OK"));
        assertEquals("Error in Volley : com.android.volley.AuthFailureError", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.screen().contains("#acceptu"));
    }
}
