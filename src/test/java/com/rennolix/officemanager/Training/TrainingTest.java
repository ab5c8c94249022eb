/*
 * Signs in as arun and starts Training directly. It then checks the types spinner and the content
 * list it drives, one item's details, and downloading then opening that item's file. It also
 * checks how failures show: an unreachable server, a server refusal, a device without mobile
 * networking, logout, and a refusal answered after the user has switched tabs. Refusing and
 * Unreachable wrap only the step meant to fail, so the rest of each test reaches the server
 * normally.
 */
package com.rennolix.officemanager.Training;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.rennolix.officemanager.Assessment.Assessment;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.signIn("arun", "arun@123");
        // Menu_new's Training tile shows "Access Denied", so Training is started directly.
        Device.start(new Intent(RuntimeEnvironment.getApplication(), Training.class));
    }

    @Test
    public void typesAndContentsListedAndAnItemsFilesShown() {
        String screen = Device.screen();
        assertTrue(screen.contains("spinner: Induction"));
        // Each content row is its name, a "Files: " label and the file count. Induction is
        // selected at start, and the Technical item stays absent until that type is picked.
        assertTrue(screen.contains("\"Welcome to Rennolix\"  #trainingtype_text\n\"Files: \"\n\"2\"  #pdf_training"));
        assertTrue(screen.contains("\"Office tour\"  #trainingtype_text\n\"Files: \"\n\"0\"  #pdf_training"));
        assertFalse(screen.contains("Secure coding basics"));

        Device.select("trainingtypespin", "Technical");
        assertTrue(Device.screen().contains("\"Secure coding basics\"  #trainingtype_text\n\"Files: \"\n\"1\"  #pdf_training"));
        assertFalse(Device.screen().contains("Welcome to Rennolix"));

        Device.select("trainingtypespin", "Induction");
        Device.click("Welcome to Rennolix");
        assertTrue(Device.current() instanceof TrainingDetails);
        screen = Device.screen();
        assertTrue(screen.contains("\"Welcome to Rennolix\"  #trainingcontentname"));
        assertTrue(screen.contains("\"Induction handbook\"  #content_name"));
        assertTrue(screen.contains("\"Code of conduct\"  #content_name"));
    }

    @Test
    public void trainingFileDownloadedThenOpened() throws Exception {
        Device.click("Welcome to Rennolix");
        File file = new File(Environment.getExternalStorageDirectory(), "myoffice/pdf/training_induction_handbook.pdf");
        // The file must not exist before the first click, so the bytes compared below can only
        // come from that click.
        assertFalse(file.exists());

        Device.click("content_download");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/host/seed/files/training_induction_handbook.pdf")),
                Files.readAllBytes(file.toPath()));
        // The first click only downloads; nothing is sent outside the app yet.
        assertTrue(Device.outside.isEmpty());

        Device.click("content_download");
        // The second click, with the file now on disk, opens it. The VIEW intent travels as
        // EXTRA_INTENT of the intent sent, and it points through the fileprovider authority, not a
        // file path.
        Intent view = Device.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.rennolix.officemanager.fileprovider/external/myoffice/pdf/training_induction_handbook.pdf",
                view.getData().toString());
    }

    @Test
    public void aFailedDownloadIsReported() {
        Device.click("Welcome to Rennolix");
        // Only the download click runs with HTTPS requests cut off, so the file request fails and
        // is reported.
        Unreachable.run(() -> Device.click("content_download"));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contentRefusedByTheServerSaysNoInternet() {
        // A refusal while loading a type's content is reported as No Internet Connection.
        Refusing.run(() -> Device.select("trainingtypespin", "Technical"));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contentShownOnADeviceWithoutAMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null info for TYPE_MOBILE models a device with no mobile radio. With Wi-Fi connected,
        // the content must still load.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Device.select("trainingtypespin", "Technical");
        assertTrue(Device.screen().contains("\"Secure coding basics\"  #trainingtype_text"));
    }

    @Test
    public void logoutLeavesNoTrainingScreenBehindLogin() {
        Device.click("img_menu");
        Device.click("Logout");
        assertTrue(Device.current() instanceof Login);
        Device.back();
        assertFalse(Device.current() instanceof Training);
    }

    @Test
    public void refusedTypesAfterLeavingTheContentAreDropped() {
        Refusing.run(() -> {
            // the user turns to the assessments while the types request is out
            ActivityController<Training> training = Robolectric.buildActivity(Training.class).create();
            training.get().findViewById(R.id.assessment).performClick();
            training.start().resume();
            Device.settle();
            assertTrue(training.get().getSupportFragmentManager().findFragmentById(R.id.frame_container1) instanceof Assessment);
        });
    }
}
