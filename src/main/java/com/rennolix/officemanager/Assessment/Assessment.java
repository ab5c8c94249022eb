/*
 * Lists the assessments available to the signed-in employee and keeps a local copy of them. When
 * neither mobile nor Wi-Fi is up, onCreateView fills the list from DBHelper's cache. Otherwise
 * preparequiz posts the stored user id to the assessment endpoint through Volley. A status 1 reply
 * replaces both cache tables (certificate headers and their questions) and rebuilds a
 * QuizlistAdapter over quizPojoList, while status 0 shows the server's message. The field st
 * carries the last parsed status from the response listener to the error listener.
 */
package com.rennolix.officemanager.Assessment;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rennolix.officemanager.API.API;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.QuizPojo;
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

public class Assessment extends Fragment implements View.OnClickListener {
    View rootView;
    QuizPojo quizPojo;
    DBHelper db;
    Quiz quiz;
    /**
     * Holds one QuizPojo per certificate and backs the adapter. Offline it is replaced by the
     * cache result; each successful reply clears and refills it.
     */
    public List<QuizPojo> quizPojoList = new ArrayList<>();

    private QuizlistAdapter quizlistadapter;
    /**
     * Because the field is static, every instance of this fragment shares it. onCreateView points
     * it at the view just inflated, and the response listener draws into whichever view was set
     * last.
     */
    private static RecyclerView assessmentrecycler;

    public List<Quiz> quizList = new ArrayList<>();
    private ProgressDialog pDialog;
    Pref_Storage pref_storage;
    /**
     * Form field name under which getParams sends the stored user id.
     */
    String KEY_EmployeeId="Emp_id";
    /**
     * Holds the status from the last parsed reply. It starts at 0, so an error before any reply
     * shows the toast; after a status 1 reply it stays 1 and later errors are silent.
     */
    int st;

    /**
     * getParams later reads the user id from the Pref_Storage created here.
     */
    public Assessment() {
        pref_storage = new Pref_Storage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_assessment, container, false);
        db=new DBHelper(getActivity());
        assessmentrecycler=(RecyclerView) rootView.findViewById(R.id.assessmentrecycler);

