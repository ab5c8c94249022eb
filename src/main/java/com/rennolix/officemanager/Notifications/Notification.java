/*
 * Fetches the signed-in user's notification messages from the server and shows them in a vertical
 * list, with toolbar and floating-button navigation to other screens. onCreate wires the views,
 * attaches an adapter over the shared notificationlist, then calls notificationlist(), which posts
 * the stored user id with Volley. The response callback fills that same list from the "result"
 * array and tells the adapter to redraw, or shows the server's "msg" in a dialog when status is
 * not 1. onClick and the popup menu start another activity and finish this one for the ids they
 * handle.
 */
package com.rennolix.officemanager.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.PojoClass.NotificationPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.otherbackup.NotificationAdapter;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the signed-in user's notifications from the notification endpoint.
 */
public class Notification extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    ImageView img_back, imagemenu, fab;
    TextView txt_toolbar_title;
    RecyclerView notificationrecycler;
    /**
     * The adapter is given this list in onCreate, and the response handler later appends to this
     * same list object and then notifies the adapter.
     */
    List<NotificationPojo> notificationlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Notifications");
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        notificationrecycler = (RecyclerView) findViewById(R.id.notification_recycler);
        notificationrecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before any data exists, so the list starts empty and fills in once
        // the request returns.
        notificationrecycler.setAdapter(new NotificationAdapter(notificationlist, this));
        // The fetch starts only after the recycler and its adapter exist, because the response
        // handler calls notificationrecycler.getAdapter().
        notificationlist();
    }

    /**
     * Posts a form request with the user's id to API.NOTIFICATION_URL and handles the reply
     * asynchronously, so the method returns at once. Rows are appended to notificationlist without
     * clearing it, so each call adds the server's entries after whatever is already there.
     */
    public void notificationlist() {
        StringRequest sr = new StringRequest(Request.Method.POST, API.NOTIFICATION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);
                            // A reply of {"status":1,"result":[{"msg":"..."}]} adds one row per
                            // result element. Any other status value goes to the dialog branch,
                            // which reads the top-level "msg".
                            if (jdata.getInt("status") == 1) {
                                JSONArray jary = jdata.getJSONArray("result");
                                // Each element contributes only its "msg" string; for example, a
                                // three-element result adds three NotificationPojo rows in the
                                // server's order.
                                for (int i = 0; i < jary.length(); i++) {
                                    NotificationPojo notificationPojo = new NotificationPojo();
                                    notificationPojo.setMsg(jary.getJSONObject(i).getString("msg"));
                                    notificationlist.add(notificationPojo);
                                }
                                // This is called once after the whole loop, so the list redraws a
                                // single time per response.
                                notificationrecycler.getAdapter().notifyDataSetChanged();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Notification.this, R.style.MyDialogTheme);
                                builder.setMessage(jdata.getString("msg"));
                                builder.show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a missing or non-integer "status", or a missing
                            // "result" or "msg", lands here. Elements added before the failure
                            // stay in the list, but notifyDataSetChanged is skipped and no message
                            // is shown.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, such as no connection, a timeout or an HTTP error
                        // status, shows this one fixed message without the error details.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Notification.this, R.style.MyDialogTheme);
                        builder.setMessage("Network Connection Failed!!!");
                        builder.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams to build the form-encoded POST body; its only field is
                // Emp_id, taken from the "userid" entry read through Pref_Storage.
                Map<String, String> map = new HashMap<String, String>();
                map.put("Emp_id", Pref_Storage.getDetail(getApplicationContext(), "userid"));
                return map;
            }
        };
        // Each call builds a new request queue for this activity and enqueues the request on it.
        Volley.newRequestQueue(this).add(sr);
    }

    @Override
    public void onClick(View v) {
        // The fab and back ids start another activity and also finish this one, removing it from
        // the back stack, while img_menu only opens the popup.
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(Notification.this, Menu_new.class));
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.img_back:
                startActivity(new Intent(Notification.this, FingerprintActivity.class));
                finish();
                break;
        }
    }

    /**
     * Inflates R.menu.heart into a popup anchored on the tapped view. Logout opens Login and
     * Profile opens EditProfile, each finishing this activity; any other item does nothing.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(Notification.this, v);
        MenuInflater menuInflater = popup.getMenuInflater();
        menuInflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    startActivity(new Intent(Notification.this, Login.class));
                    finish();
                }
                if (id == R.id.Profile) {
                    startActivity(new Intent(Notification.this, EditProfile.class));
                    finish();
                }
                // Returns false for every item, including the two it acts on.
                return false;
            }
        });
        popup.show();
    }
}
