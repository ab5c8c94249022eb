/*
 * Signs in as arun and checks Manager and the fragments it shows. This covers the drawer's items,
 * the home fragment's user and punch status, the event and holiday lists, last month's pay slip,
 * and the punch-out service's answer to its receiver. Fragments no app screen hosts are started
 * alone in FragmentHost. shown() reads whichever fragment sits in Manager's frame_container_q, the
 * container the drawer items replace.
 */
package com.rennolix.officemanager.otherbackup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennolix.officemanager.Directory.CorporateProfile;
import com.rennolix.officemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;

import standin.Device;
import standin.Refusing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherbackupTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
    }

    private static String text(String id) {
        return ((TextView) Device.find(id)).getText().toString();
    }

    /**
     * Works only while the current activity is an AppCompatActivity; gives null when the container
     * holds no fragment.
     */
    private static Fragment shown() {
        return ((AppCompatActivity) Device.current()).getSupportFragmentManager().findFragmentById(R.id.frame_container_q);
    }

    /** Draws frames as time passes: the drawer slides by them, which Device.settle does not run. */
    private static void animate() {
        View root = Device.current().getWindow().getDecorView();
        // Needs a laid-out window: a root of zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 20 ms move the clock 800 ms, drawing after each so the slide advances.
        // settle then runs whatever the slide left pending.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
        Device.settle();
    }

    /**
     * Opens the drawer, lets it slide open, clicks the item, then lets it slide shut before the
     * caller checks the fragment.
     */
    private static void drawerItem(String id) {
        Device.click("homeclick");
        animate();
        Device.click(id);
        animate();
    }

    @Test
    public void managerDrawerOpensItsScreens() {
        Device.start(new Intent(app, Manager.class));
        assertTrue(shown() instanceof HomeFragment);

        drawerItem("listofholy_lay_q");
        assertTrue(shown() instanceof HolidayList);
        // holidaylist.php knows the user by id: the holidays of the user's company
        String screen = Device.screen();
        // 26 January of the current year must appear both as an ISO date and as its English
        // weekday name.
        LocalDate republicDay = LocalDate.of(LocalDate.now().getYear(), 1, 26);
        assertTrue(screen, screen.contains("Republic Day"));
        assertTrue(screen, screen.contains(republicDay.toString()));
        assertTrue(screen, screen.contains(republicDay.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)));

        // leave request and work sheet have no screen here: they no longer fall through to the next item's
        drawerItem("leavereq_lay_q");
        assertTrue(shown() instanceof HolidayList);
        drawerItem("worksheet_lay_q");
        assertTrue(shown() instanceof HolidayList);
        drawerItem("corporateprofile_lay_q");
        assertTrue(shown() instanceof CorporateProfile);
        drawerItem("home_layout_q");
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void homeFragmentShowsTheUserAndThePunchStatus() {
        // count_name 1 is written to punch_prefs before Manager starts, and the home fragment
        // shows it as "Clocked in".
        app.getSharedPreferences("punch_prefs", Context.MODE_PRIVATE).edit().putInt("count_name", 1).commit();
        Device.start(new Intent(app, Manager.class));

        assertEquals("Arun Kumar", text("nameperson"));
        assertEquals("RX1001", text("kasponid"));
        // Today's date formatted as MMMM dd yyyy in the test's default locale.
        assertEquals(new SimpleDateFormat("MMMM dd yyyy").format(new Date()), text("datetoday"));
        assertEquals("Status : Clocked in", text("inrnot"));
        Device.click("img_menu");
        Device.click("Profile");
        assertEquals("EditProfile", Device.current().getClass().getSimpleName());
    }

    @Test
    public void eventsAreListed() {
        Device.start(FragmentHost.of(app, EventList.class));

        String screen = Device.screen();
        assertTrue(screen, screen.contains("Annual Day"));
        assertTrue(screen, screen.contains("Celebrations at the main hall from 4 pm"));
        assertTrue(screen, screen.contains(LocalDate.now().getYear() + "-03-17"));
    }

    @Test
    public void punchOutServiceAnswersItsReceiver() {
        // One-element arrays let the anonymous receiver store results that the test reads
        // afterwards.
        final Bundle[] answer = new Bundle[1];
        final int[] code = new int[1];
        PunchoutReceiver receiver = new PunchoutReceiver(new Handler(Looper.getMainLooper()));
        receiver.setReceiver(new PunchoutReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                answer[0] = resultData;
            }
        });
        Intent start = new Intent(app, PunchOutService.class).putExtra("foo", "bar").putExtra("receiver", receiver);

        // onHandleIntent is called directly on the test thread. The receiver was built with a
        // main-looper handler, so idle() runs what it posted before the checks.
        new PunchOutService().onHandleIntent(start);
        shadowOf(Looper.getMainLooper()).idle();

        // -1 is Activity.RESULT_OK's value. The answer echoes the foo extra, bar.
        assertEquals(-1, code[0]);
        assertEquals("Punch out enabled: bar", answer[0].getString("resultValue"));
    }

    @Test
    public void paySlipOfLastMonthCanBeFetched() {
        // Last month comes from the current date, so in January it gives December of the previous
        // year.
        YearMonth last = YearMonth.now().minusMonths(1);
        String month = last.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        Device.start(FragmentHost.of(app, PaySlip.class));
        Device.select("monthspinner", month);
        Device.select("yearspinner", String.valueOf(last.getYear()));
        Device.click("payslipdownload");
        assertEquals("Payslip for " + month + " " + last.getYear(), text("heading_pay"));
    }

    @Test
    public void listsAreNotDoubledWhenTheirViewIsRebuilt() {
        // Each row holds the fragment class and the id name of its RecyclerView.
        Object[][] lists = {{EventList.class, "event_list"}, {HolidayList.class, "recyclerview_history_samp"}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> type = (Class<? extends Fragment>) list[0];
            Device.start(FragmentHost.of(app, type));
            int rows = ((RecyclerView) Device.find((String) list[1])).getAdapter().getItemCount();
            assertTrue(rows > 0);
            // as when the fragment comes back from the back stack: same instance, new view
            FragmentManager fm = ((AppCompatActivity) Device.current()).getSupportFragmentManager();
            Fragment shown = fm.findFragmentById(android.R.id.content);
            // Detach then attach keeps the same fragment instance but rebuilds its view, so a list
            // that adds its rows on every view creation would double.
            fm.beginTransaction().detach(shown).commitNow();
            fm.beginTransaction().attach(shown).commitNow();
            Device.settle();
            assertEquals(rows, ((RecyclerView) Device.find((String) list[1])).getAdapter().getItemCount());
        }
    }

    @Test
    public void refusedEventRequestIsReported() {
        Refusing.run(() -> Device.start(FragmentHost.of(app, EventList.class)));
        // A refused request surfaces as Volley's AuthFailureError in the toast.
        assertEquals("Error in Volley : com.android.volley.AuthFailureError", ShadowToast.getTextOfLatestToast());
    }
}
