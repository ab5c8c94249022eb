/*
 * Shows the work sheet as two panes in one layout: workframe, holding the PwdChangeDummy fragment,
 * and the worklist RecyclerView. The two radio buttons toggle which pane is visible. Choosing the
 * list checks connectivity first. Online, worklist() posts the user id that Login stored under
 * userid, writes each returned entry to DBHelper and shows the fresh list. Offline, or on a Volley
 * error, the list is filled from db.getWorkItemList() instead. The fab, the back arrow and the
 * profile popup each start another activity and finish this one.
 */
package com.rennolix.officemanager.Mwork;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Adapter.WorksheetAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.Notifications.Notification;
import com.rennolix.officemanager.PojoClass.WorklistPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.otherbackup.PwdChangeDummy;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The work sheet: the work-update form (PwdChangeDummy) and the list of the user's work entries,
 * switched by two radio buttons. The list is fetched afresh each time it is shown, cached, and
 * read back from the cache when there is no connection.
 */
public class WorkSwipe extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar_adding_careteam;
    ImageView img_back, imagemenu, fab;
    TextView txt_toolbar_title;
    RadioButton workupdate, worklist;
    FrameLayout workframe;
    RecyclerView worklistrecycler;
    /**
     * Opened once in onCreate and shared by the offline path and by both callbacks of worklist().
     */
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_swipe);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        img_back = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        imagemenu = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_menu);
        imagemenu.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("Work");
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        workupdate = (RadioButton) findViewById(R.id.workupdate);
        workupdate.setOnClickListener(this);
        worklist = (RadioButton) findViewById(R.id.worklist);
        worklist.setOnClickListener(this);
        workframe = (FrameLayout) findViewById(R.id.workframe);
        worklistrecycler = (RecyclerView) findViewById(R.id.worklist_recycler);
        worklistrecycler.setLayoutManager(new LinearLayoutManager(this));
        db = new DBHelper(this);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second PwdChangeDummy in workframe.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.workframe, new PwdChangeDummy()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.workupdate:
                // Only visibility changes here, so the fragment's state and the last list shown
                // are kept when switching panes.
                worklistrecycler.setVisibility(View.GONE);
                workframe.setVisibility(View.VISIBLE);
                break;
            case R.id.worklist:
                workframe.setVisibility(View.GONE);
                worklistrecycler.setVisibility(View.VISIBLE);
                // getActiveNetworkInfo() returns null when there is no default network, so both
                // null and a not-connected network take the cached path. While online, the list is
                // refetched on every tap.
                ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connec.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    worklistrecycler.setAdapter(new WorksheetAdapter(db.getWorkItemList(), this));
                } else {
                    worklist();
                }
                break;
            case R.id.fab:
                // The fab and the back arrow both finish(), so this screen is not left on the back
                // stack under Menu_new or FingerprintActivity.
                startActivity(new Intent(WorkSwipe.this, Menu_new.class));
                finish();
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);
                break;
            case R.id.img_back:
                startActivity(new Intent(WorkSwipe.this, FingerprintActivity.class));
                finish();
                break;
        }
    }

    /**
     * Builds a form POST to WORKLIST_URL and queues it on a new Volley request queue. The
     * listeners run on the main thread, so they can update the RecyclerView directly.
     */
    public void worklist() {
        StringRequest sr = new StringRequest(Request.Method.POST, API.WORKLIST_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jdata = new JSONObject(response);
                            // A status of 1 means success. Any other value clears the list and
                            // shows the server's msg in a dialog. A missing key or bad JSON is
                            // caught below and only logged, which leaves the previous adapter in
                            // place, while rows inserted before the failing item stay in the
                            // database.
                            if (jdata.getInt("status") == 1) {
                                JSONArray jary = jdata.getJSONArray("result");
                                List<WorklistPojo> list = new ArrayList<>();
                                // Each item must carry all eleven string keys, because getString
                                // throws on a missing one and that ends the whole parse. For
                                // example, a result of three complete items yields three inserts
                                // and a three-row adapter.
                                for (int i = 0; i < jary.length(); i++) {
                                    JSONObject item = jary.getJSONObject(i);
                                    WorklistPojo worklistPojo = new WorklistPojo();
                                    worklistPojo.setId(item.getString("_id"));
                                    worklistPojo.setEmpId(item.getString("Empid"));
                                    worklistPojo.setProject(item.getString("project"));
                                    worklistPojo.setTask(item.getString("task"));
                                    worklistPojo.setStatus(item.getString("status"));
                                    worklistPojo.setRemark(item.getString("remarks"));
                                    worklistPojo.setStartTime(item.getString("start_time"));
                                    worklistPojo.setEndTime(item.getString("end_time"));
                                    worklistPojo.setCompanyId(item.getString("companyid"));
                                    worklistPojo.setUpdatedat(item.getString("updatedat"));
                                    worklistPojo.setCreatedat(item.getString("created_at"));
                                    // Each entry is written to the database as it is parsed,
                                    // before the adapter is set.
                                    db.insertworksheetlist(worklistPojo);
                                    list.add(worklistPojo);
                                }
                                worklistrecycler.setAdapter(new WorksheetAdapter(list, WorkSwipe.this));
                            } else {
                                // An empty adapter replaces whatever rows were showing, so a
                                // non-success reply never leaves earlier entries on screen.
                                worklistrecycler.setAdapter(new WorksheetAdapter(new ArrayList<WorklistPojo>(), WorkSwipe.this));
                                // The dialog has no buttons set, so the user closes it with Back.
                                AlertDialog.Builder builder = new AlertDialog.Builder(WorkSwipe.this, R.style.MyDialogTheme);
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
                        // Any Volley failure, whether no connection, a timeout or an HTTP error
                        // status, falls back to the cached entries without telling the user.
                        worklistrecycler.setAdapter(new WorksheetAdapter(db.getWorkItemList(), WorkSwipe.this));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("Emp_id", Pref_Storage.getDetail(getApplicationContext(), "userid"));
                return map;
            }
        };
        Volley.newRequestQueue(this).add(sr);
    }

    /**
     * Inflates R.menu.heart over the tapped icon. Each of the three handled items starts its
     * screen and finishes this one. Logout only opens Login; this method removes nothing stored
     * under userid or in profile.
     */
    public void showProfileMenuPopup(View v) {
        PopupMenu popup = new PopupMenu(WorkSwipe.this, v);
        MenuInflater menuInflater = popup.getMenuInflater();
        menuInflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.Logout) {
                    startActivity(new Intent(WorkSwipe.this, Login.class));
                    finish();
                }
                if (id == R.id.Profile) {
                    startActivity(new Intent(WorkSwipe.this, EditProfile.class));
                    finish();
                }
                if (id == R.id.Notification) {
                    startActivity(new Intent(WorkSwipe.this, Notification.class));
                    finish();
                }
                // Returning false leaves the event unconsumed, but every handled item has already
                // acted by this point.
                return false;
            }
        });
        popup.show();
    }
}
