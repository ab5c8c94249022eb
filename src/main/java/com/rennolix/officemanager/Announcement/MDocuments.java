/*
 * Shows the current employee's document announcements in a list, using the server when a network
 * is available and the local database otherwise. onCreate wires the toolbar and icons, then either
 * loads the stored rows from DBHelper straight into the RecyclerView or starts backgroundtask,
 * which queues a Volley POST through getDocumentList. The response listener parses each result
 * item, writes it to the database and appends it to documentlist, so the offline path can show the
 * last fetched items later. Clicks on the icons and the popup menu move to other screens, and most
 * of them finish this one.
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.MDocumentAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.PojoClass.MdocumentPojo;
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
 * Holds documentlist as the single list behind the adapter; both the offline load and the network
 * response put their items into it before handing it to MDocumentAdapter.
 */
public class MDocuments extends AppCompatActivity implements View.OnClickListener {
    public static Context cm1;
    Context cm2;
    DBHelper db;
    ImageView fab;
    TextView txt_myhive;
    Snackbar snackbar;
    /**
     * Last status value read from a server response; 1 means items follow and 0 means a message to
     * show.
     */
    int st;
    ImageView backicon;
    ImageView img_back;
    String emailin;
    MdocumentPojo mdocumentPojo;
    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title;
    ImageView imagemenu;

    private ProgressDialog pDialog;

    ImageView close;
    private MDocumentAdapter mDocumentAdapter;

