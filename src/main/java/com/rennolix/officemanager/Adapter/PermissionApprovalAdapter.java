/*
 * Shows permission requests as rows that can be swiped open, and lets a reviewer approve or reject
 * one from a dialog. Tapping a row's accept view fills the dialog from that row and shows either
 * the HR section or the lead section, based on the row's role. The same handler stores the row,
 * its id and the two reason views in adapter fields. An approve or reject button then sets a
 * status code and calls ApproveRejectAPI, whose getParams reads those fields when Volley builds
 * the POST body. The server's reply appears in an alert whose OK button starts the
 * PermissionApproval activity, so a dialog must have been opened before any request is sent.
 */
package com.rennolix.officemanager.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.PopupWindow;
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
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Approvals.PermissionApproval;
import com.rennolix.officemanager.PojoClass.permissionapprovalPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends the swipe library's RecyclerView adapter so each row can slide open; all row data comes
 * from the list passed to the constructor.
 */
public class PermissionApprovalAdapter extends RecyclerSwipeAdapter<PermissionApprovalAdapter.MyViewHolder>{

    private List<permissionapprovalPojo> permissionlist;
    /**
     * id, KEY_Status and the reason views are written by the dialog's click handlers and read
     * later in getParams, so they describe the most recently opened dialog and the last button
     * pressed.
     */
    String id, msg,KEY_Status;
    TextView hrreason_et, leadreason_et;
    /**
     * POST field names. Emp_id and _id are always sent, together with either the HR pair
     * (hr_reason, hr_action) or the lead pair (lead_reason, lead_action), never both pairs.
     */
    String KEY_EmployeeId = "Emp_id",KEY_HRReason = "hr_reason",KEY_LeadReason="lead_reason", KEY_ID = "_id",KEY_HRStatus="hr_action",KEY_LEADStatus="lead_action";
    View popup;
    permissionapprovalPojo listed;
    PopupWindow popupWindow;
    AlertDialog alertDialog;
    Context context;
    Pref_Storage pref_storage = new Pref_Storage();



    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up after
     * the next notify call.
     */
    public PermissionApprovalAdapter(List<permissionapprovalPojo> permlist, Context context) {
        this.permissionlist = permlist;
        this.context = context;
    }

