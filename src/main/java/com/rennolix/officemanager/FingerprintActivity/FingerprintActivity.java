/*
 * Keeps the punch state of the signed-in employee. onCreate fills the header from the "profile"
 * preferences and reads count from punch_prefs. Punch in posts the current clock time straight
 * away. Punch out first checks the API level, the sensor and the enrolled fingers, then builds a
 * keystore-backed AES cipher and hands it to FingerprintPunchoutHandler. Both requests treat
 * status 1 as success: they update the two status labels and write count back, so the next
 * instance of this screen opens in the same state.
 */
package com.rennolix.officemanager.FingerprintActivity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The home and punch screen. Punch in posts at once; punch out waits for an accepted fingerprint,
 * after which FingerprintPunchoutHandler calls punchout() on a new instance, which hands over to the
 * running screen it keeps in context_punchout.
 */
public class FingerprintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Alias under which cipher() creates the key in the Android keystore and then reads it back;
     * both steps must use this same name.
     */
    private static final String KEY_NAME = "punchout_key";
    TextView nameperson, kasponid, tv_date, in_or_out, wrk_str_time, errorText, txt_toolbar_title;
    ImageView usr_img_view, imagemenu, img_back, fab;
    Button punchin, punchout;
    Toolbar toolbar_adding_careteam;
    String emp_name, empid;
    /**
     * Mirrors count_name in punch_prefs: it becomes 1 after a successful punch in and 0 after a
     * successful punch out.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint);
        Typeface type = Typeface.createFromAsset(getAssets(), "Roboto.ttf");
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        // This is the screen every back icon leads to.
        img_back.setVisibility(View.GONE);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Home");
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        punchin = (Button) findViewById(R.id.punchin);
        punchin.setOnClickListener(this);
        punchout = (Button) findViewById(R.id.punchout);
        punchout.setOnClickListener(this);
        errorText = (TextView) findViewById(R.id.errorText);

        // A missing preference key yields null, and setText(null) leaves the header field empty.
        SharedPreferences pref = getSharedPreferences("profile", Context.MODE_PRIVATE);
        emp_name = pref.getString("user_name", null);
        empid = pref.getString("user_id", null);
        nameperson = (TextView) findViewById(R.id.nameperson);
        nameperson.setText(emp_name);
        kasponid = (TextView) findViewById(R.id.kasponid);
        kasponid.setText(empid);
        tv_date = (TextView) findViewById(R.id.datetoday);
        // The pattern gives the full month name, a two-digit day and a four-digit year, in the
        // device's default locale.
        tv_date.setText(new SimpleDateFormat("MMMM dd yyyy").format(Calendar.getInstance().getTime()));
        usr_img_view = (ImageView) findViewById(R.id.profilepic);
        Picasso.with(this).load(pref.getString("user_photo", null)).into(usr_img_view);

        in_or_out = (TextView) findViewById(R.id.inrnot);
        wrk_str_time = (TextView) findViewById(R.id.wstime);
        count = getSharedPreferences("punch_prefs", Context.MODE_PRIVATE).getInt("count_name", 0);
        // Only 1 changes the label; with 0, the layout's own status text stays.
        if (count == 1) {
            in_or_out.setText("Status : Clocked in");
        }
        nameperson.setTypeface(type);
        kasponid.setTypeface(type);
        tv_date.setTypeface(type);
        in_or_out.setTypeface(type);
        wrk_str_time.setTypeface(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.punchin:
                SyncPunchin();
                break;
            case R.id.punchout:
                // Punch out does not post here. The post happens only after the fingerprint
                // handler accepts a finger.
                listenForPunchout();
                break;
            case R.id.fab:
                startActivity(new Intent(FingerprintActivity.this, Menu_new.class));
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
        }
    }

    /** Arms the fingerprint sensor with a key that only an accepted fingerprint unlocks. */
    private void listenForPunchout() {
        // FingerprintManager exists only from API 23 (M), so older devices stop here with a
        // message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            errorText.setText("This device has no fingerprint support");
            return;
        }
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // getSystemService can return null for FINGERPRINT_SERVICE on a device without the
        // feature, so null is checked along with missing hardware.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            errorText.setText("This device has no fingerprint sensor");
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            errorText.setText("Please register at least one fingerprint in the device's Settings");
        } else {
            try {
                // The CryptoObject ties the authentication to this cipher, whose key requires user
                // authentication before it can be used.
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher());
                new FingerprintPunchoutHandler(this).startAuth1(fingerprintManager, cryptoObject);
                // The prompt is set only after startAuth1 returns. If building the cipher or
                // starting the handler throws, the catch shows the exception's message instead.
                errorText.setText("Touch the fingerprint sensor to punch out");
            } catch (Exception e) {
                errorText.setText("Fingerprint Authentication error\n" + e.getMessage());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Cipher cipher() throws Exception {
        // load(null) initialises the keystore; calling getKey on an unloaded KeyStore throws
        // KeyStoreException.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key's CBC block mode and PKCS7 padding must match the transformation requested
        // below, or cipher.init rejects the key.
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        // A key is generated under KEY_NAME on every punch-out attempt, before the cipher is built
        // from it.
        keyGenerator.generateKey();
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));
        return cipher;
    }

    /** Called on a new instance once a fingerprint is accepted: the punch screen that listened posts the punch-out. */
    public void punchout() {
        ((FingerprintActivity) FingerprintPunchoutHandler.context_punchout).SyncPunchOut();
    }

    private void SyncPunchin() {
        // One Calendar instant feeds the start time shown and the date, time and month sent.
        // getParams reads c when Volley builds the body, so all of them describe the moment of the
        // tap. A tap at 23:59:59 sends that time with that same day's date and month.
        final Calendar c = Calendar.getInstance();
        final String first_time = new SimpleDateFormat("HH:mm:ss").format(c.getTime());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.PUNCHIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonobj = new JSONObject(response);
                            int st = jsonobj.getInt("status");
                            // Status 1 records the punch in. Statuses 0 and 2 only show a toast,
                            // and any other value changes nothing.
                            switch (st) {
                                case 0:
                                    Toast.makeText(FingerprintActivity.this, "Fail To Punch-IN", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1:
                                    in_or_out.setText("Status : Clocked in");
                                    wrk_str_time.setText("Start Time : " + first_time);
                                    count = 1;
                                    // commit writes synchronously, so the count is stored before a
                                    // later onCreate reads it back.
                                    getSharedPreferences("punch_prefs", Context.MODE_PRIVATE).edit().putInt("count_name", count).commit();
                                    break;
                                case 2:
                                    Toast.makeText(FingerprintActivity.this, "Already Punch in Done", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors leave count and both labels unchanged.
                        Toast.makeText(FingerprintActivity.this, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("employee_name", emp_name);
                map.put("emp_id", empid);
                // The date is sent as yyyy-MM-dd, the time as 24-hour HH:mm:ss and the month as
                // its full name.
                map.put("tody_date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                map.put("in_time", first_time);
                map.put("month", new SimpleDateFormat("MMMM").format(c.getTime()));
                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void SyncPunchOut() {
        // Clears the sensor prompt that listenForPunchout set.
        errorText.setText("");
        final Calendar c = Calendar.getInstance();
        final String last_time = new SimpleDateFormat("HH:mm:ss").format(c.getTime());
        // Posts to API.PUNCHIN_URL with the punch-out parameters built in getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.PUNCHIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonobj = new JSONObject(response);
                            int st = jsonobj.getInt("status");
                            // On status 2 the punch out is not recorded, and count and the labels
                            // keep their current values.
                            switch (st) {
                                case 0:
                                    Toast.makeText(FingerprintActivity.this, "Punch out error", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2:
                                    Toast.makeText(FingerprintActivity.this, "Please Update Worksheet before Punch out", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1:
                                    in_or_out.setText("Status : Clocked out");
                                    wrk_str_time.setText("End Time : " + last_time);
                                    count = 0;
                                    getSharedPreferences("punch_prefs", Context.MODE_PRIVATE).edit().putInt("count_name", count).commit();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(FingerprintActivity.this, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The employee id is sent under the key emailid, the date as ty_date and the time
                // as out_time.
                map.put("emailid", empid);
                map.put("ty_date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                map.put("out_time", last_time);
                return map;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    public void showProfileMenuPopup(View v) {
        // Each item starts its activity and finishes this one; returning false marks the click as
        // not consumed.
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    startActivity(new Intent(FingerprintActivity.this, Login.class));
                    finish();
                }
                if (id == R.id.Profile) {
                    startActivity(new Intent(FingerprintActivity.this, EditProfile.class));
                    finish();
                }
                if (id == R.id.Notification) {
                    startActivity(new Intent(FingerprintActivity.this, Notification.class));
                    finish();
                }
                return false;
            }
        });
        popup.show();
    }
}
