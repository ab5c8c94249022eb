/*
 * Loads the on-duty requests shown to the signed-in user for approval and lists them. onCreate
 * binds the toolbar and buttons, sets the request type to "on_duty" and fires a Volley POST that
 * carries the stored user id and that type. The response listener turns each entry of "result"
 * into an OndutyApprovalPojo, appends it to ondutylist and binds the list to the RecyclerView
 * through OndutyApprovalAdapter. A network failure shows an alert dialog instead. Taps on the
 * toolbar, floating button and back icon move to other screens, and the back key is confirmed
 * before the screen returns to LeaveApproval_new.
 */
package com.rennolix.officemanager.Approvals;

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
import com.rennolix.officemanager.Adapter.OndutyApprovalAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.OndutyApprovalPojo;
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

public class OndutyApprovals extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    TextView txt_toolbar_title;
    TextView nodata;
    ImageView imagemenu;
    ImageView img_back;
    ImageView fab,backicon;
    RecyclerView ondutyrecycler;
    /**
     * Parsed entries are appended here and nothing in this class clears the list, so it only grows
     * within one activity instance.
     */
    public List<OndutyApprovalPojo> ondutylist = new ArrayList<>();
    OndutyApprovalPojo ondutypojo;
    OndutyApprovalAdapter ondutyadapter;
    DBHelper db;
    /**
     * Holds the status code of the last response; only 1 is treated as success.
     */
    int st;
    String reqtype;
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * These are the form field names that getParams uses for the POST body.
     */
    String KEY_EmployeeId="Emp_id";
    String KEY_LeaveRequest="leave_request";
    ImageView imageView,close;
    private LinearLayoutManager mLayoutManager;
    LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onduty_approvals);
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
        nodata = (TextView) findViewById(R.id.nodata);
        backicon.setOnClickListener(this);
        ondutyrecycler = (RecyclerView) findViewById(R.id.ondutyrecycler);
        db = new DBHelper(this);
        // Must be set before the request is queued, because getParams reads reqtype only when
        // Volley sends the request.
        reqtype = "on_duty";
        // The request runs asynchronously, so onCreate returns before any data arrives. Volley
        // delivers the response on the main thread, where the list is filled.
        onDutyApprovalsAPI();
        if (!checkInternetConnection()) {
        } else {

        }
    }

    /**
     * Builds and queues a POST to API.PERMISSIONAPPROVALS_URL. Nothing is returned: on success its
     * effect is the filled RecyclerView, and on failure it is the alert dialog.
     */
    private void onDutyApprovalsAPI() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                API.PERMISSIONAPPROVALS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A parse error stops parsing at that entry and is only printed. Entries
                        // added before it stay in the list and on screen.
                        try {
                            JSONObject jdata = new JSONObject(response);
                            st = jdata.getInt("status");

                            // Any other status leaves the list and the screen unchanged, with no
                            // message shown. An empty "result" array adds nothing, and the
                            // RecyclerView then gets no adapter.
                            if (st == 1) {

                                JSONArray jary = jdata.getJSONArray("result");
                                for (int i = 0; i < jary.length(); i++) {
                                    // A new pojo is needed for each entry because the list stores
                                    // references; reusing one object would make every row show the
                                    // last entry.
                                    ondutypojo = new OndutyApprovalPojo();

                                    JSONObject c = jary.getJSONObject(i);
                                    // getString throws if a key is absent, so every field read
                                    // below must be present in each entry, or the catch ends
                                    // parsing.
                                    String od_id = c.getString("_id");
                                    String od_empname = c.getString("emp_name");
                                    String od_leadname = c.getString("lead_name");
                                    String od_reportingperson = c.getString("reporting_person");
                                    String od_hrreason = c.getString("hr_reason");
                                    String od_leadreason = c.getString("lead_reason");
                                    String od_leadaction = c.getString("lead_action");
                                    String od_hraction = c.getString("hr_action");
                                    String od_empid = c.getString("Empid");
                                    String od_leaverequest = c.getString("leave_request");
                                    String od_place = c.getString("place");
                                    String od_purpose = c.getString("purpose");
                                    String od_fromdate = c.getString("from_date");
                                    String od_todate = c.getString("to_date");
                                    String od_companyid = c.getString("company_id");
                                    String od_action = c.getString("action");
                                    String od_updateat = c.getString("updated_at");
                                    // role_id is read from the top-level response object, not from
                                    // the entry, so every row gets the same value.
                                    String odrole_id = jdata.getString("role_id");

                                    ondutypojo.setId(od_id);
                                    ondutypojo.setEmp_name(od_empname);
                                    ondutypojo.setLead_name(od_leadname);
                                    ondutypojo.setReporting_person(od_reportingperson);
                                    ondutypojo.setHr_reason(od_hrreason);
                                    ondutypojo.setLead_reason(od_leadreason);
                                    ondutypojo.setLead_action(od_leadaction);
                                    ondutypojo.setHr_action(od_hraction);
                                    ondutypojo.setEmpid(od_empid);
                                    ondutypojo.setLeave_request(od_leaverequest);
                                    ondutypojo.setPlace(od_place);
                                    ondutypojo.setPurpose(od_purpose);
                                    ondutypojo.setFrom_date(od_fromdate);
                                    ondutypojo.setTo_date(od_todate);
                                    ondutypojo.setCompany_id(od_companyid);
                                    ondutypojo.setAction(od_action);
                                    ondutypojo.setUpdated_at(od_updateat);
                                    ondutypojo.setRole_id(odrole_id);

                                    ondutylist.add(ondutypojo);
                                    if (ondutylist != null)
                                    {
                                        Log.w("the data's are here","====>"+ondutylist);
                                        // The adapter and layout manager are rebuilt after each
                                        // appended entry. For three entries the RecyclerView is
                                        // bound three times, and the last binding holds all three.
                                        ondutyadapter = new OndutyApprovalAdapter(ondutylist, OndutyApprovals.this);
                                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                        ondutyrecycler.setLayoutManager(mLayoutManager);
                                        // Reverse layout combined with stack-from-end shows the
                                        // last parsed entry first. For entries A, B, C the rows
                                        // read C, B, A from the top.
                                        mLayoutManager.setReverseLayout(true);
                                        mLayoutManager.setStackFromEnd(true);
                                        ondutyrecycler.setItemAnimator(new DefaultItemAnimator());
                                        ondutyrecycler.setAdapter(ondutyadapter);
                                        ondutyadapter.notifyDataSetChanged();
                                    }
                                    else
                                    {
                                        Toast.makeText(OndutyApprovals.this,"List is empty",Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OndutyApprovals.this, R.style.MyDialogTheme);
                        builder.setTitle("Alert!!!");
                        builder.setMessage("Network Connection Failed!!!");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                map.put(KEY_LeaveRequest,reqtype);
                return map;
            }
        };
        // Each attempt may wait 50000 ms. retry rethrows the error at once, so the first timeout
        // or failure goes straight to the error listener and no second attempt is made.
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
        // A new request queue is created on each call, from the application context.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Returns true when the state given by NetworkState.of for mobile or Wi-Fi is CONNECTED or
     * CONNECTING. In every other case the result stays false, whether a network reports
     * DISCONNECTED or both report some other state.
     */
    public boolean checkInternetConnection() {
        boolean redStaus = false;
        ConnectivityManager connec = (ConnectivityManager) getApplicationContext().getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(connec, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(connec, ConnectivityManager.TYPE_WIFI);
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            redStaus = true;
        } else if (
                mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED) {
            redStaus = false;
        }
        return redStaus;
    }
    @Override
    public void onClick(View v) {
        // The fab, backicon and img_back cases start Menu_new, LeaveApproval_new and
        // FingerprintActivity respectively, without finishing this activity.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                Intent bintent = new Intent(this,LeaveApproval_new.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.txt_myhive:
                OndutyApprovals.this.finish();

            case R.id.img_back:
            {
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                break;
            }
        }
    }

    /**
     * Uses the same heart menu as the other approval screens. Logout and Notification finish this
     * activity after starting their target; Profile does not.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(OndutyApprovals.this, Login.class);
                    startActivity(inte);
                    OndutyApprovals.this.finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(OndutyApprovals.this, EditProfile.class);
                    startActivity(inte);
                }
                if (id == R.id.Notification) {
                    Intent intent = new Intent(OndutyApprovals.this, Notification.class);
                    startActivity(intent);
                    OndutyApprovals.this.finish();
                    return false;
                }
                return false;
            }
        });

        popup.show();

    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                Intent intlogin = new Intent(Intent.ACTION_MAIN);
                intlogin.addCategory(Intent.CATEGORY_HOME);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Intent intlogin1 = new Intent(OndutyApprovals.this, LeaveApproval_new.class);
                startActivity(intlogin1);
                OndutyApprovals.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
