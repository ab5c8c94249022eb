/*
 * Shows a spinner of request categories loaded from the server and, for the chosen category, a
 * list of requests of that type in its own RecyclerView. onCreateView binds six layout and
 * RecyclerView pairs and starts LeaveCategoryAPI, whose response fills the spinner; each
 * recognised spinner selection makes one layout visible, stores a request type in KEY_leave and
 * calls the matching fetch method. All six fetch methods post the Pref_Storage user id and
 * KEY_leave to the same status URL over the shared RequestQueue, parse the result array into their
 * own pojo list and rebind their recycler. The local DBHelper tables are emptied by every parsed
 * category response and by every status response with status 1, and only the category, leave,
 * on-duty and C-off working paths write rows back.
 */
package com.rennolix.officemanager.LeaveManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.rennolix.officemanager.Adapter.CavailStatusAdapter;
import com.rennolix.officemanager.Adapter.CworkstatusAdapter;
import com.rennolix.officemanager.Adapter.LeavestatusAdapter;
import com.rennolix.officemanager.Adapter.OndutyStatusAdapter;
import com.rennolix.officemanager.Adapter.PermissionStatusAdapter;
import com.rennolix.officemanager.Adapter.SatoffStatusAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.CavailStatusPojo;
import com.rennolix.officemanager.PojoClass.CworkStatusPojo;
import com.rennolix.officemanager.PojoClass.LeaveCategoryPojo;
import com.rennolix.officemanager.PojoClass.LeaveStatusPojo;
import com.rennolix.officemanager.PojoClass.OndutyStatusPojo;
import com.rennolix.officemanager.PojoClass.PermissionStatusPojo;
import com.rennolix.officemanager.PojoClass.SatoffStatusPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one layout, RecyclerView, pojo list and adapter per request type, all driven from the
 * spinner listener and the Volley callbacks on the main thread; the fields are shared state
 * between onCreateView, the listener and the fetch methods.
 */
public class LeaveApproval extends Fragment
{

    /**
     * Defining layout items.*/
    RelativeLayout leavelayout,permissionlayout,ondutylayout,satofflayout,cworklayout,cavaillayout;
    /**
     * Each RecyclerView sits in the RelativeLayout of the same type: leaveStatus in leavelayout,
     * permissionrecycler in permissionlayout, and so on. The spinner listener toggles only the
     * layouts, never the recyclers themselves.
     */
    RecyclerView leaveStatus,permissionrecycler,ondutyrecycler,satoffrecycler,cworkrecycler,cavailrecycler;
    TextView nodata;
    Spinner LeaveSpinner1;
    /**
     * Null until the first leave row is parsed. Each parsed row replaces it with a new adapter
     * over leavelist, and the next successful leave fetch notifies it right after clearing that
     * list.
     */
    LeavestatusAdapter leaveAdapter;
    private ProgressDialog pDialog;
    /**
     * Shared by all six recyclers in turn: every parsed row of any type builds a new manager and
     * stores it here, so the field refers only to the most recently built one.
     */
    private LinearLayoutManager mLayoutManager;
    DBHelper db;
    /**
     * Scratch holders: each parse loop assigns a fresh pojo per array entry, so after a loop these
     * fields point at the last row of that type.
     */
    PermissionStatusPojo permissionStatusPojo;
    LeaveStatusPojo leavepojo;
    OndutyStatusPojo ondutypojo;
    SatoffStatusPojo satoffpojo;
    CworkStatusPojo cworkpojo;
    CavailStatusPojo cavailpojo;

    /**
     * Holds the last category pojo built in LeaveCategoryAPI; the same object is also stored in
     * leavecategorylist and in the database.
     */
    LeaveCategoryPojo leavecategoty;
    /**
     * Leavetypee keeps the type of the last parsed category and itemm the spinner name last
     * selected; empid, emp_name and emailin are read from the profile preferences in onCreateView.
     */
    String empid,Leavetypee,emp_name,emailin,itemm;

    Context context;

    PermissionStatusAdapter permissionAdapter;
    OndutyStatusAdapter ondutyadapter;
    SatoffStatusAdapter satoffadapter;
    CworkstatusAdapter cworkadapter;
    CavailStatusAdapter cavailadapter;

    /**
     * Defining key value pairs of api*/
    String KEY_EmployeeId = "Emp_id";
    /**
     * Form field names for the POST bodies: Emp_id carries the user id from Pref_Storage and
     * req_type carries KEY_leave.
     */
    String KEY_REQ_TYPE="req_type";
    /**
     * Null until the first recognised spinner selection. It is read inside getParams, which Volley
     * calls when it builds the request body, so the value sent is the one held at that moment
     * rather than when the request was queued.
     */
    String KEY_leave;

    /**
     * Defining the array list used.*/
    List<String> leaveCat= new ArrayList<>();
    /**
     * Grows by one pojo per category row. Unlike leaveCat above it, this list is not cleared in
     * LeaveCategoryAPI, so a repeated category fetch appends after the entries of the previous
     * one.
     */
    public List<LeaveCategoryPojo> leavecategorylist = new ArrayList<>();
    /**
     * Each list backs the adapter of its type: the fetch method clears it only on status 1 and
     * refills it in the order of the server's result array.
     */
    public List<PermissionStatusPojo> permissionlist = new ArrayList<>();
    public List<LeaveStatusPojo> leavelist = new ArrayList<>();
    public List<OndutyStatusPojo> ondutylist = new ArrayList<>();
    public List<SatoffStatusPojo> satofflist = new ArrayList<>();
    public List<CworkStatusPojo> cworklist = new ArrayList<>();
    public List<CavailStatusPojo> cavaillist = new ArrayList<>();


