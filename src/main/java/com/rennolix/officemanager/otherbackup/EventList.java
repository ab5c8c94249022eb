/*
 * Fetches a list of events from a web service and shows them in a RecyclerView inside a fragment.
 * onCreateView inflates the layout and starts backgroundtask, whose doInBackground only builds and
 * queues a Volley POST through prepareEventData. The progress dialog therefore closes as soon as
 * the request is queued, and the reply is handled later by the Volley listener on the main thread.
 * That listener refills evtlis from the JSON "data" array and installs a new Event_Adapter, or
 * shows a dialog when the array is empty.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.Adapter.Event_Adapter;
import com.rennolix.officemanager.EventsList.Eventss;
import com.rennolix.officemanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventList extends Fragment {



    private String Event_URL = "https://203.0.113.10/~appuser/officemanager/were/webservice/events.php";
    private RecyclerView recyclerView;
    Context cm2;
    /**
     * Filled only by the response listener, which clears it first, so a repeated request replaces
     * the entries rather than appending to them.
     */
    public List<Eventss> evtlis=new ArrayList<>();
    ProgressDialog pDialog;
    Eventss event;
    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_event_list, container, false);



        recyclerView =(RecyclerView)rootView.findViewById(R.id.event_list);


        // Started before the layout manager and cm2 are set; this works because Volley delivers
        // the reply on the main thread, which cannot run the listener until this method has
        // returned.
        new EventList.backgroundtask().execute();



        setHasOptionsMenu(true);


        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setHasFixedSize(true);

        cm2 = rootView.getContext();


        return rootView;
    }



    private class backgroundtask extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is up while the request
            // is built; setCancelable(false) keeps the back key from closing it.
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(Void ...params) {
            // prepareEventData returns once the request is queued and does not wait for the reply,
            // so doInBackground finishes almost at once and its result is always null.
            prepareEventData();
            return null;
        }

        protected void onPostExecute(String result) {

            if (pDialog.isShowing())
                pDialog.dismiss();


        }

    }

    private void prepareEventData() {


        // Taken while getContext() still returns the attached context; the error Toast later uses
        // this application context instead of asking the fragment again.
        final Context context = getContext().getApplicationContext();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Event_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);
                            // getJSONArray throws when "data" is missing or is not an array; that
                            // lands in the catch below before the clear, leaving the list and
                            // adapter untouched.
                            JSONArray jary = jdata.getJSONArray("data");
                            evtlis.clear();

                            if(jary.length() ==  0){

                                final DisplayMetrics metrics = getResources().getDisplayMetrics();
                                final int width = metrics.widthPixels;
                                final int height = metrics.heightPixels;
                                // Shown instead of rows; the code still falls through and sets an
                                // adapter over the now empty list, so any earlier rows disappear.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_DayNight_Dialog);
                                builder.setCancelable(true);
                                builder.setTitle("My Office");
                                builder.setMessage("No Events to Show");
                                builder.setIcon(R.drawable.information);
                                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }

                                });
                                AlertDialog dialog = builder.create();
                                // Sized after show(); with widthPixels of 1080 the integer
                                // expression below gives 1080*6/7 = 925 pixels.
                                dialog.show();
                                // Dialog takes six sevenths of the screen width
                                dialog.getWindow().setLayout(width*6/7, LinearLayout.LayoutParams.WRAP_CONTENT);

                            }else {
                                // Each element must carry "title", "description" and "date";
                                // getString throws on a missing key, which ends the loop, skips
                                // setting the adapter and leaves the list holding only the entries
                                // added so far.
                                for (int i = 0; i < jary.length(); i++) {
                                    event = new Eventss();

                                    JSONObject c = jary.getJSONObject(i);


                                    String fest = c.getString("title");
                                    String day = c.getString("description");
                                    String date = c.getString("date");

                                    // Fields are stored crosswise: the JSON "date" becomes the
                                    // title and the JSON "title" becomes curdate, while
                                    // "description" maps straight across.
                                    event.setTitle(date);
                                    event.setDescription(day);
                                    event.setCurdate(fest);


                                    evtlis.add(event);


                                }
                            }

                            Event_Adapter cn= new Event_Adapter(evtlis,cm2);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(cn);






                        } catch (Exception e) {
                            // Any exception, including a parse error, is only printed; the user
                            // sees neither rows nor a message.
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

                return params;
            }

        };

        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may wait up to 50000 milliseconds, since Volley timeouts are in
                // milliseconds.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                // Only reported to Volley; because retry below rethrows at once, the first failure
                // or timeout goes straight to the error listener.
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

}
