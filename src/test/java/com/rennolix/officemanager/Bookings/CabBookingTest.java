/*
 * Robolectric tests of cab booking. They cover booking a pickup or drop over a date range, listing
 * one row per day, editing a row's place through its swipe layout, deleting rows, refusing a day
 * already booked, showing kept data offline, and rebinding edited rows. setUp signs in and opens
 * CabBooking. The book helper fills and submits the form, rows counts the list's items, and text
 * reads a TextView by id. Several tests open CabBooking again and rely on what the server kept
 * from earlier in the same test.
 */
package com.rennolix.officemanager.Bookings;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.rennolix.officemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.Device;
import standin.Refusing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CabBookingTest {

    /**
     * The application context, used to build intents and reach the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        Device.start(new Intent(app, CabBooking.class));
    }

    private static String text(String id) {
        return ((TextView) Device.find(id)).getText().toString();
    }

    private static int rows() {
        return ((RecyclerView) Device.find("booking_recycler")).getAdapter().getItemCount();
    }

    /**
     * type is the radio id "pickup_rb" or "drop_rb". from and to bound a date range, and one ride
     * is listed per day in it: 2030-03-04 to 2030-03-05 gives "2 days" and two rows.
     */
    private static void book(String type, String place, String from, String to, String time) {
        Device.click(type);
        Device.select("place_spinner", place);
        Device.type("from_et", from);
        Device.type("to_et", to);
        Device.type("cabtime_et", time);
        Device.click("book_btn");
    }

    @Test
    public void cabIsBookedListedEditedAndDeleted() {
        // Four pickup places. The drop list has a fifth entry, T. Nagar, which is why the drop
        // spinner later counts 5.
        assertEquals(Arrays.asList("Velachery", "Tambaram", "Adyar", "Guindy"), CabBooking.location);
        assertEquals("T. Nagar", CabBooking.Droplocation.get(4));

        book("pickup_rb", "Adyar", "2030-03-04", "2030-03-05", "08:30");
        assertTrue(Device.screen().contains("Cab booked for 2 days"));
        Device.click("OK");
        assertEquals(2, rows());
        assertEquals("2030-03-04", text("reqperson"));
        assertEquals("Adyar", text("location_tv"));

        ((SwipeLayout) Device.find("bookswipe")).open(false);
        Device.click("Edit");
        Device.click("Yes");
        assertEquals("08:30", text("time_et"));
        // The edit form starts from the row's saved time and place.
        assertEquals("Adyar", ((Spinner) Device.find("locspinner")).getSelectedItem());
        Device.select("locspinner", "Guindy");
        Device.click("save");
        assertTrue(Device.screen().contains("Cab booking for 2030-03-04 updated"));
        Device.click("OK");
        // Once the update is confirmed, the edit form is gone and the row shows the new place with
        // the time unchanged.
        assertFalse(Device.screen().contains("#save"));
        assertEquals("Guindy", text("location_tv"));
        assertEquals("08:30", text("time_et"));

        ((SwipeLayout) Device.find("bookswipe")).open(false);
        Device.click("Delete");
        assertTrue(Device.screen().contains("Cab booking for 2030-03-04 cancelled"));
        Device.back();
        assertEquals(1, rows());
        assertEquals("2030-03-05", text("reqperson"));

        // the server kept the edit and the delete: a new visit lists the one ride left, at its place
        Device.start(new Intent(app, CabBooking.class));
        // The edit and the delete were both on the 2030-03-04 ride. The 2030-03-05 ride left keeps
        // its original place, Adyar.
        assertEquals(1, rows());
        assertEquals("Adyar", text("location_tv"));
    }

    @Test
    public void aDayAlreadyBookedIsRefused() {
        book("drop_rb", "T. Nagar", "2030-03-04", "2030-03-04", "18:00");
        Device.click("OK");
        // The range 2030-03-03 to 2030-03-04 overlaps the drop already booked on 03-04. The whole
        // request is refused, so 03-03 is not added either and one row stays.
        book("drop_rb", "Guindy", "2030-03-03", "2030-03-04", "19:00");
        assertTrue(Device.screen().contains("A drop cab is already booked for 2030-03-04"));
        Device.click("OK");
        assertEquals(1, rows());
    }

    @Test
    public void withNoConnectionTheKeptBookingsAndPlacesShow() {
        book("pickup_rb", "Tambaram", "2030-03-04", "2030-03-04", "08:00");
        Device.click("OK");

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection. Opening the screen again must list the
        // bookings and places kept from the earlier visit.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Device.start(new Intent(app, CabBooking.class));

        assertEquals(1, rows());
        assertEquals("Tambaram", text("location_tv"));
        // With pickup selected by default, the spinner starts on the first pickup place.
        assertEquals("Velachery", ((Spinner) Device.find("place_spinner")).getSelectedItem());
        Device.click("drop_rb");
        assertEquals(5, ((Spinner) Device.find("place_spinner")).getCount());
    }

    private static View row(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The
        // tall-screen qualifier on the tests using this helper keeps their rows on screen.
        return ((RecyclerView) Device.find("booking_recycler")).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anEditedRowShowsItsEditWhenBoundAgain() {
        book("pickup_rb", "Adyar", "2030-03-04", "2030-03-05", "08:30");
        Device.click("OK");
        // Edits the second row, the 2030-03-05 ride, so that later it has to be bound again at
        // position 0.
        row(1).findViewById(R.id.Edit).performClick();
        // Lets the work started by the click finish before the confirmation dialog is answered.
        Device.settle();
        Device.click("Yes");
        Device.select("locspinner", "Guindy");
        Device.click("save");
        Device.click("OK");

        // deleting the first row binds the edited one again, in its place
        ((SwipeLayout) Device.find("bookswipe")).open(false);
        Device.click("Delete");
        Device.back();
        assertEquals("2030-03-05", text("reqperson"));
        assertEquals("Guindy", text("location_tv"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void twoDeletesAnsweredTogetherRemoveTheirOwnRows() throws InterruptedException {
        // Three drop rides, on 03-04, 03-05 and 03-06.
        book("drop_rb", "Guindy", "2030-03-04", "2030-03-06", "18:00");
        Device.click("OK");
        row(0).findViewById(R.id.Delete).performClick();
        // the first delete is answered before the second is sent; the app handles both answers afterwards
        Thread.sleep(1500);
        // Position 1 is still the 03-05 ride, because the first delete's answer has not yet been
        // handled.
        row(1).findViewById(R.id.Delete).performClick();
        Device.settle();
        Device.back();
        // Two backs, one for the dialog of each delete's answer.
        Device.back();
        // Deleting positions 0 and 1 must leave only the 03-06 ride. Each answer removes its own
        // ride, not whatever row holds its position when it is handled.
        assertEquals(1, rows());
        assertEquals("2030-03-06", text("reqperson"));
    }

    @Test
    public void aRefusedDeleteIsReportedAndTheRowKept() {
        book("pickup_rb", "Adyar", "2030-03-04", "2030-03-04", "08:30");
        Device.click("OK");
        ((SwipeLayout) Device.find("bookswipe")).open(false);
        Refusing.run(() -> Device.click("Delete"));
        // The refusal appears as a toast line on the screen dump, and the row count does not
        // change.
        assertTrue(Device.screen().contains("toast: Server or Network Error"));
        assertEquals(1, rows());
    }
}
