/*
 * Lists leave requests with their dates and a status label, and on tap opens a popup with the
 * employee, lead and HR reasons and both decisions. onBindViewHolder maps the action code to text
 * and attaches a click listener that inflates the popup from cm2 and anchors it under the tapped
 * row.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.LeaveStatusPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class LeavestatusAdapter extends RecyclerView.Adapter<LeavestatusAdapter.MyViewHolder> {

    private List<LeaveStatusPojo> leavelist;
    /**
     * Overwritten on every bind, so it holds the last bound row; the click handler reads leavelist
     * by position instead.
     */
    LeaveStatusPojo listed;
    Context cm2;
    /**
     * An inner class rather than static; it caches the date and status views of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public TextView status_tv, FromDate_tv, ToDate_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            status_tv = (TextView) itemView.findViewById(R.id.status_tv);
            FromDate_tv = (TextView) itemView.findViewById(R.id.FromDate_tv);
            ToDate_tv = (TextView) itemView.findViewById(R.id.ToDate_tv);
            status_tv  = (TextView) itemView.findViewById(R.id.status_tv);
        }
    }

    public LeavestatusAdapter(List<LeaveStatusPojo> leaveStatusPojos, Context cm2) {
        leavelist = leaveStatusPojos;
        this.cm2 = cm2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leavestatus, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        listed = leavelist.get(position);

        holder.FromDate_tv.setText(listed.getFromDate());
        holder.ToDate_tv.setText(listed.getToDate());

        // Codes "0" to "4" map to waiting, lead and HR labels; any other code leaves status_tv
        // unchanged.
        String status = listed.getAction();



        if( status.equalsIgnoreCase("0"))
        {
            holder.status_tv.setText("Waiting For Approval");
        }
        else if (status.equalsIgnoreCase("1"))
        {
            holder.status_tv.setText("Lead Approved");
        }
        else if (status.equalsIgnoreCase("2"))
        {
            holder.status_tv.setText("Lead Rejected");

        }
        else if( status.equalsIgnoreCase("3"))
        {
            holder.status_tv.setText("HR Approved");
        }
        else if (status.equalsIgnoreCase("4"))
        {
            holder.status_tv.setText("HR Rejected");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because the PopupWindow hosts it; the window fills the
                // screen width and height.
                View popup = LayoutInflater.from(cm2).inflate(R.layout.leavestatuspopup,null);
                final PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

                TextView popupok = (TextView) popup.findViewById(R.id.popupok);
                TextView  leadreasonn_et = (TextView) popup.findViewById(R.id.leadreasonn_et);
                TextView  Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                TextView  hrreason_tv = (TextView) popup.findViewById(R.id.hrreason_tv);
                TextView  hrstatus_et = (TextView) popup.findViewById(R.id.hrstatus_et);
                TextView  empreason = (TextView) popup.findViewById(R.id.empreason);

                // position is the final one captured at bind time, so the popup shows the row that
                // was bound.
                leadreasonn_et.setText(leavelist.get(position).getLeadReason());
                hrreason_tv.setText(leavelist.get(position).getHrReason());
                empreason.setText(leavelist.get(position).getReason());

                // The lead action uses the same code-to-label mapping as the row status above.
                String statuss = leavelist.get(position).getLeadAction();
                if( statuss.equalsIgnoreCase("0"))
                {
                    Leadstatus_et.setText("Waiting For Approval");
                }
                else if (statuss.equalsIgnoreCase("1"))
                {
                    Leadstatus_et.setText("Lead Approved");
                }
                else if (statuss.equalsIgnoreCase("2"))
                {
                    Leadstatus_et.setText("Lead Rejected");

                }
                else if( statuss.equalsIgnoreCase("3"))
                {
                    Leadstatus_et.setText("HR Approved");
                }
                else if (statuss.equalsIgnoreCase("4"))
                {
                    Leadstatus_et.setText("HR Rejected");
                }

                String status = leavelist.get(position).getHrAction();

                // A null HR action counts as waiting. Other codes reuse the same labels as the
                // lead mapping, e.g. "3" shows "HR Approved".
                if( status == null || status.equalsIgnoreCase("0"))
                {
                    hrstatus_et.setText("Waiting For Approval");
                }
                else if (status.equalsIgnoreCase("1"))
                {
                    hrstatus_et.setText("Lead Approved");
                }
                else if (status.equalsIgnoreCase("2"))
                {
                    hrstatus_et.setText("Lead Rejected");

                }
                else if( status.equalsIgnoreCase("3"))
                {
                    hrstatus_et.setText("HR Approved");
                }
                else if (status.equalsIgnoreCase("4"))
                {
                    hrstatus_et.setText("HR Rejected");
                }


                // popupWindow is final so this listener can capture it; OK is the popup's only
                // dismiss action here.
                popupok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Anchors the popup to the tapped row with zero x and y offsets.
                popupWindow.showAsDropDown(v,0,0);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed to the constructor.
        return leavelist.size();
    }
}
