/*
 * Checks connectivity once at start. Offline, it fills the two static place lists and the booking
 * list from DBHelper; online, it sends three POSTs whose callbacks replace the database rows and
 * refresh the spinner or the list as each answer arrives. The place spinner always shows the list
 * of the checked radio button and is rebuilt by showPlaces whenever the type changes or a list
 * reloads. Booking checks place, dates and time, posts them, and on status 1 clears the fields and
 * reloads the history. All requests share one error listener that shows a toast.
 */
package com.rennolix.officemanager.Bookings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.BookingHistoryAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.PojoClass.BookingHistoryPojo;
import com.rennolix.officemanager.PojoClass.CabDropLocationPojo;
import com.rennolix.officemanager.PojoClass.CabPickLocationPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cab booking: books a pick-up or drop cab at one of the company's places for a range of days, and
 * lists the user's bookings (BookingHistoryAdapter: a row swipes open to edit or delete it).
 * The places and bookings are kept in the local database; with no connection they are shown from it.
 */
public class CabBooking extends AppCompatActivity implements View.OnClickListener {
    /** Pick-up and drop places, also used by the edit dialog of BookingHistoryAdapter. */
    public static List<String> location = new ArrayList<>();
    /**
     * Static, like location, so both lists outlive this Activity and are shared by every instance;
     * each reload clears a list before refilling it, so entries do not pile up across visits.
     */
    public static List<String> Droplocation = new ArrayList<>();

