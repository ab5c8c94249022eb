/*
 * Lists the corporate directory and the user's team in two RecyclerViews, switched by two radio
 * buttons. onCreateView first checks connectivity. Offline, it shows the directory from DBHelper
 * and never requests the team. Online, it posts both requests with the user's Emp_id. A directory
 * answer writes each record to the database and then goes through showDirectory, the same path
 * used offline and on error. The team request appends to teamlist, the list the team adapter was
 * built on in onCreateView.
 */
package com.rennolix.officemanager.Directory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.CorporateAdapter;
import com.rennolix.officemanager.Adapter.MTeamsAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.CorporatePojo;
import com.rennolix.officemanager.PojoClass.MTeamsPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The corporate directory, searchable by name or mobile, and the user's own team. The directory is
 * cached when fetched and read back from the cache when there is no connection.
 */
public class CorporateProfile extends Fragment implements CorporateAdapter.ContactsAdapterListener {
    View rootView;
    String empid;
    DBHelper db;
    EditText search;
    RadioButton directory_tab, team_tab;
    RecyclerView directoryrecycler, teamrecycler;
    /**
     * Stays null until the first showDirectory call; the search watcher checks for that.
     */
    CorporateAdapter corporateAdapter;
    List<CorporatePojo> corporatelist = new ArrayList<>();
    List<MTeamsPojo> teamlist = new ArrayList<>();

    public CorporateProfile() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_corporate_profile, container, false);
        db = new DBHelper(getActivity());
        // Read from Pref_Storage under "userid" and sent as Emp_id in both requests.
        empid = Pref_Storage.getDetail(getActivity(), "userid");
        directoryrecycler = (RecyclerView) rootView.findViewById(R.id.directory_recycler);
        directoryrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamrecycler = (RecyclerView) rootView.findViewById(R.id.team_recycler);
        teamrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The team adapter is set here over the still empty list, so a later answer only has to
        // add to teamlist and notify.
        teamrecycler.setAdapter(new MTeamsAdapter(teamlist, getActivity()));
        search = (EditText) rootView.findViewById(R.id.search_directory);
        search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filtering runs on every keystroke. Before any directory is shown there is no adapter
            // and the text is ignored here, but showDirectory applies it later.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (corporateAdapter != null) {
                    corporateAdapter.getFilter().filter(s);
                }
            }
        });
        directory_tab = (RadioButton) rootView.findViewById(R.id.directory_tab);
        team_tab = (RadioButton) rootView.findViewById(R.id.team_tab);
        directory_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search box filters only the directory adapter, so it comes back with the
                // directory and is hidden on the team tab.
                teamrecycler.setVisibility(View.GONE);
                search.setVisibility(View.VISIBLE);
                directoryrecycler.setVisibility(View.VISIBLE);
            }
        });
        team_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.GONE);
                directoryrecycler.setVisibility(View.GONE);
                teamrecycler.setVisibility(View.VISIBLE);
            }
        });

        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connec.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. In that case only the cached
        // directory is shown and teamlist is never requested, so the team tab stays empty.
        if (network == null || !network.isConnected()) {
            showDirectory(db.getCorporateDirectory());
        } else {
            corporatelist();
            teamlist();
        }
        return rootView;
    }

    /**
     * Builds a fresh adapter over the given list each time and re-runs the current query. Text
     * typed while the request was in flight still narrows the new list: with "ra" already typed,
     * the fetched list opens filtered to "ra".
     */
    private void showDirectory(List<CorporatePojo> list) {
        corporatelist = list;
        corporateAdapter = new CorporateAdapter(corporatelist, getActivity(), this);
        directoryrecycler.setAdapter(corporateAdapter);
        if (search.getText().length() > 0) {
            corporateAdapter.getFilter().filter(search.getText());
        }
    }

    public void corporatelist() {
        StringRequest sr = new StringRequest(Request.Method.POST, API.CORPORATE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // getActivity returns null once the fragment has left its activity; the
                        // answer is dropped then, because showDirectory and the dialog need that
                        // context.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jdata = new JSONObject(response);
                            // Any status other than 1 shows the server's msg. A missing key throws
                            // JSONException, which is only logged.
                            if (jdata.getInt("status") == 1) {
                                JSONArray jary = jdata.getJSONArray("result");
                                List<CorporatePojo> list = new ArrayList<>();
                                for (int i = 0; i < jary.length(); i++) {
                                    JSONObject item = jary.getJSONObject(i);
                                    CorporatePojo corporatePojo = new CorporatePojo();
                                    corporatePojo.setId(item.getString("emp_id"));
                                    corporatePojo.setEmailId(item.getString("email_id"));
                                    corporatePojo.setFirstname(item.getString("firstname"));
                                    corporatePojo.setLastname(item.getString("lastname"));
                                    corporatePojo.setMobilenumber(item.getString("mobilenumber"));
                                    // Each record is written to the cache as it is parsed, before
                                    // the list is shown.
                                    db.insertcorporatetable(corporatePojo);
                                    list.add(corporatePojo);
                                }
                                showDirectory(list);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                                builder.setMessage(jdata.getString("msg"));
                                builder.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null) {
                            // A failed request falls back to the cached directory, the same source
                            // used when offline.
                            showDirectory(db.getCorporateDirectory());
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, so empid is read at that point.
                Map<String, String> map = new HashMap<String, String>();
                map.put("Emp_id", empid);
                return map;
            }
        };
        Volley.newRequestQueue(getActivity()).add(sr);
    }

    public void teamlist() {
        StringRequest sr = new StringRequest(Request.Method.POST, API.MTEAMS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);
                            if (jdata.getInt("status") == 1) {
                                JSONArray jary = jdata.getJSONArray("result");
                                // Records are added to teamlist without clearing it first; the
                                // adapter is then told its data changed.
                                for (int i = 0; i < jary.length(); i++) {
                                    JSONObject item = jary.getJSONObject(i);
                                    MTeamsPojo mTeamsPojo = new MTeamsPojo();
                                    mTeamsPojo.setName(item.getString("name"));
                                    mTeamsPojo.setEmpid(item.getString("empid"));
                                    mTeamsPojo.setDesignation(item.getString("designation"));
                                    mTeamsPojo.setContact(item.getString("contact"));
                                    mTeamsPojo.setTeam(item.getString("team"));
                                    teamlist.add(mTeamsPojo);
                                }
                                teamrecycler.getAdapter().notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Team request failures are ignored, and the team tab stays as it was.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("Emp_id", empid);
                return map;
            }
        };
        Volley.newRequestQueue(getActivity()).add(sr);
    }

    /**
     * Called through CorporateAdapter.ContactsAdapterListener when a contact is picked. The dialog
     * shows the full name, e-mail and mobile, and its OK button only closes it.
     */
    @Override
    public void onContactSelected(CorporatePojo contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        builder.setTitle(contact.getFirstname() + " " + contact.getLastname());
        builder.setMessage("E-mail : " + contact.getEmailId() + "\nMobile : " + contact.getMobilenumber());
        builder.setPositiveButton("OK", null);
        builder.show();
    }
}
