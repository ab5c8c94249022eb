/*
 * Shows a list of CworkStatusPojo records in a RecyclerView, one row per record with its worked
 * date, start time, end time and a status label. onCreateViewHolder inflates the row layout.
 * onBindViewHolder fills the row from worklist at the given position and attaches a click
 * listener. getItemCount bounds positions by worklist's size. Tapping a row opens a popup with
 * that record's purpose, lead and HR reasons, and lead and HR status labels, and its OK view
 * closes the popup. The same code-to-label mapping is written out three times: for the row status,
 * the lead status and the HR status.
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

import com.rennolix.officemanager.PojoClass.CworkStatusPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class CworkstatusAdapter extends RecyclerView.Adapter<CworkstatusAdapter.MyViewHolder> {
    /**
     * Reassigned on every bind, so after binding it refers to the row bound most recently, not to
     * any particular visible row.
     */
    CworkStatusPojo listed;
    /**
     * Context used to inflate the popup layout; the constructor stores whatever context it is
     * given.
     */
    Context cm2;
    /**
     * Shared with the caller by reference: positions index into it and its size is the item count.
     */
    private List<CworkStatusPojo> worklist;


    /**
     * Caches the row's text views so that binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView workeddate, cwstarttime, cworkendtime, cwstatus;
        public ImageView satattachment;

        public MyViewHolder(View itemView) {
            super(itemView);
            workeddate = (TextView) itemView.findViewById(R.id.workeddate);
            cwstarttime = (TextView) itemView.findViewById(R.id.cwstarttime);
            cworkendtime = (TextView) itemView.findViewById(R.id.cwendtime);
            cwstatus = (TextView) itemView.findViewById(R.id.cwstatus);


        }
    }


    public CworkstatusAdapter(List<CworkStatusPojo> cworkStatusPojos, Context applicationContext) {
        worklist = cworkStatusPojos;
        cm2 = applicationContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the layout params resolve, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cworkstatusadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position comes from RecyclerView and lies in 0 to getItemCount()-1.
        listed = worklist.get(position);
        holder.workeddate.setText(listed.getWorkedDate());
        holder.cwstarttime.setText(listed.getStartTime());
        holder.cworkendtime.setText(listed.getEndTime());
        // The action code must not be null, because equalsIgnoreCase is called on it. A code
        // outside 0 to 4 sets no text, so a recycled holder keeps the label of the row it showed
        // before. For example, action "2" shows "Lead Rejected".
        String status = listed.getAction();
        if (status.equalsIgnoreCase("0")) {
            holder.cwstatus.setText("Waiting For Approval");
        } else if (status.equalsIgnoreCase("1")) {
            holder.cwstatus.setText("Lead Approved");
        } else if (status.equalsIgnoreCase("2")) {
            holder.cwstatus.setText("Lead Rejected");
        } else if (status.equalsIgnoreCase("3")) {
            holder.cwstatus.setText("HR Approved");
        } else if (status.equalsIgnoreCase("4")) {
            holder.cwstatus.setText("HR Rejected");
        }

        // The listener captures this bind's position and reads worklist at that index when the row
        // is tapped; each rebind replaces it with a new listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated without a parent, so the layout root's own params are ignored; the
                // PopupWindow sizes it to match parent in both directions instead.
                View customView = LayoutInflater.from(cm2).inflate(R.layout.leavestatuspopup, null);
                final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView popupok = (TextView) customView.findViewById(R.id.popupok);
                TextView leadreasonn_et = (TextView) customView.findViewById(R.id.leadreasonn_et);
                TextView Leadstatus_et = (TextView) customView.findViewById(R.id.Leadstatus_et);
                TextView hrreason_tv = (TextView) customView.findViewById(R.id.hrreason_tv);
                TextView hrstatus_et = (TextView) customView.findViewById(R.id.hrstatus_et);
                TextView empreason = (TextView) customView.findViewById(R.id.empreason);
                leadreasonn_et.setText(worklist.get(position).getLeadReason());
                hrreason_tv.setText(worklist.get(position).getHrReason());
                empreason.setText(worklist.get(position).getPurpose());

                // The lead action goes through the same code-to-label mapping and likewise must
                // not be null.
                String statuss = worklist.get(position).getLeadAction();
                if (statuss.equalsIgnoreCase("0")) {
                    Leadstatus_et.setText("Waiting For Approval");
                } else if (statuss.equalsIgnoreCase("1")) {
                    Leadstatus_et.setText("Lead Approved");
                } else if (statuss.equalsIgnoreCase("2")) {
                    Leadstatus_et.setText("Lead Rejected");
                } else if (statuss.equalsIgnoreCase("3")) {
                    Leadstatus_et.setText("HR Approved");
                } else if (statuss.equalsIgnoreCase("4")) {
                    Leadstatus_et.setText("HR Rejected");
                }
                String status = worklist.get(position).getHrAction();
                // The checks are written to tolerate a null HR action, which matches none of them.
                if ("0".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("Waiting For Approval");
                } else if ("1".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("Lead Approved");
                } else if ("2".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("Lead Rejected");
                } else if ("3".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("HR Approved");
                } else if ("4".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("HR Rejected");
                }

                // Tapping the OK view dismisses the popup.
                popupok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                    }
                });


                // Anchors the popup below the tapped row, with zero x and y offset.
                popupWindow.showAsDropDown(v, 0, 0);
            }
        });
    }


    @Override
    public int getItemCount() {
        // An empty worklist gives zero rows, so onBindViewHolder is never called.
        return worklist.size();
    }


}