    Toolbar toolbar_adding_careteam;
    TextView txt_toolbar_title;
    ImageView img_back, imagemenu, fab;
    RadioGroup cabtype;
    RadioButton pickup;
    Spinner placespin;
    EditText fromdate, todate, cabtime;
    Button book;
    RecyclerView bookingrecycler;
    /**
     * Created in onCreate before either branch reads it, and before any callback can write to it.
     */
    DBHelper db;
    String KEY_EmployeeId = "Emp_id";
    Pref_Storage pref_storage = new Pref_Storage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cab_booking);

        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Cab Booking");
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        cabtype = (RadioGroup) findViewById(R.id.cabtype_group);
        pickup = (RadioButton) findViewById(R.id.pickup_rb);
        placespin = (Spinner) findViewById(R.id.place_spinner);
        fromdate = (EditText) findViewById(R.id.from_et);
        todate = (EditText) findViewById(R.id.to_et);
        cabtime = (EditText) findViewById(R.id.cabtime_et);
        book = (Button) findViewById(R.id.book_btn);
        fromdate.setOnClickListener(this);
        todate.setOnClickListener(this);
        cabtime.setOnClickListener(this);
        book.setOnClickListener(this);
        // Switching between pick-up and drop swaps the spinner's list; the new adapter also resets
        // the selection to the new list's first place.
        cabtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPlaces();
            }
        });

        bookingrecycler = (RecyclerView) findViewById(R.id.booking_recycler);
        bookingrecycler.setLayoutManager(new LinearLayoutManager(this));
        db = new DBHelper(this);
        // Checked only here; a connection that changes while the screen is open does not switch
        // modes.
        if (!checkInternetConnection()) {
            location.clear();
            // Offline, the lists are rebuilt from rows an earlier online visit stored; with none
            // stored, the spinner stays empty and bookCab stops at its place check.
            for (CabPickLocationPojo place : db.getpickuplocation()) {
                location.add(place.getPickuploc());
            }
            Droplocation.clear();
            for (CabDropLocationPojo place : db.getdroplocation()) {
                Droplocation.add(place.getDroploc());
            }
            showPlaces();
            bookingrecycler.setAdapter(new BookingHistoryAdapter(db.getCabHistory(), this));
        } else {
            // Three independent requests whose answers can arrive in any order; each callback
            // refreshes only what it loaded.
            loadPlaces(API.PICKUP_LOCATION_URL, location);
            loadPlaces(API.DROP_LOCATION_URL, Droplocation);
            bookingHistory();
        }
    }

    /**
     * True only when an active network reports itself connected; null means no network at all. The
     * call needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connec.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The places of the chosen cab type in the place spinner. */
    private void showPlaces() {
        // The radio button picks the list; for example, with drop checked the spinner is given
        // Droplocation. Callers run this again after changing a list so the spinner is rebuilt.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.sr_item, pickup.isChecked() ? location : Droplocation);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        placespin.setAdapter(adapter);
    }

    /** Loads the pick-up or drop places into their list and the local database. */
    private void loadPlaces(String url, final List<String> places) {
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jdata = new JSONObject(response);
                    if (jdata.getInt("status") == 1) {
                        JSONArray jary = jdata.getJSONArray("result");
                        // The list and its table are cleared only after a status-1 answer with a
                        // result array, so a failed request keeps the previous places; a JSON
                        // error inside the loop leaves both only partly refilled.
                        places.clear();
                        if (places == location) {
                            db.deletecabpicklocation();
                        } else {
                            db.deletecabdroplocation();
                        }
                        for (int i = 0; i < jary.length(); i++) {
                            JSONObject item = jary.getJSONObject(i);
                            // sno is kept only in the database; the spinner shows loc alone.
                            String sno = item.getString("sno");
                            String loc = item.getString("loc");
                            places.add(loc);
                            if (places == location) {
                                db.addcabpickuplocation(new CabPickLocationPojo(sno, loc));
                            } else {
                                db.addcabdroplocation(new CabDropLocationPojo(sno, loc));
                            }
                        }
                        showPlaces();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                return map;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(sr);
    }

    /** Lists the user's bookings and keeps them in the local database. */
    private void bookingHistory() {
        StringRequest sr = new StringRequest(Request.Method.POST, API.BOOKINGHISTORY_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jdata = new JSONObject(response);
                    if (jdata.getInt("status") == 1) {
                        JSONArray jary = jdata.getJSONArray("result");
                        List<BookingHistoryPojo> bookings = new ArrayList<>();
                        // Old rows go before the new ones are added; a JSON error mid-loop leaves
                        // the table with only the rows parsed so far, while the screen keeps its
                        // previous adapter.
                        db.deletecabHistory();
                        for (int i = 0; i < jary.length(); i++) {
                            JSONObject item = jary.getJSONObject(i);
                            BookingHistoryPojo booking = new BookingHistoryPojo();
                            booking.setId(item.getString("_id"));
                            booking.setCompanyId(item.getString("company_id"));
                            booking.setEmpid(item.getString("Empid"));
                            booking.setFromDate(item.getString("from_date"));
                            booking.setToDate(item.getString("to_date"));
                            booking.setDate(item.getString("date"));
                            booking.setLocation(item.getString("location"));
                            booking.setType(item.getString("type"));
                            booking.setCabTime(item.getString("cab_time"));
                            booking.setUpdatedAt(item.getString("updated_at"));
                            booking.setCreatedAt(item.getString("created_at"));
                            db.addcabHistory(booking);
                            bookings.add(booking);
                        }
                        bookingrecycler.setAdapter(new BookingHistoryAdapter(bookings, CabBooking.this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                return map;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(sr);
    }

    /** Books the chosen cab; the server's answer is shown, and on success the bookings are listed again. */
    private void bookCab() {
        final String from = fromdate.getText().toString();
        final String to = todate.getText().toString();
        final String time = cabtime.getText().toString();
        // An empty list leaves no selected item, which is how the offline case with nothing stored
        // ends here.
        if (placespin.getSelectedItem() == null) {
            Toast.makeText(this, "Please select the place", Toast.LENGTH_SHORT).show();
            return;
        }
        if (from.isEmpty() || to.isEmpty()) {
            Toast.makeText(this, "Please select the from and to dates", Toast.LENGTH_SHORT).show();
            return;
        }
        if (time.isEmpty()) {
            Toast.makeText(this, "Please select the cab time", Toast.LENGTH_SHORT).show();
            return;
        }
        // Read after the null check; the final locals are captured for getParams, which Volley
        // calls later.
        final String place = placespin.getSelectedItem().toString();
        // Taken from the radio button: with drop checked, the body carries cab_type=drop.
        final String type = pickup.isChecked() ? "pick_up" : "drop";
        StringRequest sr = new StringRequest(Request.Method.POST, API.CAB_BOOKING_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jdata = new JSONObject(response);
                    // The server's msg is shown whatever the status; only status 1 clears the
                    // fields and reloads the list.
                    final int status = jdata.getInt("status");
                    AlertDialog.Builder builder = new AlertDialog.Builder(CabBooking.this, R.style.MyDialogTheme);
                    builder.setTitle("Alert!!!");
                    builder.setMessage(jdata.getString("msg"));
                    builder.setIcon(R.drawable.information);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    if (status == 1) {
                        fromdate.setText("");
                        todate.setText("");
                        cabtime.setText("");
                        bookingHistory();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put(KEY_EmployeeId, pref_storage.getDetail(getApplicationContext(), "userid"));
                map.put("cab_type", type);
                map.put("from_date", from);
                map.put("to_date", to);
                map.put("location", place);
                map.put("cab_time", time);
                return map;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(sr);
    }

    /**
     * A field initializer runs when the instance is constructed, before onCreate, so this listener
     * is already set by the time any method above passes it to a request. It only shows a toast,
     * with no retry and no switch to the local data.
     */
    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Toast.makeText(getApplicationContext(), "Server or Network Error", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both date fields share one picker; the clicked view is the one that gets filled.
            case R.id.from_et:
            case R.id.to_et:
                final EditText date = (EditText) v;
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Picker months are zero-based, hence month + 1; month index 0 is written
                        // as 01, and single-digit days are zero-padded too.
                        date.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.cabtime_et:
                Calendar now = Calendar.getInstance();
                TimePickerDialog picker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // 24-hour HH:mm, matching the true is24HourView flag below; hour 9 and
                        // minute 5 give 09:05.
                        cabtime.setText(String.format("%02d:%02d", hour, minute));
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                picker.setTitle("Select Cab Time");
                picker.show();
                break;
            case R.id.book_btn:
                bookCab();
                break;
            // Unlike the date and time fields, fab and img_back finish this screen after starting
            // the next one.
            case R.id.fab:
                startActivity(new Intent(this, Menu_new.class));
                finish();
                break;
            case R.id.img_back:
                startActivity(new Intent(this, FingerprintActivity.class));
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            default:
                break;
        }
    }

    /**
     * Logout and Profile both finish this screen after starting the next one; any other menu item
     * is ignored here.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    startActivity(new Intent(CabBooking.this, Login.class));
                    finish();
                }
                if (id == R.id.Profile) {
                    startActivity(new Intent(CabBooking.this, EditProfile.class));
                    finish();
                }
                // The chosen item has already been handled; false only reports the click as not
                // consumed.
                return false;
            }
        });
        popup.show();
    }
}