    /**
     * Holds the row's views; permissionyaccept is the tap target that opens the review dialog.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView date,permissionyaccept,perempname_tv, from_tv, To_tv, Place_tv;

        final RelativeLayout permissionapprovals;
        SwipeLayout permissionSwipe;

        public MyViewHolder(View itemView) {
            super(itemView);

            permissionSwipe = (SwipeLayout) itemView.findViewById(R.id.permissionSwipe);

            permissionyaccept = ((TextView)itemView.findViewById(R.id.permissionyaccept));

            perempname_tv = ((TextView)itemView.findViewById(R.id.perempname_tv));
            from_tv = ((TextView)itemView.findViewById(R.id.from_tv));
            To_tv = ((TextView)itemView.findViewById(R.id.To_tv));
            Place_tv = ((TextView)itemView.findViewById(R.id.Place_tv));
            permissionapprovals = (RelativeLayout) itemView.findViewById(R.id.permissionapprovals);



        }
    }
    @Override
    public PermissionApprovalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not this method, adds the row
        // to its parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.permissionapprovaladpater, parent, false);
        return new PermissionApprovalAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PermissionApprovalAdapter.MyViewHolder viewHolder,final int position) {
        // Rows show only the times, purpose and employee name; lead and HR details appear in the
        // dialog.
        viewHolder.from_tv.setText(permissionlist.get(position).getFromTime());
        viewHolder.To_tv.setText(permissionlist.get(position).getToTime());
        viewHolder.Place_tv.setText(permissionlist.get(position).getPurpose());
        viewHolder.perempname_tv.setText(permissionlist.get(position).getEmpName());

        // LayDown keeps the revealed view fixed while the surface slides over it; dragging from
        // the right edge exposes permissipnWrap.
        viewHolder.permissionSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        viewHolder.permissionSwipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.permissionSwipe.findViewById(R.id.permissipnWrap));

        viewHolder.permissionSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final boolean[] isOpenSwipeLayout = {false};

            @Override
            public void onGlobalLayout() {
                if(isOpenSwipeLayout[0]){
                    viewHolder.permissionSwipe.open(false);
                }
            }
        };

        viewHolder.permissionSwipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);


        viewHolder.permissionSwipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        viewHolder.permissionyaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Inflated without a parent because the layout becomes the AlertDialog's content
                // view below.
                popup = LayoutInflater.from(context).inflate(R.layout.ondutyapprovals, null);

                // The layout is displayed through the AlertDialog; this PopupWindow is only
                // created here and dismissed at the end of the handler.
                popupWindow = new PopupWindow(popup,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(v.getRootView().getContext());

                final RelativeLayout LeadApprovalLAyout = (RelativeLayout) popup.findViewById(R.id.LeadApprovalLAyout);
                final RelativeLayout HRApprovalLayout = (RelativeLayout) popup.findViewById(R.id.HRApprovalLayout);

                TextView leadname_et = (TextView) popup.findViewById(R.id.leadname_et);
                TextView Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                TextView LeadReason_et = (TextView) popup.findViewById(R.id.LeadReason_et);


                hrreason_et = (TextView) popup.findViewById(R.id.hrreason_et);
                Button approveHR = (Button) popup.findViewById(R.id.approveHR);
                Button rejectHR = (Button) popup.findViewById(R.id.rejectHR);

                TextView empreason_et = (TextView) popup.findViewById(R.id.empreason_et);


                leadreason_et = (TextView) popup.findViewById(R.id.leadreason_et);

                TextView EmpreasonHR_et = (TextView) popup.findViewById(R.id.EmpreasonHR_et);
                Button approvelead = (Button) popup.findViewById(R.id.approvelead);
                Button rejectlead = (Button) popup.findViewById(R.id.rejectlead);


                // Only a role equal to "Executive HR" (case ignored) shows the HR buttons; any
                // other role, e.g. "Team Lead", gets the lead section. getParams repeats this test
                // on the stored row, so the keys it sends match the section shown. getRole_id must
                // be non-null here.
                if (permissionlist.get(position).getRole_id().equalsIgnoreCase("Executive HR")) {
                    HRApprovalLayout.setVisibility(View.VISIBLE);
                    LeadApprovalLAyout.setVisibility(View.INVISIBLE);
                } else {

                    HRApprovalLayout.setVisibility(View.INVISIBLE);
                    LeadApprovalLAyout.setVisibility(View.VISIBLE);
                }


                leadname_et.setText(permissionlist.get(position).getLeadName());

                // Maps the lead action code to a label: 0 waiting, 1 and 2 lead approved or
                // rejected, 3 and 4 HR approved or rejected. The value must be non-null because
                // toString is called on it, and any other code leaves the label as inflated.
                String Statuss = permissionlist.get(position).getLeadAction().toString();
                if (Statuss.equalsIgnoreCase("0")) {

                    Leadstatus_et.setText("Waiting For Approval");

                } else if(Statuss.equalsIgnoreCase("1")) {

                    Leadstatus_et.setText("Lead Approved");

                }
                else if(Statuss.equalsIgnoreCase("2")) {

                    Leadstatus_et.setText("Lead Rejected");

                }
                else if(Statuss.equalsIgnoreCase("3")) {

                    Leadstatus_et.setText("HR Approved");

                }
                else if(Statuss.equalsIgnoreCase("4")) {

                    Leadstatus_et.setText("HR Rejected");

                }

                LeadReason_et.setText(permissionlist.get(position).getLeadReason());


                // The purpose is written into both sections' reason views, because either one may
                // be the visible section.
                empreason_et.setText(permissionlist.get(position).getPurpose());

                EmpreasonHR_et.setText(permissionlist.get(position).getPurpose());

                // The row id is captured when the dialog opens and is sent as _id with whichever
                // action is chosen next; the row's role picks the keys getParams sends.
                id = permissionlist.get(position).getId();
                listed = permissionlist.get(position);
                Log.e("xnflx", "klgjldg" + id);


                // Approval needs no reason; whatever hrreason_et holds, even empty text, is sent
                // along with hr_action "3".
                approveHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        KEY_Status = "3";
                        ApproveRejectAPI();
                        // The request runs asynchronously, so this rebind happens before the
                        // server answers and while the list is still unchanged.
                        notifyDataSetChanged();

                    }
                });

                rejectHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty reason stops the rejection: setError marks the field and no
                        // request is made. For example, an HR reject with a blank box sends
                        // nothing, while one with text sends hr_action "4".
                        if (hrreason_et.getText().toString().isEmpty()) {

                            hrreason_et.setError("Please fill Reason");
                        }
                        else {

                            KEY_Status = "4";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                        }

                    }
                });

                // The lead approve button is the only action that also dismisses the dialog.
                approvelead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KEY_Status = "1";
                        ApproveRejectAPI();
                        notifyDataSetChanged();
                        // alertDialog is the dialog shown for the most recently tapped row; it is
                        // assigned when that dialog opens.
                        alertDialog.dismiss();
                    }
                });


                rejectlead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (leadreason_et.getText().toString().isEmpty()) {

                            leadreason_et.setError("Please fill Reason");
                        }
                        else {
                            // A lead rejection sends lead_action "2" together with the typed
                            // reason.
                            KEY_Status = "2";

                            ApproveRejectAPI();

                            notifyDataSetChanged();
                        }

                    }
                });

                alertbox.setView(popup);
                // show() returns the dialog, which is kept in the field so the lead approve
                // handler can close it.
                alertDialog = alertbox.show();

                popupWindow.dismiss();
            }
        });



    }




    /**
     * Shows a progress dialog, posts the stored row's decision and then shows the server's answer.
     * It relies on popup, listed, id, KEY_Status and both reason views having been set by the
     * dialog handler; before any dialog has opened, these fields are still null.
     */
    private void ApproveRejectAPI()
    {

        final ProgressDialog pDialog = new ProgressDialog(context, R.style.MyDialogTheme);
        pDialog.setMessage("Loading...");
        pDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.APPROVEREJECTPERMISSION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the progress dialog closes even if the
                        // reply is not valid JSON.
                        pDialog.dismiss();
                        try {

                            //converting response to json object
                            JSONObject jsonObject = new JSONObject(response);


                            // getInt throws if "status" is missing or not numeric; control then
                            // goes to the catch below and no alert is shown.
                            int success = jsonObject.getInt("status");
                            // Only status 1 counts as success; any other number goes to the else
                            // branch.
                            if (success == 1) {
                                msg=jsonObject.getString("msg");
                                Log.d("dfdsf", "sdfsdf" + msg);


                                // Uses the popup's root view context, so popup must have been
                                // inflated by an earlier dialog.
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(popup.getRootView().getContext(),R.style.MyDialogTheme);
                                builder1.setTitle("Alert!!!");
                                builder1.setMessage(msg);


                                builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // The application context is not an Activity, so
                                        // FLAG_ACTIVITY_NEW_TASK is needed to start
                                        // PermissionApproval from it.
                                        Intent myactivity=new Intent(context.getApplicationContext(),PermissionApproval.class);
                                        myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.getApplicationContext().startActivity(myactivity);
                                    }
                                });

