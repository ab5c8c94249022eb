/*
 * Fetches leave requests from the server and shows them in a RecyclerView. onCreate wires up the
 * toolbar, the fab and back icon, sets reqtype to "leave" and immediately calls LeaveApprovalAPI,
 * which posts the stored user id and the request type through Volley. When the response status is
 * 1, each element of result becomes a LeaveApprovalPojo appended to leavelist, and the list is
 * bound to a LeaveApprovalAdapterr; a network error shows an alert instead. Taps are dispatched by
 * view id to Menu_new, LeaveApproval_new, FingerprintActivity or a profile popup, and the back key
 * asks for confirmation before returning to LeaveApproval_new.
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
import com.rennolix.officemanager.Adapter.LeaveApprovalAdapterr;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.LeaveApprovalPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveApprovals extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive,nodata;
    ImageView imageView,img_back,backicon, close, imagemenu, fab;
    LeaveApprovalAdapterr leaveadapter;
    RecyclerView leaveapproval_recycler;
    LeaveApprovalPojo leavepojo;
    LinearLayoutManager llm;
    /**
     * Accumulates every parsed row and is the list handed to the adapter; this class never clears
     * it, and only one fetch runs, from onCreate.
     */
    public List<LeaveApprovalPojo> leavelist = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    TextView txt_toolbar_title;
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * Form field names for the POST body; getParams pairs them with the stored user id and
     * reqtype.
     */
    String KEY_EmployeeId ="Emp_id";
    String KEY_LeaveRequest = "leave_request";
    /**
     * getParams reads this when Volley dispatches the request, so it must be set before
     * LeaveApprovalAPI queues it, as onCreate does.
     */
    String reqtype;
    /**
     * Holds the status value from the last parsed response.
     */
    int st;
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approvals);

        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // The title is left blank on this screen.
        txt_toolbar_title.setText("");
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        backicon = findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        nodata = (TextView)findViewById(R.id.nodata);
        leaveapproval_recycler = findViewById(R.id.leaveapproval_recycler);
        reqtype = "leave";
        LeaveApprovalAPI();

    }

    private void LeaveApprovalAPI() {

        // Volley delivers both callbacks on the main thread, which is why they can touch the
        // RecyclerView and build dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.PERMISSIONAPPROVALS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);
                            // getInt throws if status is missing or not numeric; the catch below
                            // then logs it and the list stays empty.
                            st = jdata.getInt("status");

                            // Any status other than 1 leaves the list empty and shows no message.
                            if (st == 1)
                            {
                                JSONArray jary = jdata.getJSONArray("result");

                                for(int i = 0; i<jary.length(); i++) {
                                    leavepojo = new LeaveApprovalPojo();
                                    JSONObject c = jary.getJSONObject(i);
                                    int leng = c.length();
                                    // Each getString throws JSONException when its key is absent
                                    // from the row, which stops the loop at that row through the
                                    // catch below.
                                    String leave_id = c.getString("_id");
                                    String leave_emp_name = c.getString("emp_name");
                                    String leave_lead_name = c.getString("lead_name");
                                    String leave_hr_reason = c.getString("hr_reason");
                                    String leave_lead_reason = c.getString("lead_reason");
                                    String leave_lead_action = c.getString("lead_action");
                                    String leave_hr_action = c.getString("hr_action");
                                    String leave_difference_in_days = c.getString("difference_in_days");


                                    String leave_Empid = c.getString("Empid");
                                    String leave_leave_request = c.getString("leave_request");
                                    String leave_reporting_person = c.getString("reporting_person");
                                    String leave_leave_type = c.getString("leave_type");
                                    String leave_from_date = c.getString("from_date");
                                    String leave_to_date = c.getString("to_date");
                                    String leave_reason = c.getString("reason");
                                    String leave_inform_to = c.getString("inform_to");
                                    String leave_company_id = c.getString("company_id");
                                    String leave_action = c.getString("action");
                                    String leave_updated_at = c.getString("updated_at");
                                    String leave_created_at = c.getString("created_at");
                                    // role_id is read from the top-level response, not from row c,
                                    // so every row receives the same value.
                                    String leave_role_id = jdata.getString("role_id");

                                    leavepojo.setId(leave_id);
                                    leavepojo.setEmpName(leave_emp_name);
                                    leavepojo.setLeadName(leave_lead_name);
                                    leavepojo.setHrReason(leave_hr_reason);
                                    leavepojo.setLeadReason(leave_lead_reason);
                                    leavepojo.setLeadAction(leave_lead_action);
                                    leavepojo.setHrAction(leave_hr_action);
                                    // Integer.valueOf turns text such as "3" into 3; text such as
                                    // "2.5" throws NumberFormatException, so rows added before it
                                    // stay listed while this row and every later row are dropped.
                                    leavepojo.setDifferenceInDays(Integer.valueOf(leave_difference_in_days));
                                    leavepojo.setEmpid(leave_Empid);
                                    leavepojo.setLeaveRequest(leave_leave_request);
                                    leavepojo.setReportingPerson(leave_reporting_person);
                                    leavepojo.setLeaveType(leave_leave_type);
                                    leavepojo.setFromDate(leave_from_date);
                                    leavepojo.setToDate(leave_to_date);
                                    leavepojo.setReason(leave_reason);
                                    leavepojo.setCompanyId(leave_company_id);
                                    leavepojo.setAction(leave_action);
                                    leavepojo.setUpdatedAt(leave_updated_at);
                                    leavepojo.setCreatedAt(leave_created_at);
                                    leavepojo.setRoleid(leave_role_id);


                                    leavelist.add(leavepojo);

                                    // leavelist is assigned at declaration and never set to null
                                    // here, so this block runs after every row. A new adapter and
                                    // layout manager are attached each time, and the screen shows
                                    // all rows parsed so far even if a later row fails.
                                    if (leavelist != null) {
                                        Log.w("the data's are here", "====>" + leavelist);
                                        leaveadapter = new
                                                LeaveApprovalAdapterr(leavelist, LeaveApprovals.this);
                                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                        leaveapproval_recycler.setLayoutManager(mLayoutManager);
                                        // With reverseLayout, item 0 is drawn last, so the most
                                        // recently parsed row appears first; stackFromEnd combined
                                        // with the reversed order keeps the rows anchored to the
                                        // top edge.
                                        mLayoutManager.setReverseLayout(true);
                                        mLayoutManager.setStackFromEnd(true);
                                        leaveapproval_recycler.setItemAnimator(new DefaultItemAnimator());
                                        leaveapproval_recycler.setAdapter(leaveadapter);
                                        leaveadapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }catch (Exception ex){
                            // Parse failures are only logged; unlike network failures, they
                            // produce no alert.
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveApprovals.this, R.style.MyDialogTheme);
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
                // These become the form-encoded POST body; Emp_id comes from the value
                // Pref_Storage holds under "userid".
                Map<String, String> map = new HashMap<>();
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                map.put(KEY_LeaveRequest, reqtype);
                Log.d("khdgh", "sjkdfh" + map);
                return map;
            }
        };
        // Custom policy: 50 seconds per attempt. retry() rethrows, so the first failure reaches the
        // error listener.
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
        // A new request queue is created on each call, not shared across calls.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    @Override
    public void onClick(View v) {
        // No case here finishes this activity except the txt_myhive path, so the screens opened
        // stay above this one on the stack.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                // The back icon starts a new LeaveApproval_new instance instead of returning to an
                // existing one.
                Intent bintent = new Intent(this, LeaveApproval_new.class);
                startActivity(bintent);
                break;

            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;

            case R.id.txt_myhive:
                // finish() only schedules the close; control continues into the img_back case, so
                // FingerprintActivity is still started. img_back is the last case, so it needs no
                // break.
                finish();
                // falls through
            case R.id.img_back:
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);

        }
    }
    /**
     * Each chosen item is compared against the Logout, Profile and Notification ids in turn.
     * Logout and Notification start their screen and finish this one, while Profile starts
     * EditProfile and leaves this screen below it.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(LeaveApprovals.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    Intent inte = new Intent(LeaveApprovals.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(LeaveApprovals.this, EditProfile.class);
                    startActivity(inte);
                }
                if (id == R.id.Notification) {
                    Intent intent = new Intent(LeaveApprovals.this, Notification.class);
                    startActivity(intent);
                    finish();
                }
                return false;
            }
        });
        popup.show();

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveApprovals.this, R.style.MyDialogTheme);
        // The dialog cannot be dismissed by the back key or an outside tap, so a choice between
        // Yes and No is required.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intlogin = new Intent(Intent.ACTION_MAIN);
                        intlogin.addCategory(Intent.CATEGORY_HOME);
                        intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Yes moves to LeaveApproval_new and finishes this screen, so the fetched
                        // list is discarded along with it.
                        Intent intlogin1 = new Intent(LeaveApprovals.this, LeaveApproval_new.class);
                        startActivity(intlogin1);
                        finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // No only closes the dialog and keeps the loaded list on screen.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