    /**
     * Defining the pref_storage class*/
    Pref_Storage pref_storage = new Pref_Storage();

    /**
     * Defining the global view.*/
    View rootview;
    /**
     * Volley delivers every listener of this queue on the main thread, which is why the response
     * handlers can update views, adapters and the spinner directly.
     */
    RequestQueue requestQueue;

    /**
     * The order of steps matters: views are bound before LeaveCategoryAPI is called because its
     * response sets the adapter on LeaveSpinner1, and the selection listener attached afterwards
     * is already in place when that asynchronous response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.activity_leave_approval, container, false);
        // Built on the activity context; LeaveCategoryAPI and all six fetch methods use this
        // helper from their response callbacks.
        db = new DBHelper(getActivity());
        // One RequestQueue serves every fetch of this fragment and is stopped in onDestroy.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getContext());
        // A missing preference key yields null because null is passed as the default. The request
        // bodies do not use empid; they read the id again through Pref_Storage under the key
        // userid.
        SharedPreferences pref = getContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        emp_name = pref.getString("user_name", null);
        empid = pref.getString("user_id", null);
        String emp_photo = pref.getString("user_photo", null);
        String reportName = pref.getString("reporter_name", null);
        emailin=pref.getString("email_name",null);

        /**
         * Binding the layout items using its id*/
        LeaveSpinner1=(Spinner)rootview.findViewById(R.id.LeaveSpinner);

        nodata=(TextView)rootview.findViewById(R.id.nodata);

        // Six sibling layouts, one per request type. After a recognised selection exactly one is
        // VISIBLE; the rest are INVISIBLE, which hides them while still keeping their space in the
        // parent.
        leavelayout=(RelativeLayout)rootview.findViewById(R.id.leavelayout);
        permissionlayout=(RelativeLayout)rootview.findViewById(R.id.permissionlayout);
        ondutylayout=(RelativeLayout)rootview.findViewById(R.id.ondutylayout);
        satofflayout=(RelativeLayout)rootview.findViewById(R.id.satofflayout);
        cworklayout=(RelativeLayout)rootview.findViewById(R.id.cworklayout);
        cavaillayout=(RelativeLayout)rootview.findViewById(R.id.cavaillayout);

        leaveStatus=(RecyclerView)rootview.findViewById(R.id.leaveStatus);
        permissionrecycler=(RecyclerView)rootview.findViewById(R.id.permissionrecycler);
        ondutyrecycler=(RecyclerView)rootview.findViewById(R.id.ondutyrecycler);
        satoffrecycler=(RecyclerView)rootview.findViewById(R.id.satoffrecycler);
        cworkrecycler=(RecyclerView)rootview.findViewById(R.id.cworkrecycler);
        cavailrecycler=(RecyclerView)rootview.findViewById(R.id.cavailrecycler);

        /**
         * Hitting the api for category of leave spinner category*/
        LeaveCategoryAPI();

        /**
         * Selection on item in spinner to set its corresponding approval list visible.*/
        LeaveSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs for the selected row; a Spinner also reports its initial selection once an
            // adapter is set, so the first category name can trigger a fetch without any user
            // action.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The name is compared case-insensitively against six fixed labels. A category
                // whose name matches none of them leaves the layouts and KEY_leave unchanged and
                // starts no fetch.
                itemm=parent.getSelectedItem().toString();


