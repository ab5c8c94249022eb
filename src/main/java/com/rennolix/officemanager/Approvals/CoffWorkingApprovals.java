/*
 * Shows the requests of type "cwork" that are waiting for approval. onCreate wires the toolbar and
 * navigation buttons, sets the request type, then calls CworkApprovalAPI. That method posts the
 * stored user id and the type to the approvals endpoint with Volley. Each object in the JSON
 * reply's result array becomes a CworkApprovalsPojo in cworklist, which a CoffWorkingAdapter shows
 * in the RecyclerView. A network error shows a dialog instead, and the toolbar, floating button,
 * back icon and popup menu start other screens.
 */
package com.rennolix.officemanager.Approvals;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.CoffWorkingAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.CworkApprovalsPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoffWorkingApprovals extends AppCompatActivity implements View.OnClickListener {
    RecyclerView coffworking;
    Toolbar toolbar_adding_careteam;
    ImageView img_back, imagemenu, fab, backicon;
    ImageView imageView, close;
    TextView txt_myhive,txt_toolbar_title,nodata;
    DBHelper db;
    LinearLayoutManager llm;
    CoffWorkingAdapter cadapter;
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * Only the response handler fills this list. The adapter is built over this same list object,
     * so rows added here are what it displays.
     */
    public List<CworkApprovalsPojo> cworklist = new ArrayList<>();
    CworkApprovalsPojo cworkpojo;
    private LinearLayoutManager mLayoutManager;
    String KEY_EmployeeId = "Emp_id";
    /**
     * reqtype is set once in onCreate. getParams reads it when Volley builds the POST body, so it
     * must be assigned before the request is queued.
     */
    String KEY_LeaveRequest = "leave_request", reqtype;
    /**
     * Holds the status code from the last reply. Only the value 1 leads to any rows being parsed.
     */
    int st = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coff_working_approvals);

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
        nodata = (TextView)findViewById(R.id.nodata);

        coffworking = (RecyclerView) findViewById(R.id.coffworking);

        // Assigned before CworkApprovalAPI below, because the request parameters are built from
        // it.
        reqtype = "cwork";

        CworkApprovalAPI();

    }

    /**
     * Sends one POST with two form fields and fills the list asynchronously on the main thread
     * when the reply arrives. Nothing is shown until then. A status other than 1 leaves the list
     * empty with no message.
     */
    private void CworkApprovalAPI() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.PERMISSIONAPPROVALS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jdata = new JSONObject(response);
                    st = jdata.getInt("status");
                    if (st == 1) {
                        // The reply must hold a "result" array of objects. An empty array adds
                        // nothing and leaves the RecyclerView without an adapter.
                        JSONArray jary = jdata.getJSONArray("result");
                        for (int i = 0; i < jary.length(); i++) {
                            cworkpojo = new CworkApprovalsPojo();
                            JSONObject c = jary.getJSONObject(i);
                            c.length();

                            // getString throws when a key is absent. Control then jumps to the
                            // catch block, so the remaining objects are skipped. Rows added before
                            // the failure stay in the list and on screen.
                            String work_id = c.getString("_id");
                            String work_emp_name = c.getString("emp_name");
                            String work_lead_name = c.getString("lead_name");
                            String work_reporting_person = c.getString("reporting_person");
                            String work_hr_reason = c.getString("hr_reason");
                            String work_lead_reason = c.getString("lead_reason");
                            String work_lead_action = c.getString("lead_action");
                            String work_hr_action = c.getString("hr_action");
                            String work_Empid = c.getString("Empid");
                            String work_leave_request = c.getString("leave_request");
                            String work_worked_date = c.getString("worked_date");
                            String work_start_time = c.getString("start_time");
                            String work_end_time = c.getString("end_time");
                            String work_purpose = c.getString("purpose");
                            String work_company_id = c.getString("company_id");
                            String work_action = c.getString("action");
                            String work_updated_at = c.getString("updated_at");
                            String work_created_at = c.getString("created_at");
                            // role_id is read from the top-level reply, not from the row object,
                            // so every row in one reply gets the same role id.
                            String work_role_id = jdata.getString("role_id");

                            cworkpojo.setId(work_id);
                            cworkpojo.setEmpName(work_emp_name);
                            cworkpojo.setLeadName(work_lead_name);
                            cworkpojo.setReportingPerson(work_reporting_person);
                            cworkpojo.setHrReason(work_hr_reason);
                            cworkpojo.setLeadReason(work_lead_reason);
                            cworkpojo.setLeadAction(work_lead_action);
                            cworkpojo.setHrAction(work_hr_action);
                            cworkpojo.setEmpid(work_Empid);
                            cworkpojo.setLeaveRequest(work_leave_request);
                            cworkpojo.setWorkedDate(work_worked_date);
                            cworkpojo.setStartTime(work_start_time);
                            cworkpojo.setEndTime(work_end_time);
                            cworkpojo.setPurpose(work_purpose);
                            cworkpojo.setCompanyId(work_company_id);
                            cworkpojo.setAction(work_action);
                            cworkpojo.setUpdatedAt(work_updated_at);
                            cworkpojo.setCreatedAt(work_created_at);
                            cworkpojo.setRole_id(work_role_id);

                            cworklist.add(cworkpojo);

                            if (cworklist != null) {
                                Log.w("the data's are here", "====>" + cworklist);
                                // This block runs once per parsed row. Each pass builds a new
                                // adapter and layout manager over the whole list, so the screen
                                // always reflects every row added so far.
                                cadapter = new CoffWorkingAdapter(cworklist, CoffWorkingApprovals.this);
                                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                coffworking.setLayoutManager(mLayoutManager);
                                // With reverse layout, item 0 sits at the bottom and later items
                                // stack above it. For a reply of A, B, C, row C appears at the
                                // top.
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                coffworking.setItemAnimator(new DefaultItemAnimator());
                                coffworking.setAdapter(cadapter);
                                cadapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Parse failures are only printed to the log. The user sees no dialog, unlike
                    // a network failure.
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this on timeout or any network or server error. Both buttons only
                // dismiss the dialog, so there is no way to retry from this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(CoffWorkingApprovals.this,R.style.MyDialogTheme);
                builder.setTitle("Alert!!!");
                builder.setMessage("Network Connection Failed!!!");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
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
                Map<String, String> map = new HashMap<String, String>();
                // The user id comes from stored preferences under "userid" and is sent as
                // "Emp_id". The request type is sent as "leave_request".
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                map.put(KEY_LeaveRequest, reqtype);
                Log.d("khdgh", "sjkdfh" + map);
                return map;
            }
        };
        // This policy waits 50000 ms per attempt. retry() rethrows, so the first failure ends the
        // request and the error dialog appears.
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
            public void retry(VolleyError volleyError) throws VolleyError {
                throw volleyError;
            }
        });
        // A new request queue is created on each call, using the application context so it does
        // not hold this activity.
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    @Override
    public void onClick(View v) {
        // Each branch starts another screen without finishing this one, so this activity stays on
        // the back stack. Only views that had this listener set in onCreate reach this method.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(CoffWorkingApprovals.this, Menu_new.class);
                startActivity(intent);
                break;

            case R.id.backicon:
                // The back icon opens LeaveApproval_new as a new screen rather than returning to
                // an earlier one.
                Intent bintent = new Intent(CoffWorkingApprovals.this, LeaveApproval_new.class);
                startActivity(bintent);
                break;

            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;

            case R.id.txt_myhive:
                finish();

            case R.id.img_back:
                Intent pintent = new Intent(CoffWorkingApprovals.this, FingerprintActivity.class);
                startActivity(pintent);
        }
    }

    /**
     * Inflates the shared heart menu and anchors it to the tapped view. Items that have no
     * matching branch below do nothing.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // This starts the Login screen and finishes this activity; no stored session data
                // is cleared here.
                if (id == R.id.Logout) {
                    Intent inte = new Intent(CoffWorkingApprovals.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(CoffWorkingApprovals.this, EditProfile.class);
                    startActivity(inte);
                }
                // The Notification item also finishes this screen. Profile leaves it on the back
                // stack.
                if (id == R.id.Notification) {
                    Intent intent = new Intent(CoffWorkingApprovals.this, Notification.class);
                    startActivity(intent);
                    finish();
                }
                // Returning false reports the click as not consumed. Each matching branch has
                // already started its screen by this point.
                return false;
            }
        });
        popup.show();
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog. Because the dialog cannot be
     * cancelled, the user must choose Yes or No.
     */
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
                // Yes opens LeaveApproval_new and finishes this screen. No only closes the dialog
                // and leaves the list as it is.
                Intent intlogin1 = new Intent(CoffWorkingApprovals.this, LeaveApproval_new.class);
                startActivity(intlogin1);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
