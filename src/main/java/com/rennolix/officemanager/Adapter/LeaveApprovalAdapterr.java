/*
 * Binds leave requests into swipeable rows and lets the viewer approve or reject one through a
 * dialog, posting the decision to a server. onBindViewHolder fills each row. When the row's accept
 * view is tapped, it inflates a dialog that shows either the HR or the lead section, depending on
 * the request's role id, and stores the chosen row in the id and listed fields. Each approve or
 * reject button sets KEY_Status and calls ApproveRejectAPI. Its getParams later reads those fields
 * and the reason text fields, so a dialog must be opened before any request is sent. The server
 * reply appears in an alert whose OK button starts the LeaveApprovals screen.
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
import android.widget.EditText;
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
import com.rennolix.officemanager.Approvals.LeaveApprovals;
import com.rennolix.officemanager.PojoClass.LeaveApprovalPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveApprovalAdapterr extends RecyclerSwipeAdapter<LeaveApprovalAdapterr.MyViewHolder> {

    /**
     * The caller's list is kept by reference, so getItemCount and every bind read whatever it
     * holds at that moment.
     */
    private List<LeaveApprovalPojo> leavelist;
    Context context;
    /**
     * leadreason_et and hrreason_et point into the most recently inflated dialog; getParams reads
     * their text when the request body is built, not when the button is pressed.
     */
    TextView leadreason_et;
    LeaveApprovalPojo listed;
    String id;
    EditText hrreason_et;
    /**
     * Holds the last server message; in the failure branch it is also the fallback text when a
     * reply has no "msg" key.
     */
    String msg;
    /**
     * The view of the last opened dialog; both response branches build their alerts from its root
     * view's context.
     */
    View popup;
    PopupWindow popupWindow;
    /**
     * The dialog currently shown for a row; lead approval dismisses it through this field.
     */
    AlertDialog alertDialog;
    /**
     * These strings are the form keys of the POST body built in getParams.
     */
    String KEY_EmployeeId = "Emp_id";
    String KEY_HRReason = "hr_reason";
    String KEY_LeadReason = "lead_reason";
    String KEY_ID = "_id";
    /**
     * Unlike its neighbours this holds a value, not a key: the action code set by the pressed
     * button (1 lead approve, 2 lead reject, 3 HR approve, 4 HR reject), sent under hr_action or
     * lead_action.
     */
    String KEY_Status;
    String KEY_HRStatus = "hr_action";
    String KEY_LEADStatus = "lead_action";
    /**
     * Supplies the stored "userid" value that getParams sends as Emp_id.
     */
    Pref_Storage pref_storage = new Pref_Storage();

    public LeaveApprovalAdapterr(List<LeaveApprovalPojo> leavelist, Context context) {

        this.leavelist = leavelist;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.leaveapproveladaapterr, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder,final int position)
    {

        // Each row shows the employee name, the from and to dates and the employee's reason for
        // the given position.
        viewHolder.Empname.setText(leavelist.get(position).getEmpName());
        viewHolder.from_tv.setText(leavelist.get(position).getFromDate());
        viewHolder.To_tv.setText(leavelist.get(position).getToDate());
        viewHolder.Reason.setText(leavelist.get(position).getReason());


        // With LayDown and a right drag edge, the LeaveWrap bottom view stays in place on the
        // right while the surface slides over it.
        viewHolder.LeaveSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        viewHolder.LeaveSwipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.LeaveSwipe.findViewById(R.id.LeaveWrap));

        viewHolder.LeaveSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout){
                //when the SurfaceView totally cover the BottomView.
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                //you are swiping.
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                //when the BottomView totally show.
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                //when user's hand released.
            }
        });

        // Runs after every layout pass of the row and reopens the swipe layout without animation
        // when the one-element flag is true; the flag starts false.
        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            final boolean[] isOpenSwipeLayout = {false};

            @Override
            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0]) {
                    viewHolder.LeaveSwipe.open(false);
                }
            }
        };
        viewHolder.LeaveSwipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);

        viewHolder.LeaveSwipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // position is captured as final at bind time, so the dialog always describes the row that
        // was bound here.
        viewHolder.Leaveaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup = LayoutInflater.from(context).inflate(R.layout.ondutyapprovals,null);
                // This popup window is never shown. The inflated view is shown through the
                // AlertDialog below, which lead approval dismisses.
                popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // The builder takes the root view's context, and the same popup view is later
                // handed to it with setView.
                AlertDialog.Builder alertbox = new AlertDialog.Builder(v.getRootView().getContext());

                RelativeLayout LeadApprovalLAyout = (RelativeLayout) popup.findViewById(R.id.LeadApprovalLAyout);
                RelativeLayout HRApprovalLayout = (RelativeLayout) popup.findViewById(R.id.HRApprovalLayout);

                TextView leadname_et = (TextView) popup.findViewById(R.id.leadname_et);
                TextView Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                TextView LeadReason_et = (TextView) popup.findViewById(R.id.LeadReason_et);

                hrreason_et = (EditText) popup.findViewById(R.id.hrreason_et);
                Button approveHR = (Button) popup.findViewById(R.id.approveHR);
                Button rejectHR = (Button) popup.findViewById(R.id.rejectHR);
                TextView  empreason_et = (TextView) popup.findViewById(R.id.empreason_et);
                leadreason_et = (TextView) popup.findViewById(R.id.leadreason_et);
                TextView  EmpreasonHR_et = (TextView) popup.findViewById(R.id.EmpreasonHR_et);

                Button approvelead = (Button) popup.findViewById(R.id.approvelead);
                Button rejectlead = (Button) popup.findViewById(R.id.rejectlead);

                // A role id equal to "Executive HR", ignoring case, shows only the HR section; any
                // other value shows the lead section. INVISIBLE keeps the hidden section's space.
                // getParams repeats this test, so the body keys match the visible section.
                if( leavelist.get(position).getRoleid().equalsIgnoreCase("Executive HR"))
                {
                    HRApprovalLayout.setVisibility(View.VISIBLE);
                    LeadApprovalLAyout.setVisibility(View.INVISIBLE);
                }
                else
                {
                    HRApprovalLayout.setVisibility(View.INVISIBLE);
                    LeadApprovalLAyout.setVisibility(View.VISIBLE);
                }

                leadname_et.setText(leavelist.get(position).getLeadName());

                // Maps the lead action code to a label: "0" waiting, "1" and "2" lead decisions,
                // "3" and "4" HR decisions. Any other code leaves the layout's own text.
                String Statuss = leavelist.get(position).getLeadAction();
                if( Statuss.equalsIgnoreCase("0"))
                {
                    Leadstatus_et.setText("Waiting For Approval");
                }
                else if (Statuss.equalsIgnoreCase("1"))
                {
                    Leadstatus_et.setText("Lead Approved");
                }
                else if (Statuss.equalsIgnoreCase("2"))
                {
                    Leadstatus_et.setText("Lead Rejected");

                }
                else if( Statuss.equalsIgnoreCase("3"))
                {
                    Leadstatus_et.setText("HR Approved");
                }
                else if (Statuss.equalsIgnoreCase("4"))
                {
                    Leadstatus_et.setText("HR Rejected");
                }
                LeadReason_et.setText(leavelist.get(position).getLeadReason());

                // The employee reason goes into both sections because only one of them is visible.
                empreason_et.setText(leavelist.get(position).getReason());
                EmpreasonHR_et.setText(leavelist.get(position).getReason());

                // id and listed are kept in fields and read later by getParams, so they hold the
                // row of the last opened dialog.
                id = leavelist.get(position).getId();
                listed = leavelist.get(position);


                // HR approval sends code "3" without checking the reason field, so hr_reason may
                // be posted empty.
                approveHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                            KEY_Status = "3";
                            ApproveRejectAPI();
                            notifyDataSetChanged();

                    }
                });
                // HR rejection needs a non-empty reason; an empty field only gets an error marker
                // and no request is sent.
                rejectHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(hrreason_et.getText().toString().isEmpty())
                        {
                            hrreason_et.setError("Please fill Reason");
                        }
                        else {
                            KEY_Status = "4";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                        }

                    }
                });

                // Lead approval sends code "1" and closes the dialog right away, before the reply
                // arrives.
                approvelead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        KEY_Status = "1";
                        ApproveRejectAPI();
                        notifyDataSetChanged();
                        alertDialog.dismiss();
                    }
                });
                // Lead rejection reads leadreason_et, which is a different view from LeadReason_et
                // that displays the stored lead reason. An empty field blocks the request.
                rejectlead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(leadreason_et.getText().toString().isEmpty())
                        {
                            leadreason_et.setError("Please fill Reason");
                        }
                        else
                        {
                            KEY_Status = "2";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                        }
                    }
                });

                // show() returns the dialog, which is stored so the lead approve handler can
                // dismiss it.
                alertbox.setView(popup);
                alertDialog = alertbox.show();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Shows a progress dialog, then POSTs the decision to APPROVEREJECTPERMISSION_URL on a new
     * request queue. Both listeners dismiss the progress dialog first; Volley delivers them on the
     * main thread, so they can show alerts directly.
     */
    private void ApproveRejectAPI() {


        final ProgressDialog pDialog = new ProgressDialog(context,R.style.MyDialogTheme);
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest stringRequest= new StringRequest(Request.Method.POST,  API.APPROVEREJECTPERMISSION_URL, new Response.Listener<String>() {
            public void onResponse(String response) {
                pDialog.dismiss();
                try {
                    // The reply must be JSON with an integer "status". A parse failure lands in
                    // the catch below, which only prints the stack trace, so no alert appears.
                    JSONObject jsonObject= new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    // Status 1 is success; any other integer takes the failure branch.
                    if(status == 1)
                    {


                        msg = jsonObject.getString("msg");
                        Log.d("dfdsf","sdfsdf"+msg);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(popup.getRootView().getContext(),R.style.MyDialogTheme);
                        builder1.setTitle("Alert!!!");
                        builder1.setMessage(msg);
                        builder1.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // The activity is started from the application context, which
                                // needs FLAG_ACTIVITY_NEW_TASK.
                                Intent myactivity = new Intent(context.getApplicationContext(),LeaveApprovals.class);
                                myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(myactivity);

                            }
                        });
                        AlertDialog alt = builder1.create();
                        alt.show();
                    }
                    else
                    {

                        DisplayMetrics  metrics = context.getResources().getDisplayMetrics();
                        int width = metrics.widthPixels;
                        int height  = metrics.heightPixels;

                        AlertDialog.Builder builder= new  AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                        builder.setTitle("Alert!!!");
                        // optString keeps the earlier message when the key is missing. For
                        // example, a reply of {"status":0} shows whatever msg held from a previous
                        // reply.
                        msg = jsonObject.optString("msg", msg);
                        builder.setMessage(msg);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent myactivity = new Intent(context.getApplicationContext(),LeaveApprovals.class);
                                myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(myactivity);


                            }
                        });
                        // Cancel only closes the alert and stays on the current screen, unlike OK,
                        // which starts LeaveApprovals.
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
            // Volley calls this on network failures, timeouts and error responses; the alert text
            // is the same for all of them.
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                try {

                    android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(context, R.style.MyDialogTheme);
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
        }){
            @Override
            protected Map<String, String> getParams()  throws AuthFailureError {
                Map<String, String> map= new HashMap<String, String>();


                if( listed.getRoleid().equalsIgnoreCase("Executive HR")) {
                    map.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    map.put(KEY_HRReason,hrreason_et.getText().toString());
                    map.put(KEY_ID, id);
                    map.put(KEY_HRStatus, KEY_Status);
                    Log.e("hrreason","report"+ map);
                }
                else
                {
                    map.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    map.put(KEY_LeadReason,leadreason_et.getText().toString());
                    map.put(KEY_ID, id);
                    map.put(KEY_LEADStatus, KEY_Status);
                    Log.e("lead","report"+map);
                }

                return map;
            }
        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // The timeout is 50000 ms. retry() rethrows, so the first timeout reaches the
                // error listener.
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
        // A new queue is created on every call, with nothing kept in a field.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }


    @Override
    public int getItemCount() {
        // Row count follows the list size at each call.
        return leavelist.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    /**
     * Looks up the row views once per holder. Field names differ from the ids they read: Empname
     * uses reporting_tv and Reason uses Place_tv.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Empname;
        TextView  Reason;
        SwipeLayout LeaveSwipe;

        final RelativeLayout Leaveapprovals;
        TextView from_tv,To_tv;
        TextView date,Leaveaccept;

        public MyViewHolder(View itemView) {
            super(itemView);

            LeaveSwipe = (SwipeLayout) itemView.findViewById(R.id.LeaveSwipe);
            Leaveaccept = (TextView) itemView.findViewById(R.id.Leaveaccept);

            Empname = (TextView) itemView.findViewById(R.id.reporting_tv);
            from_tv = (TextView) itemView.findViewById(R.id.Infmto_tv);
            To_tv = (TextView) itemView.findViewById(R.id.To_tv);
            Reason = (TextView) itemView.findViewById(R.id.Place_tv);
            Leaveapprovals = (RelativeLayout) itemView.findViewById(R.id.Leaveapprovals);

        }
    }
}