                // Example: a server name of PERMISSION still matches here, makes permissionlayout
                // the only visible layout and fetches with req_type permission.
                if (itemm.equalsIgnoreCase("Permission")){

                    permissionlayout.setVisibility(view.VISIBLE);
                    leavelayout.setVisibility(view.INVISIBLE);
                    ondutylayout.setVisibility(view.INVISIBLE);
                    satofflayout.setVisibility(view.INVISIBLE);
                    cworklayout.setVisibility(view.INVISIBLE);
                    cavaillayout.setVisibility(view.INVISIBLE);
                    // KEY_leave has to be assigned before the fetch call, since the queued request
                    // reads it back in getParams.
                    KEY_leave= "permission";
                    PermissionAppprovalList();


                }else if (itemm.equalsIgnoreCase("leave")){

                    permissionlayout.setVisibility(view.INVISIBLE);
                    leavelayout.setVisibility(view.VISIBLE);
                    ondutylayout.setVisibility(view.INVISIBLE);
                    satofflayout.setVisibility(view.INVISIBLE);
                    cworklayout.setVisibility(view.INVISIBLE);
                    cavaillayout.setVisibility(view.INVISIBLE);
                    // The label leave maps to req_type leave and to LeaveAppprovalList, which also
                    // stores the parsed rows locally.
                    KEY_leave= "leave";
                    LeaveAppprovalList();

                }else if (itemm.equalsIgnoreCase("on duty")){

                    permissionlayout.setVisibility(view.INVISIBLE);
                    leavelayout.setVisibility(view.INVISIBLE);
                    ondutylayout.setVisibility(view.VISIBLE);
                    satofflayout.setVisibility(view.INVISIBLE);
                    cworklayout.setVisibility(view.INVISIBLE);
                    cavaillayout.setVisibility(view.INVISIBLE);
                    // The label on duty, with a space, maps to the underscored req_type on_duty.
                    KEY_leave= "on_duty";
                    OndutyStatusList();

                }else if (itemm.equalsIgnoreCase("Sat Off")){

                    permissionlayout.setVisibility(view.INVISIBLE);
                    leavelayout.setVisibility(view.INVISIBLE);
                    ondutylayout.setVisibility(view.INVISIBLE);
                    satofflayout.setVisibility(view.VISIBLE);
                    cworklayout.setVisibility(view.INVISIBLE);
                    cavaillayout.setVisibility(view.INVISIBLE);
                    // Sat Off maps to req_type sat_off and to SatoffStatusList.
                    KEY_leave= "sat_off";
                    SatoffStatusList();

                }else if (itemm.equalsIgnoreCase("C-off Working")){

                    permissionlayout.setVisibility(view.INVISIBLE);
                    leavelayout.setVisibility(view.INVISIBLE);
                    ondutylayout.setVisibility(view.INVISIBLE);
                    satofflayout.setVisibility(view.INVISIBLE);
                    cworklayout.setVisibility(view.VISIBLE);
                    cavaillayout.setVisibility(view.INVISIBLE);
                    // C-off Working maps to req_type cwork and to CworkStatusList.
                    KEY_leave= "cwork";
                    CworkStatusList();

                }else if (itemm.equalsIgnoreCase("C-off Availing")){

                    permissionlayout.setVisibility(view.INVISIBLE);
                    leavelayout.setVisibility(view.INVISIBLE);
                    ondutylayout.setVisibility(view.INVISIBLE);
                    satofflayout.setVisibility(view.INVISIBLE);
                    cworklayout.setVisibility(view.INVISIBLE);
                    cavaillayout.setVisibility(view.VISIBLE);
                    // C-off Availing maps to req_type avail; it is the last branch, so any other
                    // name falls through with no effect.
                    KEY_leave= "avail";
                    CavailStatusList();

                }
            }

            // Nothing happens here: the visible layout and KEY_leave stay as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returned before any network response arrives; the spinner and the lists are filled in
        // later by Volley callbacks.
        return rootview;
    }

    /**
     * Function for hitting the api for category of leave spinner*/
    private void LeaveCategoryAPI()
    {
        // This dialog is local to the call and captured by both listeners, so each call owns its
        // own dialog and whichever listener runs dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);
        pDialog.setMessage("Loading...");
        pDialog.show();

        // POST to the category endpoint; its body holds only Emp_id, with no req_type.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVECATEGORY_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed first, so the dialog closes even when the parsing below throws.
                pDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when status is missing or cannot be read as a
                    // number, which skips everything below, including the clearing.
                    int status = jsonObject.getInt("status");

                    // Clearing runs once status has been read but before it is checked, so any
                    // parsed response, even one whose status is not 1, empties the six status
                    // lists and the spinner names.
                    permissionlist.clear();
                    leavelist.clear();
                    ondutylist.clear();
                    satofflist.clear();
                    cavaillist.clear();
                    cworklist.clear();
                    leaveCat.clear();

                    // The six local status tables are emptied at the same point, whatever the
                    // status value turns out to be.
                    db.deletePermissionList();
                    db.deleteLeaveList();
                    db.deleteondutyList();
                    db.deletesatoffList();
                    db.deletecworkList();
                    db.deletecavailList();


                    // Only status 1 leads to parsing; any other value leaves the spinner with the
                    // adapter it already had and every status list empty.
                    if (status == 1)
                    {

                        // getJSONArray throws when result is absent or not an array, which ends
                        // parsing in the catch below.
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {

                            // A fresh pojo per entry is needed because the same object goes into
                            // both leavecategorylist and the database.
                            leavecategoty = new LeaveCategoryPojo();

                            JSONObject dataobj = result.getJSONObject(i);
                            String _id = dataobj.getString("_id");
                            // The type is stored on the pojo and in the field, but the spinner
                            // shows only the name.
                            Leavetypee = dataobj.getString("type");
                            String leavename = dataobj.getString("name");



                            leavecategoty.setId(_id);
                            leavecategoty.setType(Leavetypee);
                            leavecategoty.setName(leavename);
                            leavecategorylist.add(leavecategoty);


                            // Each category is written to the local table as soon as it is parsed,
                            // so if a later entry fails, the earlier ones stay stored.
                            db.addleavecategory(leavecategoty);
                            // leaveCat keeps the names in result order, which is the order of the
                            // spinner rows; a duplicate name appears twice.
                            leaveCat.add(leavename);

                            // The spinner adapter is rebuilt inside the loop, once per category:
                            // with three categories three adapters are built and the last, holding
                            // all three names, remains. An empty result array sets no adapter at
                            // all. The try keeps a failure here, such as one from a null activity
                            // after the fragment is detached, from ending the loop.
                            try {
                                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),R.layout.sr_item, leaveCat);
                                adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                                LeaveSpinner1.setAdapter(adapter2);
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                        }
                    }

                }
                catch (JSONException e)
                {
                    // A JSON error ends the loop early; categories already added stay in the list,
                    // the database and the spinner.
                    e.printStackTrace();
                }
            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on a network failure, an HTTP error status or a timeout past the
                        // 50 s limit; the progress dialog is dismissed before the alert is built.
                        pDialog.dismiss();
                        try {
                            // Any exception while building or showing the alert, for example when
                            // the fragment no longer has an activity, is printed by the catch
                            // instead of escaping the callback.
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<>();
                // pref_storage reads userid with the activity as context; this is the only field
                // the category request sends.
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                return params;
            }

        };

        // This custom policy returns 50000 for both the timeout (in milliseconds, so 50 s) and the
        // retry count, and retry() rethrows, so the first failure reaches the error listener.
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

        // Queued on the shared queue; nothing else happens until the response or error callback
        // runs on the main thread.
        requestQueue.add(stringRequest);
    }


    /**
     * Function for hitting the api for permission status list*/
    public void PermissionAppprovalList()
    {

        // Fetch for req_type permission; it relies on the permission branch of the spinner
        // listener having set KEY_leave before Volley builds the body.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);

        // Same endpoint as the other five status fetches; the six request bodies differ only in
        // the req_type value.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVESTATUS_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so it is closed whether or not the JSON below is valid.
                pDialog.dismiss();
                try {

                    JSONObject jdata = new JSONObject(response);
                    int jsonstatus = jdata.getInt("status");

                    // Only status 1 touches the list or the database; any other status keeps the
                    // rows already on screen.
                    if (jsonstatus == 1)
                    {

                        // The list is cleared and the old adapter, which holds this same list, is
                        // notified at once, so the recycler does not read positions that no longer
                        // exist while the new rows are parsed.
                        permissionlist.clear();
                        if (permissionAdapter != null) permissionAdapter.notifyDataSetChanged();

                        /*
                         * Deleting the local db list*/
                        db.deletePermissionList();
                        // All six local tables are wiped, not only the permission one, so fetching
                        // one type discards the stored rows of the other five types.
                        db.deleteLeaveList();
                        db.deleteondutyList();
                        db.deletesatoffList();
                        db.deletecworkList();
                        db.deletecavailList();


                        // Each element of result becomes one permission row; an empty array leaves
                        // the list empty and the cleared adapter bound.
                        JSONArray jsonarray = jdata.getJSONArray("result");

                        // Every key below is required: getString throws for any missing key, which
                        // ends the loop in the catch and leaves the rows parsed so far on screen.
                        for (int i = 0; i < jsonarray.length(); i++) {
                            permissionStatusPojo = new PermissionStatusPojo();
                            JSONObject val = jsonarray.getJSONObject(i);

                            int countSize = val.length();
                            String per_id = val.getString("_id");
                            String per_emp_name= val.getString("emp_name");
                            String per_leadname = val.getString("lead_name");
                            String per_reportingperson = val.getString("reporting_person");
                            String per_hrreason = val.getString("hr_reason");
                            String per_leadreason = val.getString("lead_reason");
                            String per_leadaction = val.getString("lead_action");
                            String per_hraction = val.getString("hr_action");
                            String per_empid= val.getString("Empid");
                            String per_leaverequest = val.getString("leave_request");
                            String per_purpose = val.getString("purpose");
                            String per_fromtime = val.getString("from_time");
                            String per_totime = val.getString("to_time");
                            String per_companyid = val.getString("company_id");
                            String per_action= val.getString("action");
                            String per_updatedat = val.getString("updated_at");
                            String per_createdat = val.getString("created_at");


                            permissionStatusPojo.setId(per_id);
                            permissionStatusPojo.setEmpName(per_emp_name);
                            permissionStatusPojo.setLeadName(per_leadname);
                            permissionStatusPojo.setReportingPerson(per_reportingperson);
                            permissionStatusPojo.setHrReason(per_hrreason);
                            permissionStatusPojo.setLeadReason(per_leadreason);
                            permissionStatusPojo.setLeadAction(per_leadaction);
                            permissionStatusPojo.setHrAction(per_hraction);
                            permissionStatusPojo.setEmpid(per_empid);
                            permissionStatusPojo.setLeaveRequest(per_leaverequest);
                            permissionStatusPojo.setPurpose(per_purpose);
                            permissionStatusPojo.setFromTime(per_fromtime);
                            permissionStatusPojo.setToTime(per_totime);
                            permissionStatusPojo.setCompanyId(per_companyid);
                            permissionStatusPojo.setAction(per_action);
                            permissionStatusPojo.setUpdatedAt(per_updatedat);
                            permissionStatusPojo.setCreatedAt(per_createdat);


                            // Rows are appended in array order and kept only in memory; no
                            // database insert follows for permission rows.
                            permissionlist.add(permissionStatusPojo);

                            // The adapter and layout manager are rebuilt after each appended row;
                            // with n rows this runs n times and the final adapter shows all n.
                            if (permissionlist != null){
                                permissionAdapter = new PermissionStatusAdapter(permissionlist,getActivity());
                                mLayoutManager = new LinearLayoutManager(getContext());
                                permissionrecycler.setLayoutManager(mLayoutManager);
                                // Reverse layout combined with stack from end draws the last list
                                // element at the top, so the final entry of the result array is
                                // seen first.
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                permissionrecycler.setItemAnimator(new DefaultItemAnimator());
                                permissionrecycler.setAdapter(permissionAdapter);
                                permissionAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }
                catch (JSONException e)
                {
                    // A parse error stops the loop; rows added before it remain in permissionlist
                    // and in the bound adapter.
                    e.printStackTrace();
                }


            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the category alert, this one also offers Cancel; both buttons
                        // only dismiss the alert and no retry is made.
                        pDialog.dismiss();
                        try {
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            // Called by Volley while it builds the request body, not when the request object is
            // created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                // req_type carries KEY_leave, which the permission branch sets to permission.
                params.put(KEY_REQ_TYPE, KEY_leave);
                // The whole parameter map, user id included, is logged at error level each time
                // the body is built.
                Log.e("reqtype","type"+params);
                return params;
            }
        };

        // Same 50 s, fail-on-first-error policy as in LeaveCategoryAPI.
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

        // Each call queues a new request; repeated selections produce several requests that
        // complete independently, each rebuilding the list from its own response.
        requestQueue.add(stringRequest);
    }

    /**
     * Function for hitting the api for leave status list*/
    public void LeaveAppprovalList()
    {

        // Fetch for req_type leave. Compared with the permission fetch it reads dates, leave type,
        // reason and inform_to, converts the day count to an integer and stores each row in the
        // local leave table.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVESTATUS_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try 
                {

                    JSONObject leavedata = new JSONObject(response);
                    int leavestatus = leavedata.getInt("status");

                    // With any status other than 1 the previous leave rows stay on screen and in
                    // the database.
                    if (leavestatus == 1)
                    {

                        // Cleared and notified before parsing so the old adapter, which shares
                        // leavelist, matches the empty list.
                        leavelist.clear();
                        if (leaveAdapter != null) leaveAdapter.notifyDataSetChanged();

                        /*
                         * Deleting the local db list*/
                        db.deletePermissionList();
                        // Every local status table is emptied here, not only the leave table.
                        db.deleteLeaveList();
                        db.deleteondutyList();
                        db.deletesatoffList();
                        db.deletecworkList();
                        db.deletecavailList();

                        // Parsed in array order; each element yields one LeaveStatusPojo.
                        JSONArray jsonArray = leavedata.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            leavepojo = new LeaveStatusPojo();
                            JSONObject val = jsonArray.getJSONObject(i);

                            int countSize = val.length();
                            String leave_id = val.getString("_id");
                            String leave_emp_name = val.getString("emp_name");
                            String leave_lead_name = val.getString("lead_name");
                            String leave_hr_reason = val.getString("hr_reason");
                            String leave_lead_reason = val.getString("lead_reason");
                            String leave_lead_action = val.getString("lead_action");
                            String leave_hr_action = val.getString("hr_action");
                            // Read as a string and converted further down, so the JSON may carry
                            // the count either as a number or as a numeric string.
                            String leave_difference_in_days = val.getString("difference_in_days");
                            String leave_Empid = val.getString("Empid");
                            String leave_leave_request = val.getString("leave_request");
                            String leave_reporting_person = val.getString("reporting_person");
                            String leave_leave_type = val.getString("leave_type");
                            String leave_from_date = val.getString("from_date");
                            String leave_to_date = val.getString("to_date");
                            String leave_reason = val.getString("reason");
                            String leave_inform_to = val.getString("inform_to");
                            String leave_company_id = val.getString("company_id");
                            String leave_action = val.getString("action");
                            String leave_updated_at = val.getString("updated_at");
                            String leave_created_at = val.getString("created_at");

                            leavepojo.setId(leave_id);
                            leavepojo.setEmpName(leave_emp_name);
                            leavepojo.setLeadName(leave_lead_name);
                            leavepojo.setHrReason(leave_hr_reason);
                            leavepojo.setLeadReason(leave_lead_reason);
                            leavepojo.setLeadAction(leave_lead_action);
                            leavepojo.setHrAction(leave_hr_action);
                            // Integer.valueOf turns the text into an Integer; a JSON value of 3
                            // arrives as "3" and is stored as 3.
                            leavepojo.setDifferenceInDays(Integer.valueOf(leave_difference_in_days));
                            leavepojo.setEmpid(leave_Empid);
                            leavepojo.setLeaveRequest(leave_leave_request);
                            leavepojo.setReportingPerson(leave_reporting_person);
                            leavepojo.setLeaveType(leave_leave_type);
                            leavepojo.setFromDate(leave_from_date);
                            leavepojo.setToDate(leave_to_date);
                            leavepojo.setReason(leave_reason);
                            leavepojo.setInformTo(leave_inform_to);
                            leavepojo.setCompanyId(leave_company_id);
                            leavepojo.setAction(leave_action);
                            leavepojo.setUpdatedAt(leave_updated_at);
                            leavepojo.setCreatedAt(leave_created_at);


                            // Appended before the database insert, so the in-memory list and the
                            // table receive rows in the same order.
                            leavelist.add(leavepojo);

                            // Each leave row is inserted right after being added, so the local
                            // table mirrors leavelist up to the first row that fails to parse.
                            db.insertleavelist(leavepojo);

                            // Rebinds the recycler after every row, exactly as in the permission
                            // fetch; the adapter left at the end covers the whole list.
                            if (leavelist != null){
                                leaveAdapter = new LeavestatusAdapter(leavelist,getActivity());
                                mLayoutManager = new LinearLayoutManager(getContext());
                                leaveStatus.setLayoutManager(mLayoutManager);
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                leaveStatus.setItemAnimator(new DefaultItemAnimator());
                                leaveStatus.setAdapter(leaveAdapter);
                                leaveAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Rows inserted before the failure stay both in leavelist and in the local
                    // table.
                    e.printStackTrace();
                }


            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failure: the dialog is dismissed and an OK/Cancel alert
                        // reports it, leaving the current list unchanged.
                        pDialog.dismiss();
                        try {
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                // req_type carries the value leave when this fetch was started from the spinner.
                params.put(KEY_REQ_TYPE, KEY_leave);
                Log.e("reqtype","type"+params);
                return params;
            }
        };

        // Same 50 s limit, with retry rethrowing so the first failure goes straight to the error
        // listener.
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

        // Shares the queue with the other fetches; the response order between them is not fixed.
        requestQueue.add(stringRequest);
    }

    /**
     * Function for hitting the api for on duty status list*/
    public void OndutyStatusList()
    {

        // Fetch for req_type on_duty. Its rows carry place, purpose and a date range, no emp_name
        // is read for them, and each row is stored with insertondutystatus.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVESTATUS_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try 
                {

                    JSONObject jdata = new JSONObject(response);
                    int jstatus = jdata.getInt("status");

                    // Status 1 is the only value that leads to clearing and parsing.
                    if (jstatus == 1)
                    {
                        // The old adapter shares ondutylist, so it is notified straight after the
                        // clear.
                        ondutylist.clear();
                        if (ondutyadapter != null) ondutyadapter.notifyDataSetChanged();

                        /*
                         * Deleting the local db list*/
                        db.deletePermissionList();
                        db.deleteLeaveList();
                        // The on-duty table is emptied along with the five others before new rows
                        // are stored.
                        db.deleteondutyList();
                        db.deletesatoffList();
                        db.deletecworkList();
                        db.deletecavailList();

                        JSONArray jsonArray = jdata.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ondutypojo = new OndutyStatusPojo();
                            JSONObject val = jsonArray.getJSONObject(i);

                            int countSize = val.length();
                            String od_id = val.getString("_id");
                            // The employee id field is read under the key Empid, with a capital E,
                            // as in every other status type.
                            String od_empid= val.getString("Empid");
                            String od_lead_name = val.getString("lead_name");
                            String od_reporting_person= val.getString("reporting_person");
                            String od_hr_reason= val.getString("hr_reason");
                            String od_lead_reason= val.getString("lead_reason");
                            String od_lead_action= val.getString("lead_action");
                            String od_hr_action = val.getString("hr_action");
                            String od_leave_request= val.getString("leave_request");
                            // place exists only in on-duty rows among the six request types read
                            // here.
                            String od_place= val.getString("place");
                            String od_purpose= val.getString("purpose");
                            String od_from_date = val.getString("from_date");
                            String od_to_date = val.getString("to_date");
                            String od_company_id = val.getString("company_id");
                            String od_action= val.getString("action");
                            String od_updated_at = val.getString("updated_at");
                            String od_created_at = val.getString("created_at");



                            ondutypojo.setId(od_id);
                            ondutypojo.setEmpid(od_empid);
                            ondutypojo.setLeadName(od_lead_name);
                            ondutypojo.setReportingPerson(od_reporting_person);
                            ondutypojo.setHrReason(od_hr_reason);
                            ondutypojo.setLeadReason(od_lead_reason);
                            ondutypojo.setLeadAction(od_lead_action);
                            ondutypojo.setHrAction(od_hr_action);
                            ondutypojo.setLeaveRequest(od_leave_request);
                            ondutypojo.setPlace(od_place);
                            ondutypojo.setPurpose(od_purpose);
                            ondutypojo.setFromDate(od_from_date);
                            ondutypojo.setToDate(od_to_date);
                            ondutypojo.setCompanyId(od_company_id);
                            ondutypojo.setAction(od_action);
                            ondutypojo.setUpdatedAt(od_updated_at);
                            ondutypojo.setCreatedAt(od_created_at);


                            ondutylist.add(ondutypojo);

                            // Stored locally right after being appended, like leave and C-off
                            // working rows.
                            db.insertondutystatus(ondutypojo);

                            // Builds a new adapter and manager for each row; the last build holds
                            // every parsed on-duty row.
                            if (ondutylist != null){
                                ondutyadapter = new OndutyStatusAdapter(ondutylist,getActivity());
                                mLayoutManager = new LinearLayoutManager(getContext());
                                ondutyrecycler.setLayoutManager(mLayoutManager);
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                ondutyrecycler.setItemAnimator(new DefaultItemAnimator());
                                ondutyrecycler.setAdapter(ondutyadapter);
                                ondutyadapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    // A JSON failure leaves the rows parsed so far both in the list and in the
                    // local table.
                    e.printStackTrace();
                }


            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        try {
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                // req_type carries on_duty when reached from the on duty label.
                params.put(KEY_REQ_TYPE, KEY_leave);
                Log.e("reqtype","type"+params);
                return params;
            }
        };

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

        // Returns as soon as the request is queued; the list fills in later on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Function for hitting the api for sat off status list*/
    public void SatoffStatusList()
    {

        // Fetch for req_type sat_off. Each row carries a single sat_date and a reason instead of a
        // date range, and rows are kept only in memory.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVESTATUS_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try 
                {

                    JSONObject jdata = new JSONObject(response);
                    int jstatus = jdata.getInt("status");

                    // Any status other than 1 leaves satofflist and its adapter as they were.
                    if (jstatus == 1)
                    {
                        // Cleared and notified before parsing, since the old adapter reads this
                        // same list.
                        satofflist.clear();
                        if (satoffadapter != null) satoffadapter.notifyDataSetChanged();

                        /*
                         * Deleting the local db list*/
                        db.deletePermissionList();
                        // All six local tables are emptied here, even though no Sat Off row is
                        // written back afterwards.
                        db.deleteLeaveList();
                        db.deleteondutyList();
                        db.deletesatoffList();
                        db.deletecworkList();
                        db.deletecavailList();

                        JSONArray jsonArray = jdata.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            satoffpojo = new SatoffStatusPojo();
                            JSONObject val = jsonArray.getJSONObject(i);


                            // Fields are read in a fixed sequence; the first missing key throws
                            // and stops the loop.
                            String soff_id = val.getString("_id");
                            String soff_emp_name = val.getString("emp_name");
                            String soff_lead_name = val.getString("lead_name");
                            String soff_reporting_person = val.getString("reporting_person");
                            String soff_hr_reason = val.getString("hr_reason");
                            String soff_lead_reason = val.getString("lead_reason");
                            String soff_lead_action = val.getString("lead_action");
                            String soff_hr_action= val.getString("hr_action");
                            String soff_Empid = val.getString("Empid");
                            String soff_leave_request=val.getString("leave_request");
                            // sat_date is a single value; no from or to date is read for this
                            // type.
                            String soff_sat_date=val.getString("sat_date");
                            String soff_reason=val.getString("reason");
                            String soff_company_id=val.getString("company_id");
                            String soff_action= val.getString("action");
                            String soff_updated_at=val.getString("updated_at");
                            String soff_created_at=val.getString("created_at");




                            satoffpojo.setId(soff_id);
                            satoffpojo.setEmpName(soff_emp_name);
                            satoffpojo.setLeadName(soff_lead_name);
                            satoffpojo.setReportingPerson(soff_reporting_person);
                            // The setters run in a different order from the reads; each sets one
                            // field, so the order has no effect on the result.
                            satoffpojo.setLeadReason(soff_lead_reason);
                            satoffpojo.setLeadAction(soff_lead_action);
                            satoffpojo.setHrReason(soff_hr_reason);
                            satoffpojo.setHrAction(soff_hr_action);
                            satoffpojo.setEmpid(soff_Empid);
                            satoffpojo.setLeaveRequest(soff_leave_request);
                            satoffpojo.setSatDate(soff_sat_date);
                            satoffpojo.setReason(soff_reason);
                            satoffpojo.setCompanyId(soff_company_id);
                            satoffpojo.setAction(soff_action);
                            satoffpojo.setUpdatedAt(soff_updated_at);
                            satoffpojo.setCreatedAt(soff_created_at);


                            // Appended in array order; no database insert follows for Sat Off
                            // rows.
                            satofflist.add(satoffpojo);

                            // Rebound after each row; with an empty result array the cleared old
                            // adapter stays bound.
                            if (satofflist != null){
                                satoffadapter = new SatoffStatusAdapter(satofflist,getActivity());
                                mLayoutManager = new LinearLayoutManager(getContext());
                                satoffrecycler.setLayoutManager(mLayoutManager);
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                satoffrecycler.setItemAnimator(new DefaultItemAnimator());
                                satoffrecycler.setAdapter(satoffadapter);
                                satoffadapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Rows parsed before the error remain visible through the last adapter built.
                    e.printStackTrace();
                }


            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        try {
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                // req_type carries sat_off when reached from the Sat Off label.
                params.put(KEY_REQ_TYPE, KEY_leave);
                Log.e("reqtype","type"+params);
                return params;
            }
        };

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

        // Completion order relative to other queued fetches is not fixed.
        requestQueue.add(stringRequest);
    }

    /**
     * Function for hitting the api for c off working status list*/
    public void CworkStatusList()
    {

        // Fetch for req_type cwork. Each row carries worked_date with start and end times and a
        // purpose, and is stored with insertcworkstatus.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVESTATUS_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try 
                {

                    JSONObject jdata = new JSONObject(response);
                    int jstatus = jdata.getInt("status");

                    // Only status 1 clears and reloads; other values leave the current rows
                    // untouched.
                    if (jstatus == 1)
                    {

                        // Notifying right after the clear keeps the old adapter, which shares
                        // cworklist, consistent with the now empty list.
                        cworklist.clear();
                        if (cworkadapter != null) cworkadapter.notifyDataSetChanged();

                        /*
                         * Deleting the local db list*/
                        db.deletePermissionList();
                        // Every local status table is emptied before the new C-off working rows
                        // are inserted.
                        db.deleteLeaveList();
                        db.deleteondutyList();
                        db.deletesatoffList();
                        db.deletecworkList();
                        db.deletecavailList();

                        JSONArray jsonArray = jdata.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            cworkpojo = new CworkStatusPojo();
                            JSONObject val = jsonArray.getJSONObject(i);


                            String cwork_id=val.getString("_id");
                            String cwork_emp_name= val.getString("emp_name");
                            String cwork_lead_name=val.getString("lead_name");
                            String cwork_reporting_person=val.getString("reporting_person");
                            String cwork_hr_reason=val.getString("hr_reason");
                            String cwork_lead_reason = val.getString("lead_reason");
                            String cwork_lead_action=val.getString("lead_action");
                            String cwork_hr_action=val.getString("hr_action");
                            String cwork_Empid=val.getString("Empid");
                            String cwork_leave_request=val.getString("leave_request");
                            // worked_date, start_time and end_time are read as plain strings and
                            // passed through without parsing.
                            String cwork_worked_date=val.getString("worked_date");
                            String cwork_start_time=val.getString("start_time");
                            String cwork_end_time=val.getString("end_time");
                            String cwork_purpose=val.getString("purpose");
                            String cwork_company_id=val.getString("company_id");
                            String cwork_action=val.getString("action");
                            String cwork_updated_at=val.getString("updated_at");
                            String cwork_created_at=val.getString("created_at");




                            cworkpojo.setId(cwork_id);
                            cworkpojo.setEmpName(cwork_emp_name);
                            cworkpojo.setLeadName(cwork_lead_name);
                            cworkpojo.setReportingPerson(cwork_reporting_person);
                            cworkpojo.setHrReason(cwork_hr_reason);
                            cworkpojo.setLeadReason(cwork_lead_reason);
                            cworkpojo.setLeadAction(cwork_lead_action);
                            cworkpojo.setHrAction(cwork_hr_action);
                            cworkpojo.setEmpid(cwork_Empid);
                            cworkpojo.setLeaveRequest(cwork_leave_request);
                            cworkpojo.setWorkedDate(cwork_worked_date);
                            cworkpojo.setStartTime(cwork_start_time);
                            cworkpojo.setEndTime(cwork_end_time);
                            cworkpojo.setPurpose(cwork_purpose);
                            cworkpojo.setCompanyId(cwork_company_id);
                            cworkpojo.setAction(cwork_action);
                            cworkpojo.setUpdatedAt(cwork_updated_at);
                            cworkpojo.setCreatedAt(cwork_created_at);


                            cworklist.add(cworkpojo);

                            // Inserted right after the in-memory append, so the table and
                            // cworklist grow in step.
                            db.insertcworkstatus(cworkpojo);

                            // The recycler is rebound after every row; the final adapter shows all
                            // parsed rows with the last entry at the top.
                            if (cworklist != null){
                                cworkadapter = new CworkstatusAdapter(cworklist,getActivity());
                                mLayoutManager = new LinearLayoutManager(getContext());
                                cworkrecycler.setLayoutManager(mLayoutManager);
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                cworkrecycler.setItemAnimator(new DefaultItemAnimator());
                                cworkrecycler.setAdapter(cworkadapter);
                                cworkadapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        try {
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                // req_type carries cwork when reached from the C-off Working label.
                params.put(KEY_REQ_TYPE, KEY_leave);
                Log.e("reqtype","type"+params);
                return params;
            }
        };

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

        // Uses the same shared queue, which onDestroy stops.
        requestQueue.add(stringRequest);
    }

    /**
     * Function for hitting the api for c off availing status list*/
    public void CavailStatusList()
    {

        // Fetch for req_type avail. Each row carries availed_date and from_date and a purpose, and
        // rows are kept only in memory.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.MyDialogTheme);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.LEAVESTATUS_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                try 
                {

                    JSONObject jdata = new JSONObject(response);
                    int jstatus = jdata.getInt("status");

                    // Status 1 is required before the list or the database is touched.
                    if (jstatus == 1)
                    {
                        // The list is cleared first and its old adapter notified, since that
                        // adapter reads cavaillist.
                        cavaillist.clear();
                        if (cavailadapter != null) cavailadapter.notifyDataSetChanged();

                        /*
                         * Deleting the local db list*/
                        db.deletePermissionList();
                        // All six local tables are emptied, though no C-off availing row is
                        // written back afterwards.
                        db.deleteLeaveList();
                        db.deleteondutyList();
                        db.deletesatoffList();
                        db.deletecworkList();
                        db.deletecavailList();

                        JSONArray jsonArray = jdata.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            cavailpojo = new CavailStatusPojo();
                            JSONObject val = jsonArray.getJSONObject(i);

                            String cavail_id=val.getString("_id");
                            String cavail_emp_name= val.getString("emp_name");
                            String cavail_lead_name=val.getString("lead_name");
                            String cavail_reporting_person=val.getString("reporting_person");
                            String cavail_hr_reason=val.getString("hr_reason");
                            String cavail_lead_reason = val.getString("lead_reason");
                            String cavail_lead_action=val.getString("lead_action");
                            String cavail_hr_action=val.getString("hr_action");
                            String cavail_Empid=val.getString("Empid");
                            String cavail_leave_request=val.getString("leave_request");
                            // availed_date and from_date are both read as strings; no to_date is
                            // read for this type.
                            String cavail_availed_date=val.getString("availed_date");
                            String cavail_from_date=val.getString("from_date");
                            String cavail_purpose=val.getString("purpose");
                            String cavail_company_id=val.getString("company_id");
                            String cavail_action=val.getString("action");
                            String cavail_updated_at=val.getString("updated_at");
                            String cavail_created_at=val.getString("created_at");



                            cavailpojo.setId(cavail_id);
                            cavailpojo.setEmpName(cavail_emp_name);
                            cavailpojo.setLeadName(cavail_lead_name);
                            cavailpojo.setReportingPerson(cavail_reporting_person);
                            cavailpojo.setHrReason(cavail_hr_reason);
                            cavailpojo.setLeadReason(cavail_lead_reason);
                            cavailpojo.setLeadAction(cavail_lead_action);
                            cavailpojo.setHrAction(cavail_hr_action);
                            cavailpojo.setEmpid(cavail_Empid);
                            cavailpojo.setLeaveRequest(cavail_leave_request);
                            cavailpojo.setAvailedDate(cavail_availed_date);
                            cavailpojo.setFromDate(cavail_from_date);
                            cavailpojo.setPurpose(cavail_purpose);
                            cavailpojo.setCompanyId(cavail_company_id);
                            cavailpojo.setAction(cavail_action);
                            cavailpojo.setUpdatedAt(cavail_updated_at);
                            cavailpojo.setCreatedAt(cavail_created_at);


                            // Appended in array order with no database insert.
                            cavaillist.add(cavailpojo);

                            // Rebuilt per row, so with n rows n adapters are created and the final
                            // one holds all n.
                            if (cavaillist != null){
                                cavailadapter = new CavailStatusAdapter(cavaillist,getActivity());
                                mLayoutManager = new LinearLayoutManager(getContext());
                                cavailrecycler.setLayoutManager(mLayoutManager);
                                mLayoutManager.setReverseLayout(true);
                                mLayoutManager.setStackFromEnd(true);
                                cavailrecycler.setItemAnimator(new DefaultItemAnimator());
                                cavailrecycler.setAdapter(cavailadapter);
                                cavailadapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }},

                //::::::::::::::::::::::: VOLLEY ERROR :::::::::::::::::://
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                        try {
                            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
                            alertDialog.setTitle("Alert!!!");
                            alertDialog.setMessage("Network Connection Failed!!!");
                            alertDialog.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(),"userid"));
                // req_type carries avail when reached from the C-off Availing label.
                params.put(KEY_REQ_TYPE, KEY_leave);
                Log.e("reqtype","type"+params);
                return params;
            }
        };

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

        // Queued like the other fetches; the response rebuilds cavailrecycler on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Stopping the queue here ends its dispatcher threads, so requests still waiting in it are not
     * sent after the fragment is destroyed.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ever ran and created the
        // queue.
        if (requestQueue != null) requestQueue.stop();
    }

}
