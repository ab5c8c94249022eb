/*
 * Shows worksheet entries, binding each entry's project, task, status, remark, start time and end
 * time into a testworksheetlist row. The constructor stores the list in a static field, so every
 * instance, and any code reading WorksheetAdapter.worklist, sees whichever list was passed in
 * last.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.WorklistPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class WorksheetAdapter  extends RecyclerView.Adapter< WorksheetAdapter.MyViewHolder>{
    /**
     * Static: each new adapter replaces it, and both binding and counting read it.
     */
    public static List<WorklistPojo> worklist;
    Context cm2;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testworksheetlist, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position1) {
        final WorklistPojo work = worklist.get(position1);
        Log.e("test","test"+work.getProject());
        // The project text goes into the view held as name.
        holder.name.setText(work.getProject());
        holder.task.setText(work.getTask());
        holder.proj_status.setText(work.getStatus());
        holder.proj_remarks.setText(work.getRemark());
        holder.fromdt.setText(work.getStartTime());
        holder.todate.setText(work.getEndTime());

        // Rows get a click listener whose body does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        Log.e("test","test"+worklist.size());
        // Also logs the size each time the RecyclerView asks for the count.
        return worklist.size();
    }




    /**
     * Only six of the declared text fields are looked up; the rest stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,month,endtime;
        public TextView project,task,st_time,fromdt,todate,proj_status,proj_remarks;


        ImageView photo;
        public MyViewHolder(View view) {
            super(view);

           name = (TextView) view.findViewById(R.id.id_history_r);
            fromdt = (TextView) view.findViewById(R.id.from_history_r);
            todate=(TextView)view.findViewById(R.id.to_history_r);
            task= (TextView) view.findViewById(R.id.tvtasks);
            proj_status= (TextView) view.findViewById(R.id.status);
            proj_remarks= (TextView) view.findViewById(R.id.remarks);

        }
    }


    /**
     * Writes the list into the shared static field rather than an instance field.
     */
    public WorksheetAdapter(List<WorklistPojo> worklist, Context context) {
        WorksheetAdapter.worklist = worklist;
        this.cm2 = context;

    }


}