                                builder1.setNegativeButton(
                                        "Cancel",
                                        new DialogInterface.OnClickListener() {


                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                dialogInterface.dismiss();

                                            }
                                        });

                                AlertDialog alt = builder1.create();
                                alt.show();

                            } else {
                                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                                int width = metrics.widthPixels;
                                int height = metrics.heightPixels;

                                AlertDialog.Builder builder = new AlertDialog.Builder(popup.getRootView().getContext(),R.style.MyDialogTheme);
                                builder.setTitle("Alert!!!");
                                // optString falls back to the previous msg when the reply has no
                                // "msg" key. After a success reading "Updated", a later reply of
                                // {"status":0} with no msg shows "Updated" again; before any
                                // success, the fallback is null.
                                msg = jsonObject.optString("msg", msg);
                                builder.setMessage(msg);


                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent myactivity=new Intent(context.getApplicationContext(),PermissionApproval.class);
                                        myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.getApplicationContext().startActivity(myactivity);
                                    }
                                });
                                builder.setNegativeButton(
                                        "Cancel",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();

                                            }
                                        });
                                AlertDialog dialog = builder.create();
                                dialog.show();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on a network failure and, because retry rethrows, on the first
                        // timeout as well.
                        pDialog.dismiss();
                        try {
                            // Built from the adapter's context rather than the popup's, and always
                            // shows a fixed message.
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context,R.style.MyDialogTheme);
                            builder.setTitle("Alert!!!");
                            builder.setMessage("Network Connection Failed!!!");

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(
                                    "Cancel",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();


                                        }
                                    });
                            builder.show();

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                })
        {

            //adding parameters to the request
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls this when it builds the POST body, so the fields are read at that
                // moment, not when ApproveRejectAPI ran. For an HR approval the map is Emp_id =
                // stored userid, hr_reason = box text, _id = row id and hr_action = "3".
                Map<String, String> hm = new HashMap<String, String>();
                if (listed.getRole_id().equalsIgnoreCase("Executive HR")) {
                    // Emp_id is the value Pref_Storage holds under "userid", not a field of the
                    // row under review.
                    hm.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    hm.put(KEY_HRReason, hrreason_et.getText().toString());
                    hm.put(KEY_ID, id);
                    hm.put(KEY_HRStatus, KEY_Status);

                    Log.e("hrreason", "report" + hm);
                }
                else
                {

                    hm.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    hm.put(KEY_LeadReason, leadreason_et.getText().toString());
                    hm.put(KEY_ID, id);
                    hm.put(KEY_LEADStatus, KEY_Status);
                    Log.e("lead", "report" + hm);
                }
                return hm;

            }
        };

        // The timeout is 50 seconds per attempt. retry() rethrows, so the first failure reaches the
        // error listener; the value from getCurrentRetryCount is only reported, never checked here.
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


        // A new queue is built from the adapter context on each call, and the request is added to
        // it.
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        //adding the string request to request queue
        requestQueue.add(stringRequest);

    }



    @Override
    public int getItemCount() {
        // The row count follows the held list's current size.
        return permissionlist.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return permissionlist.size();
    }
}
