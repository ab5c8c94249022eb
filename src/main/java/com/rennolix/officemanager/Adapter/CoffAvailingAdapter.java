/*
 * Shows pending C-off availing requests as swipeable rows and lets an HR or lead approver accept
 * or reject each one through a dialog form. onBindViewHolder fills each row and wires its accept
 * view, and a tap inflates the form, picks the HR or lead section from the row's role id and keeps
 * the row's id, item and reason field on the adapter. Each approve or reject button sets
 * KEY_Status and then calls ApproveRejectAPI, whose getParams reads those adapter fields when
 * Volley builds the POST body. The server reply or a network error is shown in a follow-up dialog,
 * whose OK button on a reply restarts the CoffAvailingApprovals screen.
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
import android.view.WindowManager;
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
import com.rennolix.officemanager.Approvals.CoffAvailingApprovals;
import com.rennolix.officemanager.PojoClass.CavailApprovalPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * Adapter class for the list of C-off availing requests awaiting approval
 */

public class CoffAvailingAdapter extends RecyclerSwipeAdapter<CoffAvailingAdapter.MyViewHolder> {
    /**
     * Used to inflate the form, read the stored user id, build dialogs, create the request queue
     * and start the approvals activity.
     */
    Context context;
    private List<CavailApprovalPojo> availlist;
    /**
     * Item whose form was opened last; getParams reads its role id to choose between the HR and
     * lead parameter sets.
     */
    CavailApprovalPojo listed;
    /**
     * popup holds the form view inflated on each accept tap, and the success and failure dialogs
     * take their context from its root view.
     */
    PopupWindow popupWindow;
    AlertDialog alertDialog;
    View popup;
    /**
     * Reason fields of the last opened form, kept on the adapter so getParams can read the typed
     * text after the dialog is dismissed.
     */
    TextView hrreason_et, leadreason_et;
    /**
     * msg holds the last server message, and id holds the request id sent as _id.
     */
    String msg, id;
    /**
     * The KEY_ strings are POST parameter names, except KEY_Status, which holds the status code
     * that a button sets just before each request: 1 or 2 for lead approve or reject, 3 or 4 for
     * HR approve or reject.
     */
    String KEY_EmployeeId = "Emp_id", KEY_HRReason = "hr_reason", KEY_LeadReason = "lead_reason", KEY_ID = "_id", KEY_HRStatus = "hr_action", KEY_LeadStatus = "lead_action", KEY_Status;
    /**
     * Supplies the logged-in user id stored under "userid", sent as Emp_id.
     */
    Pref_Storage pref_storage = new Pref_Storage();

    /**
     * Keeps the caller's list by reference, so changes made to it outside show up after a
     * notifyDataSetChanged call.
     */
    public CoffAvailingAdapter(List<CavailApprovalPojo> availlist, Context context) {
        this.context = context;
        this.availlist = availlist;
    }

    @Override
    public CoffAvailingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from coffavailingadpater without attaching it to the parent, as
        // RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coffavailingadpater, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {


        // Each row shows the employee name, availed date, from date and purpose of the item at
        // this position.
        viewHolder.availempname_tv.setText(availlist.get(position).getEmpName());
        viewHolder.availeddate_tv.setText(availlist.get(position).getAvailedDate());
        viewHolder.coffdate.setText(availlist.get(position).getFromDate());
        viewHolder.reason.setText(availlist.get(position).getPurpose());

