/*
 * Binds a list of event items to rows showing title, time, date and a picture. The text fields are
 * set directly, while Picasso fetches the picture from the item's image link asynchronously and
 * fills the ImageView when it arrives. The list and context come from the constructor and are read
 * on every bind.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.MeventsPojo;
import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MEventsAdapter extends RecyclerView.Adapter<MEventsAdapter.MyViewHolder> {
    private List<MeventsPojo> eventlist;
    Context cm2;

    @Override
    public MEventsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_meventitem, parent, false);
        return new MEventsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MEventsAdapter.MyViewHolder holder, int position) {
        MeventsPojo event = eventlist.get(position);
        holder.eventtitle.setText(event.getEventTitle());
        holder.eventtime.setText(event.getEventTime());
        holder.eventdate.setText(event.getEventDate());
        try {
            // Picasso rejects an empty path string with IllegalArgumentException; catching it
            // keeps a row whose image link is blank from failing the whole bind.
            Picasso.with(cm2).load(event.getEventImage()).into(holder.eventimage);

        }
        catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size, so the caller must notify the adapter after
        // changing the list.
        return eventlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView eventtitle, eventtime, eventdate;
        public ImageView eventimage;

        public MyViewHolder(View itemView) {
            super(itemView);
            eventtitle = (TextView) itemView.findViewById(R.id.meetingeventtitle);
            // The date and time views are found by their ids; their order here does not matter.
            eventdate = (TextView) itemView.findViewById(R.id.meeting_date);
            eventtime = (TextView) itemView.findViewById(R.id.meeting_time);
            eventimage = (ImageView) itemView.findViewById(R.id.meetingevent_img);


        }
    }

    public MEventsAdapter(List<MeventsPojo> eventlist, Context cm) {
        this.eventlist = eventlist;
        this.cm2 = cm;

    }

}
