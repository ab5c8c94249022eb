/*
 * Loads the company holiday list for the signed-in employee from a web service and shows it in a
 * RecyclerView. onCreateView reads the employee id from the "profile" preferences and starts
 * backgroundtask, which only builds and queues a Volley POST carrying that id, so the progress
 * dialog closes once the request is queued. The reply, delivered on the main thread, refills
 * holylist from the JSON "data" array and sets a new CompanyholidayAdapter; an empty array yields
 * a Toast instead of rows.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.Companyholiday.CompanyLeaves;
import com.rennolix.officemanager.Companyholiday.CompanyholidayAdapter;
import com.rennolix.officemanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidayList extends Fragment {


    public static Context cm1;
    private RecyclerView recyclerView;
    public List<CompanyLeaves> holylist = new ArrayList<>();
    CompanyLeaves holiday;
    private HolidayAdapter holiAdapter;
    Context cm2;
    View rootView;
    private ProgressDialog pDialog;
    String HOLIDAYLIST_URL = "https://203.0.113.10/~appuser/officemanager/were/webservice/holidaylist.php";
    String emp_name,empid,reporting;


    public HolidayList() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.activity_holiday_list, container, false);


        // Mode 0 is Context.MODE_PRIVATE; each value read below is null when its key is absent,
        // and only empid is used later, as the emp_id request field.
        SharedPreferences pref = getContext().getSharedPreferences
                ("profile", 0);
        SharedPreferences.Editor edit = pref.edit();
        emp_name = pref.getString("user_name", null);
        empid = pref.getString("user_id", null);
        String photo = pref.getString("user_photo", null);
        reporting = pref.getString("reporter_name", null);
        String email = pref.getString("email_name", null);





        recyclerView =(RecyclerView)rootView.findViewById(R.id.recyclerview_history_samp);


        // Queued before the layout manager and cm2 are set, which is fine because the reply can
        // only reach the main thread after this method returns.
        new HolidayList.backgroundtask().execute();



        setHasOptionsMenu(true);


        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.setHasFixedSize(true);




        cm2=rootView.getContext();
        return rootView;
    }



    private class backgroundtask extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(Void ...params) {
            // Returns as soon as the request is queued and does not wait for the reply, so
            // onPostExecute, and with it the dialog dismissal, follows right away.
            prepareHolidayData();
            return null;
        }

        protected void onPostExecute(String result) {

            if (pDialog.isShowing())
                pDialog.dismiss();


        }

    }

    private void prepareHolidayData() {


        // Taken while the fragment is attached; the Toasts in both listeners use this application
        // context.
        final Context context = getContext().getApplicationContext();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HOLIDAYLIST_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jdata = new JSONObject(response);
                            // A reply without a "data" array throws JSONException before the
                            // clear, leaving the earlier list and adapter in place.
                            JSONArray jary = jdata.getJSONArray("data");
                            holylist.clear();

                            if(jary.length() ==  0){


                                // Only a Toast is shown, but an adapter over the emptied list is
                                // still set below, so earlier rows are removed.
                                Toast.makeText(context,"No Leave Request's" ,Toast.LENGTH_SHORT).show();


                            }else {


                                for (int i = 0; i < jary.length(); i++) {
                                    holiday = new CompanyLeaves();


                                    JSONObject c = jary.getJSONObject(i);


                                    // Every element needs "festival", "day", "date" and "img"; a
                                    // missing key throws JSONException, ends the loop and skips
                                    // setting the adapter, with holylist holding only the items
                                    // read so far.
                                    String fest = c.getString("festival");
                                    String day = c.getString("day");
                                    String date = c.getString("date");
                                    String img = c.getString("img");


                                    holiday.setDate(date);
                                    holiday.setDay(day);
                                    holiday.setFestival(fest);
                                    holiday.setImg(img);


                                    holylist.add(holiday);


                                }
                            }
                            // The rows are shown by CompanyholidayAdapter, built anew on each
                            // reply with the view context cm2 saved in onCreateView.
                            CompanyholidayAdapter cn= new CompanyholidayAdapter(holylist,cm2);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(cn);



                        } catch (JSONException e) {
                            // Only JSONException is caught here; any other exception from the
                            // listener is not handled in this block.
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse (VolleyError error){
                        Toast.makeText(context, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
                    }
                }){


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Read by Volley when it builds the POST body, sending the id taken from
                // preferences in onCreateView.
                params.put("emp_id", empid );

                return params;
            }

        };

        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Allows up to 50000 milliseconds per attempt.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                // Only reported; retry below rethrows immediately, so a timeout or failure goes
                // straight to the error listener without a second attempt.
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

}
