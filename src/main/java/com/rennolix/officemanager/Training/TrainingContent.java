/*
 * Lists training content for a type picked from a spinner, loading it over HTTP when a network is
 * up and from the local database otherwise. onCreateView asks the server for the training type
 * names through getData. Once that response fills the spinner, each selection either reads cached
 * rows for that type or calls getTrainingContent. That request replaces the cached content and
 * link tables with the server's result, then rebuilds the RecyclerView from the rows stored for
 * the selected type. Both requests post the stored user id, and the status field st is shared
 * between their responses.
 */
package com.rennolix.officemanager.Training;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.TrainingAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.TrainingContentPojo;
import com.rennolix.officemanager.PojoClass.TrainingLinkPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;
import com.rennolix.officemanager.utility.NetworkState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingContent extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener{
    View rootView;
    private TrainingAdapter trainingAdapter;
    private Spinner tspinner;
    private ProgressDialog pDialog;
    /**
     * Holds the status of the most recently parsed response from either request. It stays 0 until
     * a response arrives, and getData's error handler reads it.
     */
    int st;
    /**
     * pdf_length holds the link count of the item being parsed; because it is static, every
     * instance of this fragment shares it.
     */
    static int video_length,pdf_length;
    TrainingContentPojo trainingContentPojo;
    TrainingLinkPojo traininglinkpojo;
    private  static  RecyclerView trainingrecycler;
    Context cm2;
    String spintype,tccontenttype,trainigcontentlink,emailin, status;
    /**
     * POST parameter name under which both requests send the user id read from Pref_Storage.
     */
    String KEY_EmployeeId = "Emp_id";
    TextView ttitle,trainingname,trainingtitle;
    Pref_Storage pref_storage = new Pref_Storage();
    Snackbar snackbar;
    private CoordinatorLayout coordinatorLayout;
    RelativeLayout recycler;
    DBHelper db;
    List<String> list;
    /**
     * Holds the type names in server order. Spinner positions index straight into this list, so it
     * must match the adapter built from it.
     */
    private ArrayList<String> trainingtype;
    public List<TrainingContentPojo> trainingContentPojoList = new ArrayList<>();
    /**
     * Links parsed from each response are appended here, and the list is not cleared between
     * responses.
     */
    public List<TrainingLinkPojo> traininglinkPojoList = new ArrayList<>();

    public TrainingContent() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_training_content, container, false);
        recycler = (RelativeLayout)rootView.findViewById(R.id.recycler);
        trainingrecycler = (RecyclerView) rootView.findViewById(R.id.trainingrecycler);
        db = new DBHelper(getActivity());
        // A fresh list for each view creation keeps getData from appending names to those loaded
        // for an earlier view.
        trainingtype = new ArrayList<>();
        tspinner= (Spinner) rootView.findViewById(R.id.trainingtypespin);
        tspinner.setOnItemSelectedListener(this);
        // getData only queues the request; the spinner stays empty until its response sets the
        // adapter.
        getData();
        // An AdapterView holds a single item-selected listener, so this one replaces the fragment
        // registered two lines above and is the one that runs.
        tspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                recycler.setVisibility(View.VISIBLE);
                // Positions match trainingtype because the spinner's adapter is built over that
                // list; for example, position 1 of ["Safety", "Fire"] yields "Fire".
                String selectedItem = trainingtype.get(position);
                Toast.makeText(getActivity()," "+selectedItem,Toast.LENGTH_SHORT).show();
                // offline: show the cached content for the selected type
                if (!checkInternetConnection()) {
                    trainingContentPojoList = db.getTraincontent(selectedItem);
                    // A null result leaves the recycler showing whatever adapter it had before.
                    if(trainingContentPojoList!=null){
                        Log.w("the data's are here","====>"+trainingContentPojoList);
                        trainingAdapter = new TrainingAdapter(trainingContentPojoList,cm2);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        trainingrecycler.setLayoutManager(mLayoutManager);
                        trainingrecycler.setItemAnimator(new DefaultItemAnimator());
                        trainingrecycler.setAdapter(trainingAdapter);
                        trainingAdapter.notifyDataSetChanged();
                    }

                }else {
                    // When online, the server result refreshes the cache before the list is drawn
                    // from it, so both branches display database rows.
                    getTrainingContent(selectedItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return rootView;
    }
    /**
     * Returns true exactly when Wi-Fi or mobile is connected or connecting. When both are
     * DISCONNECTED, both flags are false and the AND branch yields false. Otherwise the OR
     * decides: Wi-Fi DISCONNECTED with mobile CONNECTED gives true, while two states that are
     * neither connected nor connecting give false.
     */
    public boolean checkInternetConnection() {
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(cm, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(cm, ConnectivityManager.TYPE_WIFI);
        if (wifi == NetworkInfo.State.CONNECTED ||
                wifi == NetworkInfo.State.CONNECTING)
            HaveConnectedWifi = true;
        if (mobile == NetworkInfo.State.CONNECTING ||
                mobile == NetworkInfo.State.CONNECTED)
            HaveConnectedMobile = true;

        if((wifi==NetworkInfo.State.DISCONNECTED) && (mobile==NetworkInfo.State.DISCONNECTED))
            return HaveConnectedWifi && HaveConnectedMobile;
        else
            return HaveConnectedWifi || HaveConnectedMobile;
    }

    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.TRAININGTYPE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A body that is not JSON or lacks an integer status throws
                            // JSONException, which the outer handler catches; failures after this
                            // point fall to the inner catch.
                            st = jsonObject.getInt("status");
                            try {
                                // Status values other than 1 and 0 leave the spinner untouched and
                                // show nothing.
                                if(st==1){
                                    JSONArray result = jsonObject.getJSONArray("result");
                                    // Only the first result element is read. Its types array
                                    // supplies one spinner entry per object, so names A and B give
                                    // two entries. Each object must also carry an id, because
                                    // getString throws on a missing key and that ends the loop.
                                    JSONObject detail = result.getJSONObject(0);
                                    JSONArray ttype = detail.getJSONArray("types");
                                    for (int i = 0; i < ttype.length(); i++) {
                                        JSONObject o = ttype.getJSONObject(i);
                                        String idtr = o.getString("id");
                                        String nametr = o.getString("name");
                                            trainingtype.add(o.getString("name"));
                                    }
                                    ArrayAdapter<String> adp1 = new ArrayAdapter<String>(getActivity(),
                                            R.layout.sr_item, trainingtype);
                                    adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // Once the adapter is set, the spinner reports its initial
                                    // selection to the listener from onCreateView, which starts
                                    // the first content load.
                                    tspinner.setAdapter(adp1);
                                }

                                else if(st==0){
                                    String msg = jsonObject.getString("msg");
                                    Toast.makeText(getActivity(), msg + ": No Training Type Available!!!", Toast.LENGTH_SHORT).show();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure that arrives after the fragment has left its activity is
                        // dropped, because getActivity would then give no context for the toast.
                        if (!isAdded()) return;
                        // st still holds 0 when no response has been parsed yet, so a first failed
                        // request shows the toast; after a status-1 response the handler stays
                        // silent.
                        if(st==0) {
                            Toast.makeText(getActivity(), "Invalid Emp ID!!!" + error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> map= new HashMap<>();
                // Read when Volley builds the request body on its network thread, not when the
                // request is created.
                map.put(KEY_EmployeeId,pref_storage.getDetail(getActivity(),"userid"));
                return map;
            }
        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may wait up to 50000 ms, that is 50 seconds.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Rethrowing ends the request after the first failure, so the reported retry count
                // never leads to a second attempt, and the error listener runs.
                throw error;
            }
        });
        // Each call builds its own request queue from the activity context.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {



    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The selection is captured as a final parameter, so a response still filters by the type
     * chosen when the request was sent, even if the spinner has changed since.
     */
    public void getTrainingContent(final String selectedItem) {
        StringRequest sr = new StringRequest(Request.Method.POST, API.TRAININGCONTENT_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.w("------------->","test");
                try{
                    JSONObject jdata = new JSONObject(response);
                    st = jdata.getInt("status");
                    try {
                        if (st == 1) {
                            JSONArray jary = jdata.getJSONArray("result");
                            // On success both cache tables are emptied first, so the stored
                            // content reflects only this response. A parse error midway leaves the
                            // tables holding just the items inserted before it.
                            db.deleteTrainingContent();
                            db.deleteTrainingList();
                            for (int i = 0; i < jary.length(); i++) {
                                trainingContentPojo = new TrainingContentPojo();
                                JSONObject c = jary.getJSONObject(i);
                                String trainingID = c.getString("_id");
                                String tccompanyID = c.getString("company_id");
                                String contentType = c.getString("content_type");
                                String tctitle = c.getString("title");
                                String tctype = c.getString("type");
                                String tcupdatedat = c.getString("updated_at");

                                JSONArray linkarray = c.getJSONArray("links");
                                // The link count, stored as text on the content row below; for
                                // example, 3 links give "3".
                                pdf_length = linkarray.length();
                                for(int j=0; j<linkarray.length(); j++){
                                    traininglinkpojo = new TrainingLinkPojo();
                                    JSONObject linkobject = linkarray.getJSONObject(j);
                                    String contentname = linkobject.getString("name");
                                    String traininglink = linkobject.getString("link");
                                    // Each link row carries its parent's _id and content_type,
                                    // which ties it to the content row stored below.
                                    traininglinkpojo.setTraining_id(trainingID);
                                    traininglinkpojo.setContenttype(contentType);
                                    traininglinkpojo.setContentname(contentname);
                                    traininglinkpojo.setContentlink(traininglink);
                                    traininglinkPojoList.add(traininglinkpojo);
                                    Log.e("outputlink","test"+traininglinkPojoList);
                                    // Links are inserted before their content row, with one
                                    // database call per link.
                                    db.inserttrainingList(traininglinkpojo);
                                }

                                trainingContentPojo.setTraining_id(trainingID);
                                trainingContentPojo.setCompanyId(tccompanyID);
                                trainingContentPojo.setTitle(tctitle);
                                trainingContentPojo.setType(tctype);
                                trainingContentPojo.setUpdatedAt(tcupdatedat);
                                trainingContentPojo.setPdf_length(String.valueOf(pdf_length));
                                trainingContentPojoList.add(trainingContentPojo);

                                db.inserttrainingcontent(trainingContentPojo);
                                    // After each item, the list is re-read from the database for
                                    // the selected type and the recycler is rebuilt. With three
                                    // results it is redrawn three times and ends up showing every
                                    // stored row of that type.
                                    trainingContentPojoList = db.getTraincontent(selectedItem);
                                    if(trainingContentPojoList!=null){
                                        Log.w("the data's are here","====>"+trainingContentPojoList);
                                        trainingAdapter = new TrainingAdapter(trainingContentPojoList,cm2);
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                        trainingrecycler.setLayoutManager(mLayoutManager);
                                        trainingrecycler.setItemAnimator(new DefaultItemAnimator());
                                        trainingrecycler.setAdapter(trainingAdapter);
                                        trainingAdapter.notifyDataSetChanged();
                                    }

                        }

                        }else{
                            // Any status other than 1 shows the server's msg, which must be
                            // present; otherwise the inner catch swallows the failure silently.
                            String msg = jdata.getString("msg");
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        },new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including a timeout or a server error, is reported as having
                // no connection.
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "No Internet Connection",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> map= new HashMap<>();
                // Sends the same Emp_id body as getData, using the user id stored under "userid".
                map.put(KEY_EmployeeId,pref_storage.getDetail(getActivity(),"userid"));
                Log.e("userid","user"+map);
                return map;
            }
        };
        sr.setRetryPolicy(new RetryPolicy() {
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
                // As in getData, the first failure goes straight to the error listener without a
                // retry.
                throw error;
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(sr);
    }
}
