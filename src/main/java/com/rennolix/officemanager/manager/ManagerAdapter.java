/*
 * Binds a list of Leaves into rows that show the requester's name, from and till dates, status and
 * photo. The creating screen passes the list and a Context. That context supplies the row font,
 * the Picasso image loader, and the launch of ManagerAccept when a row is tapped, which carries
 * the leave's details as extras. The list is held by reference, so a caller that changes it must
 * notify the adapter before the rows update.
 */
package com.rennolix.officemanager.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.R;
import com.rennolix.officemanager.otherbackup.ManagerAccept;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.MyViewHolder> {

    private List<Leaves> leavesList;

    Context context;
    /**
     * Reads fonts through the adapter's context, so building a holder needs the two-argument
     * constructor; with the one-argument constructor context is null and this throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name, fromdt, todate, status;
        ImageView photo;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.id_history_n);
            fromdt = (TextView) view.findViewById(R.id.from_history_n);
            todate = (TextView) view.findViewById(R.id.to_history_n);
            status = (TextView) view.findViewById(R.id.textView15_n);
            photo = (ImageView) view.findViewById(R.id.iv_circle_history);
            Typeface type = Typeface.createFromAsset(context.getAssets(), "Roboto.ttf");
            name.setTypeface(type);
            fromdt.setTypeface(type);
            todate.setTypeface(type);
            status.setTypeface(type);
        }
    }


    public ManagerAdapter(List<Leaves> leavesList, Context context) {
        this.leavesList = leavesList;
        this.context= context;
    }

    /**
     * Leaves context null, which breaks holder creation, image loading and row clicks.
     */
    public ManagerAdapter(List<Leaves> leavesList) {
        this.leavesList = leavesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manager_listview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Leaves leave = leavesList.get(position);
        holder.name.setText(leave.getUser_name());
        holder.fromdt.setText("From : " + leave.getFrom_date());
        holder.todate.setText("Till : " + leave.getTo_date());
        holder.status.setText(leave.getStatus());
        try {
            // An invalid photo path makes Picasso throw IllegalArgumentException here. Catching it
            // lets the row still bind, but a recycled holder then keeps the image from the row it
            // showed before.
            Picasso.with(context).load(leave.getPhoto()).into(holder.photo);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras come from the leave captured at bind time, under fromKey, toKey,
                // nameKey, photoKey, reasonKey and leaveIDKey, so the opened screen must read
                // those same names. Because toString is called on each value, a null field throws
                // when the row is tapped, not when it is bound.
                Intent intent = new Intent(context,ManagerAccept.class);
                intent.putExtra("fromKey",leave.getFrom_date().toString());
                intent.putExtra("toKey",leave.getTo_date().toString());
                intent.putExtra("nameKey",leave.getUser_name().toString());
                intent.putExtra("photoKey",leave.getPhoto().toString());
                intent.putExtra("reasonKey",leave.getReason().toString());
                intent.putExtra("leaveIDKey",leave.getLeaveid().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw; an empty list simply shows no rows.
        return leavesList.size();
    }
}
