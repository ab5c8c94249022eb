/*
 * Shows a list of CompanyLeaves in a RecyclerView. onCreateViewHolder inflates
 * companyholiday_item, and its holder looks up the four views and sets the Roboto font once.
 * onBindViewHolder then copies the item at each position into those views, with Picasso fetching
 * the picture.
 */
package com.rennolix.officemanager.Companyholiday;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per company holiday: its picture, festival, day and date.
 */
public class CompanyholidayAdapter extends RecyclerView.Adapter<CompanyholidayAdapter.MyViewHolder> {

    /**
     * The caller's list is stored as is, so the row count follows that list, but changes to it
     * only show once the adapter is notified.
     */
    private List<CompanyLeaves> hl;
    Context cm;

    public CompanyholidayAdapter(List<CompanyLeaves> list, Context context) {
        this.hl = list;
        this.cm = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.companyholiday_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyLeaves listed = hl.get(position);
        holder.festival.setText(listed.getFestival());
        holder.day.setText(listed.getDay());
        holder.date.setText(listed.getDate());
        // Picasso loads whatever getImg returns into the row's ImageView. On a recycled row, this
        // request takes the place of any earlier one for the same view.
        Picasso.with(cm).load(listed.getImg()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return hl.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView festival, day, date;
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);
            festival = (TextView) view.findViewById(R.id.festival_tv);
            day = (TextView) view.findViewById(R.id.day_tv);
            date = (TextView) view.findViewById(R.id.date_tv);
            img = (ImageView) view.findViewById(R.id.holiday_img);

            // The font is read from assets each time a new holder is created, not on every bind.
            // If Roboto.ttf is absent, createFromAsset throws.
            Typeface type = Typeface.createFromAsset(cm.getAssets(), "Roboto.ttf");
            festival.setTypeface(type);
            day.setTypeface(type);
            date.setTypeface(type);
        }
    }
}
