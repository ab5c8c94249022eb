/*
 * Lists on-duty requests in swipeable rows and lets the viewer approve or reject one through a
 * dialog. onBindViewHolder fills each row from the list. Tapping a row's accept view builds a
 * dialog that shows the HR panel or the lead panel, chosen by the record's role string, and stores
 * that record in the shared id and listed fields. Each approve or reject button sets KEY_Status
 * and calls ApproveRejectAPI. That method posts a form built from the shared fields and the reason
 * text views, then shows the server's reply in an alert whose OK starts OndutyApprovals. The
 * record, the status and the reason views all live in adapter fields, so a request always uses the
 * state left by the last dialog opened and the last button pressed.
 */
package com.rennolix.officemanager.Adapter;

import android.app.AlertDialog;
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
import com.rennolix.officemanager.Approvals.OndutyApprovals;
import com.rennolix.officemanager.PojoClass.OndutyApprovalPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends the swipe library's adapter so each row can slide open to reveal its ODWrap actions.
 */
public class OndutyApprovalAdapter extends RecyclerSwipeAdapter<OndutyApprovalAdapter.MyViewHolder> {
    /**
     * Form field names used by getParams. Only one reason and action pair is sent, HR or lead,
     * chosen by the record's role.
     */
    String KEY_EmployeeId = "Emp_id";
    String KEY_HRReason = "hr_reason";
    String KEY_LeadReason = "lead_reason";
    String KEY_ID = "_id";
    /**
     * Status code for the pending request, set by a dialog button just before ApproveRejectAPI: 1
     * is lead approve, 2 lead reject, 3 HR approve and 4 HR reject. It stays null until a button
     * is pressed.
     */
    String KEY_Status;
    String KEY_HRStatus = "hr_action";
    String KEY_LeadStatus = "lead_action";
    String id;
    /**
     * Last message read from a server reply; it persists across requests.
     */
    String msg;

    Pref_Storage pref_storage = new Pref_Storage();
    /**
     * Reason inputs from the most recently opened dialog. getParams reads their text when the
     * request body is built, not when the button is pressed.
     */
    TextView hrreason_et,leadreason_et;
    Context context;
    OndutyApprovalPojo listed;
    /**
     * popup is the dialog's content view. The reply alerts take their context from its root view,
     * so it must already be set when a response arrives.
     */
    PopupWindow popupWindow;
    private List<OndutyApprovalPojo> ondutylist;
    View popup;

    /**
     * Stores the caller's list reference, not a copy, so the caller's changes show after
     * notifyDataSetChanged. The context inflates the dialogs and creates the request queue.
     */
    public OndutyApprovalAdapter(List<OndutyApprovalPojo> odlist, Context context) {
        this.ondutylist = odlist;
        this.context = context;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ondutyapprovaladpater, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        // Each row shows the from date, to date, place and employee name of the record at this
        // position.
        viewHolder.from_tv.setText(ondutylist.get(position).getFrom_date());
        viewHolder.To_tv.setText(ondutylist.get(position).getTo_date());
        viewHolder.Place_tv.setText(ondutylist.get(position).getPlace());
        viewHolder.empname.setText(ondutylist.get(position).getEmp_name());

        // LayDown keeps the action view fixed underneath while the surface slides away. Dragging
        // from the right edge reveals ODWrap.
        viewHolder.ODSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        viewHolder.ODSwipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.ODSwipe.findViewById(R.id.ODWrap));
        // All callbacks are empty, so the SwipeLayout handles opening and closing by itself.
        viewHolder.ODSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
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

        // The flag is a one-element array so the anonymous listener can hold a mutable value.
        // While it is true, every layout pass reopens the row without animation.
        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final boolean[] isOpenSwipeLayout = new boolean[1];

