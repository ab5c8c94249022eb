/*
 * Shows one leave request, passed in through the launching intent's extras, and lets the viewer
 * accept or reject it with a comment. Either button opens askForComment, whose OK button hands the
 * status and comment to UrlFunction, which posts them to URL_UP. The server's reply decides the
 * outcome. A msg of "Accepted" or "Rejected" hides the buttons, shows a coloured status, and
 * stores 1 or 2 in the "MyPreff" preferences under "kiss" plus the leave id. onCreate reads that
 * stored value, so a request that has been decided reopens already showing its status.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerAccept extends AppCompatActivity {
    ImageView backbutton,imv;
    Button acceptu,ignoru,statusofleave;
    TextView name,tv,reason;
    RelativeLayout buttonsview;
    private String m_Text = "";
    /**
     * Leave id from the intent; it keys the stored decision and is sent as the leave_id field.
     */
    String yourleaveIDKey;
    /**
     * Decision state: 0 means none (the default when nothing is stored), 1 approved, 2 rejected;
     * UrlFunction writes the same value to preferences.
     */
    int i;
    /**
     * Endpoint that receives the status update as a form POST.
     */
    String URL_UP = "https://203.0.113.10/~example/officemanager/were/webservice/update_leaveStatus.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_accept);
        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so the caller must attach
        // them; getString yields null for any missing key.
        String yourphoto = intent.getExtras().getString("photoKey");
        String yourNAME = intent.getExtras().getString("nameKey");
        String yourfrm =intent.getExtras().getString("fromKey");
        String yourto =intent.getExtras().getString("toKey");
        String yourreason =intent.getExtras().getString("reasonKey");
        yourleaveIDKey =intent.getExtras().getString("leaveIDKey");
        imv = (ImageView)findViewById(R.id.imgv);
        tv = (TextView)findViewById(R.id.txtview);
        reason = (TextView)findViewById(R.id.reas);
        backbutton = (ImageView)findViewById(R.id.backicon);
        reason.setText("Reason : "+yourreason);
        buttonsview = (RelativeLayout)findViewById(R.id.buttonsview);
        statusofleave = (Button)findViewById(R.id.statusofleave);
        // Picasso fetches the photo from the given path asynchronously and puts it into imv when
        // loaded.
        Picasso.with(getApplicationContext()).load(yourphoto).into(imv);
        tv.setText(yourfrm +" to "+ yourto);
        name = (TextView)findViewById(R.id.nnanana);

        name.setText(yourNAME);
        ignoru = (Button)findViewById(R.id.ignoru);
        ignoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status word sent to the server; the reply's msg is later compared against
                // exactly "Accepted" and "Rejected".
                String status = "Rejected";
                askForComment(status);

            }
        });
        acceptu = (Button)findViewById(R.id.acceptu);
        acceptu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Accepted";
                askForComment(status);
            }
        });

        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("MyPreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The key is "kiss" joined with the leave id, so each request has its own slot; for id 42
        // the key is "kiss42", which reads 0 if never decided.
        i = (sharedpreferences.getInt("kiss" + yourleaveIDKey, 0));

        // A stored 1 or 2 hides the accept and reject buttons and shows the fixed status instead;
        // 0 leaves the buttons usable.
        if (i == 1) {
            statusofleave.setText("Approved");
            statusofleave.setBackgroundColor(Color.GREEN);
            buttonsview.setVisibility(View.GONE);
            statusofleave.setVisibility(View.VISIBLE);
        } else if(i == 2)
        {
            statusofleave.setText("Rejected");
            statusofleave.setBackgroundColor(Color.RED);
            buttonsview.setVisibility(View.GONE);
            statusofleave.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Opens a dialog using the popup_manager layout to ask for a comment, and back or an outside
     * touch cannot dismiss it; the final status parameter carries the chosen word into the OK
     * handler.
     */
    private void askForComment(final String status) {
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View promptsView = li.inflate(R.layout.popup_manager, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ManagerAccept.this,android.R.style.Theme_Dialog);
        // set the popup layout to the alert dialog builder
        alertDialogBuilder.setView(promptsView);
        // Looked up in the inflated popup view, because the EditText belongs to the dialog layout
        // and not to the activity.
        final EditText uInput = (EditText) promptsView.findViewById(R.id.status);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // read the comment entered by the user
                                String userInput = uInput.getText().toString();
                                // matches("") is true only for an empty string, so a comment of
                                // just spaces is still sent; an empty comment shows a toast and
                                // posts nothing, and the dialog closes either way.
                                if (userInput.matches("")) {
                                    Toast.makeText(getApplicationContext(), "You did not enter a message", Toast.LENGTH_SHORT).show();

                                } else {
                                    UrlFunction(status,userInput);
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }

                        });


        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Posts leave_id, status and comments as form fields and updates the screen from the JSON
     * reply.
     */
    private void UrlFunction(final String selectedButton, final String m_text) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_UP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            // getString and getInt throw JSONException when msg or status is
                            // missing or the body is not JSON; that is caught below and leaves the
                            // screen unchanged.
                            String msg = jobj.getString("msg");
                            int stri = jobj.getInt("status");

                            // A status of 1 only triggers the success toast; the on-screen change
                            // depends on msg alone.
                            if(stri ==1)
                            {
                                Toast.makeText(ManagerAccept.this, "Status Updated Succeesfully", Toast.LENGTH_SHORT).show();
                            }
                            // The screen follows the server's msg, not the button pressed; any msg
                            // other than "Accepted" or "Rejected" leaves the buttons in place.
                            if(msg.equals("Accepted"))
                            {
                                statusofleave.setText("Approved");
                                statusofleave.setBackgroundColor(Color.GREEN);
                                buttonsview.setVisibility(View.GONE);
                                statusofleave.setVisibility(View.VISIBLE);
                                i = 1;
                                SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("MyPreff", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Saving 1 under the per-leave key makes onCreate show "Approved"
                                // the next time this leave is opened; commit writes synchronously
                                // before returning.
                                editor.putInt("kiss" + yourleaveIDKey, i);
                                editor.commit();
                            }
                            else if(msg.equals("Rejected"))
                            {
                                statusofleave.setText("Rejected");
                                statusofleave.setBackgroundColor(Color.RED);
                                buttonsview.setVisibility(View.GONE);
                                statusofleave.setVisibility(View.VISIBLE);
                                // Saving 2 makes later visits show this leave as rejected.
                                i = 2;
                                SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("MyPreff", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putInt("kiss" + yourleaveIDKey, i);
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
                        // Network or HTTP failures show the Volley error text in a toast, and
                        // nothing is stored.
                        Toast.makeText(ManagerAccept.this, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Volley calls this to build the form-encoded body of the POST from the id, the chosen
            // status and the comment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> map = new HashMap<String, String>();
                map.put("leave_id",yourleaveIDKey);
                map.put("status",selectedButton);
                map.put("comments", m_text);
                //returning parameters
                return map;
            }
        };
        // Custom policy: each attempt gets a 50000 ms timeout, and retry rethrows the error, which
        // tells Volley to give up after the first failure instead of resending.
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
        //Creating a Request Queue
        RequestQueue requestQueue = Volley.newRequestQueue(ManagerAccept.this);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Back shows a confirmation dialog that outside touches cannot dismiss; Yes finishes this
     * screen and No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ManagerAccept.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
