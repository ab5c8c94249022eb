/*
 * Signs an employee in and hands off to FingerprintActivity. onClick trims and checks both fields,
 * then builds a Retrofit client and enqueues loginRequest. The reply arrives on the main thread,
 * and only a body whose status is 1 reaches signIn, which stores the user's details and replaces
 * this screen. Any other reply, or a network failure, only shows a toast and leaves the fields as
 * typed so the user can retry.
 */
package com.rennolix.officemanager.Login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.API.APIinterface;
import com.rennolix.officemanager.API.Inputpojo;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: signs the employee in through loginAPI and keeps the profile the other screens read.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {

    EditText username, password;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto.ttf");
        username.setTypeface(typeface);
        password.setTypeface(typeface);
        login.setTypeface(typeface);
        login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so whitespace-only input counts as empty, and the password is
        // sent without any leading or trailing spaces.
        String user = username.getText().toString().trim();
        String pass = password.getText().toString().trim();
        if (user.isEmpty()) {
            Toast.makeText(this, "Please enter the username", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pass.isEmpty()) {
            Toast.makeText(this, "Please enter the password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Retrofit needs a base URL that ends in '/', so only the part up to and including the
        // last slash is kept. The client is rebuilt on every click. The Handler on the main looper
        // makes the callbacks below run on the UI thread, where toasts and startActivity are
        // allowed.
        String url = API.LOGIN_URL_NEW;
        APIinterface api = new Retrofit.Builder()
                .baseUrl(url.substring(0, url.lastIndexOf('/') + 1))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(getMainLooper())::post)
                .build()
                .create(APIinterface.class);
        api.loginRequest(user, pass).enqueue(new Callback<Inputpojo>() {
            @Override
            public void onResponse(Call<Inputpojo> call, Response<Inputpojo> response) {
                // body() is null for a non-2xx response or an empty body, and that case is
                // reported as a plain failure. A parsed reply with any status other than 1 shows
                // the server's own msg.
                Inputpojo answer = response.body();
                if (answer == null) {
                    Toast.makeText(Login.this, "Login failed", Toast.LENGTH_SHORT).show();
                } else if (answer.getStatus() != 1) {
                    Toast.makeText(Login.this, answer.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    signIn(answer);
                }
            }

            @Override
            public void onFailure(Call<Inputpojo> call, Throwable t) {
                Toast.makeText(Login.this, "Network Connection Failed!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void signIn(Inputpojo user) {
        // The id goes to Pref_Storage under userid, the key WorkSwipe reads for its Emp_id
        // parameter. The rest goes to the private profile preferences, with first and last name
        // joined by one space.
        Pref_Storage.setDetail(this, "userid", user.getUser_id());
        SharedPreferences.Editor profile = getSharedPreferences("profile", MODE_PRIVATE).edit();
        profile.putString("user_name", user.getFirst_name() + " " + user.getLast_name());
        profile.putString("user_id", user.getUser_id());
        profile.putString("user_photo", user.getUser_photo());
        profile.putString("reporter_name", user.getReporter_name());
        profile.putString("email_name", user.getEmail());
        profile.putString("designation_emp", user.getDesignation_emp());
        profile.putString("dob", user.getDob());
        profile.putString("doj", user.getDoj());
        profile.putString("pannum", user.getPannum());
        // apply() writes in the background. finish() drops Login from the back stack, so Back from
        // FingerprintActivity does not return here.
        profile.apply();
        startActivity(new Intent(this, FingerprintActivity.class));
        finish();
    }
}
