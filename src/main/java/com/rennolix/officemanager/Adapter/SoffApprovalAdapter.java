/*
 * Shows a swipeable list of employee requests, each row with a name, a date and a reason, and lets
 * the viewer approve or reject one from a dialog. Tapping a row's accept control inflates the
 * ondutyapprovals layout into an AlertDialog. The dialog shows an HR panel or a lead panel, chosen
 * from the row's role, and fills in the lead's status and the reasons. Each approve or reject
 * button stores a status code and calls ApproveRejectAPI, which posts it with Volley. The dialog
 * handler writes id, listed, KEY_Status, popup and the two reason views into adapter fields, and
 * getParams and the response handlers read them back, so a dialog must be opened before any
 * request is sent.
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
import com.rennolix.officemanager.Approvals.SatoffApprovals;
import com.rennolix.officemanager.PojoClass.SatoffApprovalPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Swipe-enabled RecyclerView adapter. It keeps the list passed to the constructor as the same
 * object, so changes the caller makes to that list appear after notifyDataSetChanged.
 */
public class SoffApprovalAdapter extends RecyclerSwipeAdapter<SoffApprovalAdapter.MyViewHolder> {
    private List<SatoffApprovalPojo> satofflist;
    Context context;
    SatoffApprovalPojo listed;
    String msg;
    /**
     * POST field names; getParams picks the hr_ pair or the lead_ pair depending on the role.
     */
    String KEY_EmployeeId="Emp_id";
    String KEY_HRReason="hr_reason";
    String KEY_LeadReason="lead_reason";
    String KEY_ID="_id";
    String KEY_HRStatus="hr_action";
    String KEY_LeadStatus="lead_action";
    String id;
    /**
     * popup holds the content view of the dialog opened last; the response dialogs take their
     * context from its root view.
     */
    PopupWindow popupWindow;
    View popup;
    /**
     * Status code sent to the server: "1" lead approve, "2" lead reject, "3" HR approve, "4" HR
     * reject, set by the button just before the request.
     */
    String KEY_Status;
    /**
     * Reason fields from the dialog opened last; getParams reads their text when Volley builds the
     * request body.
     */
    TextView leadreason_et,hrreason_et;
    Pref_Storage pref_storage=new Pref_Storage();
    /**
     * Caches the row's views once per inflated item; onBindViewHolder only sets text and listeners
     * on them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView from_tv,To_tv,date,Place_tv,satoffempname,date_sof,reason_sof,sofaccept;
        SwipeLayout SofSwipe;
        final RelativeLayout Sofapprovals;
        public MyViewHolder(View view) {
            super(view);
            SofSwipe=(SwipeLayout) view.findViewById(R.id.SofSwipe);
            sofaccept=(TextView) view.findViewById(R.id.sofaccept);
            satoffempname = (TextView) view.findViewById(R.id.satoffempname);
            date_sof = (TextView) view.findViewById(R.id.date_sof);
            reason_sof = (TextView) view.findViewById(R.id.reason_sof);
            Sofapprovals = (RelativeLayout) view.findViewById(R.id.Sofapprovals);
        }
    }
        public SoffApprovalAdapter(List<SatoffApprovalPojo> satofflist,Context context) {
            this.context=context;
            this.satofflist = satofflist;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.satoffapprovaladapter, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
            viewHolder.satoffempname.setText(satofflist.get(position).getEmpName());
            viewHolder.date_sof.setText(satofflist.get(position).getSatDate());
            viewHolder.reason_sof.setText(satofflist.get(position).getReason());
            // LayDown keeps the action layer fixed while the surface slides, and the drag edge on
            // the right exposes SofWrap when the row is swiped left.
            viewHolder.SofSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);
            viewHolder.SofSwipe.addDrag(SwipeLayout.DragEdge.Right, viewHolder.SofSwipe.findViewById(R.id.SofWrap));
            viewHolder.SofSwipe.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

            }
                @Override
                public void onOpen(SwipeLayout layout) {
                }
                @Override
                public void onStartClose(SwipeLayout layout) { }
                @Override
                public void onClose(SwipeLayout layout) { }
                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) { }
                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) { }
            });
            // The one-element array gives the inner class a flag it can change; while the flag is
            // true, every layout pass reopens the swipe without animation.
            final ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                final boolean[] isOpenSwipeLayout = new boolean[1];
                @Override
                public void onGlobalLayout() {
                    if (isOpenSwipeLayout[0]) {
                        viewHolder.SofSwipe.open(false);
                    }
                }
            };
            viewHolder.SofSwipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);
            viewHolder.SofSwipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Builds and shows the approval dialog for this row; position is captured as final so
            // each row's listener reads its own list entry.
            viewHolder.sofaccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inflated with a null parent, so the root layout parameters come from the
                    // dialog when it sets this view.
                    popup = LayoutInflater.from(context).inflate(R.layout.ondutyapprovals,null);
                    popupWindow = new PopupWindow(
                            popup,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    // Uses the root view's context, which belongs to the hosting window, rather
                    // than the context passed to the adapter.
                    AlertDialog.Builder alertbox = new AlertDialog.Builder(v.getRootView().getContext());
                    RelativeLayout LeadApprovalLAyout=(RelativeLayout)popup.findViewById(R.id.LeadApprovalLAyout);
                    RelativeLayout HRApprovalLayout=(RelativeLayout)popup.findViewById(R.id.HRApprovalLayout);
                    TextView leadname_et=(TextView)popup.findViewById(R.id.leadname_et);
                    TextView Leadstatus_et=(TextView)popup.findViewById(R.id.Leadstatus_et);
                    TextView LeadReason_et=(TextView)popup.findViewById(R.id.LeadReason_et);
                    hrreason_et=(TextView)popup.findViewById(R.id.hrreason_et);
                    Button approveHR=(Button)popup.findViewById(R.id.approveHR);
                    Button rejectHR=(Button)popup.findViewById(R.id.rejectHR);
                    TextView empreason_et=(TextView)popup.findViewById(R.id.empreason_et);
                    leadreason_et=(TextView)popup.findViewById(R.id.leadreason_et);
                    TextView EmpreasonHR_et=(TextView)popup.findViewById(R.id.EmpreasonHR_et);
                    Button approvelead=(Button)popup.findViewById(R.id.approvelead);
                    Button rejectlead=(Button)popup.findViewById(R.id.rejectlead);String ROLEID= satofflist.get(position).getRoleid();
                    Log.e("jksfhsdf","fkljsdlkf"+ROLEID);
                    // The match on "Executive HR" ignores case. INVISIBLE hides the other panel
                    // but keeps its space in the layout.
                    if (satofflist.get(position).getRoleid().equalsIgnoreCase("Executive HR")){
                        HRApprovalLayout.setVisibility(View.VISIBLE);
                        LeadApprovalLAyout.setVisibility(View.INVISIBLE);
                    }else {
                        HRApprovalLayout.setVisibility(View.INVISIBLE);
                        LeadApprovalLAyout.setVisibility(View.VISIBLE);
                    }
                    leadname_et.setText(satofflist.get(position).getLeadName());
                    // Maps the lead status code to a label, so "3" shows "HR Approved". Any value
                    // outside "0" to "4" leaves the label as the layout inflated it.
                    String Statuss=satofflist.get(position).getLeadAction();
                    if (Statuss.equalsIgnoreCase("0")){
                        Leadstatus_et.setText("Waiting For Approval");
                    }else if(Statuss.equalsIgnoreCase("1")){
                        Leadstatus_et.setText( "Lead Approved");
                    }else if(Statuss.equalsIgnoreCase("2")){
                        Leadstatus_et.setText( "Lead Rejected");
                    }else if(Statuss.equalsIgnoreCase("3")){
                        Leadstatus_et.setText("HR Approved");
                    } else if(Statuss.equalsIgnoreCase("4")) {
                        Leadstatus_et.setText("HR Rejected");
                    }
                    LeadReason_et.setText(satofflist.get(position).getLeadReason());
                    empreason_et.setText(satofflist.get(position).getReason());
                    EmpreasonHR_et.setText(satofflist.get(position).getReason());
                    // The record id and row go into shared fields that getParams reads when the
                    // request is built. Opening another row's dialog before sending replaces them.
                    id= satofflist.get(position).getId();
                    listed = satofflist.get(position);
                    // HR approval sends status "3" whatever the reason field holds, including an
                    // empty reason.
                    approveHR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KEY_Status ="3";
                            ApproveRejectAPI();
                            // Runs as soon as the request is queued, before any response, so the
                            // rows rebind with the data already in the list.
                            notifyDataSetChanged();

                        }
                    });
                    rejectHR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A reject needs a reason. If the field is empty it gets an error hint
                            // and no request is sent; the request goes out on the next tap once
                            // text is entered.
                            if (hrreason_et.getText().toString().isEmpty()){
                                hrreason_et.setError("Please fill Reason");
                            }else {
                                KEY_Status ="4";
                                ApproveRejectAPI();
                                notifyDataSetChanged();
                            }
                        }
                    });
                    approvelead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Lead approval sends status "1" and, like the HR approve, does not
                            // check the reason.
                            KEY_Status ="1";
                            ApproveRejectAPI();
                            notifyDataSetChanged();
                        }
                    });
                    rejectlead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (leadreason_et.getText().toString().isEmpty()){
                                leadreason_et.setError("Please fill Reason");
                            }else {
                                // Lead rejection sends "2" only after the lead reason field is
                                // non-empty.
                                KEY_Status ="2";
                                ApproveRejectAPI();
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // The popup becomes the dialog's content. The approve and reject buttons do
                    // not dismiss the dialog, so it stays open while the request runs.
                    alertbox.setView(popup);
                    alertbox.show();
                    popupWindow.dismiss();
                    }
            });
        }
        /**
         * Queues one POST to the approve/reject URL. The form fields come from getParams, the JSON
         * reply is shown in a dialog, and a network failure gets its own dialog.
         */
        private void ApproveRejectAPI() {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, API.APPROVEREJECTPERMISSION_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a status of 1 counts as success. A reply without an integer status,
                        // or one that is not JSON, throws and lands in the catch below, which
                        // shows no dialog.
                        if (jsonObject.getInt("status") == 1) {
                            msg = jsonObject.getString("msg");
                            Log.d("dfdsf", "sdfsdf" + msg);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(popup.getRootView().getContext(),R.style.MyDialogTheme);
                            builder1.setTitle("Alert!!!");
                            builder1.setMessage(msg);
                            builder1.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // The application context is not an activity, so
                                            // FLAG_ACTIVITY_NEW_TASK is needed to start
                                            // SatoffApprovals from it; this reloads the approval
                                            // screen after the user acknowledges the reply.
                                            Intent myactivity = new Intent(context.getApplicationContext(),SatoffApprovals.class);
                                            myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.getApplicationContext().startActivity(myactivity);
                                        }
                                    });
                            AlertDialog alt = builder1.create();
                            alt.show();
                        }else {
                            // The metrics read here are not used.
                            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                            int widthPixels = metrics.widthPixels;
                            int heightPixels = metrics.heightPixels;
                            AlertDialog.Builder builder = new AlertDialog.Builder(popup.getRootView().getContext(),R.style.MyDialogTheme);
                            builder.setTitle("Alert!!!");
                            // If the reply has no msg, the dialog keeps the msg field from an
                            // earlier response, or null if there was none.
                            msg = jsonObject.optString("msg", msg);
                            builder.setMessage(msg);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // On a non-success reply, OK also reloads the approval screen,
                                    // while Cancel only closes the alert.
                                    Intent myactivity = new Intent(context.getApplicationContext(),SatoffApprovals.class);
                                    myactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.getApplicationContext().startActivity(myactivity);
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
                        // Parse or dialog errors are only printed; the user sees nothing.
                        e.printStackTrace();
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors show a support-library dialog built on the adapter's context.
                    // An exception while building or showing it is caught and printed.
                    try {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context,R.style.MyDialogTheme);
                        builder.setTitle("Alert!!!");
                        builder.setMessage("Network Connection Failed!!!");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The role comes from the shared listed field, the row whose dialog was opened
                    // last. The HR branch sends hr_reason and hr_action, and the lead branch sends
                    // lead_reason and lead_action.
                    if ( listed.getRoleid().equalsIgnoreCase("Executive HR")) {
                        // The acting employee id is read from Pref_Storage under the key "userid";
                        // the reason is the live text of the HR reason field.
                        map.put(KEY_EmployeeId, pref_storage.getDetail(context,"userid"));
                        map.put(KEY_HRReason, hrreason_et.getText().toString());
                        map.put(KEY_ID, id);
                        map.put(KEY_HRStatus, KEY_Status);
                        Log.e("hrreason", "report" + map);

                    }else {
                        map.put(KEY_EmployeeId, pref_storage.getDetail(context,"userid"));
                        map.put(KEY_LeadReason, leadreason_et.getText().toString());
                        map.put(KEY_ID, id);
                        map.put(KEY_LeadStatus, KEY_Status);
                        Log.e("lead", "report" + map);
                    }
                    return map;
                }
            };
            // Each request is given a 50000 ms timeout. retry() rethrows, so the first failure
            // reaches the error listener.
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
            // Creates a new request queue on each call and adds the request to it.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(stringRequest);

        }
        @Override
        public int getItemCount() {
            // One row per list entry; an empty list shows no rows.
            return satofflist.size();
        }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return satofflist.size();
    }
}
