/*
 * Shows a work-update form whose project, task, status and remarks fields are saved to
 * Pref_Storage on each text change and filled back in from it when the view is rebuilt, so typed
 * text survives leaving the screen. The two time fields open 24-hour pickers. The plus and minus
 * icons show or hide an extra project section, and the static counter keeps that state. The submit
 * button checks the fields in a fixed order, then SyncWork posts them through Volley with the
 * employee id and today's date, and the server's JSON reply decides which toast appears.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PwdChangeDummy extends Fragment
{
	EditText st_date,end_date;
	private int mHour;
	private int mMinute; 
	// 1 while the extra project section is shown, 0 otherwise
	public static int i = 0;
	EditText w_status,w_remarks,project,tasks;
	Button submit;
	Pref_Storage pref_storage;
	View rootView;
	int selectedHour;
	int selectedMinute;
	ImageView addprojects,minuspro;
	RelativeLayout rlay;
	TextView textView3,addproject_s ;
	Typeface type;
	private int mYear,mMonth,mDay;
	/**
	 * Endpoint that SyncWork posts the form to.
	 */
	String WORK_URL = API.WorkUpadate_URL;
	/**
	 * Read from the "profile" preferences in onCreateView; of these, only empid is sent with the
	 * request.
	 */
	String emp_name,empid,photo,reporting;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		 rootView = inflater.inflate(R.layout.pwd_change_dummy, container, false);
		// Loaded once per view creation and applied to every input and the submit button just
		// before the view is returned.
		type= Typeface.createFromAsset(getContext( ).getAssets( ), "Roboto.ttf");
		SharedPreferences pref = getContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
		pref.edit();
		// getString returns null for any key missing from "profile", so these fields can be null
		// if the profile was never stored.
		emp_name = pref.getString("user_name", null);
		empid = pref.getString("user_id", null);
		photo = pref.getString("user_photo", null);
		reporting = pref.getString("reporter_name", null);
		addprojects = (ImageView)rootView.findViewById(R.id.addpro);
		minuspro = (ImageView)rootView.findViewById(R.id.minuspro);
		rlay = (RelativeLayout)rootView.findViewById(R.id.relativeLayout3);
		st_date = (EditText)rootView.findViewById(R.id.st_date);
		end_date= (EditText)rootView.findViewById(R.id.end_date);
		project = (EditText)rootView.findViewById(R.id.project);
		 
		// A null or empty saved value leaves the field with whatever text the layout gives it.
		String gettingProject = pref_storage.getDetail(getActivity(), "project");
		if (gettingProject != null && !gettingProject.isEmpty())
		{
			project.setText(gettingProject);
		}
		
		// The watcher is attached only after the saved text is restored, so the setText above does
		// not write the same value back; after that, each edit stores the whole field text under
		// "project".
		project.addTextChangedListener(new TextWatcher() {
		       public void afterTextChanged(Editable s){ }

		       public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

		       public void onTextChanged(CharSequence s, int start, int before, int count) {
		           String _project = project.getText().toString();
		           pref_storage.setDetail(getActivity(), "project", _project);
		       }
		   });
		
		
		tasks = (EditText)rootView.findViewById(R.id.tasks);
		String gettingtask = pref_storage.getDetail(getActivity(), "task");
		if (gettingtask != null && !gettingtask.isEmpty())
		{
			tasks.setText(gettingtask);
		}
		
		// Same restore-then-watch pattern as the project field, stored under "task".
		tasks.addTextChangedListener(new TextWatcher() {
		       public void afterTextChanged(Editable s) {  }

		       public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

		       public void onTextChanged(CharSequence s, int start, int before, int count) {
		           String _task = tasks.getText().toString();
		           pref_storage.setDetail(getActivity(), "task", _task);
		       }
		   });
		
		w_status = (EditText)rootView.findViewById(R.id.status);
		String gettingstatus = pref_storage.getDetail(getActivity(), "stat");
		if (gettingstatus != null && !gettingstatus.isEmpty())
		{
			w_status.setText(gettingstatus);
		}
		
		// Stored under "stat"; the key differs from the "status" parameter name used in the
		// request.
		w_status.addTextChangedListener(new TextWatcher() {
		       public void afterTextChanged(Editable s){ }

		       public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

		       public void onTextChanged(CharSequence s, int start, int before, int count) {
		           String _status = w_status.getText().toString();
		           pref_storage.setDetail(getActivity(), "stat", _status);
		       }
		   });
		w_remarks = (EditText)rootView.findViewById(R.id.remarks);
		String gettingremarks = pref_storage.getDetail(getActivity(), "remark");
		if (gettingremarks != null && !gettingremarks.isEmpty())
		{
			w_remarks.setText(gettingremarks);
		}
		
		// Stored under "remark", mirrored on each change like the other three fields.
		w_remarks.addTextChangedListener(new TextWatcher() {
		       public void afterTextChanged(Editable s){  }

		       public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

		       public void onTextChanged(CharSequence s, int start, int before, int count) {
		           String _remarks = w_remarks.getText().toString();
		           pref_storage.setDetail(getActivity(), "remark", _remarks);
		       }
		   });
		submit = (Button)rootView.findViewById(R.id.submit);
		// Because i is static, its value outlives this view, and the section is shown or hidden to
		// match the last toggle; a value other than 0 or 1 leaves the layout's default visibility.
		if(i == 1)
		{
		rlay.setVisibility(View.VISIBLE);
		addprojects.setVisibility(View.INVISIBLE);
		minuspro.setVisibility(View.VISIBLE);
		}
		else if(i == 0)
		{
			addprojects.setVisibility(View.VISIBLE);	
			minuspro.setVisibility(View.GONE);	
			rlay.setVisibility(View.GONE);
		}
		addprojects.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Moves the counter from 0 to 1 so a rebuilt view reopens the section.
				i++;
				rlay.setVisibility(View.VISIBLE);	
				addprojects.setVisibility(View.INVISIBLE);	
				minuspro.setVisibility(View.VISIBLE);
			}
		});
		
		minuspro.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Brings the counter back to 0 so a rebuilt view keeps the section hidden.
				i--;
				addprojects.setVisibility(View.VISIBLE);	
				minuspro.setVisibility(View.GONE);	
				rlay.setVisibility(View.GONE);
			}
		});
			st_date.setOnClickListener(new View.OnClickListener() {
	        	 
	            @Override
	            public void onClick(View v) {
	            	// The picker opens at the device's current hour and minute.
	            	Calendar mcurrentTime = Calendar.getInstance();
    	            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
    	            int minute = mcurrentTime.get(Calendar.MINUTE);
					TimePickerDialog mTimePicker;
						           mTimePicker = new TimePickerDialog(getContext(),  android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
	    	                @Override
	    	                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
	    	                	// Hour and minute are not zero-padded, so picking 9 hours 5
	    	                	// minutes gives "9:5", and that exact text is sent as start_time.
	    	                	st_date.setText(selectedHour + ":" + selectedMinute);
	    	                }
	    	            }, hour, minute, true);//Yes 24 hour time
	    	            mTimePicker.setTitle("Select Time");
	    	            mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    	            mTimePicker.show();
	            }
	        });
			end_date.setOnClickListener(new View.OnClickListener() {
	        	 
	            @Override
	            public void onClick(View v) {
	            	Calendar mcurrentTime = Calendar.getInstance();
    	            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
    	            int minute = mcurrentTime.get(Calendar.MINUTE);
					TimePickerDialog mTimePicker;
						           mTimePicker = new TimePickerDialog(getContext(),  android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
	    	                @Override
	    	                public void onTimeSet(TimePicker time_Picker, int selectedHour, int selectedMinute) {
	    	                	// Same unpadded H:M text, later sent as end_time.
	    	                	end_date.setText(selectedHour + ":" + selectedMinute);
	    	                }
	    	            }, hour, minute, true);//Yes 24 hour time
	    	            mTimePicker.setTitle("Select Time");
	    	            mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    	            mTimePicker.show();
	    	           
	            	
	            }
	        });
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0)
			{
				
				// Today's date on the device clock, as a four-digit year, month and day joined by
				// hyphens; it is sent as presentdate.
				SimpleDateFormat sd = new SimpleDateFormat(
						"yyyy-MM-dd");
				Date date = new Date();
				
				
				String current_date = sd.format(date);
				String proj = project.getText().toString();
				String stat = w_status.getText().toString();
				String remrk = w_remarks.getText().toString();
				String tsk = tasks.getText().toString();

				String st_dt =  st_date.getText().toString();
				String e_dt = end_date.getText().toString();
			
				Log.e("start time","------------------>"+st_dt);
				Log.e("end time","------------------>"+e_dt);
				// Checks run in order and only the first failure shows a toast, so with both
				// project and task empty, only the project message appears and nothing is sent.
				if (proj.isEmpty()) {
					Toast.makeText(getContext(), "Please write the project name",
							Toast.LENGTH_SHORT).show();
				} 
				else if (tsk.isEmpty()) {
					Toast.makeText(getContext(), "Please write the task name",
							Toast.LENGTH_SHORT).show();
				}
				else if (stat.isEmpty()) {
					Toast.makeText(getContext(), "Please write the Status",
							Toast.LENGTH_SHORT).show();
				}
				else if (remrk.isEmpty()) {
					Toast.makeText(getContext(), "Please write the Remarks",
							Toast.LENGTH_SHORT).show();
				}
				else if (st_dt.equals("Start Time")) {
					Toast.makeText(getContext(), "Please enter start time",
							Toast.LENGTH_SHORT).show();
				}
				else if (e_dt.equals("End Time")) {
					Toast.makeText(getContext(), "Please enter end time",
							Toast.LENGTH_SHORT).show();
				}
				
				
				else
				{			
					// Passing every check posts the entry; the draft values in Pref_Storage are
					// left as they are.
					SyncWork(proj, tsk, stat, remrk, st_dt, e_dt, current_date);
				}
				
			}
		});
		
		tasks.setTypeface(type);
		project.setTypeface(type);
		w_status.setTypeface(type);
		w_remarks.setTypeface(type);
		submit.setTypeface(type);
		st_date.setTypeface(type);
		end_date.setTypeface(type);
		return rootView;
		
	}

	/**
	 * Builds one form POST from the validated values and shows the outcome as a toast; the call
	 * returns at once and the reply arrives later on the Volley callbacks.
	 */
	private void SyncWork(final String proj, final String tsk, final String stat, final String remrk,
			final String st_dt, final String e_dt, final String current_date) {
		// The application context is captured so the callbacks can still show toasts if the
		// fragment has been detached by the time the reply arrives.
		final Context context = getContext().getApplicationContext();
		StringRequest stringRequest = new StringRequest(Request.Method.POST, WORK_URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonobj = new JSONObject(response);
							// A status of 1 means saved, and any other status shows the server's
							// msg. A body that is not JSON, or one lacking "status" or "msg",
							// throws JSONException, which is only printed, so the user sees no
							// toast.
							if (jsonobj.getInt("status") == 1) {
								Toast.makeText(context, "Saved", Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(context, jsonobj.getString("msg"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network or HTTP failures show the VolleyError's text instead of a server
						// message.
						Toast.makeText(context, "Error in Volley : " + error, Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				map.put("Emp_id", empid);
				map.put("project", proj);
				map.put("task", tsk);
				map.put("status", stat);
				map.put("remarks", remrk);
				map.put("start_time", st_dt);
				map.put("end_time", e_dt);
				map.put("presentdate", current_date);
				return map;
			}
		};
		// A new request queue is created on each submission and the request is added to it, which
		// starts the send.
		Volley.newRequestQueue(context).add(stringRequest);
	}
	
	
}
