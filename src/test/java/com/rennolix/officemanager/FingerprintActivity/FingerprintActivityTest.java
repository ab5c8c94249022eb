/*
 * Robolectric tests of the home screen shown after sign-in. They cover the user's name and id,
 * punching in, and punching out, which needs an updated worksheet and an accepted fingerprint. A
 * rejected fingerprint must leave the user clocked in. The fingerprint manager's shadow is kept in
 * a field so a test can make authentication fail. text reads a TextView by id.
 */
package com.rennolix.officemanager.FingerprintActivity;

import android.hardware.fingerprint.FingerprintManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FingerprintActivityTest {

    /**
     * The Robolectric shadow of the system FingerprintManager. authenticationFails on it drives
     * the app's pending authentication.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        Device.reset();
        // The shadow is taken before sign-in, so it is the same manager the home screen uses.
        sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        Device.signIn("arun", "arun@123");
    }

    @Test
    public void homeShowsTheUserAndPunchesIn() {
        String screen = Device.screen();
        assertTrue(screen, screen.contains("\"Arun Kumar\"  #nameperson") && screen.contains("\"RX1001\"  #kasponid"));

        Device.click("punchin");

        assertEquals("Status : Clocked in", text("inrnot"));
        assertTrue(text("wstime").startsWith("Start Time : "));
    }

    @Test
    public void punchOutThroughAnAcceptedFingerprintOnceTheWorkIsUpdated() {
        // Punch out needs a worksheet saved after punch in. The times are typed exactly as given.
        Device.click("punchin");
        Device.click("fab");
        Device.click("mwork");
        Device.type("project", "Office Manager");
        Device.type("tasks", "Punch screen");
        Device.type("status", "Done");
        Device.type("remarks", "Tested");
        Device.type("st_date", "9:30");
        Device.type("end_date", "18:0");
        Device.click("submit");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        Device.click("img_back");

        Device.click("punchout");
        // The prompt appears before any touch. Device.finger then gives the accepted touch.
        assertEquals("Touch the fingerprint sensor to punch out", text("errorText"));
        Device.finger();

        assertEquals("Status : Clocked out", text("inrnot"));
        assertTrue(text("wstime").startsWith("End Time : "));
    }

    @Test
    public void punchStatusesAlreadyInAndWorkNotUpdated() {
        Device.click("punchin");
        // A second punch in is refused with a toast and does not change the status.
        Device.click("punchin");
        assertEquals("Already Punch in Done", ShadowToast.getTextOfLatestToast());

        Device.click("punchout");
        Device.finger();
        // Even an accepted touch is refused while no worksheet has been updated, and the status
        // stays clocked in.
        assertEquals("Please Update Worksheet before Punch out", ShadowToast.getTextOfLatestToast());
        assertEquals("Status : Clocked in", text("inrnot"));
    }

    @Test
    public void aRejectedFingerprintDoesNotPunchOut() {
        Device.click("punchin");
        Device.click("punchout");
        sensor.authenticationFails();
        // Lets the app handle the failed attempt before the screen is read.
        Device.settle();

        assertTrue(Device.screen().contains("Fingerprint Authentication failed."));
        assertEquals("Status : Clocked in", text("inrnot"));
    }

    private static String text(String id) {
        return ((android.widget.TextView) Device.find(id)).getText().toString();
    }
}
