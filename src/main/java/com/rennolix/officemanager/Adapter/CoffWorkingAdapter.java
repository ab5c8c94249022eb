/*
 * Shows compensatory-off work records in swipeable rows (employee name, worked date, start and end
 * time, purpose) and lets an approver accept or reject each one through a dialog. Tapping a row's
 * accept view builds the dialog, shows the HR or the lead section by the record's role, and stores
 * the record, its id, the reason views and the dialog in instance fields. An approve or reject
 * button writes a status code into KEY_Status and calls ApproveRejectAPI. ApproveRejectAPI reads
 * those fields to POST the decision through Volley and to show the server's reply in a new dialog.
 * Every row shares these fields, so the values sent are those of the dialog opened last.
 */
package com.rennolix.officemanager.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.rennolix.officemanager.Approvals.CoffWorkingApprovals;
import com.rennolix.officemanager.PojoClass.CworkApprovalsPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CoffWorkingAdapter extends RecyclerSwipeAdapter<CoffWorkingAdapter.MyViewHolder> {

    /**
     * Form field names used by getParams: Emp_id and _id are always sent, and either the hr_ pair
     * or the lead_ pair is added depending on the record's role.
     */
    String KEY_EmployeeId = "Emp_id";
    String KEY_HRReason = "hr_reason";
    String KEY_LeadReason = "lead_reason";
    String KEY_ID = "_id";
    String KEY_HRStatus = "hr_action";
    String KEY_LeadStatus = "lead_action";
    /**
     * Not a field name but the status value that a button handler writes just before calling
     * ApproveRejectAPI: "1" lead approve, "2" lead reject, "3" HR approve, "4" HR reject.
     */
    String KEY_Status;
    String id;
    String msg;
    PopupWindow popupWindow;
    /**
     * Several of these fields are filled when a dialog opens and read later by the request and its
     * response handlers. popup's root context builds the result dialogs, and alertDialog is
     * dismissed after the request is queued, so a dialog must have been opened first.
     */
    View alert;
    AlertDialog.Builder alertbox;
    AlertDialog alertDialog;
    TextView hrreason_et;
    TextView leadreason_et;
    CworkApprovalsPojo listed;
    View popup;
    /**
     * Source of the stored "userid" that getParams sends as Emp_id.
     */
    Pref_Storage pref_storage = new Pref_Storage();
    Context context;
    private List<CworkApprovalsPojo> cworklist;

    /**
     * Keeps the caller's list reference itself, so binding and the item count read whatever that
     * list holds when they run.
     */
    public CoffWorkingAdapter(List<CworkApprovalsPojo> cworklist, Context context) {
        this.context = context;
        this.cworklist = cworklist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.coffworkingadpater, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        viewHolder.workempname_tv.setText(cworklist.get(position).getEmpName());
        viewHolder.workeddate.setText(cworklist.get(position).getWorkedDate());
        viewHolder.starttime.setText(cworklist.get(position).getStartTime());
        viewHolder.endtime.setText(cworklist.get(position).getEndTime());
        viewHolder.reason_work.setText(cworklist.get(position).getPurpose());
        //Swipe Listener
        viewHolder.cworkSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        // LayDown mode with a right-edge drag means swiping the row left uncovers the cworkWrap
        // view lying underneath.
        viewHolder.cworkSwipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.cworkSwipe.findViewById(R.id.cworkWrap));


        viewHolder.cworkSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
        // keeps the swipe layout open across layout passes while the flag is set
        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final boolean[] isOpenSwipeLayout = new boolean[1];

            @Override
            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0]) {
                    viewHolder.cworkSwipe.open(false);
                }
            }
        };
        viewHolder.cworkSwipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);
        viewHolder.cworkSwipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each tap inflates a fresh approval layout and builder, so no dialog state carries over
        // from an earlier tap except the adapter fields overwritten below.
        viewHolder.cworkaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup = LayoutInflater.from(context).inflate(R.layout.ondutyapprovals, null);
                popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The builder uses the tapped view's root context, which is the window that holds
                // the list, so the dialog opens over that screen.
                alertbox = new AlertDialog.Builder(v.getRootView().getContext());

                RelativeLayout LeadApprovalLAyout = (RelativeLayout) popup.findViewById(R.id.LeadApprovalLAyout);
                RelativeLayout HRApprovalLayout = (RelativeLayout) popup.findViewById(R.id.HRApprovalLayout);

                TextView leadname_et = (TextView) popup.findViewById(R.id.leadname_et);
                TextView Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                TextView LeadReason_et = (TextView) popup.findViewById(R.id.LeadReason_et);
                hrreason_et = popup.findViewById(R.id.hrreason_et);
                Button approveHR = popup.findViewById(R.id.approveHR);
                Button rejectHR = popup.findViewById(R.id.rejectHR);
                TextView empreason_et = (TextView) popup.findViewById(R.id.empreason_et);
                leadreason_et = (TextView) popup.findViewById(R.id.leadreason_et);
                TextView EmpreasonHR_et = (TextView) popup.findViewById(R.id.EmpreasonHR_et);
                Button approvelead = popup.findViewById(R.id.approvelead);
                Button rejectlead = popup.findViewById(R.id.rejectlead);
                leadreason_et = (EditText) popup.findViewById(R.id.leadreason_et);

                String role = cworklist.get(position).getRole_id();

                // HR approvers get the HR layout, everyone else the lead layout
                if (cworklist.get(position).getRole_id().equalsIgnoreCase("Executive HR")) {
                    // INVISIBLE rather than GONE, so the hidden section still takes up its space
                    // in the dialog layout.
                    HRApprovalLayout.setVisibility(View.VISIBLE);
                    LeadApprovalLAyout.setVisibility(View.INVISIBLE);
                } else {
                    HRApprovalLayout.setVisibility(View.INVISIBLE);
                    LeadApprovalLAyout.setVisibility(View.VISIBLE);
                }

                leadname_et.setText(cworklist.get(position).getLeadName());
                // Maps the stored lead action code to a label, e.g. "2" gives "Lead Rejected". Any
                // value outside "0" to "4" leaves the label as the layout set it.
                String Statuss = cworklist.get(position).getLeadAction();
                if (Statuss.equalsIgnoreCase("0")) {
                    Leadstatus_et.setText("Waiting For Approval");
                } else if (Statuss.equalsIgnoreCase("1")) {
                    Leadstatus_et.setText("Lead Approved");
                } else if (Statuss.equalsIgnoreCase("2")) {
                    Leadstatus_et.setText("Lead Rejected");
                } else if (Statuss.equalsIgnoreCase("3")) {
                    Leadstatus_et.setText("HR Approved");
                } else if (Statuss.equalsIgnoreCase("4")) {
                    Leadstatus_et.setText("HR Rejected");
                }


                LeadReason_et.setText(cworklist.get(position).getLeadReason());
                empreason_et.setText(cworklist.get(position).getPurpose());
                EmpreasonHR_et.setText(cworklist.get(position).getPurpose());
                // Set when the dialog opens, not when a button is pressed, so opening another
                // dialog before the request is built changes the id and role that are sent.
                id = cworklist.get(position).getId();
                listed = cworklist.get(position);

                // HR approval sends at once with no reason check, so hr_reason may go out empty.
                approveHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KEY_Status = "3";
                        ApproveRejectAPI();
                        // Rebinds all rows straight away, before the server replies. The list
                        // itself is not changed here, so the rows look the same until the screen
                        // reloads.
                        notifyDataSetChanged();

                    }
                });

                rejectHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A rejection needs a reason. With an empty field, only an error is shown
                        // on the view and no request is made.
                        if (hrreason_et.getText().toString().isEmpty()) {
                            hrreason_et.setError("Please fill Reason");
                        } else {

                            KEY_Status = "4";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                        }
                    }
                });

                approvelead.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(View v) {
                        KEY_Status = "1";
                        ApproveRejectAPI();
                        notifyDataSetChanged();
                        alertbox.setCancelable(true);


                    }
                });

                rejectlead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leadreason_et.getText().toString().isEmpty()) {
                            leadreason_et.setError("Please fill Reason");
                        } else {
                            KEY_Status = "2";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                            // ApproveRejectAPI already dismisses the dialog; popupWindow was never
                            // shown, so this call has no effect.
                            popupWindow.dismiss();

                        }
                    }
                });


                // The inflated view is shown inside an AlertDialog, not through popupWindow, so
                // ApproveRejectAPI dismisses this dialog itself.
                alertbox.setView(popup);
                // show() returns the created dialog. It is kept so ApproveRejectAPI can close it
                // after queuing the request.
                alertDialog = alertbox.show();
            }
        });


    }

    /**
     * Builds a form POST to the approve/reject endpoint from the shared fields, queues it, and
     * closes the approval dialog at once. The reply is handled later on the main thread by the
     * listeners below, which open a separate message dialog.
     */
    private void ApproveRejectAPI() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                API.APPROVEREJECTPERMISSION_URL,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {
                        try {
                            // A reply that is not JSON or has no integer "status" throws here. The
                            // catch below only prints the trace, so no message is shown.
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");

                            // Status 1 is treated as success. OK closes the message and starts
                            // CoffWorkingApprovals from the application context, which needs
                            // FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
                            // Cancel only closes the message.
                            if (status == 1) {


                                msg = jsonObject.getString("msg");
                                Log.d("dfdsf", "sdfsdf" + msg);
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                                builder1.setTitle("Alert!!!");
                                builder1.setMessage(msg);
                                builder1.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                Intent myactivity = new Intent(context.getApplicationContext(), CoffWorkingApprovals.class);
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
                                int width;
                                int height;
                                DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                                width = displaymetrics.widthPixels;
                                height = displaymetrics.heightPixels;

                                AlertDialog.Builder builder = new AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                                builder.setTitle("Alert!!!");
                                // Falls back to the current msg field when the reply has no "msg".
                                // That is the previous call's message, or null if none has been
                                // received yet.
                                msg = jsonObject.optString("msg", msg);
                                builder.setMessage(msg);

                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        popupWindow.dismiss();
                                    }
                                });
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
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
                        try {
                            // Any Volley failure, including a timeout, lands here and shows the
                            // same fixed text, whatever the actual cause.
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context, R.style.MyDialogTheme);
                            builder.setTitle("Alert!!!");
                            builder.setMessage("Network Connection Failed!!!");

                            builder.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setNegativeButton(
                                    "Cancel",
                                    new DialogInterface.OnClickListener() {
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

            // Volley calls this when it builds the request, after the click handler returns, so
            // the reason text and KEY_Status are read at that moment. The HR or lead keys are
            // chosen from the role of the row whose dialog was opened last.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                if (listed.getRole_id().equalsIgnoreCase("Executive HR")) {
                    // Emp_id is the logged-in user read from preferences, not the employee on the
                    // row. For example, an HR user rejecting with reason "Late" sends
                    // Emp_id=stored user id, hr_reason="Late", _id=row id, hr_action="4".
                    params.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    params.put(KEY_HRReason, hrreason_et.getText().toString());
                    params.put(KEY_ID, id);
                    params.put(KEY_HRStatus, KEY_Status);
                    Log.e("hrreason", "report" + params);

                } else {
                    params.put(KEY_EmployeeId, pref_storage.getDetail(context, "userid"));
                    params.put(KEY_LeadReason, leadreason_et.getText().toString());
                    params.put(KEY_ID, id);
                    params.put(KEY_LeadStatus, KEY_Status);
                    Log.e("lead", "report" + params);
                }

                return params;
            }
        };
        // Custom policy with a fixed 50000 ms timeout; retry() rethrows, so a failed attempt
        // ends the request.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may wait up to 50 seconds for the server before the error listener
                // runs.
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
        // Each call creates and starts a new queue with its own worker threads rather than reusing
        // a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        alertDialog.dismiss();
    }


    @Override
    public int getItemCount() {
        // The count is the full list size. This adapter has no filtering, so every record gets a
        // row.
        return cworklist.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }


    /**
     * Static holder that finds the row's views once per inflated row. Later binds only set their
     * text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView workempname_tv, workeddate, starttime, endtime, reason_work;
        final RelativeLayout Sofapprovals;
        public TextView date, cworkaccept;
        SwipeLayout cworkSwipe;


        public MyViewHolder(View itemView) {
            super(itemView);
            cworkSwipe = (SwipeLayout) itemView.findViewById(R.id.cworkSwipe);
            cworkaccept = (TextView) itemView.findViewById(R.id.cworkaccept);
            workeddate = (TextView) itemView.findViewById(R.id.workeddate);
            workempname_tv = (TextView) itemView.findViewById(R.id.workempname_tv);
            starttime = (TextView) itemView.findViewById(R.id.starttime);
            endtime = (TextView) itemView.findViewById(R.id.endtime);
            reason_work = (TextView) itemView.findViewById(R.id.reason_work);
            Sofapprovals = (RelativeLayout) itemView.findViewById(R.id.Sofapprovals);

        }
    }
}
