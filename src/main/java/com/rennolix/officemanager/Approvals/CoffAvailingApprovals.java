/*
 * Shows a list of approval requests of the "avail" type for the signed-in employee, fetched from a
 * server. onCreate binds the toolbar and icons, sets reqtype, then makes one Volley POST. The
 * response callback turns each JSON row into a CavailApprovalPojo, appends it to cavaillist and
 * hands the list to CoffAvailingAdapter on the RecyclerView. A failed request shows an alert
 * instead. Icon taps and the popup menu open other screens, and the back key asks for confirmation
 * before returning to LeaveApproval_new.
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
import com.rennolix.officemanager.Adapter.CoffAvailingAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.CavailApprovalPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles clicks for its own toolbar and screen icons through the shared onClick switch, so each
 * view given this listener needs a matching case there.
 */
public class CoffAvailingApprovals extends AppCompatActivity implements View.OnClickListener{
    RecyclerView cofavailing;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the rows shown by the adapter. Nothing clears it, so each response appends its rows to
     * whatever is already there.
     */
    public List<CavailApprovalPojo> cavaillist = new ArrayList<>();
    /**
     * Reassigned to a fresh object for every JSON row before it is filled and added, so list
     * entries never share one instance.
     */
    CavailApprovalPojo cavailpojo;
    CoffAvailingAdapter cavailadapter;
    /**
     * Sent as the leave_request POST value. It must be set before CavailApprovalAPI runs, because
     * getParams reads it when Volley builds the body.
     */
    String reqtype;
    /**
     * Keeps the status from the last parsed response. Only the value 1 leads to rows being read.
     */
    int st;
    TextView txt_myhive,txt_toolbar_title,nodata;
    Toolbar toolbar_adding_careteam;
    ImageView img_back,close,imagemenu, fab, imageView,backicon;
    Pref_Storage pref_storage = new Pref_Storage();
    DBHelper db;
    /**
     * These two strings are the POST parameter names, not values. The values come from preferences
     * and reqtype.
     */
    String KEY_EmployeeId="Emp_id";
    String KEY_LeaveRequest = "leave_request";
    LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coff_availing_approvals);
        toolbar_adding_careteam = findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = toolbar_adding_careteam.findViewById(R.id.txt_myhive);
        img_back = toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        txt_toolbar_title=toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // Clears the title text so that only the toolbar's other views identify the screen.
        txt_toolbar_title.setText("");
        imagemenu = toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
        backicon=findViewById(R.id.backicon);
        backicon.setOnClickListener(this);
        nodata=findViewById(R.id.nodata);
        cofavailing= (RecyclerView) findViewById(R.id.cofavailing);
        // Fixes the request type before the fetch. Every load from this screen asks only for
        // "avail" records.
        reqtype="avail";
        // Runs once per activity creation, so rotating or recreating the screen issues a new
        // request into an empty list.
        CavailApprovalAPI();
    }
    private void CavailApprovalAPI(){
        // The listener and error callbacks below are delivered by Volley on the main thread, which
        // is why they touch views directly.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,API.PERMISSIONAPPROVALS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);

                            // getInt throws if "status" is missing or not numeric. That exception
                            // lands in the catch below and nothing is displayed.
                            st=jdata.getInt("status");
                            // Any status other than 1 skips parsing, leaving the list empty. The
                            // nodata view is not updated here.
                            if(st==1) {
                                // An empty "result" array runs the loop zero times, so no adapter
                                // is attached and the list stays blank.
                                JSONArray jary = jdata.getJSONArray("result");
                                for (int i = 0; i < jary.length(); i++) {
                                    cavailpojo=new CavailApprovalPojo();
                                    JSONObject c = jary.getJSONObject(i);

                                    int len=c.length();
                                    // Each getString throws if its key is absent. One missing
                                    // field in row i ends the loop there, so rows 0 to i-1 stay
                                    // shown and later rows are dropped.
                                    String avail_id=c.getString("_id");
                                    String avail_emp_name=c.getString("emp_name");
                                    String avail_lead_name=c.getString("lead_name");
                                    String avail_reporting_person=c.getString("reporting_person");
                                    String avail_hr_reason=c.getString("hr_reason");
                                    String avail_lead_reason=c.getString("lead_reason");
                                    String avail_lead_action=c.getString("lead_action");
                                    String avail_hr_action=c.getString("hr_action");
                                    String avail_Empid=c.getString("Empid");
                                    String avail_leave_request=c.getString("leave_request");
                                    String avail_availed_datet=c.getString("availed_date");
                                    String avail_from_date=c.getString("from_date");
                                    String avail_purpose=c.getString("purpose");
                                    String avail_company_id=c.getString("company_id");
                                    String avail_action=c.getString("action");
                                    String avail_updated_at=c.getString("updated_at");
                                    String avail_created_at=c.getString("created_at");
                                    // Read from the top-level object, not from row c, so every row
                                    // gets the same role id. A response without "role_id" fails at
                                    // the first row.
                                    String avail_roleid = jdata.getString("role_id");

                                    cavailpojo.setId(avail_id);
                                    cavailpojo.setEmpName(avail_emp_name);
                                    cavailpojo.setLeadName(avail_lead_name);
                                    cavailpojo.setReportingPerson(avail_reporting_person);
                                    cavailpojo.setHrReason(avail_hr_reason);
                                    cavailpojo.setLeadReason(avail_lead_reason);
                                    cavailpojo.setLeadAction(avail_lead_action);
                                    cavailpojo.setHrAction(avail_hr_action);
                                    cavailpojo.setEmpid(avail_Empid);
                                    cavailpojo.setLeaveRequest(avail_leave_request);
                                    cavailpojo.setAvailedDate(avail_availed_datet);
                                    cavailpojo.setFromDate(avail_from_date);
                                    cavailpojo.setPurpose(avail_purpose);
                                    cavailpojo.setCompanyId(avail_company_id);
                                    cavailpojo.setAction(avail_action);
                                    cavailpojo.setUpdatedAt(avail_updated_at);
                                    cavailpojo.setCreatedAt(avail_created_at);
                                    cavailpojo.setRoleid(avail_roleid);

                                    // The row is appended before the adapter is rebuilt, so the
                                    // rebuilt adapter below always includes it.
                                    cavaillist.add(cavailpojo);
                                    if (cavaillist != null) {
                                        Log.w("the data's are here", "====>" + cavaillist);
                                        // Runs inside the loop, so a new adapter and layout
                                        // manager are attached after every row. After three rows,
                                        // for example, the view has been set up three times and
                                        // finally holds all three.
                                        cavailadapter = new CoffAvailingAdapter(cavaillist, CoffAvailingApprovals.this);
                                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                        cofavailing.setLayoutManager(mLayoutManager);
                                        // Reverse layout draws later list positions above earlier
                                        // ones, so the last entry in the JSON array ends up
                                        // nearest the top.
                                        mLayoutManager.setReverseLayout(true);
                                        mLayoutManager.setStackFromEnd(true);
                                        cofavailing.setItemAnimator(new DefaultItemAnimator());
                                        cofavailing.setAdapter(cavailadapter);
                                        cavailadapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged. The user sees no dialog, unlike a
                            // network failure.
                            e.printStackTrace();

                        }


                    }


                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Shown for any Volley failure, as the policy retries none; both buttons only
                        // dismiss the dialog and nothing re-sends the request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CoffAvailingApprovals.this,R.style.MyDialogTheme);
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

                }


        )
        {
            @Override
            protected Map<String,String> getParams() throws AuthFailureError{
                Map<String, String> map=new HashMap<>();
                // The employee id comes from preferences saved under "userid". This screen assumes
                // a login has already stored it.
                map.put(KEY_EmployeeId,pref_storage.getDetail(getApplicationContext(),"userid"));
                // Sends "avail", the value set in onCreate, so the server returns availing records
                // rather than another request type.
                map.put(KEY_LeaveRequest,reqtype);
                Log.d("khdgh","sjkdfh"+map);
                return map;
            }

        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt waits up to 50,000 ms, that is 50 seconds, before Volley reports a
                // timeout.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                // This count does not lead to repeats here, because retry() rethrows on the first
                // error.
                return 50000;
            }

            // Rethrowing ends the request at its first failure, so the error dialog appears.
            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }

        });
        // A new queue is created for every call, with the application context, so the request is
        // not tied to this activity's lifetime.
        RequestQueue requestQueue= Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only views given this listener in onCreate reach the switch.
        switch(v.getId())
        {
            case R.id.fab:
                Intent intent = new Intent(CoffAvailingApprovals.this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                // Starts LeaveApproval_new without finishing this screen, so this screen stays on
                // the back stack beneath it.
                Intent bintent=new Intent(CoffAvailingApprovals.this, LeaveApproval_new.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.txt_myhive:
                finish();
            case R.id.img_back:
                // Opens the fingerprint screen without calling finish, so this activity stays on
                // the back stack.
                Intent pintent=new Intent(CoffAvailingApprovals.this, FingerprintActivity.class);
                startActivity(pintent);
                break;
        }
    }

    public void showProfileMenuPopup(View v) {
        // Anchors the menu to the tapped view and fills it from R.menu.heart, whose item ids are
        // checked below.
        PopupMenu popup = new PopupMenu(CoffAvailingApprovals.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();


                // Finishing after starting Login removes this screen, so back from Login does not
                // return here.
                if (id == R.id.Logout) {
                    Intent inte = new Intent(CoffAvailingApprovals.this, Login.class);
                    startActivity(inte);
                    finish();
                }
                // Opens the profile editor while this screen stays beneath it.
                if (id == R.id.Profile) {
                    Intent inte = new Intent(CoffAvailingApprovals.this, EditProfile.class);
                    startActivity(inte);

                }


                // This branch and Logout finish the current screen; Profile leaves it on the
                // stack beneath the new activity.
                if (id == R.id.Notification) {
                    Intent intent = new Intent(CoffAvailingApprovals.this, Notification.class);
                    startActivity(intent);
                    finish();
                }
                // Returns false for every item, including the ones it acted on, so the click is
                // not marked as handled.
                return false;
            }
        });

        popup.show();
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Nothing closes until the user answers this dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(CoffAvailingApprovals.this,R.style.MyDialogTheme);
        // Tapping outside or pressing back again cannot dismiss it, so Yes or No must be chosen.
        builder1.setCancelable(false);
        builder1.setMessage("Do you want to Exit?");
        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intlogin=new Intent(Intent.ACTION_MAIN);
                        intlogin.addCategory(Intent.CATEGORY_HOME);
                        intlogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intlogin.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Yes opens LeaveApproval_new and then finishes this screen, so back acts
                        // as a move to that screen, not an exit from the app.
                        Intent intlogin1=new Intent(CoffAvailingApprovals.this, LeaveApproval_new.class);
                        startActivity(intlogin1);
                        finish();
                    }
                });

        builder1.setNegativeButton("No",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // No only closes the dialog and leaves the current screen and its list
                        // unchanged.
                        dialog.cancel();


                    }
                });
        AlertDialog alert1 = builder1.create();

        alert1.show();
    }


}
