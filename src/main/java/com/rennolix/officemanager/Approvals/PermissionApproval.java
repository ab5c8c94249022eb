/*
 * Fetches the signed-in user's pending permission requests with one POST and shows them in a
 * reversed list, with toolbar and button navigation to other screens. onCreate binds the views,
 * sets reqtype to "permission" and only then starts the request. The success callback turns each
 * element of "result" into a permissionapprovalPojo, appends it to permissionlist, and after the
 * loop builds the adapter and layout manager. A Volley error shows an alert; a status other than 1
 * or a parse error leaves the screen with no adapter set. Back asks for confirmation before moving
 * to LeaveApproval_new.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.PermissionApprovalAdapter;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.permissionapprovalPojo;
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
 * The permission requests waiting for the signed-in lead or HR, as its five sibling lists.
 */
public class PermissionApproval extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title;
    TextView nodata;
    ImageView imagemenu;
    ImageView img_back;
    ImageView fab, backicon;
    RecyclerView permissionrecycler;
    /**
     * Never cleared here: each successful response appends to whatever the list already holds.
     */
    public List<permissionapprovalPojo> permissionlist = new ArrayList<>();
    /**
     * Only a scratch reference for the parse loop; each pass assigns a fresh object before filling
     * it, so the list entries are distinct objects.
     */
    permissionapprovalPojo permissionpojo;
    PermissionApprovalAdapter permissionadapter;
    /**
     * Sent as the leave_request parameter; getParams reads it only when Volley builds the body, so
     * it must be set before the request is queued.
     */
    String reqtype;
    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * Names of the POST parameters built in getParams.
     */
    String KEY_EmployeeId = "Emp_id";
    String KEY_LeaveRequest = "leave_request";
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_approvals);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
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
        permissionrecycler = (RecyclerView) findViewById(R.id.permissionrecycler);
        // Must come before permissionApprovalsAPI(), since the queued request reads reqtype when
        // its body is built.
        reqtype = "permission";
        permissionApprovalsAPI();
    }

    /**
     * Posts the employee id and request type, then fills the list on success; Volley delivers both
     * callbacks on the main thread, so they touch the views directly.
     */
    private void permissionApprovalsAPI() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                API.PERMISSIONAPPROVALS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);
                            // Only status 1 is handled; any other status does nothing visible and
                            // leaves the recycler with no adapter.
                            if (jdata.getInt("status") == 1) {
                                JSONArray jary = jdata.getJSONArray("result");
                                for (int i = 0; i < jary.length(); i++) {
                                    permissionpojo = new permissionapprovalPojo();
                                    JSONObject c = jary.getJSONObject(i);
                                    permissionpojo.setId(c.getString("_id"));
                                    permissionpojo.setEmpName(c.getString("emp_name"));
                                    permissionpojo.setLeadName(c.getString("lead_name"));
                                    permissionpojo.setHrReason(c.getString("hr_reason"));
                                    permissionpojo.setLeadReason(c.getString("lead_reason"));
                                    // lead_action and action arrive as strings and go through
                                    // Integer.valueOf; a non-numeric value throws
                                    // NumberFormatException, which ends the loop in the catch
                                    // below.
                                    permissionpojo.setLeadAction(Integer.valueOf(c.getString("lead_action")));
                                    permissionpojo.setEmpid(c.getString("Empid"));
                                    permissionpojo.setLeaveRequest(c.getString("leave_request"));
                                    permissionpojo.setPurpose(c.getString("purpose"));
                                    permissionpojo.setFromTime(c.getString("from_time"));
                                    permissionpojo.setToTime(c.getString("to_time"));
                                    permissionpojo.setCompanyId(c.getString("company_id"));
                                    permissionpojo.setAction(Integer.valueOf(c.getString("action")));
                                    permissionpojo.setUpdatedAt(c.getString("updated_at"));
                                    permissionpojo.setCreatedAt(c.getString("created_at"));
                                    // role_id is read from the top-level response, not from the
                                    // element, so every row gets the same role.
                                    permissionpojo.setRole_id(jdata.getString("role_id"));
                                    permissionlist.add(permissionpojo);
                                }
                                // The adapter shows dialogs, so it gets this Activity.
                                permissionadapter = new PermissionApprovalAdapter(permissionlist, PermissionApproval.this);
                                // Item 0 is drawn at the bottom in a reverse layout, so a result
                                // of [A, B, C] reads C, B, A from top to bottom.
                                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                permissionrecycler.setLayoutManager(mLayoutManager);
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                permissionrecycler.setItemAnimator(new DefaultItemAnimator());
                                permissionrecycler.setAdapter(permissionadapter);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shown for any Volley error, server errors as well as lost connections;
                        // both buttons only dismiss, and the request is not retried.
                        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionApproval.this, R.style.MyDialogTheme);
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
                map.put(KEY_LeaveRequest, reqtype);
                return map;
            }
        };
        // A new queue for each call, each with its own worker threads.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * fab, backicon and img_back start another screen without finishing this one, so it stays on
     * the back stack.
     */
    @Override
    public void onClick(View v) {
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
            case R.id.img_back:
                Intent pintent = new Intent(this, FingerprintActivity.class);
                startActivity(pintent);
                break;
        }
    }

    /**
     * Logout and Notification finish this screen after starting the next; Profile leaves it on the
     * stack. Any other menu item is ignored.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    startActivity(new Intent(PermissionApproval.this, Login.class));
                    PermissionApproval.this.finish();
                }
                if (id == R.id.Profile) {
                    startActivity(new Intent(PermissionApproval.this, EditProfile.class));
                }
                if (id == R.id.Notification) {
                    startActivity(new Intent(PermissionApproval.this, Notification.class));
                    PermissionApproval.this.finish();
                }
                // The chosen item has already been handled above; false only reports the click as
                // not consumed.
                return false;
            }
        });
        popup.show();
    }

    /**
     * super is never called, so Back alone never leaves this screen: Yes opens LeaveApproval_new
     * and finishes this one, and No keeps it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        // The dialog cannot be closed by Back or an outside touch, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(PermissionApproval.this, LeaveApproval_new.class));
                PermissionApproval.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }
}
