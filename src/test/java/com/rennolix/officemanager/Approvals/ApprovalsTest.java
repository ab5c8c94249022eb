/*
 * Robolectric tests of the approval flow across roles. A requester files a request through the
 * leave form, a lead and then HR decide it through decide(), and finally the requester checks the
 * statuses in their own approval list. decide() walks Approvals, Leave, the matching list and a
 * swiped row. Device is reset before each test, but nobody is signed in, so every test signs in
 * through home() first, and switching user means calling it again. Refusing.run and
 * Unreachable.run wrap the step that talks to the server, to cover the error dialogs.
 */
package com.rennolix.officemanager.Approvals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.manager.ManagerLeaveView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Device;
import standin.Refusing;
import standin.Unreachable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {

    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void leadApprovesThenHrApprovesAndTheRequesterSeesIt() {
        home("arun", "arun@123");
        Device.click("mleave");
        Device.select("typeSpinner", "Sat Off");
        Device.type("satdate_et", "2024-08-17");
        Device.type("reason_et", "Family");
        Device.click("submit");
        // OK dismisses the submission's confirmation dialog before another user signs in.
        Device.click("OK");

        decide("priya", "priya@123", "satoffApproval_img", "SofSwipe", "sofaccept", "approvelead");
        assertTrue(Device.screen().contains("Sat Off request of Arun Kumar approved"));
        Device.click("OK");
        // After OK the lead is back on the list, and the decided request's date is gone from it.
        assertTrue(Device.current() instanceof SatoffApprovals);
        assertFalse(Device.screen().contains("2024-08-17"));

        decide("meena", "meena@123", "satoffApproval_img", "SofSwipe", "sofaccept", "approveHR");
        // Screen text pairs each quoted value with the id of its view, so this checks that HR sees
        // the lead's approval in the lead status field.
        assertTrue(Device.screen().contains("\"Lead Approved\"  #Leadstatus_et"));
        assertTrue(Device.screen().contains("Sat Off request of Arun Kumar approved"));
        Device.click("OK");
        assertFalse(Device.screen().contains("2024-08-17"));

        home("arun", "arun@123");
        Device.click("mleave");
        Device.click("approval");
        Device.select("LeaveSpinner", "Sat Off");
        Device.click("2024-08-17");
        String popup = Device.screen();
        // Passing the popup text as the assertion message shows the whole screen when the check
        // fails.
        assertTrue(popup, popup.contains("\"Lead Approved\"  #Leadstatus_et"));
        assertTrue(popup, popup.contains("\"HR Approved\"  #hrstatus_et"));
    }

    @Test
    public void rejectionNeedsAReasonAndIsStored() {
        decide("priya", "priya@123", "ondutyApproval_img", "ODSwipe", "odaccept", "rejectlead");
        // Rejecting with an empty reason is blocked with a prompt, and the request stays open for
        // the retry below.
        assertTrue(Device.screen().contains("Please fill Reason"));

        Device.type("leadreason_et", "Send Arun instead");
        Device.click("rejectlead");
        assertTrue(Device.screen().contains("On Duty request of Divya Suresh rejected"));
        Device.click("OK");
        // Once rejected, the requester's row leaves the lead's list.
        assertFalse(Device.screen().contains("Divya Suresh"));

        home("divya", "divya@123");
        Device.click("mleave");
        Device.click("approval");
        Device.select("LeaveSpinner", "On Duty");
        Device.click("2024-07-01");
        String popup = Device.screen();
        assertTrue(popup, popup.contains("\"Lead Rejected\"  #Leadstatus_et"));
        assertTrue(popup, popup.contains("\"Send Arun instead\"  #leadreasonn_et"));
    }

    @Test
    public void refusedDecisionShowsTheServersMessageAndNetworkFailureClosesTheLoader() {
        decide("meena", "meena@123", "permissionApproval_img", "permissionSwipe", "permissionyaccept", "approveHR");
        assertTrue(Device.screen().contains("Permission request of Divya Suresh approved"));
        Device.click("Cancel");
        Device.click("approveHR");
        // A second approval of the same request brings back the server's refusal text, which is
        // shown as it arrives.
        assertTrue(Device.screen().contains("This request has already been decided"));
        Device.click("Cancel");

        Unreachable.run(() -> Device.click("approveHR"));
        String screen = Device.screen();
        assertTrue(screen, screen.contains("Network Connection Failed!!!"));
        // The loading indicator must be gone once the failure dialog is up.
        assertFalse(screen, screen.contains("Loading..."));
    }

    @Test
    public void claimFacilityTourAndResourceStayDenied() {
        home("priya", "priya@123");
        Device.click("mapprovals");
        Activity approvals = Device.current();
        for (String icon : new String[]{"claimapproval_img", "facility_img", "tourapproval_img", "resourceapproval_img"}) {
            Device.click(icon);
            // Each of these icons shows the denial dialog instead of opening a screen.
            assertTrue(icon, Device.screen().contains("\"Access Denied \""));
            Device.click("OK");
            // This compares identity: OK must leave the same approvals activity in front, not a
            // new one.
            assertTrue(icon, Device.current() == approvals);
        }
    }

    private static void home(String user, String password) {
        Device.signIn(user, password);
        // Menu_new is started directly after signing in, without going through the login screen.
        Device.start(new Intent(RuntimeEnvironment.getApplication(), Menu_new.class));
    }

    /** Signs in, opens the list holding the row through Approvals and Leave, swipes it open and decides. */
    private static void decide(String user, String password, String list, String swipe, String accept, String button) {
        home(user, password);
        Device.click("mapprovals");
        Device.click("leaveapproval_img");
        Device.click(list);
        Device.swipe(swipe);
        Device.click(accept);
        // The row's accept control opens the decision form, and button then names the approve or
        // reject action in it.
        Device.click(button);
    }

    @Test
    public void theApprovalFormClosesOnceItsDecisionIsSent() {
        home("arun", "arun@123");
        Device.click("mleave");
        Device.select("typeSpinner", "C-off Working");
        Device.type("workeddate_et", "2024-08-24");
        Device.type("starttime_et", "10:00");
        Device.type("endtime_et", "15:00");
        Device.type("reason_et", "Migration");
        Device.click("submit");
        Device.click("OK");
        // The Availing request is filed right after the Working one, so both rows wait for the
        // lead.
        Device.select("typeSpinner", "C-off Availing");
        Device.type("availeddate_et", "2024-08-30");
        Device.type("reason_et", "Rest");
        Device.click("submit");
        Device.click("OK");

        decide("priya", "priya@123", "coffWorking_img", "cworkSwipe", "cworkaccept", "approvelead");
        assertTrue(Device.screen().contains("C-off Working request of Arun Kumar approved"));
        Device.click("Cancel");
        // After Cancel on the result dialog, the form's approve button must no longer be on
        // screen.
        assertFalse(Device.screen().contains("#approvelead"));

        decide("priya", "priya@123", "compoffavailing_img", "CavailSwipe", "Cavailaccept", "approvelead");
        assertTrue(Device.screen().contains("C-off Availing request of Arun Kumar approved"));
        Device.click("Cancel");
        assertFalse(Device.screen().contains("#approvelead"));
    }

    @Test
    public void refusedDecisionPostEndsInTheErrorDialog() {
        home("meena", "meena@123");
        Device.click("mapprovals");
        Device.click("leaveapproval_img");
        Device.click("permissionApproval_img");
        Device.swipe("permissionSwipe");
        Device.click("permissionyaccept");
        // Only the decision post is refused; the list and the form load normally.
        Refusing.run(() -> Device.click("approveHR"));
        String screen = Device.screen();
        assertTrue(screen, screen.contains("Network Connection Failed!!!"));
        assertFalse(screen, screen.contains("Loading..."));
    }

    @Test
    public void listOpenedWhileTheServerRefusesShowsTheError() {
        home("priya", "priya@123");
        Device.click("mapprovals");
        Device.click("leaveapproval_img");
        // Here the refusal hits the list load itself.
        Refusing.run(() -> Device.click("ondutyApproval_img"));
        assertTrue(Device.screen().contains("Network Connection Failed!!!"));
    }

    @Test
    public void logoutLeavesNoApprovalScreenBehindLogin() {
        home("priya", "priya@123");
        for (Class<?> screen : new Class<?>[]{ClaimApproval_New.class, ManagerLeaveView.class, OndutyApprovals.class}) {
            Device.start(new Intent(RuntimeEnvironment.getApplication(), screen));
            Device.click("img_menu");
            Device.click("Logout");
            assertTrue(screen.getSimpleName(), Device.current() instanceof Login);
            // Pressing back from Login must not bring the approval screen back.
            Device.back();
            assertFalse(screen.getSimpleName(), screen.isInstance(Device.current()));
        }
    }

    @Test
    public void listsOpenOnADeviceWithoutAMobileRadio() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        home("priya", "priya@123");
        // The mobile entry is removed after signing in, so only the list screens opened next run
        // without it.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Device.start(new Intent(RuntimeEnvironment.getApplication(), OndutyApprovals.class));
        assertTrue(Device.screen().contains("Divya Suresh"));
        Device.start(new Intent(RuntimeEnvironment.getApplication(), SatoffApprovals.class));
        assertTrue(Device.current() instanceof SatoffApprovals);
    }
}
