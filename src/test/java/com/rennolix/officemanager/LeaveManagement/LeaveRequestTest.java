/*
 * Robolectric tests of leave management, opened through the mleave tile. Six kinds of request are
 * made through typeSpinner and then found on the status tab waiting for approval. The tests also
 * cover refusing missing or inconsistent fields, the lead and HR decisions popup, the
 * server-refusal error, the status tab surviving recreation, and the tab keeping one Volley queue.
 * The request helper submits a request and dismisses the answer; the listed helper checks the
 * status tab.
 */
package com.rennolix.officemanager.LeaveManagement;

import android.content.Intent;

import com.android.volley.NetworkDispatcher;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Device;
import standin.Refusing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        Device.start(new Intent(RuntimeEnvironment.getApplication(), Menu_new.class));
        Device.click("mleave");
    }

    @Test
    public void eachKindOfRequestIsSavedAndListedWaitingForApproval() {
        // Every kind is answered as sent to Priya Raman, the user's lead.
        request("Permission", "fromtime_et", "2024-08-01 10:00", "totime_et", "2024-08-01 12:00", "reason_et", "Dentist");
        request("Leave", "fromdate_et", "2024-08-05", "todate_et", "2024-08-07", "reason_et", "Trip home",
                "informto_et", "Divya Suresh, ");
        request("On Duty", "place_et", "Client office", "fromdate_et", "2024-08-12", "todate_et", "2024-08-13",
                "reason_et", "Demo");
        request("Sat Off", "satdate_et", "2024-08-17", "reason_et", "Family");
        request("C-off Working", "workeddate_et", "2024-08-24", "starttime_et", "10:00", "endtime_et", "15:00",
                "reason_et", "Migration");
        // taken against the seeded C-off worked on 2024-06-08, the one the worked-day spinner offers
        request("C-off Availing", "availeddate_et", "2024-08-30", "reason_et", "Rest");

        Device.click("approval");
        listed("Permission", "2024-08-01 10:00", "2024-08-01 12:00");
        listed("Leave", "2024-08-05", "2024-08-07");
        listed("On Duty", "2024-08-12", "2024-08-13");
        listed("Sat Off", "2024-08-17");
        listed("C-off Working", "2024-08-24", "10:00", "15:00");
        // A C-off Availing row lists the worked day it is taken against, followed by the availed
        // day.
        listed("C-off Availing", "2024-06-08", "2024-08-30");
    }

    @Test
    public void missingOrWrongFieldsAreRefused() {
        Device.select("typeSpinner", "On Duty");
        Device.type("place_et", "Client office");
        Device.click("submit");
        // Only the place is filled, and the first missing field reported is the from date.
        assertEquals("Please enter the from date", ShadowToast.getTextOfLatestToast());

        Device.type("fromdate_et", "2024-08-12");
        // The to date is two days before the from date. The request is refused with a dialog
        // instead of a toast.
        Device.type("todate_et", "2024-08-10");
        Device.type("reason_et", "Demo");
        Device.click("submit");
        assertTrue(Device.screen().contains("The to date is before the from date"));
        Device.click("OK");

        Device.click("approval");
        Device.select("LeaveSpinner", "On Duty");
        // Nothing was saved, so the On Duty list has no row for 2024-08-12.
        assertFalse(Device.screen().contains("2024-08-12"));
    }

    @Test
    public void statusRowShowsTheLeadAndHrDecisions() {
        Device.click("approval");
        Device.select("LeaveSpinner", "Sat Off");
        // A seeded Sat Off request, opened by clicking its date.
        Device.click("2024-06-15");

        String popup = Device.screen();
        assertTrue(popup, popup.contains("\"Cousin's wedding\"  #empreason"));
        assertTrue(popup, popup.contains("\"Lead Approved\"  #Leadstatus_et"));
        assertTrue(popup, popup.contains("\"Fine by me\"  #leadreasonn_et"));
        assertTrue(popup, popup.contains("\"HR Rejected\"  #hrstatus_et"));
        assertTrue(popup, popup.contains("\"Release week\"  #hrreason_tv"));
        Device.click("popupok");
        assertFalse(Device.screen().contains("#popupok"));
    }

    /** Picks the kind, fills its fields (id, text, ...) and submits; the server's answer is shown. */
    private static void request(String kind, String... fields) {
        Device.select("typeSpinner", kind);
        // fields holds pairs of id and text. An odd count throws ArrayIndexOutOfBoundsException on
        // the last id.
        for (int i = 0; i < fields.length; i += 2) {
            Device.type(fields[i], fields[i + 1]);
        }
        Device.click("submit");
        String screen = Device.screen();
        assertTrue(screen, screen.contains(kind + " request sent to Priya Raman"));
        Device.click("OK");
    }

    /** The status tab lists a request of this kind with these values, waiting for the lead. */
    private static void listed(String kind, String... values) {
        Device.select("LeaveSpinner", kind);
        String screen = Device.screen();
        for (String value : values) {
            // The quotes make each value match a view's whole text, not part of a longer text.
            assertTrue(kind + ": " + screen, screen.contains("\"" + value + "\""));
        }
        assertTrue(kind + ": " + screen, screen.contains("Waiting For Approval"));
    }

    @Test
    public void statusTabOpenedWhileTheServerRefusesShowsTheError() {
        Refusing.run(() -> Device.click("approval"));
        assertTrue(Device.screen().contains("Network Connection Failed!!!"));
    }

    @Test
    public void statusTabStaysShownAfterTheScreenIsRecreated() {
        // A separate controller is built because recreate needs one. It destroys and rebuilds the
        // activity, after which the status fragment must again fill leaverequestframe.
        ActivityController<SwipeView> leave = Robolectric.buildActivity(SwipeView.class).setup();
        leave.get().findViewById(R.id.approval).performClick();
        Device.settle();
        leave.recreate();
        Device.settle();
        assertTrue(leave.get().getSupportFragmentManager()
                .findFragmentById(R.id.leaverequestframe) instanceof LeaveApproval);
    }

    @Test
    public void statusTabKeepsOneRequestQueue() {
        Device.click("approval");
        // Counted after the tab's first load. Changing the kind and reopening the tab must not
        // start any further queue threads.
        int dispatchers = volleyDispatchers();
        Device.select("LeaveSpinner", "Leave");
        Device.select("LeaveSpinner", "Sat Off");
        Device.click("approval");
        assertEquals(dispatchers, volleyDispatchers());
    }

    /** Live network threads of the app's Volley request queues. */
    private static int volleyDispatchers() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A started Volley RequestQueue runs NetworkDispatcher threads. isAlive leaves out
            // those of queues already stopped.
            if (thread instanceof NetworkDispatcher && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }
}
