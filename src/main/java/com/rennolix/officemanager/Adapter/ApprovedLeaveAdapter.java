/*
 * Feeds a RecyclerView with leave records. onCreateViewHolder inflates one adapter_leaveapp row,
 * MyViewHolder looks up that row's text views and applies the Roboto asset font, and
 * onBindViewHolder copies the model's name, dates, reason and status into them. The context given
 * to the constructor is used only to load that font from the assets.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennolix.officemanager.R;
import com.rennolix.officemanager.otherbackup.ApporovedLeaveModel;

import java.util.ArrayList;

public class ApprovedLeaveAdapter extends RecyclerView.Adapter<ApprovedLeaveAdapter.MyViewHolder> {

    ArrayList<ApporovedLeaveModel> leavelist;
/**
 * These fields are shared by all rows: each MyViewHolder constructor reassigns them to its own
 * row's label views, so after inflation they point at the most recently created row.
 */
TextView nametxt,reasontxt,fromtxt,totxt,statustxt;
    Context cm;

    public ApprovedLeaveAdapter(ArrayList<ApporovedLeaveModel> applist, Context cm) {

        this.leavelist =applist;
        this.cm =cm;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_leaveapp, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position indexes straight into the list, so the list must not change without
        // notifying the adapter.
        ApporovedLeaveModel listed = leavelist.get(position);
        holder.name.setText(listed.getUser_name());
        holder.fromdate.setText(listed.getFrom_date());
        holder.todate.setText(listed.getTodate());
        holder.reason.setText(listed.getReason());
        holder.status.setText(listed.getStatus());

    }

    @Override
    public int getItemCount() {
        // Dereferences leavelist directly, so the constructor must receive a non-null list.
        return leavelist .size();
    }

    /**
     * An inner, non-static class, so it can reach the adapter's cm and label fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, todate, fromdate,reason,status;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.id_history);
            fromdate = (TextView) view.findViewById(R.id.from_history);
            todate = (TextView) view.findViewById(R.id.to_history);
            reason = (TextView) view.findViewById(R.id.textView14_f);
            status = (TextView) view.findViewById(R.id.textView15);
            nametxt = (TextView) view.findViewById(R.id.nametxt);
            reasontxt = (TextView) view.findViewById(R.id.reasontxt);
            fromtxt = (TextView) view.findViewById(R.id.fromtxt);
            totxt = (TextView) view.findViewById(R.id.totxt);
            statustxt = (TextView) view.findViewById(R.id.statustxt);
            // Loads the font file once per holder, which means once per inflated row rather than
            // on every bind.
            Typeface type = Typeface.createFromAsset(cm.getAssets(), "Roboto.ttf");
            name.setTypeface(type);
            fromdate.setTypeface(type);
            status.setTypeface(type);
            reason.setTypeface(type);
            todate.setTypeface(type);
            nametxt .setTypeface(type);
            reasontxt.setTypeface(type);
            fromtxt.setTypeface(type);
            totxt.setTypeface(type);
            statustxt.setTypeface(type);

        }
    }
}