        // LayDown keeps the hidden view fixed while the surface slides over it.
        viewHolder.CavailSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);

        // Dragging from the right edge reveals the CavailWrap view behind the row surface.
        viewHolder.CavailSwipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.CavailSwipe.findViewById(R.id.CavailWrap));


        // The swipe callbacks are all empty, so swiping only moves the views and triggers no
        // action.
        viewHolder.CavailSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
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
        // Runs on every layout pass of the row and reopens it without animation only while the
        // flag holds true.
        ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            final boolean[] isOpenSwipeLayout = new boolean[1];

            public void onGlobalLayout() {
                if (isOpenSwipeLayout[0])
                    viewHolder.CavailSwipe.open(false);
            }
        };

        viewHolder.CavailSwipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);

        // The surface click handler is empty, so tapping the row itself does nothing.
        viewHolder.CavailSwipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Tapping the accept view builds the approval form for this row and shows it inside an
        // AlertDialog, which each sent decision dismisses. The PopupWindow is never shown.
        viewHolder.Cavailaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new form is inflated on each tap, so values typed into an earlier dialog are
                // not carried over.
                popup = LayoutInflater.from(context).inflate(R.layout.ondutyapprovals, null);
                popupWindow = new PopupWindow(
                        popup, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);

                // The dialog uses the root view's context rather than the adapter's context.
                AlertDialog.Builder alertbox = new AlertDialog.Builder(v.getRootView().getContext());
                RelativeLayout LeadApprovalLAyout = (RelativeLayout) popup.findViewById(R.id.LeadApprovalLAyout);
                RelativeLayout HRApprovalLayout = (RelativeLayout) popup.findViewById(R.id.HRApprovalLayout);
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

                String rolename = availlist.get(position).getRoleid();
                // A role id equal to "Executive HR", ignoring case, shows only the HR section, and
                // any other role shows the lead section. INVISIBLE keeps the hidden section's
                // space in the layout.
                if (availlist.get(position).getRoleid().equalsIgnoreCase("Executive HR")) {
                    HRApprovalLayout.setVisibility(View.VISIBLE);
                    LeadApprovalLAyout.setVisibility(View.INVISIBLE);
                } else {
                    HRApprovalLayout.setVisibility(View.INVISIBLE);
                    LeadApprovalLAyout.setVisibility(View.VISIBLE);
                }


                leadname_et.setText(availlist.get(position).getLeadName());
                // Maps the lead action code to text, for example "2" becomes "Lead Rejected".
                // Codes other than 0 to 4 leave the laid-out text as it is.
                String Statuss = availlist.get(position).getLeadAction();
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

                LeadReason_et.setText(availlist.get(position).getLeadReason());
                empreason_et.setText(availlist.get(position).getPurpose());
                EmpreasonHR_et.setText(availlist.get(position).getPurpose());
                // id and listed are stored on the adapter, so the request sends the id and role
                // of the row whose form was opened last.
                id = availlist.get(position).getId();
                listed = availlist.get(position);

                // HR approve needs no reason and sends status 3. notifyDataSetChanged runs at
                // once, before the server replies, and the dialog closes straight away.
                approveHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KEY_Status = "3";
                        ApproveRejectAPI();
                        notifyDataSetChanged();
                        alertDialog.dismiss();
                    }
                });
                // HR reject is sent only when a reason is typed. An empty field shows an error,
                // and the dialog stays open.
                rejectHR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (hrreason_et.getText().toString().isEmpty()) {
                            hrreason_et.setError("Please fill Reason");
                        } else {
                            KEY_Status = "4";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                            alertDialog.dismiss();
                        }

                    }
                });


                // Lead approve sends status 1 with whatever lead reason is present, which may be
                // empty.
                approvelead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        KEY_Status = "1";
                        ApproveRejectAPI();
                        notifyDataSetChanged();
                        alertDialog.dismiss();
                    }
                });
                // Lead reject with an empty reason shows an error and sends nothing. Otherwise it
                // sends status 2.
                rejectlead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (leadreason_et.getText().toString().isEmpty()) {
                            leadreason_et.setError("Please fill Reason");
                        } else {
                            KEY_Status = "2";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                            alertDialog.dismiss();
                        }
                    }
                });

                // alertDialog must be assigned here before any button is tapped, because every
                // send handler dismisses it.
                alertbox.setView(popup);
                alertDialog = alertbox.show();

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Posts one approve or reject decision, built from the adapter fields set by the last opened
     * form and button. Callers must set id, listed, KEY_Status and the reason fields first.
     */
    private void ApproveRejectAPI() {

        // Volley delivers onResponse and onErrorResponse on the main thread, so the handlers can
        // build dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.APPROVEREJECTPERMISSION_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a status of exactly 1 counts as success. Any other value takes
                            // the else branch, and a missing key or unparsable body throws and
                            // lands in the catch block.
                            if (jsonObject.getInt("status") == 1) {
                                msg = jsonObject.getString("msg");
                                Log.d("dfdsf", "sdfsdf" +msg);
                                // Builds the message dialog on the form's root-view context and
                                // themes it with MyDialogTheme.
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                                builder1.setTitle("Alert!!!");
                                builder1.setMessage(msg);

                                builder1.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                // The application context is not an Activity, so
                                                // FLAG_ACTIVITY_NEW_TASK is needed to start
                                                // CoffAvailingApprovals from it.
                                                Intent myactivity = new Intent(context.getApplicationContext(), CoffAvailingApprovals.class);
                                                myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.getApplicationContext().startActivity(myactivity);
                                            }
                                        });

                                builder1.setNegativeButton(
                                        "Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });

                                AlertDialog alt = builder1.create();
                                alt.show();
                            } else {
                                // If the reply has no msg, the message from the previous request,
                                // or null on the first one, is shown instead.
                                msg = jsonObject.optString("msg", msg);
                                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                                int width = metrics.widthPixels;
                                int height = metrics.heightPixels;
                                AlertDialog.Builder builder = new AlertDialog.Builder(popup.getRootView().getContext(), R.style.MyDialogTheme);
                                builder.setTitle("Alert!!!");
                                builder.setMessage(msg);
                                builder.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Unlike the success dialog, this OK handler starts
                                                // the activity without cancelling the dialog first.
                                                Intent myactivity = new Intent(context.getApplicationContext(), CoffAvailingApprovals.class);
                                                myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.getApplicationContext().startActivity(myactivity);
                                            }
                                        });
                                builder.setNegativeButton(
                                        "Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        } catch (Exception e) {
                            // Parse and dialog errors are only printed, so the user sees no
                            // feedback in that case.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {

                            // Network failures show a fixed message built on the adapter's context
                            // with the support AlertDialog. Both buttons only dismiss it, and
                            // nothing is retried or reloaded.
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context, R.style.MyDialogTheme);
                            builder.setTitle("Alert!!!");
                            builder.setMessage("Network Connection Failed!!!");
                            builder.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            );
                            builder.setNegativeButton(
                                    "Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }
                            );
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ) {
            // getParams runs when Volley builds the request body, so it reads the adapter fields
            // as they are at send time. Example: an HR reject with reason "late" sends Emp_id from
            // preferences, hr_reason "late", _id set to the row id and hr_action "4".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // Uses the same role test as the form, so the reason field read here belongs to
                // the section that was visible.
                if (listed.getRoleid().equalsIgnoreCase("Executive HR")) {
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
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Every attempt is given 50000 ms before timing out.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // retry rethrows the error, so the first failure goes straight to the error
                // listener even though getCurrentRetryCount reports 50000.
                throw error;
            }
        });
        // A new request queue is created on each call and given this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return availlist.size();
    }

    /**
     * Holds the row views found once at creation, so binding avoids repeated findViewById lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        SwipeLayout CavailSwipe;
        final RelativeLayout Cavailapprovals;

        public TextView availempname_tv;
        public TextView coffdate;
        public TextView reason;
        public TextView availeddate_tv;
        public TextView date;
        public TextView Cavailaccept;


        public MyViewHolder(View itemView) {

            super(itemView);

            // Each id must exist in the coffavailingadpater layout, since onBindViewHolder uses
            // these views without null checks.
            CavailSwipe = (SwipeLayout) itemView.findViewById(R.id.CavailSwipe);
            Cavailaccept = (TextView) itemView.findViewById(R.id.Cavailaccept);
            availempname_tv = (TextView) itemView.findViewById(R.id.availempname_tv);
            coffdate = (TextView) itemView.findViewById(R.id.coffdate);
            availeddate_tv = (TextView) itemView.findViewById(R.id.availeddate_tv);
            reason = (TextView) itemView.findViewById(R.id.reason);
            Cavailapprovals = (RelativeLayout) itemView.findViewById(R.id.Cavailapprovals);
        }
    }
}
