/*
 * Binds a list of Eventss into RecyclerView rows that show each event's title, description and
 * date, all set in the Roboto font loaded from the app's assets. onCreateViewHolder creates the
 * row views, and onBindViewHolder fills them for each position.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.EventsList.Eventss;
import com.rennolix.officemanager.R;

import java.util.List;

public class Event_Adapter extends RecyclerView.Adapter<Event_Adapter.MyViewHolder> {

    private List<Eventss> eventList;
    Context cm2;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView curdate, description, title;
        ImageView photo;

        public MyViewHolder(View view) {
            super(view);


            // The view IDs do not follow the field names: curdate, description and title read
            // id_history_x, from_history_x and to_history_x.
            curdate = (TextView) view.findViewById(R.id.id_history_x);

            description = (TextView) view.findViewById(R.id.from_history_x);
            title = (TextView) view.findViewById(R.id.to_history_x);

            // The holder dereferences cm2, so cm2 must be set before any holder is created; of the
            // two constructors, only the two-argument one sets it. The font file is read from
            // assets each time a holder is created.
            Typeface type = Typeface.createFromAsset(cm2.getAssets(), "Roboto.ttf");
            curdate.setTypeface(type);

            description.setTypeface(type);
            title.setTypeface(type);


        }

    }


    public Event_Adapter(List<Eventss> eventList, Context context1) {
        this.eventList = eventList;
        this.cm2 = context1;
    }

    /**
     * Leaves cm2 null, so holders can be created only after cm2 has been assigned in some other
     * way.
     */
    public Event_Adapter(List<Eventss> eventList) {
        this.eventList = eventList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The event's title, description and date are copied straight into the row's text views.
        Eventss event = eventList.get(position);
        holder.title.setText(event.getTitle());
        holder.description.setText(event.getDescription());
        holder.curdate.setText(event.getCurdate());

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }
}
