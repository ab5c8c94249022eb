/*
 * Robolectric tests for the announcement screens: news, events and documents. Each test starts
 * from a reset, signed-in Device, opens a tile, then checks the screen text, the activity's list
 * fields or the intents sent outside the app. The offline cases load a list online, disconnect
 * both mobile and Wi-Fi through the ConnectivityManager shadow, then open the same tile again, so
 * the second load has to come from what the first one cached. Failure cases wrap an action in
 * Refusing.run or Unreachable.run and check the message shown.
 */
package com.rennolix.officemanager.Announcement;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ImageView;

import com.rennolix.officemanager.utility.Pref_Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.Device;
import standin.Refusing;
import standin.Unreachable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resetting first keeps state from earlier tests out, and the sign-in gives every test the
        // same user.
        Device.reset();
        Device.signIn("arun", "arun@123");
    }

    /** Announcement sits behind Menu_new's "Access Denied" tile, so it is started directly. */
    private void open(String tile) {
        // Each call starts a fresh activity, so opening a tile twice runs its load twice.
        Device.start(new Intent(app, Announcement.class));
        Device.click(tile);
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so no network type reports a connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void newsListedFromServerAndAgainFromCacheOffline() {
        open("mnews");
        assertTrue(Device.current() instanceof MNews);
        assertTrue(Device.screen().contains("Quarterly town hall on 12 December"));
        assertTrue(Device.screen().contains("Wellness week starts Monday"));

        // The offline pass checks more than text: the first row's department and the news image
        // must also be restored from the cache.
        goOffline();
        open("mnews");
        String screen = Device.screen();
        assertTrue(screen.contains("Quarterly town hall on 12 December"));
        assertTrue(screen.contains("Wellness week starts Monday"));
        assertEquals("Administration", ((MNews) Device.current()).mnewsPojoList.get(0).getReportingDept());
        assertNotNull(((ImageView) Device.find("newsimg")).getDrawable());
    }

    @Test
    public void eventsListedFromServerAndAgainFromCacheOffline() {
        open("mevent");
        assertTrue(Device.screen().contains("Diwali celebration"));
        assertTrue(Device.screen().contains("Winter hackathon"));

        goOffline();
        open("mevent");
        assertTrue(Device.current() instanceof MEvents);
        assertTrue(Device.screen().contains("Diwali celebration"));
        assertTrue(Device.screen().contains("2026-12-19"));
    }

    @Test
    public void documentsListedFromServerAndAgainFromCacheOfflineOnceEach() {
        open("mdocuments");
        // Loading twice online before going offline checks that the cache then holds the two
        // documents once each, not twice over.
        open("mdocuments");
        assertTrue(Device.screen().contains("Leave policy"));
        assertTrue(Device.screen().contains("Travel and claims policy"));

        goOffline();
        open("mdocuments");
        assertTrue(Device.screen().contains("Travel and claims policy"));
        assertEquals(2, ((MDocuments) Device.current()).documentlist.size());
    }

    @Test
    public void documentDownloadedThenOpened() throws Exception {
        open("mdocuments");
        File file = new File(Environment.getExternalStorageDirectory(), "My_Office/pdf/doc_leave_policy.pdf");
        // The file must be absent at first, so that the first click downloads it rather than opens
        // it.
        assertFalse(file.exists());

        Device.click("download_img");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/host/seed/files/doc_leave_policy.pdf")),
                Files.readAllBytes(file.toPath()));
        // A download sends nothing outside the app; only the next click opens the file.
        assertTrue(Device.outside.isEmpty());

        Device.click("download_img");
        // With the file present, the click hands the PDF to a chooser that wraps a view intent
        // carrying a content URI from the app's file provider.
        Intent chooser = Device.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.rennolix.officemanager.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/My_Office/pdf/doc_leave_policy.pdf"));
    }

    @Test
    public void serverStatusZeroMessageIsShown() {
        // The server does not recognise this employee id, so it answers with status zero and a
        // message, which the screen shows in place of the list.
        Pref_Storage.setDetail(app, "userid", "RX9999");
        open("mnews");
        assertTrue(Device.screen().contains("Invalid Emp_ID"));
        assertFalse(Device.screen().contains("Quarterly town hall"));
    }

    @Test
    public void aFailedDocumentDownloadIsReported() {
        open("mdocuments");
        Unreachable.run(() -> Device.click("download_img"));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsRefusedByTheServerShowTheErrorDialog() {
        Refusing.run(() -> open("mevent"));
        assertTrue(Device.screen().contains("No Interger Connection"));
    }

    @Test
    public void listsShownOnADeviceWithoutAMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // A null entry for the mobile type models hardware without that radio, and the screens
        // must still treat the connected Wi-Fi as online.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        open("mnews");
        assertTrue(Device.screen().contains("Quarterly town hall on 12 December"));
        open("mevent");
        assertTrue(Device.screen().contains("Diwali celebration"));
        open("mdocuments");
        assertTrue(Device.screen().contains("Leave policy"));
    }
}
