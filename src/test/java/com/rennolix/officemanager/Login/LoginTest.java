/*
 * Drives the login screen through Device under Robolectric. Each test resets the device and
 * launches the app, types into the username and password fields, and clicks login. A successful
 * sign-in is checked through Pref_Storage's userid, the "profile" shared preferences and the
 * FingerprintActivity that follows. A refused one is checked through the latest toast, the Login
 * screen staying up and no userid being stored.
 */
package com.rennolix.officemanager.Login;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Device;
import standin.Unreachable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Device.reset();
        Device.launch();
    }

    @Test
    public void seededUserSignsInAndReachesHome() {
        Device.type("username", "arun");
        Device.type("password", "arun@123");
        Device.click("login");

        // The account arun / arun@123 must resolve to employee id RX1001. The name, reporter and
        // email asserted below are what the sign-in writes to the "profile" preferences file.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("RX1001", Pref_Storage.getDetail(app, "userid"));
        SharedPreferences profile = app.getSharedPreferences("profile", Context.MODE_PRIVATE);
        assertEquals("Arun Kumar", profile.getString("user_name", null));
        assertEquals("Priya Raman", profile.getString("reporter_name", null));
        assertEquals("arun.kumar@rennolix.com", profile.getString("email_name", null));
        assertTrue(Device.current() instanceof FingerprintActivity);
    }

    @Test
    public void credentialsTravelOnlyOverTls() {
        // with no way left to send plain HTTP, only an encrypted request can sign in
        Unreachable.overPlainHttp(() -> {
            Device.type("username", "arun");
            Device.type("password", "arun@123");
            Device.click("login");
        });
        assertTrue(Device.current() instanceof FingerprintActivity);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Device.type("username", "arun");
        Device.type("password", "nope");
        Device.click("login");

        // The toast carries the server's message. The screen stays on Login, and userid is never
        // written, so reading it gives null.
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.current() instanceof Login);
        assertNull(Pref_Storage.getDetail(RuntimeEnvironment.getApplication(), "userid"));
    }

    @Test
    public void emptyFieldIsRefused() {
        // Only the username is typed, so the refusal names the missing password.
        Device.type("username", "arun");
        Device.click("login");

        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.current() instanceof Login);
    }
}
