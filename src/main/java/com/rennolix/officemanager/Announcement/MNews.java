/*
 * Shows the company announcement list in a RecyclerView, choosing its source at start-up. When
 * checkInternetConnection reports no mobile or Wi-Fi link, onCreate binds whatever DBHelper has
 * cached; otherwise it starts backgroundtask, whose doInBackground only enqueues the Volley POST
 * built in mnewsList. The response handler, run on the main thread by Volley, parses each
 * announcement into a MnewsPojo, appends it to mnewsPojoList, writes it to the database for later
 * offline use, and rebinds the adapter. Toolbar and footer icons route through onClick, and the
 * menu icon opens a popup for logout or profile editing.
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
import android.support.v7.app.AlertDialog;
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
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.MNewsAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.PojoClass.MnewsPojo;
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

public class MNews extends AppCompatActivity implements View.OnClickListener {
    public static Context cm1;
    ImageView fab;
    private ProgressDialog pDialog;
    TextView txt_myhive;
    ImageView imageView;
    RelativeLayout chats;
    Context cm2;
    Toolbar toolbar_adding_careteam;
    ImageView imagemenu;
    MnewsPojo mnewsPojo;
    RelativeLayout bottom;
    ImageView close;
    ImageView backicon;
    String emailin;
    ImageView img_back;
    RelativeLayout mainmenu;

    DBHelper db;
    private CoordinatorLayout coordinatorLayout;
    Snackbar snackbar;
    /**
     * Filled either from the database cache or by appending parsed server items; it is never
     * cleared here, so each parsed item is added after any entries already present.
     */
    public List<MnewsPojo> mnewsPojoList = new ArrayList<>();
    TextView txt_toolbar_title;
    private static RecyclerView mnewsrecycler;
    /**
     * Form field name under which mnewsList posts the stored user id.
     */
    String KEY_EmployeeId = "Emp_id";
    private MNewsAdapter mNewsAdapter;
    Pref_Storage pref_storage = new Pref_Storage();

    /**
     * Status code from the most recent server reply: 1 means a result array follows, 0 means an
     * error message follows.
     */
    int st;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mnewsrecycler);

        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);

        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);

        img_back.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Announcement");
        db = new DBHelper(this);

        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        backicon = (ImageView) findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        mnewsrecycler = (RecyclerView) findViewById(R.id.mnewsrecycler);

        // Offline, the screen shows only what earlier online visits stored through insertMnews;
        // online, no cached rows are read and the list starts empty.
        if (!checkInternetConnection()) {


            mnewsPojoList=  db.getMNews();
            // The null check guards against the cache lookup returning no list; an empty list
            // still binds and simply shows no rows.
            if (mnewsPojoList != null) {

                Log.w("the data's are here", "====>" + mnewsPojoList);

                mNewsAdapter = new MNewsAdapter(mnewsPojoList, getApplicationContext());


                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mnewsrecycler.setLayoutManager(mLayoutManager);
                mnewsrecycler.setItemAnimator(new DefaultItemAnimator());
                mnewsrecycler.setAdapter(mNewsAdapter);
                mNewsAdapter.notifyDataSetChanged();


            }
        } else {


            new backgroundtask().execute();
        }
    }
    /**
     * Returns true when either mobile or Wi-Fi is connected or still connecting, since a
     * connecting link is treated as usable. Example: mobile DISCONNECTED and Wi-Fi CONNECTING
     * gives true. Every other combination, including both links disconnected, returns false.
     */
    public boolean checkInternetConnection() {

        // get Connectivity Manager object to check connection
        boolean result = false;
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(connec, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(connec, ConnectivityManager.TYPE_WIFI);

        // Check for network connections
        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {
            result = true;
        } else if (
                mobile == NetworkInfo.State.DISCONNECTED ||
                        wifi == NetworkInfo.State.DISCONNECTED) {
            result = false;
        }
        return result;


    }


    /**
     * Posts the employee id to the announcements endpoint through a fresh Volley queue; the
     * request runs asynchronously, so this method returns before any data arrives and results
     * appear only through the listeners below.
     */
    public void mnewsList() {
        StringRequest stringRequest
                = new StringRequest(Request.Method.POST, API.MNEWS_URL,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.w("------------->", "test");

                        try {
                            JSONObject jdata = new JSONObject(response);
                            // getInt throws if status is missing or not numeric, which the outer
                            // catch only logs, leaving the list unchanged.
                            st = jdata.getInt("status");

                            try {
                                // Status values other than 1 and 0 are ignored without any
                                // message.
                                if (st == 1) {
                                    JSONArray jary = jdata.getJSONArray("result");

                                    // A missing key in any item makes getString throw; the inner
                                    // catch logs it and ends the loop, so items parsed before it
                                    // stay in the list and in the database.
                                    for (int i = 0; i < jary.length(); i++) {

                                        mnewsPojo = new MnewsPojo();
                                        JSONObject jsonObject = jary.getJSONObject(i);

                                        String newsId = jsonObject.getString("_id");
                                        String companyId = jsonObject.getString("company_id");
                                        String newsdetails = jsonObject.getString("details");
                                        String newstitle = jsonObject.getString("news_title");
                                        String newsimg = jsonObject.getString("news_pic");
                                        String newsfile = jsonObject.getString("news_file");
                                        String newsreportingdept = jsonObject.getString("reporting_dept");
                                        String newsupdatedat = jsonObject.getString("updated_at");
                                        String newscreatedat = jsonObject.getString("created_at");




                                        mnewsPojo.setId(newsId);
                                        mnewsPojo.setCompanyId(companyId);
                                        mnewsPojo.setDetails(newsdetails);
                                        mnewsPojo.setNewsTitle(newstitle);
                                        mnewsPojo.setNewsPic(newsimg);
                                        mnewsPojo.setNewsFile(newsfile);
                                        mnewsPojo.setReportingDept(newsreportingdept);
                                        mnewsPojo.setUpdatedAt(newsupdatedat);
                                        mnewsPojo.setCreatedAt(newscreatedat);




                                        mnewsPojoList.add(mnewsPojo);

                                        // Each item is persisted as soon as it is parsed, which is
                                        // what the offline branch of onCreate later reads.
                                        db.insertMnews(mnewsPojo);

                                        if (mnewsPojoList != null) {

                                            Log.w("the data's are here", "====>" + mnewsPojoList);

                                            // The adapter and layout manager are recreated after
                                            // every item, so after a three-item reply the list is
                                            // bound three times and the last binding shows all
                                            // three.
                                            mNewsAdapter = new MNewsAdapter(mnewsPojoList, getApplicationContext());


                                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                            mnewsrecycler.setLayoutManager(mLayoutManager);
                                            mnewsrecycler.setItemAnimator(new DefaultItemAnimator());
                                            mnewsrecycler.setAdapter(mNewsAdapter);
                                            mNewsAdapter.notifyDataSetChanged();


                                        }

                                    }

                                } else if (st == 0) {

                                    // The server supplies the text for a failed lookup, shown in a
                                    // dialog without buttons.
                                    String msg = jdata.getString("msg");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MNews.this, R.style.MyDialogTheme);
                                    builder.setMessage(msg);
                                    builder.show();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Every Volley failure, including timeouts and network errors, shows this
                        // same fixed message regardless of cause.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MNews.this, R.style.MyDialogTheme);
                        builder.setMessage("Invalid Emp_ID !!!");
                        builder.show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The user id comes from preferences saved under the key userid and is sent as a
                // form field in the POST body.
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(),"userid"));
                return map;
            }
        };

        // Each attempt waits up to 50000 ms; retry rethrows the error, so the first failure goes
        // straight to the error listener without another attempt.
        stringRequest.setRetryPolicy(new RetryPolicy() {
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


        // A new queue is built on each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Each navigation branch finishes this activity after starting the next screen, so Back
        // does not return here.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                finish();
                break;
            case R.id.backicon:
                Intent bintent = new Intent(this, Announcement.class);
                startActivity(bintent);
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.txt_myhive:
                finish();
            case R.id.img_back:
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                finish();
                break;
        }
    }

    /**
     * Inflates the shared heart menu anchored to the tapped icon; both handled items finish this
     * screen after opening their target. Returning false tells PopupMenu the item click was not
     * consumed.
     */
    public void showProfileMenuPopup(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                int id = item.getItemId();

                if (id == R.id.Logout) {
                    Intent intent = new Intent(MNews.this, Login.class);
                    startActivity(intent);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(MNews.this, EditProfile.class);
                    startActivity(inte);
                    finish();
                }
                return false;
            }

        });
        popup.show();
    }
    /**
     * Wraps mnewsList in an AsyncTask; doInBackground only enqueues the request, so onPostExecute
     * runs almost at once, before the reply, and the response listener does the actual list
     * update.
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
        protected String doInBackground(Void... strings) {
            mnewsList();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only a dialog that is currently showing is dismissed, so an unshown dialog is left
            // alone.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }
}
