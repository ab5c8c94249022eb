/*
 * Home dashboard fragment that shows today's date, the signed-in employee's name, id and photo
 * from the "profile" preferences, and a clock-in status rebuilt from the count_name value in
 * "punch_prefs". Punching runs through a chain: an address lookup turns coordinates into a
 * sublocality, the punch method accepts it only if it matches one of the two office locality
 * strings, and the sync method POSTs the times with Volley. A successful punch-in stores 1 and
 * starts PunchOutService, passing the receiver built in onCreate; a successful punch-out stores 0.
 * The image menu opens a popup leading to Login or EditProfile.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.GPS.GPSTracker;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment  extends Fragment implements PunchOutService.EnablePunchoutButton, View.OnClickListener {

    /**
     * View references are bound in onCreateView and later written to from the Volley callbacks, so
     * those callbacks expect the view to have been created.
     */
    TextView nameperson, kasponid, apphead, tv_date, digitalClock1, in_or_out, wrk_str_time;
    ImageView usr_img_view, imagemenu, userimgvuew;
    /**
     * first_time and last_time hold the "HH:mm:ss" times of the latest punch-in and punch-out; the
     * UI text and the request parameters both read them.
     */
    String emp_name, empid, emailin, designation, first_time, last_time, InTime, OutTime;
    View rootView;
    Context ctx;
    GPSTracker gps;
    public PunchoutReceiver punchoutReceiver;
    Double rennolix_latitude = 12.9718352;
    Double rennolix_longitude = 80.2489028;
    /**
     * In-memory copy of the count_name preference: 1 after a successful punch-in, 0 after a
     * successful punch-out.
     */
    int count = 0;
    String rennolix_locality = "Perungudi";
    String rennolix_locality_new = "Nehru Nagar";
    /**
     * Endpoints for the form-encoded POSTs built in SyncPunchin and SyncPunchOut.
     */
    String PUNCH_IN_URL = "https://203.0.113.10/~officeapp/officemanager/were/webservice/punch.php";
    String PUNCH_OUT_URL = "https://203.0.113.10/~officeapp/officemanager/were/webservice/punchout.php";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver must exist before launchPunchOutService puts it into the service intent, so
        // it is created here, before any view or punch code runs.
        setupServiceReceiver();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.homefragment, container, false);
        Calendar c = Calendar.getInstance();
        // Full month name, two-digit day and four-digit year, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd yyyy");
        String strDate = sdf.format(c.getTime());
        Typeface type= Typeface.createFromAsset(getContext().getAssets(),"Roboto.ttf");

        int Hr24 = c.get(Calendar.HOUR_OF_DAY); //return the hour in 24 hrs format (ranging from 0-23)
        int Min = c.get(Calendar.MINUTE);

        // Hour and minute are joined without zero padding, so 09:05 becomes "9:5"; the string is
        // only logged.
        String strTime = ""+"" + Hr24 + ":" + Min;

        Log.d("strTime",strTime);

        tv_date = (TextView) rootView.findViewById(R.id.datetoday);
        tv_date.setText(strDate);
        tv_date.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto.ttf"));

        digitalClock1 = (TextView) rootView.findViewById(R.id.digitalClock1);
        digitalClock1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto.ttf"));

        imagemenu = (ImageView) rootView.findViewById(R.id.img_menu);

        // The anonymous listener set further down replaces this one, since a view keeps a single
        // click listener; both open the same popup.
        imagemenu.setOnClickListener(this);

        // edit is obtained but nothing is written through it here; the values below are null when
        // the keys have never been stored.
        SharedPreferences pref = getContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        emp_name = pref.getString("user_name", null);
        empid = pref.getString("user_id", null);
        String photo = pref.getString("user_photo", null);
        String dash_name = pref.getString("reporter_name", null);
        emailin = pref.getString("email_name", null);
        designation = pref.getString("designation_emp", null);

        nameperson = (TextView) rootView.findViewById(R.id.nameperson);
        nameperson.setText(emp_name);

        kasponid = (TextView) rootView.findViewById(R.id.kasponid);
        kasponid.setText(empid);

        usr_img_view = (ImageView) rootView.findViewById(R.id.profilepic);

        Picasso.with(getContext()).load(photo).into(usr_img_view);

        in_or_out = (TextView) rootView.findViewById(R.id.inrnot);
        wrk_str_time = (TextView) rootView.findViewById(R.id.wstime);

        in_or_out.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto.ttf"));
        wrk_str_time.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto.ttf"));

        imagemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getActivity(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.heart, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int id = menuItem.getItemId();

                        if (id == R.id.Logout) {
                            Intent inte = new Intent(getActivity(), Login.class);
                            startActivity(inte);
                            getActivity().finish();
                        }
                        if (id == R.id.Profile) {
                            Intent inte = new Intent(getActivity(), EditProfile.class);
                            startActivity(inte);
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popup.show();

            }
        });

        SharedPreferences prefs = getActivity().getSharedPreferences("punch_prefs", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored, which leaves the status and time views in
        // their layout state.
        count = prefs.getInt("count_name", 0);


        Log.w("","" + count);

        // A stored 1 means the last successful call was a punch-in; the shown time is taken from
        // the clock now, not read from storage.
        if (count == 1)
        {
            in_or_out.setVisibility(View.VISIBLE);
            in_or_out.setText("Status : Clocked in");
            long currentTime = System.currentTimeMillis();
            c = Calendar.getInstance();
            Date date = new Date(currentTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            first_time = dateFormat.format(date);
            wrk_str_time.setText("End Time : " + first_time);
            wrk_str_time.setVisibility(View.VISIBLE);
        }
        else if (count != 0)
        {
            in_or_out.setText("Status : clocked out");
            wrk_str_time.setText("Start Time : " + last_time);
            wrk_str_time.setVisibility(View.VISIBLE);
            in_or_out.setVisibility(View.VISIBLE);

        }

        nameperson.setTypeface(type);
        kasponid.setTypeface(type);
        tv_date.setTypeface(type);
        return rootView;
    }






    /**
     * Reverse-geocodes the coordinates and reads only the first result; getFromLocation does
     * network or disk work, so it blocks the calling thread.
     */
    private void AddressFinder_out(double latitude, double longitude) throws IOException {
        String fulladdress,locality,sublocality;
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getContext(), Locale.getDefault());
        // get(0) below needs at least one address in the result.
        addresses = geocoder.getFromLocation(latitude,longitude,1);
        fulladdress = addresses.get(0).getAddressLine(0);
        locality =  addresses.get(0).getLocality();
        String city =  addresses.get(0).getAdminArea();
        String country =  addresses.get(0).getCountryName();
        // Despite its name, postalcode holds getLocality(); it reaches UserPunchout as the
        // locality argument.
        String postalcode = addresses.get(0).getLocality();
        String knownName =  addresses.get(0).getFeatureName();
        sublocality = addresses.get(0).getSubLocality();
        Log.w("address ---- >"+fulladdress,"sub locality ------> " + sublocality);

        // Argument order matches UserPunchout's (Address, sublocality, locality) parameters.
        UserPunchout(fulladdress,sublocality,postalcode);


    }


    /**
     * Same lookup as AddressFinder_out, but hands the result to the punch-in path.
     */
    private  void  AddressFinder(double latitude, double longitude) throws IOException {

        String fulladdress,locality,sublocality;
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getContext(), Locale.getDefault());
        addresses = geocoder.getFromLocation(latitude,longitude,1);
        fulladdress = addresses.get(0).getAddressLine(0);
        locality =  addresses.get(0).getLocality();
        String city =  addresses.get(0).getAdminArea();
        String country =  addresses.get(0).getCountryName();
        String postalcode = addresses.get(0).getLocality();
        String knownName =  addresses.get(0).getFeatureName();
        sublocality = addresses.get(0).getSubLocality();
        Log.w("address ---- >"+fulladdress,"sub locality ------> " + sublocality);

        // Argument order matches UserPunchin's (Address, postal, sublocality) parameters, so the
        // sublocality lands in the third slot.
        UserPunchin(fulladdress,postalcode,sublocality);
    }




    /**
     * Gatekeeper for punch-in: only a sublocality equal to one of the two locality fields goes on
     * to the server. A null sublocality is allowed as input because equals is called on the field,
     * and it simply falls into the toast branch.
     */
    private  void UserPunchin(final String Address, final String postal, final String sublocality)
    {

        if (rennolix_locality.equals(sublocality) || rennolix_locality_new.equals(sublocality))
        {
            long currentTime = System.currentTimeMillis();
            Calendar.getInstance();
            Date date = new Date(currentTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            // Stored in the field so the success callback and onCreateView can show it, for
            // example "14:03:09".
            first_time = dateFormat.format(date);
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat month_format = new SimpleDateFormat("MMMM");
            // strDate uses "yyyy-MM-dd" for the server, and cur_months is the full month name in
            // the default locale.
            String strDate = sdf.format(c.getTime());
            String cur_months=month_format.format(c.getTime());

            SyncPunchin(sublocality,first_time,strDate,cur_months);
        }

        else {

            Toast.makeText(getContext(),"GET INSIDE OFFICE TO PUNCH-IN",Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Sends the punch-in as a POST and reacts to the numeric "status" in the JSON reply: 0 is a
     * failure, 1 is success, 2 means the server already has a punch-in; any other value does
     * nothing.
     */
    private void SyncPunchin(final String sublocality, final String first_time, final String strDate, final String cur_months) {

        // The application context outlives the fragment, so toasts and preference writes in the
        // callbacks use it; getContext() must still be non-null when this runs.
        final Context context = getContext().getApplicationContext();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, PUNCH_IN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // A reply that is not JSON, or has no integer "status", throws
                            // JSONException, which is only printed, so the user sees nothing.
                            JSONObject jsonobj = new JSONObject(response);
                            int st = jsonobj.getInt("status");

                            switch (st)
                            {

                                case 0 : //error

                                    Toast.makeText(context, "Fail To Punch-IN", Toast.LENGTH_SHORT).show();
                                    break;

                                case 1 : //success
                                    in_or_out.setText("Status : clocked in");
                                    wrk_str_time.setText("Start Time : " + first_time);
                                    wrk_str_time.setVisibility(View.VISIBLE);
                                    in_or_out.setVisibility(View.VISIBLE);
                                    // Persisting 1 lets onCreateView show the clocked-in state
                                    // after the fragment is recreated; commit writes synchronously
                                    // before the service is started.
                                    count = 1;

                                    SharedPreferences.Editor editor = context.getSharedPreferences("punch_prefs", Context.MODE_PRIVATE).edit();
                                    editor.putInt("count_name", count);
                                    editor.commit();

                                    // start the service from here
                                    launchPunchOutService(context);

                                    break;

                                case 2 : // already punch in done

                                    Toast.makeText(context, "Already Punch in Done", Toast.LENGTH_SHORT).show();
                                    break;

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // on below line we are passing our key
                // and value pair to our parameters.
                map.put("employee_name", emp_name);
                map.put("emp_id", empid);
                map.put("tody_date", strDate);
                map.put("in_time", first_time);
                map.put("location_in", sublocality);
                map.put("month",cur_months);

                // at last we are returning our map.
                return map;
            }
        };
        // Each attempt waits up to 50000 ms; because retry rethrows, Volley makes no second
        // attempt and the failure goes straight to the error listener.
        RetryPolicy policy = new RetryPolicy() {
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
        };
        stringRequest.setRetryPolicy(policy);
        // A new request queue is created for every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);

    }
    /**
     * Starts PunchOutService with the receiver from setupServiceReceiver, so the service can
     * report back to this fragment.
     */
    private void launchPunchOutService(Context context) {

        // Construct our Intent specifying the Service
        Intent i = new Intent(context, PunchOutService.class);
        // Add extras to the bundle
        i.putExtra("foo", "bar");

        i.putExtra("receiver", punchoutReceiver);
        // Start the service
        context.startService(i);
    }


    /**
     * Gatekeeper for punch-out, using the same two-locality rule as UserPunchin; on success of the
     * check it records last_time and syncs.
     */
    private void UserPunchout(final String Address, final String sublocality, final String locality)
    {

        if (rennolix_locality.equals(sublocality) || rennolix_locality_new.equals(sublocality))
        {
            long currentTime = System.currentTimeMillis();
            Calendar.getInstance();
            Date date = new Date(currentTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            last_time = dateFormat.format(date);
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());

            SyncPunchOut(strDate,last_time,sublocality);
        }

        else {

            Toast.makeText(getContext(),"GET INSIDE OFFICE TO PUNCH-OUT",Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Sends the punch-out as a POST: status 0 is an error, 2 means the worksheet must be updated
     * before punching out, 1 is success; other values do nothing.
     */
    private void SyncPunchOut(final String strDate, final String last_time, final String sublocality) {

        final Context context = getContext().getApplicationContext();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, PUNCH_OUT_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonobj = new JSONObject(response);
                            int st = jsonobj.getInt("status");

                            switch (st) {

                                case 0: // punchout error

                                    Toast.makeText(context, "Punch out error", Toast.LENGTH_SHORT).show();
                                    break;


                                case 2: // worksheet update

                                    Toast.makeText(context, "Please Update Worksheet before Punch out", Toast.LENGTH_SHORT).show();
                                    break;



                                case 1 : //success

                                    in_or_out.setVisibility(View.VISIBLE);
                                    in_or_out.setText("Status : Clocked out");
                                    wrk_str_time.setText("End Time : " + last_time);
                                    // Storing 0 makes the next onCreateView skip both status
                                    // branches.
                                    count=0;
                                    SharedPreferences.Editor editor = context.getSharedPreferences("punch_prefs", Context.MODE_PRIVATE).edit();
                                    editor.putInt("count_name", count);
                                    editor.commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // on below line we are passing our key
                // and value pair to our parameters.
                map.put("emailid", empid);
                map.put("ty_date", strDate);
                map.put("out_time", last_time);
                map.put("location_out",sublocality);

                // at last we are returning our map.
                return map;
            }
        };
        // Same single-attempt, 50000 ms policy as the punch-in request.
        RetryPolicy policy = new RetryPolicy() {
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
        };
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }


    /**
     * Callback from PunchOutService.EnablePunchoutButton, also reached through the receiver below;
     * here it only logs.
     */
    @Override
    public void punchOutButtonEnable() {
        Log.d("punchout","punch punchOutButtonEnable");
    }


    /**
     * Builds the receiver that the service posts results to; the Handler is created on the calling
     * thread, and only RESULT_OK triggers punchOutButtonEnable, with "resultValue" logged first.
     */
    public void setupServiceReceiver() {
        // Create the receiver
        punchoutReceiver = new PunchoutReceiver(new Handler());
        // This is where we specify what happens when data is received from the
        // service
        punchoutReceiver.setReceiver(new PunchoutReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                Log.d("onReceiveResult","onReceiveResult punchOutButtonEnable " + resultCode);
                if (resultCode == Activity.RESULT_OK) {
                    String resultValue = resultData.getString("resultValue");
                    Log.e("resultValue","resultValue " + resultValue);
                    punchOutButtonEnable();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.img_menu:

                showProfileMenuPopup(v);
                break;

            default:
                break;
        }
    }


    /**
     * Same popup as the one in onCreateView: Logout opens Login and finishes the host activity,
     * Profile opens EditProfile, and false is returned so the click is not marked consumed.
     */
    public void showProfileMenuPopup(View v) {

        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();

                if (id == R.id.Logout) {
                    Intent inte = new Intent(getActivity(), Login.class);
                    startActivity(inte);
                    getActivity().finish();
                }
                if (id == R.id.Profile) {
                    Intent inte = new Intent(getActivity(), EditProfile.class);
                    startActivity(inte);
                }
                return false;
            }
        });
        popup.show();
    }

}
