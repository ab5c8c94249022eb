/*
 * Handles fingerprint authentication results for the punch-out flow. The constructor stores the
 * given context in a static field, and both startAuth1 and update rely on it, so the handler has
 * to be built with an Activity context before authentication starts. startAuth1 starts a scan with
 * this object as the callback. Error, help and failure results each show an alert dialog with
 * their text. Success calls punchout on a FingerprintActivity instance.
 */
package com.rennolix.officemanager.FingerprintActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintPunchoutHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Static, so each new handler replaces the context that every instance uses.
     */
    public static Context context_punchout;
    TextView timer;

    Pref_Storage pref_storage = new Pref_Storage();


    private int status = 0;
    private int statusnew = 1;


    public FingerprintPunchoutHandler(Context mContext) {
        context_punchout = mContext;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void startAuth1(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {

        // Created for each call and never kept, so this handler cannot cancel the scan it starts.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Without the USE_FINGERPRINT permission the method returns before authenticating, so no
        // callback ever fires and the user sees no message.
        if (ActivityCompat.checkSelfPermission(context_punchout, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With a null handler the framework delivers the callbacks on the main looper, which is
        // why update can build dialogs directly.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // The system's error text goes on its own line under the fixed heading.
        this.update("Fingerprint Authentication error\n" + errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        this.update("Fingerprint Authentication help\n" + helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        this.update("Fingerprint Authentication failed.");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

        DateFormat df = new SimpleDateFormat("hh : mm : ss  aa");

        FingerprintActivity f = new FingerprintActivity();
        f.punchout();

    }


    private void update(String e) {
        // The cast requires the stored context to be an Activity; any other context throws
        // ClassCastException here.
        TextView txtView = (TextView) ((Activity) context_punchout).findViewById(R.id.errorText);
        AlertDialog.Builder alt = new AlertDialog.Builder(context_punchout, R.style.MyDialogTheme);
        alt.setTitle("Alert!!!");
        alt.setMessage(e);
        alt.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alert = alt.create();
        // A new dialog is shown on every call, so repeated help or failure callbacks stack several
        // alerts.
        alert.show();

    }
}
