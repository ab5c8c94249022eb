/*
 * Binds a list of news items to rows with a title, details, two timestamp texts and a picture.
 * Text is set directly, and Picasso loads the picture from the item's link into the ImageView
 * asynchronously. The list and context come from the constructor and are read on every bind.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.MnewsPojo;
import com.rennolix.officemanager.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MNewsAdapter extends RecyclerView.Adapter<MNewsAdapter.MyViewHolder> {
    private List<MnewsPojo> mnewslist;
    Context cm2;

    @Override
    public MNewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mnews, parent, false);
        return new MNewsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MNewsAdapter.MyViewHolder holder, int position) {
        MnewsPojo news = mnewslist.get(position);
        holder.newstitle.setText(news.getNewsTitle());
        holder.newsdwtails.setText(news.getDetails());
        // The creation time goes into interesting_text and the update time into
        // notinteresting_text, whatever those view names suggest.
        holder.interesting_text.setText(news.getCreatedAt());
        holder.notinteresting_text.setText(news.getUpdatedAt());
        try {
            // An empty picture link makes Picasso throw IllegalArgumentException, which is caught
            // so the row's text still shows.
            Picasso.with(cm2).load(news.getNewsPic()).into(holder.newsimg);

        }
        catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mnewslist.size();
    }

    /**
     * Holds the five looked-up views so each rebind only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView newstitle, newsdwtails, interesting_text, notinteresting_text;
        public ImageView newsimg;

        public MyViewHolder(View itemView) {
            super(itemView);
            newstitle = (TextView) itemView.findViewById(R.id.newstitle);
            newsdwtails = (TextView) itemView.findViewById(R.id.newsdwtails);
            interesting_text = (TextView) itemView.findViewById(R.id.interesting_text);
            notinteresting_text = (TextView) itemView.findViewById(R.id.notinteresting_text);
            newsimg = (ImageView) itemView.findViewById(R.id.newsimg);


        }
    }

    /**
     * Keeps the caller's list by reference; later changes appear after the adapter is notified.
     */
    public MNewsAdapter(List<MnewsPojo> newslist, Context cm) {
        this.mnewslist = newslist;
        this.cm2 = cm;

    }

}