            @Override
            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0]) {
                    viewHolder.ODSwipe.open(false);
                }
            }
        };

        viewHolder.ODSwipe.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        swipeGlobalLayoutListener);
        viewHolder.ODSwipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Opens the approval dialog for this row. The view fields below belong to this listener,
        // so each bound row has its own set.
        viewHolder.odaccept.setOnClickListener(new View.OnClickListener() {
            TextView Leadstatus_et, empreason_et,EmpreasonHR_et,leadname_et,LeadReason_et;
            Button approveHR,rejectHR, approvelead,rejectlead;
            RelativeLayout LeadApprovalLAyout,HRApprovalLayout;

            @Override
            public void onClick(View v) {

                // Inflated with no parent because it becomes the AlertDialog's content. The
                // PopupWindow wraps the same view and is dismissed right after the dialog is
                // shown.
                popup = LayoutInflater.from(context).inflate(R.layout.ondutyapprovals, null);
                popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                //alert box layout
                AlertDialog.Builder alertbox = new AlertDialog.Builder(v.getRootView().getContext());
                LeadApprovalLAyout = (RelativeLayout)popup.findViewById(R.id.LeadApprovalLAyout);
                HRApprovalLayout = (RelativeLayout)popup.findViewById(R.id.HRApprovalLayout);
                leadname_et = (TextView) popup.findViewById(R.id.leadname_et);
                Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                LeadReason_et = (TextView) popup.findViewById(R.id.LeadReason_et);
                // hrreason_et and leadreason_et go into adapter fields, not locals, because
                // getParams reads them later.
                hrreason_et = (TextView) popup.findViewById(R.id.hrreason_et);
                approveHR = (Button) popup.findViewById(R.id.approveHR);
                rejectHR = (Button) popup.findViewById(R.id.rejectHR);
                empreason_et = (TextView) popup.findViewById(R.id.empreason_et);
                leadreason_et = (TextView) popup.findViewById(R.id.leadreason_et);
                EmpreasonHR_et = (TextView) popup.findViewById(R.id.EmpreasonHR_et);
                approvelead = (Button) popup.findViewById(R.id.approvelead);
                rejectlead = (Button) popup.findViewById(R.id.rejectlead);

                // A role of "Executive HR", in any letter case, shows the HR panel; any other role
                // shows the lead panel. INVISIBLE keeps the hidden panel's space in the layout.
                if (ondutylist.get(position).getRole_id().equalsIgnoreCase("Executive HR")) {

                    HRApprovalLayout.setVisibility(View.VISIBLE);
                    LeadApprovalLAyout.setVisibility(View.INVISIBLE);

                } else {
                    HRApprovalLayout.setVisibility(View.INVISIBLE);
                    LeadApprovalLAyout.setVisibility(View.VISIBLE);

                }
                leadname_et.setText(ondutylist.get(position).getLead_name());
                // Lead action codes 0 to 4 map to labels. Any other code leaves the text as
                // inflated.
                String Statuss = ondutylist.get(position).getLead_action();
                if (Statuss.equalsIgnoreCase("0")){
                    Leadstatus_et.setText("Waiting For Approval");
                }else if (Statuss.equalsIgnoreCase("1")){
                    Leadstatus_et.setText("Lead Approved");
                }else if (Statuss.equalsIgnoreCase("2")){
                    Leadstatus_et.setText("Lead Rejected");
                }else if (Statuss.equalsIgnoreCase("3")){
                    Leadstatus_et.setText("HR Approved");
                }else if (Statuss.equalsIgnoreCase("4")){
                    Leadstatus_et.setText("HR Rejected");
                }
                LeadReason_et.setText(ondutylist.get(position).getLead_reason());
                // The purpose is copied into both panels so that whichever panel is visible shows
                // it.
                empreason_et.setText(ondutylist.get(position).getPurpose());
                EmpreasonHR_et.setText(ondutylist.get(position).getPurpose());
                // Stores the record id and row for the request built later. The fields are shared
                // by the whole adapter, so they always hold the most recently opened dialog's row.
                id = ondutylist.get(position).getId();
                listed = ondutylist.get(position);



                // The approve buttons send without checking the reason, so the reason field's
                // text, empty or not, is posted. The reject buttons require text.
                approveHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KEY_Status = "3";
                        ApproveRejectAPI();
                        // Runs at once, before the server replies. The list itself is not changed
                        // here.
                        notifyDataSetChanged();
                    }
                });

                rejectHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rejecting needs a reason. Empty text only puts an error on the field and
                        // sends nothing.
                        if(hrreason_et.getText().toString().isEmpty()){
                            hrreason_et.setError("Please fill Reason");
                        }else{
                            KEY_Status = "4";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                        }

                    }
                });
                approvelead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KEY_Status = "1";
                        ApproveRejectAPI();
                        notifyDataSetChanged();
                    }
                });
                rejectlead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leadreason_et.getText().toString().isEmpty()){
                            leadreason_et.setError("Please fill Reason");
                        }else{
                            KEY_Status = "2";
                            ApproveRejectAPI();
                            notifyDataSetChanged();                        }

                    }
                });
                //set view of alert box
                alertbox.setView(popup);
                // The dialog has no buttons of its own. The panel buttons send the request but do
                // not close the dialog.
                alertbox.show();
                popupWindow.dismiss();

            }
        });


    }

    /**
     * Posts the status change with Volley. It depends on id, listed, KEY_Status and the reason
     * view set by the last dialog and button. getParams reads them when Volley builds the body,
     * not when the request is queued.
     */
    private void ApproveRejectAPI() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.APPROVEREJECTPERMISSION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not JSON, or has no integer status, throws into the
                            // catch below and shows nothing.
                            JSONObject jsonObject = new JSONObject(response);
                            // A status of 1 is success and its "msg" is shown. Any other status
                            // shows the server's msg, or keeps the previous msg when the key is
                            // missing.
                            if (jsonObject.getInt("status") == 1) {

                                msg = jsonObject.getString("msg");
                                Log.d("dfdsf", "sdfsdf" + msg);
                                AlertDialog.Builder builder;
                                // The context comes from the dialog content's root view, so popup
                                // must still be set when the reply arrives.
                                builder = new AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                                builder.setTitle("Alert!!!");
                                builder.setMessage(msg);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // OK starts OndutyApprovals from the application context.
                                        // Starting an activity from a non-activity context
                                        // requires FLAG_ACTIVITY_NEW_TASK.
                                        Intent myactivity = new Intent(context.getApplicationContext(), OndutyApprovals.class);
                                        myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.getApplicationContext().startActivity(myactivity);
                                    }
                                });

                                AlertDialog alt = builder.create();
                                alt.show();


                            } else {


                                DisplayMetrics metrics = context.getResources()
                                        .getDisplayMetrics();
                                int widthPixels = metrics.widthPixels;
                                int heightPixels = metrics.heightPixels;
                                AlertDialog.Builder builder;
                                builder = new AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                                builder.setTitle("Alert!!!");
                                msg = jsonObject.optString("msg", msg);
                                builder.setMessage(msg);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        //create intent to create activity
                                        Intent myactivity = new Intent(context.getApplicationContext(), OndutyApprovals.class);
                                        myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.getApplicationContext().startActivity(myactivity);

                                    }
                                });
                                // Cancel only closes the alert and leaves the current screen in
                                // place.
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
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
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context, R.style.MyDialogTheme);
                    builder.setTitle("Alert!!!");
                    builder.setMessage("Network Connection Failed!!!");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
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


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Example: an HR record rejected with reason "late" sends Emp_id from the stored
                // userid, hr_reason "late", _id as the record id and hr_action "4". A lead record
                // sends lead_reason and lead_action instead.
                Map<String, String> map = new HashMap<>();

                if (listed.getRole_id().equalsIgnoreCase("Executive HR")) {
                    map.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    map.put(KEY_HRReason, hrreason_et.getText().toString());
                    map.put(KEY_ID, id);
                    map.put(KEY_HRStatus, KEY_Status);
                    Log.e("hrreason", "report" + map);

                } else {
                    map.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    map.put(KEY_LeadReason, leadreason_et.getText().toString());
                    map.put(KEY_ID, id);
                    map.put(KEY_LeadStatus, KEY_Status);

                    Log.e("lead", "report" + map);
                }

                return map;
            }
        };

        // The policy always reports a 50000 ms timeout and never changes its state; retry
        // rethrows, so the first failure reaches the error listener.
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
        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);

    }


    @Override
    public int getItemCount() {
        return ondutylist.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // No swipe layout resource id is supplied here; each row finds its SwipeLayout by id in
        // MyViewHolder instead.
        return 0;
    }

    /**
     * Static holder that looks up the row's views once for each inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView odaccept, empname, To_tv, Place_tv, from_tv;
        public TextView date;
        final RelativeLayout ODapprovals;
        SwipeLayout ODSwipe;


        public MyViewHolder(View itemView) {
            super(itemView);
            ODSwipe = (SwipeLayout) itemView.findViewById(R.id.ODSwipe);
            odaccept = (TextView) itemView.findViewById(R.id.odaccept);
            from_tv = (TextView) itemView.findViewById(R.id.fromdate_od);
            empname = (TextView) itemView.findViewById(R.id.odempname_tv);
            To_tv = (TextView) itemView.findViewById(R.id.todate_od);
            Place_tv = (TextView) itemView.findViewById(R.id.place_od);
            ODapprovals = (RelativeLayout) itemView.findViewById(R.id.ODapprovals);


        }
    }


}
