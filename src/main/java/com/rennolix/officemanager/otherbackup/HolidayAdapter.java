/*
 * Binds a list of Holidays objects to rows of the holiday_item layout in a RecyclerView, five text
 * fields per row. The adapter keeps the list it is given rather than a copy, and its holders use
 * the adapter's context cm to load a font for every text field.
 */
package com.rennolix.officemanager.otherbackup;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennolix.officemanager.R;

import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.MyViewHolder> {

    private List<Holidays> hl;
    Context cm;

    public HolidayAdapter(List<Holidays> holylist,Context cm1) {
        // The reference is kept, so later changes to holylist show up in getItemCount and binding
        // once the RecyclerView is told of them.
        this.hl = holylist;
        this.cm=cm1;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holiday_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Holidays listed = hl.get(position);
        holder.title.setText(listed.getTitle());
        holder.genre.setText(listed.getGenre());
        holder.year.setText(listed.getYear());
        holder.genree.setText(listed.getGenree());
        holder.genreee.setText(listed.getGenreee());




    }

    @Override
    public int getItemCount() {
        return hl.size();
    }

    /**
     * Not static, so each holder can reach the outer adapter's cm; cm must be set before the first
     * onCreateViewHolder call.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre, year,genree,genreee ;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.id_history);
            genre = (TextView) view.findViewById(R.id.from_history);
            year = (TextView) view.findViewById(R.id.to_history);
            genree=(TextView)view.findViewById(R.id.textView14);
            genreee=(TextView)view.findViewById(R.id.textView15);

            // The Roboto.ttf font is loaded from assets once per holder created, not once per
            // bind.
            Typeface type = Typeface.createFromAsset(cm.getAssets(), "Roboto.ttf");

            title.setTypeface(type);
            genre.setTypeface(type);
            genreee.setTypeface(type);
            genree.setTypeface(type);
            year.setTypeface(type);

        }
    }

}
