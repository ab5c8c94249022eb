/*
 * Builds one request form whose options come from five POSTs sent with the user's Emp_id when the
 * view is created. Those POSTs fetch the request kinds, the leave types, the reporting person, the
 * inform-to colleagues and the C-off worked dates. Picking a kind stores its type code in type.
 * showFields and LeaveRequestAPI both go through fieldsOf(type), so the fields shown and the
 * fields checked and posted are the same set. Each of these calls goes through post(), which drops
 * answers once the fragment is detached and shows a dialog when the network fails.
 */
package com.rennolix.officemanager.LeaveManagement;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.InformToPojo;
import com.rennolix.officemanager.PojoClass.LeaveCategoryPojo;
import com.rennolix.officemanager.PojoClass.LeaveTypePojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The request form of SwipeView: one form for the six kinds of request the status tab lists
 * (permission, leave, on duty, Sat off, C-off working, C-off availing). The kind spinner shows the
 * fields of that kind; Submit posts them to LeaveReqAPI under the names the status lists read.
 */
public class LeaveRequest extends Fragment {

    /**
     * The host activity must implement this interface: onAttach casts the context to it, so any
     * other host throws ClassCastException. mainMethod is called only after a successful submit.
     */
    public interface CallViewPager {
        void mainMethod();
    }

    CallViewPager callViewPager;
    View rootview;
    Spinner typeSpinner, leaveTypeSpinner, availDateSpinner;
    View leavetypelayout, availdatelayout;
    TextView reportingto_tv;
    EditText fromdate_et, todate_et, fromtime_et, totime_et, place_et, satdate_et, workeddate_et,
            starttime_et, endtime_et, availeddate_et, reason_et;
    MultiAutoCompleteTextView informto_et;
    Button submit;
    DBHelper db;
    /**
     * type stays null until a kind is selected, and reportingId stays empty until ReportingAPI
     * answers. A submit before that sends an empty reporting_person.
     */
    String empid, type, reportingId = "";

    /**
     * categorylist is filled in the same loop and order as the type spinner's names, so a spinner
     * position indexes it directly. leavetypelist pairs with the leave type spinner in the same
     * way.
     */
    List<LeaveCategoryPojo> categorylist = new ArrayList<>();
    List<LeaveTypePojo> leavetypelist = new ArrayList<>();
    List<String> availdates = new ArrayList<>();

