/*
 * Shows the list of sat_off approval requests that the server returns for the signed-in employee.
 * onCreate wires the toolbar and the navigation icons, sets reqtype, then calls SatoffAPI.
 * SatoffAPI POSTs the stored user id and reqtype through Volley. On status 1 its success listener
 * turns each entry of the JSON result array into a SatoffApprovalPojo, appends it to satlist and
 * binds satlist to the RecyclerView through SoffApprovalAdapter; a failed request shows an alert
 * instead. onClick and the popup menu open other screens, and the back key asks for confirmation
 * before moving to LeaveApproval_new.
 */
package com.rennolix.officemanager.Approvals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.SoffApprovalAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.SatoffApprovalPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;
import com.rennolix.officemanager.utility.NetworkState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SatoffApprovals extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive, txt_toolbar_title;
    ImageView img_back, imagemenu;
    ImageView fab, backicon, close, imageView;
    LinearLayoutManager llm;
    TextView nodata;
    SoffApprovalAdapter sadadapter;
    private LinearLayoutManager mLayoutManager;
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * The adapter receives this list itself, so rows appended by the response listener are what
     * the RecyclerView shows. Nothing in this class clears it, so each successful response adds to
     * the entries already there.
     */
    public List<SatoffApprovalPojo> satlist = new ArrayList<>();
    /**
     * These two keys are the POST parameter names that getParams sends: the employee id and the
     * request type.
     */
    String KEY_EmployeeId = "Emp_id";
    String KEY_LeaveRequest = "leave_request";
    RecyclerView Saoff_recycler;
    SatoffApprovalPojo satpojo;

    /**
     * Sent as the leave_request parameter. onCreate assigns it before SatoffAPI runs.
     */
    String reqtype;
    DBHelper db;

    /**
     * Holds the status from the most recent response. Only the value 1 leads to parsing the result
     * array.
     */
    int st;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satoff_approvals);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);

        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("");

        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);

        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        backicon = (ImageView) findViewById(R.id.backicon);
        backicon.setOnClickListener(this);

        nodata = (TextView) findViewById(R.id.nodata);
        Saoff_recycler = (RecyclerView) findViewById(R.id.Saoff_recycler);

        // This must be set before SatoffAPI queues the request, because getParams reads reqtype
        // when the request body is built.
        reqtype = "sat_off";
        SatoffAPI();
        if (checkInternetConnection()) {


        } else {


        }

    }
    /**
     * Returns true when either the mobile or the wifi network is connected or connecting. Both
     * states are read through NetworkState.of for the two network types.
     */
    public boolean checkInternetConnection() {

        boolean flag = false;
        // network type 0 is mobile, 1 is wifi
        ConnectivityManager connec = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(connec, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(connec, ConnectivityManager.TYPE_WIFI);
        // Either network being up is enough. For example, mobile DISCONNECTED with wifi CONNECTED
        // returns true, because this first test matches before the DISCONNECTED branch is reached.
        // Any state that neither test lists leaves flag at its initial false.
        if (mobile == NetworkInfo.State.CONNECTED
                || mobile == NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTED) {

            flag = true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED
                || wifi == NetworkInfo.State.DISCONNECTED) {
            flag = false;
        }
        return flag;
    }




    /**
     * Builds a Volley POST to API.PERMISSIONAPPROVALS_URL with a success listener, an error
     * listener and a getParams override, attaches a fixed retry policy and queues it. Results
     * arrive later on the listeners, so satlist and the RecyclerView are filled only after this
     * method has returned.
     */
    private void SatoffAPI() {

        StringRequest stringRequest=new StringRequest(Request.Method.POST,API.PERMISSIONAPPROVALS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try
                        {
                            JSONObject jdata;
                            jdata = new JSONObject(response);
                            // getInt throws if "status" is missing or not numeric. The catch below
                            // then swallows the error, and no rows are added.
                            st = jdata.getInt("status");

                            if (st == 1) {
                                // Every key read below is fetched with getString, which throws
                                // when the key is absent. One incomplete entry stops the loop at
                                // that point, and the entries parsed before it stay in satlist.
                                JSONArray jary = jdata.getJSONArray("result");

                                for (int i = 0; i < jary.length(); i++) {
                                    satpojo = new SatoffApprovalPojo();
                                    JSONObject c = jary.getJSONObject(i);

                                    int len = c.length();
                                    String sat_id = c.getString("_id");
                                    String sat_emp_name = c.getString("emp_name");
                                    String sat_lead_name = c.getString("lead_name");
                                    String sat_reporting_person = c.getString("reporting_person");
                                    String sat_hr_reason = c.getString("hr_reason");
                                    String sat_lead_reason = c.getString("lead_reason");
                                    String sat_lead_action = c.getString("lead_action");
                                    String sat_hr_action = c.getString("hr_action");
                                    String sat_Empid = c.getString("Empid");
                                    String sat_leave_request = c.getString("leave_request");
                                    String sat_sat_date = c.getString("sat_date");
                                    String sat_reason = c.getString("reason");
                                    String sat_company_id = c.getString("company_id");
                                    String sat_action = c.getString("action");
                                    String sat_updated_at = c.getString("updated_at");
                                    String sat_created_at = c.getString("created_at");
                                    // role_id is read from the top-level response object, not from
                                    // the entry, so every pojo built from one response gets the
                                    // same role id.
                                    String role_id = jdata.getString("role_id");




                                    satpojo.setId(sat_id);
                                    satpojo.setEmpName(sat_emp_name);
                                    satpojo.setLeadName(sat_lead_name);
                                    satpojo.setReportingPerson(sat_reporting_person);
                                    satpojo.setHrReason(sat_hr_reason);
                                    satpojo.setLeadReason(sat_lead_reason);
                                    satpojo.setLeadAction(sat_lead_action);
                                    satpojo.setHrAction(sat_hr_action);
                                    satpojo.setEmpid(sat_Empid);
                                    satpojo.setLeaveRequest(sat_leave_request);
                                    satpojo.setSatDate(sat_sat_date);
                                    satpojo.setReason(sat_reason);
                                    satpojo.setCompanyId(sat_company_id);
                                    satpojo.setAction(sat_action);
                                    satpojo.setUpdatedAt(sat_updated_at);
                                    satpojo.setCreatedAt(sat_created_at);
                                    satpojo.setRoleid(role_id);




                                    // The adapter and layout manager are rebuilt and reattached
                                    // after each append. The RecyclerView therefore ends up bound
                                    // to a fresh adapter over the complete satlist once the loop
                                    // finishes.
                                    satlist.add(satpojo);

                                    if (satlist != null) {
                                        Log.w("the data's are here", "====>" + satlist);
                                        sadadapter = new SoffApprovalAdapter(satlist, SatoffApprovals.this);
                                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                        Saoff_recycler.setLayoutManager(mLayoutManager);
                                        // Reverse layout together with stack-from-end puts the
                                        // last item in satlist at the top of the screen and
                                        // anchors the list to the bottom. With three results, the
                                        // third one appears first.
                                        mLayoutManager.setReverseLayout(true);
                                        mLayoutManager.setStackFromEnd(true);
                                        Saoff_recycler.setItemAnimator(new DefaultItemAnimator());
                                        Saoff_recycler.setAdapter(sadadapter);
                                        sadadapter.notifyDataSetChanged();

                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Parsing errors are only printed to the log. The screen keeps
                            // whatever rows were bound before the failure, and nodata is not
                            // shown.
                            ex.printStackTrace();
                        }
                    }}, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                        // Because the retry policy rethrows at once, any network, timeout or
                        // server error reaches this alert on the first failure. Both buttons only
                        // dismiss the dialog; the request is not sent again.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SatoffApprovals.this, R.style.MyDialogTheme);
                        builder.setTitle("Alert!!!");
                        builder.setMessage("Network Connection Failed!!!");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });


                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });


                        builder.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<>();

                // The employee id comes from the "userid" entry saved through Pref_Storage. It is
                // read each time the request body is built, not when SatoffAPI is called.
                param.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                param.put(KEY_LeaveRequest, reqtype);

                Log.d("khdgh", "sjkdfh" + param);
                return param;

            }
        };

        // This policy always reports the same timeout and retry count, and retry() rethrows, so
        // the first failure reaches the error listener.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Volley reads this value in milliseconds, so each attempt may wait up to 50
                // seconds.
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
        // A new request queue is created on every call to SatoffAPI, using the application context
        // so that it does not hold this activity.
        com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Routes the clicks registered in onCreate: fab opens Menu_new, backicon opens
        // LeaveApproval_new, img_menu shows the profile popup, and img_back opens
        // FingerprintActivity.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                Intent bintent = new Intent(this, LeaveApproval_new.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.txt_myhive:
                finish();
            case R.id.img_back:
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                break;


        }

    }

    /**
     * Inflates the heart menu as a popup anchored to the tapped view. Logout and Notification
     * start their screen and then finish this activity. Profile leaves this activity on the back
     * stack, so returning from EditProfile comes back here.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(SatoffApprovals.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(SatoffApprovals.this, EditProfile.class);
                    startActivity(inte);

                }
                if (id == R.id.Notification)
                {
                    Intent intent=new Intent(SatoffApprovals.this, Notification.class);
                    startActivity(intent);
                    finish();

                }

                // The popup is dismissed after a click whatever this returns. Returning false only
                // reports the event as unconsumed.
                return false;
            }
        });
        popup.show();//showing popup menu
    }

    @Override
    public void onBackPressed() {

        // The dialog cannot be dismissed by tapping outside it, so the user must choose. Yes opens
        // LeaveApproval_new and finishes this activity. No only closes the dialog and stays here.
        AlertDialog.Builder builder = new AlertDialog.Builder(SatoffApprovals.this, R.style.MyDialogTheme);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intlogin = new Intent(Intent.ACTION_MAIN);
                intlogin.addCategory(Intent.CATEGORY_HOME);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Intent intlogin1= new Intent(SatoffApprovals.this,LeaveApproval_new.class);
                startActivity(intlogin1);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });


        AlertDialog alert = builder.create();
        alert.show();
    }
}
