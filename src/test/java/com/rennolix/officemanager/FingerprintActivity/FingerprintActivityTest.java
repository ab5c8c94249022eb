package com.rennolix.officemanager.FingerprintActivity;

import android.Manifest;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FingerprintActivityTest {

    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        Device.reset();
        // Robolectric has no Android keystore: this double keeps the generated keys, as the device's does.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new Keystore());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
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
        assertEquals("Touch the fingerprint sensor to punch out", text("errorText"));
        sensor.authenticationSucceeds();
        Device.settle();

        assertEquals("Status : Clocked out", text("inrnot"));
        assertTrue(text("wstime").startsWith("End Time : "));
    }

    @Test
    public void punchStatusesAlreadyInAndWorkNotUpdated() {
        Device.click("punchin");
        Device.click("punchin");
        assertEquals("Already Punch in Done", ShadowToast.getTextOfLatestToast());

        Device.click("punchout");
        sensor.authenticationSucceeds();
        Device.settle();
        assertEquals("Please Update Worksheet before Punch out", ShadowToast.getTextOfLatestToast());
        assertEquals("Status : Clocked in", text("inrnot"));
    }

    @Test
    public void aRejectedFingerprintDoesNotPunchOut() {
        Device.click("punchin");
        Device.click("punchout");
        sensor.authenticationFails();
        Device.settle();

        assertTrue(Device.screen().contains("Fingerprint Authentication failed."));
        assertEquals("Status : Clocked in", text("inrnot"));
    }

    private static String text(String id) {
        return ((android.widget.TextView) Device.find(id)).getText().toString();
    }

    /** The device keystore's part the app uses: AES keys made under an alias and read back. */
    public static final class Keystore extends Provider {
        static final Map<String, Key> keys = new HashMap<>();

        public Keystore() {
            super("AndroidKeyStore", 1.0, "test double of the Android keystore");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
                throw new IllegalStateException("a KeyGenParameterSpec is needed");
            }

            @Override
            protected void engineInit(int keysize, SecureRandom random) {
                throw new IllegalStateException("a KeyGenParameterSpec is needed");
            }

            @Override
            protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