    public LeaveRequest() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callViewPager = (CallViewPager) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.activity_leave_request, container, false);
        db = new DBHelper(getActivity());
        empid = Pref_Storage.getDetail(getActivity(), "userid");

        typeSpinner = (Spinner) rootview.findViewById(R.id.typeSpinner);
        leaveTypeSpinner = (Spinner) rootview.findViewById(R.id.leaveTypeSpinner);
        availDateSpinner = (Spinner) rootview.findViewById(R.id.availDateSpinner);
        leavetypelayout = rootview.findViewById(R.id.leavetypelayout);
        availdatelayout = rootview.findViewById(R.id.availdatelayout);
        reportingto_tv = (TextView) rootview.findViewById(R.id.reportingto_tv);
        fromdate_et = (EditText) rootview.findViewById(R.id.fromdate_et);
        todate_et = (EditText) rootview.findViewById(R.id.todate_et);
        fromtime_et = (EditText) rootview.findViewById(R.id.fromtime_et);
        totime_et = (EditText) rootview.findViewById(R.id.totime_et);
        place_et = (EditText) rootview.findViewById(R.id.place_et);
        satdate_et = (EditText) rootview.findViewById(R.id.satdate_et);
        workeddate_et = (EditText) rootview.findViewById(R.id.workeddate_et);
        starttime_et = (EditText) rootview.findViewById(R.id.starttime_et);
        endtime_et = (EditText) rootview.findViewById(R.id.endtime_et);
        availeddate_et = (EditText) rootview.findViewById(R.id.availeddate_et);
        reason_et = (EditText) rootview.findViewById(R.id.reason_et);
        informto_et = (MultiAutoCompleteTextView) rootview.findViewById(R.id.informto_et);
        // With the comma tokenizer, each picked name is completed and followed by a comma, so
        // several colleagues can go in one box.
        informto_et.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        submit = (Button) rootview.findViewById(R.id.submit);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The category's type code, not its display name, drives the form. fieldsOf knows
                // the codes permission, leave, on_duty, sat_off, cwork and avail.
                type = categorylist.get(position).getType();
                showFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveRequestAPI();
            }
        });

        // The five requests run side by side and may answer in any order. Setting the type
        // spinner's adapter selects its first entry, which fires onItemSelected and shows that
        // kind's fields. If all five fail, five error dialogs appear.
        CategoryAPI();
        LeaveTypeAPI();
        ReportingAPI();
        InformToAPI();
        AvailDateAPI();
        return rootview;
    }

    /**
     * The fields of one kind, by the names LeaveReqAPI takes and the status lists read back.
     */
    private Map<String, EditText> fieldsOf(String kind) {
        // LinkedHashMap keeps insertion order, and that is the order in which the fields are
        // checked on submit. reason_et is shared by every kind and always comes last. An unknown
        // kind gets an empty map.
        Map<String, EditText> fields = new LinkedHashMap<>();
        if (kind.equals("permission")) {
            fields.put("from_time", fromtime_et);
            fields.put("to_time", totime_et);
            fields.put("purpose", reason_et);
        } else if (kind.equals("leave")) {
            fields.put("from_date", fromdate_et);
            fields.put("to_date", todate_et);
            fields.put("reason", reason_et);
        } else if (kind.equals("on_duty")) {
            fields.put("place", place_et);
            fields.put("from_date", fromdate_et);
            fields.put("to_date", todate_et);
            fields.put("purpose", reason_et);
        } else if (kind.equals("sat_off")) {
            fields.put("sat_date", satdate_et);
            fields.put("reason", reason_et);
        } else if (kind.equals("cwork")) {
            fields.put("worked_date", workeddate_et);
            fields.put("start_time", starttime_et);
            fields.put("end_time", endtime_et);
            fields.put("purpose", reason_et);
        } else if (kind.equals("avail")) {
            fields.put("availed_date", availeddate_et);
            fields.put("purpose", reason_et);
        }
        return fields;
    }

    private void showFields() {
        View[] all = {fromdate_et, todate_et, fromtime_et, totime_et, place_et, satdate_et, workeddate_et,
                starttime_et, endtime_et, availeddate_et, reason_et};
        // Every field is hidden first so that fields of the previous kind do not stay on screen.
        for (View field : all) {
            field.setVisibility(View.GONE);
        }
        for (View field : fieldsOf(type).values()) {
            field.setVisibility(View.VISIBLE);
        }
        // Leave and sat_off call the shared box a reason; the other kinds call it a purpose.
        reason_et.setHint(fieldsOf(type).containsKey("reason") ? "Reason" : "Purpose");
        // The leave type spinner and inform-to apply only to leave, and the worked-date spinner
        // only to avail.
        leavetypelayout.setVisibility(type.equals("leave") ? View.VISIBLE : View.GONE);
        informto_et.setVisibility(type.equals("leave") ? View.VISIBLE : View.GONE);
        availdatelayout.setVisibility(type.equals("avail") ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the fields of the chosen kind and posts the request.
     */
    private void LeaveRequestAPI() {
        // A null type means no kind has been selected yet, for example while the categories are
        // still loading or after their request failed.
        if (type == null) {
            Toast.makeText(getActivity(), "Please select the request type", Toast.LENGTH_SHORT).show();
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("Emp_id", empid);
        params.put("leave_request", type);
        params.put("reporting_person", reportingId);
        if (type.equals("leave")) {
            // getSelectedItemPosition returns -1 when the spinner has no adapter or no items; that
            // case is stopped here before leavetypelist is indexed.
            if (leaveTypeSpinner.getSelectedItemPosition() < 0) {
                Toast.makeText(getActivity(), "Please select the leave type", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("leave_type", leavetypelist.get(leaveTypeSpinner.getSelectedItemPosition()).getLeavetype());
            StringBuilder informto = new StringBuilder();
            // The whole inform-to text goes to getreportingval, and the returned people's Empids
            // are joined with commas and no leading comma. People E1 and E2 give "E1,E2"; nobody
            // gives an empty string.
            for (InformToPojo person : db.getreportingval(informto_et.getText().toString())) {
                informto.append(informto.length() == 0 ? "" : ",").append(person.getEmpid());
            }
            params.put("inform_to", informto.toString());
        }
        if (type.equals("avail")) {
            if (availDateSpinner.getSelectedItem() == null) {
                Toast.makeText(getActivity(), "Please select the C-off worked date", Toast.LENGTH_SHORT).show();
                return;
            }
            // The spinner's worked date is sent as from_date; the availed date the user typed goes
            // as availed_date through the loop below.
            params.put("from_date", availDateSpinner.getSelectedItem().toString());
        }
        // Fields are checked in fieldsOf order, and the first empty one stops the submit. For a
        // permission with only from_time filled, the toast reads "Please enter the to time".
        // Values are trimmed before both the check and the post, so a field of spaces counts as
        // empty.
        for (Map.Entry<String, EditText> field : fieldsOf(type).entrySet()) {
            String value = field.getValue().getText().toString().trim();
            if (value.isEmpty()) {
                Toast.makeText(getActivity(), "Please enter the " + field.getKey().replace('_', ' '), Toast.LENGTH_SHORT).show();
                return;
            }
            params.put(field.getKey(), value);
        }

        // The kind is copied so the answer clears the fields of the kind that was sent, even if
        // the spinner changed while waiting.
        final String kind = type;
        post(API.LEAVEREQUEST_URL, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("msg");
                    // The server's msg is shown whatever the status. Only status 1 clears the
                    // form, asks again for the worked dates after an avail, and calls mainMethod.
                    if (jsonObject.getInt("status") == 1) {
                        for (EditText field : fieldsOf(kind).values()) {
                            field.setText("");
                        }
                        informto_et.setText("");
                        if (kind.equals("avail")) {
                            AvailDateAPI();
                        }
                        callViewPager.mainMethod();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                    builder.setTitle("Alert!!!");
                    builder.setMessage(msg);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The six kinds of request, as the status tab names them.
     */
    private void CategoryAPI() {
        post(API.LEAVECATEGORY_URL, userParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status other than 1 leaves the previous list and spinner as they were.
                    if (jsonObject.getInt("status") == 1) {
                        List<String> names = new ArrayList<>();
                        // categorylist is cleared and rebuilt together with names so their
                        // positions stay aligned.
                        categorylist.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject dataobj = result.getJSONObject(i);
                            LeaveCategoryPojo category = new LeaveCategoryPojo();
                            category.setId(dataobj.getString("_id"));
                            category.setType(dataobj.getString("type"));
                            category.setName(dataobj.getString("name"));
                            categorylist.add(category);
                            names.add(category.getName());
                        }
                        typeSpinner.setAdapter(spinnerAdapter(names));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void LeaveTypeAPI() {
        post(API.LEAVETYPE_URL, userParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        List<String> names = new ArrayList<>();
                        leavetypelist.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject dataobj = result.getJSONObject(i);
                            // leavetype is the code posted as leave_type; leavename is only shown.
                            leavetypelist.add(new LeaveTypePojo(dataobj.getString("leavetype"), dataobj.getString("leavename")));
                            names.add(dataobj.getString("leavename"));
                        }
                        leaveTypeSpinner.setAdapter(spinnerAdapter(names));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The lead the request goes to, sent as reporting_person.
     */
    private void ReportingAPI() {
        post(API.REPORTINGTO_URL, userParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // result is read before status is checked, so an answer without it throws and
                    // is only logged. Only the first entry is used.
                    JSONArray result = jsonObject.getJSONArray("result");
                    if (jsonObject.getInt("status") == 1 && result.length() > 0) {
                        reportingId = result.getJSONObject(0).getString("Empid");
                        reportingto_tv.setText("Reporting to: " + result.getJSONObject(0).getString("Name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The colleagues a leave can be told to: kept in INFORMTO, which turns the picked names back
     * into their Empids on submit.
     */
    private void InformToAPI() {
        post(API.INFORMTO_URL, userParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            InformToPojo person = new InformToPojo();
                            person.setEmpid(result.getJSONObject(i).getString("Empid"));
                            person.setName(result.getJSONObject(i).getString("Name"));
                            // Each person is stored through addinformtovalue. The dropdown is then
                            // built from getInformtoValues(""), not straight from this answer.
                            db.addinformtovalue(person);
                        }
                        List<String> names = new ArrayList<>();
                        for (InformToPojo person : db.getInformtoValues("")) {
                            names.add(person.getName());
                        }
                        informto_et.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, names));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The worked days a C-off can still be taken against.
     */
    private void AvailDateAPI() {
        post(API.AVAILDATE_URL, userParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        // The list is cleared and refilled in place, and a new adapter is built
                        // over it each time.
                        availdates.clear();
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            availdates.add(result.getJSONObject(i).getString("worked_date"));
                        }
                        availDateSpinner.setAdapter(spinnerAdapter(availdates));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> items) {
        // sr_item draws the closed spinner, and the system one-line layout draws each dropdown
        // row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.sr_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        return adapter;
    }

    private Map<String, String> userParams() {
        // A new map is made per call, because post hands the map it receives to getParams.
        Map<String, String> params = new HashMap<>();
        params.put("Emp_id", empid);
        return params;
    }

    /**
     * Posts the form; an answer that comes after the user has left the tab is dropped.
     */
    private void post(String url, final Map<String, String> params, final Response.Listener<String> listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // getActivity is null once the fragment is detached. The answer is dropped then,
                // so listeners never touch views or dialogs without a context.
                if (getActivity() != null) {
                    listener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure that arrives after detachment is dropped too; otherwise a dialog
                // reports it, one for each failed request.
                if (getActivity() == null) {
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                alertDialog.setTitle("Alert!!!");
                alertDialog.setMessage("Network Connection Failed!!!");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the caller's map as the form body; Volley reads it when it builds the
                // request.
                return params;
            }
        };
        // A new request queue is made for each call, using the activity present at call time.
        Volley.newRequestQueue(getActivity()).add(stringRequest);
    }
}
