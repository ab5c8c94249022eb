/*
 * Shows company events in a list, from the server when a network is available and from the local
 * database otherwise. onCreate binds the toolbar and icons, then either loads stored events with
 * DBHelper.getMevents or starts backgroundtask, whose doInBackground only queues a Volley POST
 * built in meventlist. The response listener turns each result item into a MeventsPojo, saves it
 * with insertMevents and appends it to eventlist, which the adapter displays. Icon and popup-menu
 * clicks lead to the menu, announcement, fingerprint, login and profile screens, finishing this
 * one.
 */
package com.rennolix.officemanager.Announcement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.Adapter.MEventsAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.PojoClass.MdocumentPojo;
import com.rennolix.officemanager.PojoClass.MeventsPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;
import com.rennolix.officemanager.utility.NetworkState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps eventlist as the data behind MEventsAdapter; the offline load and the network response
 * both fill it before the adapter is attached.
 */
public class MEvents extends AppCompatActivity implements View.OnClickListener  {
    public static String EVENT_URL="https://203.0.113.10/MyOffice/EventsAPI";
    public static Context cm1;
    Context cm2;
    MeventsPojo event;
    DBHelper db;
    RelativeLayout  mainmenu;
    RelativeLayout bottom,chats;
    /**
     * Static, so the reference outlives any one instance; onCreate reassigns it each time before
     * use.
     */
    private static RecyclerView eventrecycler;
    ImageView fab;
    TextView txt_myhive;
    Snackbar snackbar;
    /**
     * Status from the most recent server reply; 1 means events follow, 0 means a message.
     */
    int st;
    ImageView backicon;
    ImageView img_back;
    String emailin;
    MeventsPojo meventsPojo;
    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title;
    ImageView imagemenu;
    private ProgressDialog pDialog;
    ImageView imageView;
    ImageView close;
    MdocumentPojo meventpojo;
    private MEventsAdapter meventAdapter;


    /**
     * Empty on creation, so the online path shows only events from the current response, while the
     * offline path swaps in the database list.
     */
    public List<MeventsPojo> eventlist = new ArrayList<MeventsPojo>();


