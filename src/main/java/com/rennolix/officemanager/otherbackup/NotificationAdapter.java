/*
 * Feeds a RecyclerView with one row per NotificationPojo, inflating the notificationadapter layout
 * for each row and showing the item's message text in it. The adapter keeps the list passed to its
 * constructor, so the list's current size sets the row count and its element at the bound position
 * sets the text.
 */
package com.rennolix.officemanager.otherbackup;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.NotificationPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> implements View.OnClickListener {
    private List<NotificationPojo> documentlist;
    public static final int progress_bar_type = 0;
    NotificationPojo mdocumentPojo;
    Context cm2;
    ImageView my_image;
    DownloadManager downloadManager;
    private ProgressDialog pDialog;
    String imagename;
    private long downloadReference;
    String url = null;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to it appear once
     * the adapter is notified.
     */
    public NotificationAdapter(List<NotificationPojo> documentlist, Context applicationContext) {
        this.documentlist = documentlist;
        cm2 = applicationContext;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the row's message TextView so that binding does not repeat the lookup.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView value;
        ImageView documentlink;

        public MyViewHolder(View view) {
            super(view);
            value = (TextView) view.findViewById(R.id.value);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the adding to RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notificationadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bound item is also kept in the mdocumentPojo field, which is overwritten on every
        // bind.
        mdocumentPojo = documentlist.get(position);
        holder.value.setText(mdocumentPojo.getMsg());
    }
    @Override
    public int getItemCount() {
        return documentlist.size();
    }
}