    View rootView;
    private CoordinatorLayout coordinatorLayout;
    private static RecyclerView mdocumentRecycler;
    /**
     * Starts empty, so on the online path the list holds only items parsed from the response; the
     * offline path replaces it with the database result.
     */
    public List<MdocumentPojo> documentlist = new ArrayList<MdocumentPojo>();
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * Form field name under which the stored user id is posted.
     */
    String KEY_EmployeeId = "Emp_id";
    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdocuments);
        mdocumentRecycler = (RecyclerView) findViewById(R.id.mdocument_recycler);

        // Opened before the branch below because both paths use it: offline reads from it and
        // online writes each item into it.
        db = new DBHelper(getApplicationContext());


        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);

        img_back = (ImageView)  toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);

        txt_toolbar_title.setText("M.Announcement");


        imagemenu = (ImageView)  toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);

        fab =(ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        backicon = (ImageView) findViewById(R.id.backicon);
        backicon.setOnClickListener(this);

        // Chooses the data source once per creation; the list is not refreshed if connectivity
        // changes later.
        if(!checkInternetConnection()){
            // Reads the rows saved by earlier successful fetches, so offline content is whatever
            // the last online visit inserted.
            documentlist = db.getMdocumentList();
            if(documentlist!=null) {

                Log.w("the data's are here", "====>" + documentlist);
                mDocumentAdapter = new MDocumentAdapter(documentlist, MDocuments.this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mdocumentRecycler.setLayoutManager(mLayoutManager);
                mdocumentRecycler.setItemAnimator(new DefaultItemAnimator());
                mdocumentRecycler.setAdapter(mDocumentAdapter);
                mDocumentAdapter.notifyDataSetChanged();
            }
        }else {
            // Starts the fetch; the list fills only when the Volley response arrives, not when
            // this task ends.
            new MDocuments.backgroundtask().execute();
        }
    }

    /**
     * Asks NetworkState for the mobile and wifi states and treats CONNECTING the same as
     * CONNECTED, so a network still coming up counts as online. For example mobile DISCONNECTED
     * with wifi CONNECTING returns true, because the first test runs before the DISCONNECTED one.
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
     * doInBackground only queues the request, so onPostExecute runs almost at once, long before
     * the response; the dialog is never shown in the shown code, so isShowing guards the dismiss.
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
            // Returns as soon as the request is queued; the parsing below happens in Volley's
            // listener on the main thread.
            getDocumentList();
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
     * Posts the employee id to API.MDOCUMENT_URL and handles the JSON reply. A body with status 1
     * carries a result array of documents; status 0 carries a msg for a dialog. Any other status
     * does nothing. A body that is not JSON, or lacks status, is caught by the outer catch and
     * only logged.
     */
    public void getDocumentList() {
        StringRequest sr = new StringRequest(Request.Method.POST, API.MDOCUMENT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.w("------------->", "test");
                        // Shows the raw response text to the user before parsing.
                        Toast.makeText(MDocuments.this,""+response,Toast.LENGTH_SHORT).show();
                        try {
                            JSONObject jdata = null;
                            jdata = new JSONObject(response);

                            st = jdata.getInt("status");

                            try {

                                // Each item must have _id, company_id, doc_title, document_link
                                // and doc_desc; a missing key throws from getString and the inner
                                // catch stops the loop, so items before it stay in the list and
                                // the database.
                                if (st == 1) {

                                    JSONArray jary = jdata.getJSONArray("result");
                                    // For a result of three items the adapter is rebuilt three
                                    // times, and after the last pass it holds all three.
                                    for (int i = 0; i < jary.length(); i++) {
                                        mdocumentPojo = new MdocumentPojo();
                                        JSONObject item = jary.getJSONObject(i);
                                        String documentId = item.getString("_id");
                                        String companyId = item.getString("company_id");
                                        String documentTitle = item.getString("doc_title");
                                        String doclink = item.getString("document_link");
                                        String docdesc = item.getString("doc_desc");


                                        mdocumentPojo.setId(documentId);
                                        mdocumentPojo.setCompanyId(companyId);
                                        mdocumentPojo.setDocTitle(documentTitle);
                                        mdocumentPojo.setDocumentLink(doclink);
                                        mdocumentPojo.setDocDesc(docdesc);
                                        // Stores the item before adding it to the list, so the
                                        // offline path sees it even if a later item fails to
                                        // parse.
                                        db.insertDocument(mdocumentPojo);

                                        documentlist.add(mdocumentPojo);
                                        if(documentlist!=null) {

                                            Log.w("the data's are here", "====>" + documentlist);
                                            // Built inside the loop, so the screen shows the items
                                            // parsed so far after each one.
                                            mDocumentAdapter = new MDocumentAdapter(documentlist, MDocuments.this);
                                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                            mdocumentRecycler.setLayoutManager(mLayoutManager);
                                            mdocumentRecycler.setItemAnimator(new DefaultItemAnimator());
                                            mdocumentRecycler.setAdapter(mDocumentAdapter);
                                            mDocumentAdapter.notifyDataSetChanged();
                                        }

                                    }

                                } else {
                                    // Only status 0 shows a message; the dialog has no buttons, so
                                    // the user dismisses it by touching outside or pressing back.
                                    if (st == 0) {
                                        String msg = jdata.getString("msg");
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MDocuments.this,R.style.MyDialogTheme);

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
                        // Runs for any Volley failure, including timeouts and server errors, not
                        // only missing connectivity.
                        Toast.makeText(getApplicationContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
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

        // Custom policy: each attempt waits up to 50000 ms. retry rethrows, so the request ends
        // with a response or an error.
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

        // A new queue is created on each call; the request is sent as soon as it is added.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(sr);

    }



    @Override
    public void onClick(View v) {

        // Dispatches by view id; only views that got this listener in onCreate reach here.
        switch (v.getId()){

            // Goes to the main menu and removes this screen from the back stack.
            case R.id.fab:

                Intent intent = new Intent(this,Menu_new.class);
                startActivity(intent);
                finish();
                break;

            // Returns to the announcement screen, also finishing this one.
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
                // Opens the fingerprint screen without finishing this one, so pressing back
                // returns here.
                Intent pintent = new Intent(this,FingerprintActivity.class);
                startActivity(pintent);

                break;
        }
    }

    /**
     * Inflates the heart menu over the tapped view; the listener sends Logout to Login and Profile
     * to EditProfile, finishing this screen in both cases.
     */
    public void showProfileMenuPopup(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {

                int id = menuItem.getItemId();
                if (id == R.id.Logout) {

                    Intent inte = new Intent(MDocuments.this, Login.class);
                    startActivity(inte);
                    finish();

                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(MDocuments.this, EditProfile.class);
                    startActivity(inte);
                    finish();
                }
                // Reports the item as not handled to the popup; the navigation above has already
                // run.
                return false;
            }
        });

        popup.show();

    }
}
