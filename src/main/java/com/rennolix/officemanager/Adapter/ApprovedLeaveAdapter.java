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

        ApporovedLeaveModel listed = leavelist.get(position);
        holder.title.setText(listed.getUser_name());
        holder.genre.setText(listed.getFrom_date());
        holder.year.setText(listed.getTodate());
        holder.genree.setText(listed.getReason());
        holder.genreee.setText(listed.getStatus());

    }

    @Override
    public int getItemCount() {
        return leavelist .size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre,genree,genreee;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.id_history);
            genre = (TextView) view.findViewById(R.id.from_history);
            year = (TextView) view.findViewById(R.id.to_history);
            genree = (TextView) view.findViewById(R.id.textView14_f);
            genreee = (TextView) view.findViewById(R.id.textView15);
            nametxt = (TextView) view.findViewById(R.id.nametxt);
            reasontxt = (TextView) view.findViewById(R.id.reasontxt);
            fromtxt = (TextView) view.findViewById(R.id.fromtxt);
            totxt = (TextView) view.findViewById(R.id.totxt);
            statustxt = (TextView) view.findViewById(R.id.statustxt);
            Typeface type = Typeface.createFromAsset(cm.getAssets(), "Roboto.ttf");
            title.setTypeface(type);
            genre.setTypeface(type);
            genreee.setTypeface(type);
            genree.setTypeface(type);
            year.setTypeface(type);
            nametxt .setTypeface(type);
            reasontxt.setTypeface(type);
            fromtxt.setTypeface(type);
            totxt.setTypeface(type);
            statustxt.setTypeface(type);

        }
    }
}