       // Online, the cache is not read first, so the list stays empty until the reply arrives.
       // Offline, no request is sent at all.
       if(!checkInternetConnection()) {
           quizPojoList=db.getQuiz();
           // Skips setup when the cache returns null; an empty list still yields an empty adapter.
           if (quizPojoList!=null){
               quizlistadapter = new QuizlistAdapter(quizPojoList,getActivity());
               RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
               assessmentrecycler.setLayoutManager(mLayoutManager);
               assessmentrecycler.setItemAnimator(new DefaultItemAnimator());
               assessmentrecycler.setAdapter(quizlistadapter);
               quizlistadapter.notifyDataSetChanged();
           }
        }
       else{
           preparequiz();
       }
        return rootView;
    }
    /**
     * Returns true if either mobile or Wi-Fi is CONNECTED or CONNECTING, and false otherwise,
     * because result starts false. For example, Wi-Fi DISCONNECTED with mobile CONNECTING gives
     * true, since the first test is checked first.
     */
    public boolean checkInternetConnection() {
        boolean result = false;
        ConnectivityManager connec =(ConnectivityManager)getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(connec, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(connec, ConnectivityManager.TYPE_WIFI);
        if (mobile== NetworkInfo.State.CONNECTED || mobile== NetworkInfo.State.CONNECTING || wifi==NetworkInfo.State.CONNECTING || wifi==NetworkInfo.State.CONNECTED) {
            result = true;
        } else if (mobile==NetworkInfo.State.DISCONNECTED ||wifi==NetworkInfo.State.DISCONNECTED ) {
            result = false;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
    }
    private void preparequiz() {
        // Sends the map from getParams as the POST body; Volley delivers both listeners on the
        // main thread.
        final StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, API.ASSESSMENTAPI_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment is detached, when getActivity
                        // would return null and the UI calls below would fail.
                        if (!isAdded()) return;
                        JSONObject jdata = null;
                        try {
                            // The outer catch handles a body that is not JSON or has no "status";
                            // the inner one handles a missing "result" or item field. A failure
                            // part-way through the array leaves the cache holding only the items
                            // inserted before it, because the tables were already wiped.
                            jdata = new JSONObject(response);
                            st = jdata.getInt("status");
                            try {
                                if (st == 1) {
                                    JSONArray jary = jdata.getJSONArray("result");
                                    // Both cache tables and the list are wiped only after status
                                    // 1 and a "result" array are present. A failed or status-0
                                    // reply leaves the old cache in place.
                                    db.deleteQuiz();
                                    db.deleteQuizlist();
                                    quizPojoList.clear();
                                    // Each array item is one certificate. getString throws
                                    // JSONException if any of the four keys is missing, which ends
                                    // the loop through the inner catch.
                                    for (int i = 0; i < jary.length(); i++) {
                                        quizPojo = new QuizPojo();
                                        JSONObject c = jary.getJSONObject(i);
                                        String quizpassthreshold = c.getString("pass_threshold");
                                        String quizName = c.getString("name");
                                        String quizstatus = c.getString("status");
                                        String quizcertificateID = c.getString("certifcate_id");
                                        quizPojo.setCertifcate_id(quizcertificateID);
                                        quizPojo.setName(quizName);
                                        quizPojo.setStatus(quizstatus);
                                        quizPojo.setPassthreshold(quizpassthreshold);
                                        quizPojoList.add(quizPojo);
                                        Log.d("records", String.valueOf(quizPojoList));
                                        // The header row is written before its questions, and each
                                        // question carries the same certificate id.
                                        db.insertQuiz(quizPojo);
                                        quiz = new Quiz();
                                        // The nested "quiz" array holds the questions. Tagging
                                        // each one with quizcertificateID lets QuizActivity fetch
                                        // them with getQuizList.
                                        JSONArray questionarray = c.getJSONArray("quiz");
                                        for (int j = 0; j < questionarray.length(); j++) {
                                            JSONObject job = questionarray.getJSONObject(j);
                                            String quizID = job.getString("id");
                                            String question = job.getString("question");
                                            String choice1 = job.getString("choice_1");
                                            String choice2 = job.getString("choice_2");
                                            String choice3 = job.getString("choice_3");
                                            String choice4 = job.getString("choice_4");
                                            String answer = job.getString("answer");
                                            quiz.setId(quizID);
                                            quiz.setCertificateID(quizcertificateID);
                                            quiz.setQuestion(question);
                                            quiz.setChoice1(choice1);
                                            quiz.setChoice2(choice2);
                                            quiz.setChoice3(choice3);
                                            quiz.setChoice4(choice4);
                                            quiz.setAnswer(answer);
                                            quizList.add(quiz);

                                            Log.e("test","Inserting quiz data");
                                            db.addQuizList(quiz);
                                        }
                                        // The adapter and layout manager are rebuilt after every
                                        // certificate, each time over the same growing
                                        // quizPojoList.
                                        if (quizPojoList!=null){
                                            quizlistadapter = new QuizlistAdapter(quizPojoList,getActivity());
                                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                            assessmentrecycler.setLayoutManager(mLayoutManager);
                                            assessmentrecycler.setItemAnimator(new DefaultItemAnimator());
                                            assessmentrecycler.setAdapter(quizlistadapter);
                                            quizlistadapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if (st == 0) {
                                    String msg = jdata.getString("msg");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                                    builder.setMessage(msg);
                                    builder.show();
                                }
                            } catch (JSONException e) {

                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isAdded()) return;
                        // The toast appears only while st is 0, with Volley's error message
                        // appended to the text.
                        if (st == 0) {
                            Toast.makeText(getActivity(), "No Internet" + error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put(KEY_EmployeeId, pref_storage.getDetail(getActivity(), "userid"));
                return map;
            }
        };

        // The custom policy reports a 50000 ms timeout. retry() rethrows, so the first failure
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

        // Each call creates a new RequestQueue rather than sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }
}
