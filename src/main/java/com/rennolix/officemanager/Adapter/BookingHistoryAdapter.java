/*
 * Shows a list of cab bookings, one swipeable row each, and lets the user edit or delete a booking
 * on the server. Edit asks for confirmation, then opens a dialog filled from the booking; its
 * spinner lists pick-up or drop locations by booking type, and Save posts the chosen location and
 * time, updating the row and its item once the user accepts the success alert. Delete posts the
 * row's shown values at once and, on status 1, removes the item from the list and the row from the
 * view. The spinner, dialog views, pickup_Type, locationn, ttime and listed are adapter-wide
 * fields: the latest dialog or bind writes them, and the request callbacks read them later.
 */
package com.rennolix.officemanager.Adapter;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.swipe.SwipeLayout;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Bookings.CabBooking;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.BookingHistoryPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingHistoryAdapter extends RecyclerView.Adapter<BookingHistoryAdapter.MyViewHolder>{

    /**
     * The list is kept by reference; a successful delete removes from it directly, so the caller's
     * list shrinks too.
     */
    private List<BookingHistoryPojo> bhistory;
    Context cm;
    String msg;
    Spinner locspinner;
    TextView presdate,type;
    Button save;
    BookingHistoryPojo listed;

    String pickup_Type;
    String locationn;
    String ttime;
    EditText btime;

    DBHelper db = new DBHelper(cm);
    /**
     * POST parameter names shared by the edit and delete requests.
     */
    String KEY_EmployeeId = "Emp_id";
    String KEY_Pickuptype = "cab_type";
    String  KEY_Presentdate = "present_date";

    String  KEY_Location = "location";
    String KEY_Cabtime = "cab_time";
    Pref_Storage pref_storage = new Pref_Storage();

    public BookingHistoryAdapter(List<BookingHistoryPojo> bookings, Context con) {

        bhistory = bookings;
        cm = con;
    }

    @Override
    public BookingHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_history_adapter, parent, false);
        return new BookingHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BookingHistoryAdapter.MyViewHolder holder, final int position) {

        // Overwrites the adapter-wide listed on each bind, so after binding it holds the item of
        // the most recently bound row, not necessarily the one clicked.
        listed = bhistory.get(position);

        holder.from.setText(listed.getFromDate());
        holder.location_tv.setText(listed.getLocation());

        holder.to.setText(listed.getToDate());
        holder.presentdate.setText(listed.getDate());
        holder.bookingtype.setText(listed.getType());
        holder.time.setText(listed.getCabTime());

         // Dragging from the right edge uncovers the resourcewrapper view, which lies under the
         // surface in LayDown mode.
         holder.bookswipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.bookswipe.addDrag(SwipeLayout.DragEdge.Right, holder.bookswipe.findViewById(R.id.resourcewrapper));
        // Each callback is empty, so a swipe does nothing beyond revealing the hidden view.
        holder.bookswipe.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }
            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

        final ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            final boolean[] isOpenSwipeLayout = new boolean[1];

            @Override
            public void onGlobalLayout() {

                if(isOpenSwipeLayout[0]){
                    // swipeLayout open
                }
            }
        };

        holder.bookswipe.getViewTreeObserver().addOnGlobalLayoutListener(swipeGlobalLayoutListener);

        holder.bookswipe.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Edit first shows a Yes/No confirmation; only Yes builds and shows the edit dialog.
        holder.Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder editbuilder = new AlertDialog.Builder(cm,R.style.MyDialogTheme);
                editbuilder.setTitle("update");
                editbuilder.setMessage("Do You Want To update ?...");
                editbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                       // This local shadows the adapter field and is read by position when Yes is
                       // pressed, so the OK handler later updates this row's item.
                       final BookingHistoryPojo listed = bhistory.get(position);

                        AlertDialog.Builder builder = new AlertDialog.Builder(cm);
                        LayoutInflater li = LayoutInflater.from(cm);
                        View popup = li.inflate(R.layout.cabhistoryedit, null);
                        // The inflated layout goes into an AlertDialog, despite the variable's
                        // name; Save closes it through this reference.
                        final AlertDialog popupWindow = builder.setView(popup).create();

                        RelativeLayout layout = (RelativeLayout) popup.findViewById(R.id.resourceapprovals);

                        // These views are stored in adapter fields because Save and getParams read
                        // them after this method returns, so only the newest edit dialog's views
                        // are reachable.
                        locspinner = (Spinner) popup.findViewById(R.id.locspinner);

                        TextView fromval = (TextView) popup.findViewById(R.id.fromval);
                        TextView toval = (TextView) popup.findViewById(R.id.todate_et);
                        presdate = (TextView) popup.findViewById(R.id.presantdate);
                        type = (TextView) popup.findViewById(R.id.type_et);
                        btime = (EditText) popup.findViewById(R.id.time_et);
                        save = (Button) popup.findViewById(R.id.save);

                        btime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The picker opens at the current hour and minute in 24-hour mode,
                                // not at the booking's saved time.
                                Calendar mcurrentTime = Calendar.getInstance();
                                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                int minute = mcurrentTime.get(Calendar.MINUTE);
                                TimePickerDialog mTimePicker;
                                mTimePicker = new TimePickerDialog(cm, android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                        // Hour and minute are joined without zero padding, so 9
                                        // and 5 give "9:5" and 14 and 30 give "14:30".
                                        btime.setText(selectedHour + ":" + selectedMinute);
                                    }
                                }, hour, minute, true);//Yes 24 hour time
                                mTimePicker.setTitle("Select Start Time");
                                mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                mTimePicker.show();

                            }
                        });



                        fromval.setText(listed.getFromDate());
                        toval.setText(listed.getToDate());
                        presdate.setText(listed.getDate());
                        type.setText(listed.getType());
                        btime.setText(listed.getCabTime());
                        // The type is matched without case, but pickup_Type is always stored in
                        // lowercase, e.g. "Pick_Up" is sent as "pick_up". For any other type
                        // neither branch runs, so the spinner gets no adapter here and pickup_Type
                        // keeps any earlier value.
                        if (listed.getType().equalsIgnoreCase("pick_up")) {

                            pickup_Type = "pick_up";
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(cm, R.layout.sr_item, CabBooking.location);
                            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                            locspinner.setAdapter(adapter);
                            // Preselects the saved location by looking it up in the same array
                            // that fills the spinner.
                            locspinner.setSelection(adapter.getPosition(listed.getLocation()));
                        } else if (listed.getType().equalsIgnoreCase("drop")) {
                            pickup_Type = "drop";
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(cm, R.layout.sr_item, CabBooking.Droplocation);
                            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                            locspinner.setAdapter(adapter);
                            locspinner.setSelection(adapter.getPosition(listed.getLocation()));
                        }
                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The chosen location and time are copied into fields at click
                                // time; getParams and the OK handler both read these copies.
                                locationn = locspinner.getSelectedItem().toString();
                                ttime = btime.getText().toString();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, API.EDITCAB_URL, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jobj = new JSONObject(response);

                                            // Only status 1 leads to the alert and the row update;
                                            // any other status does nothing visible, and a missing
                                            // key or malformed body ends in the catch below.
                                            int st1 = jobj.getInt("status");

                                            if (st1 == 1) {

                                                msg = jobj.getString("result");
                                                DisplayMetrics metrics = cm.getResources().getDisplayMetrics();
                                                int widthPixels = metrics.widthPixels;
                                                int heightPixels = metrics.heightPixels;

                                                // The row keeps its old values until the user taps
                                                // OK on this alert.
                                                AlertDialog.Builder builder1 = new AlertDialog.Builder(cm,R.style.MyDialogTheme);
                                                builder1.setCancelable(true);
                                                builder1.setTitle("Alert!!!");
                                                builder1.setMessage(msg);
                                                builder1.setIcon(R.drawable.information);
                                                builder1.setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog,int id) {
                                                                // The row and its item in bhistory both take the
                                                                // new time and location, so a rebind keeps them.
                                                                holder.time.setText(ttime);
                                                                holder.location_tv.setText(locationn);
                                                                listed.setCabTime(ttime);
                                                                listed.setLocation(locationn);
                                                                dialog.dismiss();

                                                            }
                                                        });
                                                builder1.create();
                                                builder1.show();

                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // On a network or server error only a toast is shown; the
                                        // row and item stay unchanged.
                                        Toast.makeText(cm, "Error in Volley", Toast.LENGTH_SHORT).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {

                                        Map<String, String> map = new HashMap<String, String>();
                                        // The employee id comes from stored preferences under
                                        // "userid", not from the booking.
                                        map.put(KEY_EmployeeId, pref_storage.getDetail(cm, "userid"));

                                        map.put(KEY_Pickuptype, pickup_Type);
                                        // The present date is read from the edit dialog's view,
                                        // which was filled from the booking and is not editable
                                        // here.
                                        map.put(KEY_Presentdate, presdate.getText().toString());
                                        map.put(KEY_Location, locationn);
                                        map.put(KEY_Cabtime, ttime);

                                        Log.e("pickuptype", "test" + map);

                                        Log.e("fromdate", "test" + presdate);
                                        Log.e("todate", "test" + presdate);
                                        Log.e("location", "test" + locspinner);
                                        Log.e("time", "test" + btime);

                                        return map;
                                    }
                                };
                                stringRequest.setRetryPolicy(new RetryPolicy() {
                                    @Override
                                    public int getCurrentTimeout() {
                                        // Timeout is 50000 ms; retry() rethrows, so the first
                                        // failure ends the request.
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
                                // A new request queue is created for each save.
                                RequestQueue requestQueue = Volley.newRequestQueue(cm);
                                requestQueue.add(stringRequest);
                                // The edit dialog closes as soon as the request is queued, before
                                // any response; the result alert appears later.
                                popupWindow.dismiss();
                            }
                        });

                        popupWindow.show();
                        // Closes the Yes/No confirmation after the edit dialog is shown.
                        dialog.dismiss();


                    }
        });


                    // When the cancel button click..
                    editbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

                    // A fresh confirmation dialog is built on every Edit tap.
                    AlertDialog editalert = editbuilder.create();
                    editalert.show();

                }

        });

        // click listener for delete button
        holder.Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The item is captured now so the row can be found again when the response arrives.
               final BookingHistoryPojo deleted = bhistory.get(position);
               StringRequest stringRequest = new StringRequest(Request.Method.POST, API.DELETECAB_URL,
                       new Response.Listener<String>() {
                           @Override
                           public void onResponse(String response) {

                               Log.e("response -- > ", response);
                               try {

                                   JSONObject jobject = new JSONObject(response);
                                   int status = jobject.getInt("status");
                                   // getString throws when result is missing, so such a response
                                   // reaches the catch and nothing is removed.
                                   final String msg = jobject.getString("result");

                                   if(status == 1){

                                       new DBHelper(cm);
                                       listed.getCompanyId();
                                       // The row is looked up again by its item, since an earlier
                                       // row may have been removed while this request was out.
                                       int position = bhistory.indexOf(deleted);
                                       bhistory.remove(position);

                                       android.support.v7.app.AlertDialog.Builder alertdialog=new android.support.v7.app.AlertDialog.Builder(cm,R.style.MyDialogTheme);
                                       alertdialog.setMessage(msg);
                                       alertdialog.show();

                                       // Besides the removal, the rows after it are rebound, so
                                       // their click handlers take their new positions; e.g. after
                                       // deleting row 2 of 5, rows 3 and 4 move to 2 and 3.
                                       notifyItemRemoved(position);notifyItemRangeChanged(position, bhistory.size());

                                   }
                               } catch (JSONException e) {
                                   e.printStackTrace();
                               }

                           }
                       }, new Response.ErrorListener() {
                   @Override
                   public void onErrorResponse(VolleyError error) {
                       Toast.makeText(cm, "Server or Network Error", Toast.LENGTH_SHORT).show();

                   }
               }) {
                   @Override
                   protected Map<String, String> getParams() throws AuthFailureError {

                       // Values are read from the row's text views, not the item, so after an
                       // accepted edit the new time and location are sent.
                       Map<String, String> map = new HashMap<>();

                       map.put(KEY_EmployeeId, pref_storage.getDetail(cm, "userid"));
                       map.put(KEY_Pickuptype, holder.bookingtype.getText().toString());
                       map.put(KEY_Presentdate, holder.presentdate.getText().toString());
                       map.put(KEY_Location, holder.location_tv.getText().toString());
                       map.put(KEY_Cabtime, holder.time.getText().toString());

                       return map;
                   }
               };

                stringRequest.setRetryPolicy(new RetryPolicy() {
                    @Override
                    public int getCurrentTimeout() {
                        // Same policy as the edit request: 50000 ms per attempt with retry()
                        // rethrowing.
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
                // Like Save, each delete creates its own request queue.
                RequestQueue requestQueue = Volley.newRequestQueue(cm);
                requestQueue.add(stringRequest);

            }
        });
    }

    @Override
    public int getItemCount() {
        return bhistory.size();
    }

    /**
     * Holds one row's views; presentdate is read from the view with id reqperson, and bookswipe is
     * the row's SwipeLayout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView from, to, bookingtype, presentdate,time,location_tv,Edit,Delete;
        public Object swipeLayout;
        final RelativeLayout rrl1;
        SwipeLayout bookswipe;

        public MyViewHolder(View view) {
            super(view);

            from = (TextView) view.findViewById(R.id.from);
            to = (TextView) view.findViewById(R.id.todate_et);
            presentdate = (TextView) view.findViewById(R.id.reqperson);
            location_tv = (TextView) view.findViewById(R.id.location_tv);
            bookingtype = (TextView) view.findViewById(R.id.type_et);
            time = (TextView) view.findViewById(R.id.time_et);
            Delete = (TextView) view.findViewById(R.id.Delete);
            Edit = (TextView) view.findViewById(R.id.Edit);

            rrl1 = (RelativeLayout) itemView.findViewById(R.id.resourceapprovals);
            bookswipe = (SwipeLayout) view.findViewById(R.id.bookswipe);

        }
    }
}