    private CoordinatorLayout coordinatorLayout;
    String KEY_EmployeeId = "Emp_id";
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * meventlist posts to this field; EVENT_URL holds the same text.
     */
    String URl = "https://203.0.113.10/MyOffice/EventsAPI";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mevents);

        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView)  toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("M.Announcement");

        mainmenu =(RelativeLayout) findViewById(R.id.mainmenu);
        imagemenu = (ImageView)  toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        backicon=(ImageView) findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        fab =(ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        // Created before the branch because the offline path reads from it and the response
        // handler writes to it.
        db = new DBHelper(this);
        eventrecycler = (RecyclerView) findViewById(R.id.mevents_recycler);
        // Decides the source once; a network that connects after this does not trigger a fetch.
        if(!checkInternetConnection()){
            // Returns what earlier successful fetches inserted, so offline content depends on
            // prior online visits.
            eventlist = db.getMevents();
            if(eventlist!=null)
            {
                Log.w("the data's are here", "====>" + eventlist);
                // The adapter gets the application context, not the activity.
                meventAdapter = new MEventsAdapter(eventlist, getApplicationContext());
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                eventrecycler.setLayoutManager(mLayoutManager);
                eventrecycler.setItemAnimator(new DefaultItemAnimator());
                eventrecycler.setAdapter(meventAdapter);
                meventAdapter.notifyDataSetChanged();
            }
        }else {
            // The list appears only when the Volley listener runs, not when this task completes.
            new MEvents.backgroundtask().execute();
        }


    }

    /**
     * Online means either mobile or wifi is CONNECTED or CONNECTING. For example mobile
     * DISCONNECTED with wifi CONNECTED gives true, since the first test is checked before the
     * DISCONNECTED one; every other combination gives false.
     */
    public boolean checkInternetConnection() {
        // get Connectivity Manager object to check connection
        boolean connected = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(connec, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(connec, ConnectivityManager.TYPE_WIFI);

        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (
                mobile == NetworkInfo.State.DISCONNECTED ||
                        wifi == NetworkInfo.State.DISCONNECTED) {
            connected = false;
        }
        return connected;
    }


    /**
     * onPostExecute runs right after the request is queued, before any reply; the dialog is
     * created but not shown in the shown code, so the isShowing check keeps the dismiss harmless.
     */
    private class backgroundtask extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getApplicationContext());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Only queues the request; parsing happens later in the listener on the main thread.
            meventlist();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }


    /**
     * Posts the employee id and processes the JSON reply. Status 1 means a result array of events,
     * status 0 means a msg for a dialog, and any other status changes nothing. Text that is not
     * JSON, or that has no status, lands in the outer catch and is only logged.
     */
    public void meventlist() {
        StringRequest sr = new StringRequest(Request.Method.POST, URl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.w("------------->", "test");
                        try {
                            JSONObject jdata = null;
                            jdata = new JSONObject(response);

                            st = jdata.getInt("status");

                            try {

                                // Each item needs _id, company_id, event_date, event_time,
                                // event_title and event_image; if one is missing, getString
                                // throws, the inner catch ends the loop, and earlier items remain
                                // saved and listed.
                                if (st == 1) {

                                    JSONArray jary = jdata.getJSONArray("result");
                                    // For two items the adapter is rebuilt twice; after the second
                                    // pass it shows both events.
                                    for (int i = 0; i < jary.length(); i++) {
                                        meventsPojo = new MeventsPojo();
                                        JSONObject item = jary.getJSONObject(i);

                                        String eventId = item.getString("_id");
                                        String companyId = item.getString("company_id");
                                        String eventDate = item.getString("event_date");
                                        String eventTime = item.getString("event_time");
                                        String eventTitle = item.getString("event_title");
                                        String eventImage = item.getString("event_image");




                                        meventsPojo.setId(eventId);
                                        meventsPojo.setCompanyId(companyId);
                                        meventsPojo.setEventDate(eventDate);
                                        meventsPojo.setEventTime(eventTime);
                                        meventsPojo.setEventTitle(eventTitle);
                                        meventsPojo.setEventImage(eventImage);


                                          // Saved before being listed, so a later parse failure
                                          // still leaves this event available offline.
                                          db.insertMevents(meventsPojo);

                                        eventlist.add(meventsPojo);
                                        if(eventlist!=null)
                                        {
                                            Log.w("the data's are here", "====>" + eventlist);
                                            // Rebuilt on every pass, so the list grows on screen
                                            // as items are parsed.
                                            meventAdapter = new MEventsAdapter(eventlist, getApplicationContext());
                                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                            eventrecycler.setLayoutManager(mLayoutManager);
                                            eventrecycler.setItemAnimator(new DefaultItemAnimator());
                                            eventrecycler.setAdapter(meventAdapter);
                                            meventAdapter.notifyDataSetChanged();
                                        }

                                    }

                                } else {
                                    // Only status 0 produces a dialog; it has no buttons and
                                    // closes on back or an outside touch.
                                    if (st == 0) {
                                        String msg = jdata.getString("msg");
                                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MEvents.this,R.style.MyDialogTheme);


                                        builder.setMessage(msg);
                                        builder.show();
                                    }

                                }



                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Shown for every Volley failure, such as a timeout or an HTTP error,
                        // whatever its cause.
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MEvents.this,R.style.MyDialogTheme);


                        builder.setMessage("No Interger Connection");
                        builder.show();
                    }

                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();

                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));

                return map;
            }
        };

        // Each attempt times out at 50000 ms. retry rethrows, so no further attempt follows.
        sr.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // Each call builds a new queue, which starts sending as soon as the request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(sr);

    }

    @Override
    public void onClick(View v) {

        // Switches on the clicked view's id; only views given this listener in onCreate arrive
        // here.
        switch (v.getId()){

            // Opens the main menu and finishes this screen so back does not return to it.
            case R.id.fab:

                Intent intent = new Intent(this,Menu_new.class);
                startActivity(intent);
                finish();
                break;

            // Goes back to the announcement screen and finishes this one.
            case R.id.backicon:

                Intent bintent = new Intent(this,Announcement.class);
                startActivity(bintent);
                finish();
                break;

            case R.id.img_menu:

                showProfileMenuPopup(v);
                break;

            case R.id.txt_myhive:
                finish();

            case R.id.img_back:
                // Opens the fingerprint screen and, unlike the document screen, finishes this one
                // too.
                Intent pintent = new Intent(this,FingerprintActivity.class);
                startActivity(pintent);
                finish();
                break;
        }
    }

    /**
     * Shows the heart menu anchored on the tapped icon; Logout opens Login and Profile opens
     * EditProfile, each finishing this screen.
     */
    public void showProfileMenuPopup(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {

                int id = menuItem.getItemId();
                if (id == R.id.Logout) {

                    Intent inte = new Intent(MEvents.this, Login.class);
                    startActivity(inte);
                    finish();

                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(MEvents.this, EditProfile.class);
                    startActivity(inte);
                    finish();
                }
                // Tells the popup the item was not handled; any navigation has already been
                // started above.
                return false;
            }
        });

        popup.show();

    }
}
