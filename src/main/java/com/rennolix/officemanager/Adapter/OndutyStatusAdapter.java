/*
 * Shows on-duty requests with their dates and a status label. Tapping a row opens a full-screen
 * popup with the purpose, the lead and HR reasons, and both status labels. onBindViewHolder maps
 * each action code to text and attaches a click listener that builds the popup from the same list
 * position.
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

import com.rennolix.officemanager.PojoClass.OndutyStatusPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class OndutyStatusAdapter extends RecyclerView.Adapter<OndutyStatusAdapter.MyViewHolder> {

    Context cm2;
    private List<OndutyStatusPojo> odlist;
    /**
     * Overwritten on each bind, so it only holds the record most recently bound.
     */
    OndutyStatusPojo listed;
    /**
     * Inner holder whose views are looked up once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView odstatus_et,place_od,todate_od,fromdate_od;
        public ImageView photo;
        public MyViewHolder(View itemView) {
            super(itemView);
            odstatus_et = (TextView) itemView.findViewById(R.id.odstatus_et);
            todate_od = (TextView) itemView.findViewById(R.id.todate_od);
            fromdate_od = (TextView)itemView.findViewById(R.id.fromdate_od);


        }
    }
    /**
     * Stores the given list reference and a context used to inflate the popup.
     */
    public OndutyStatusAdapter(List<OndutyStatusPojo> ondutyStatusPojos,Context cm2) {
        this.odlist = ondutyStatusPojos;
        this.cm2=cm2;


    }

    @Override
    public OndutyStatusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.odstatusadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OndutyStatusAdapter.MyViewHolder holder, final int position) {

        listed = odlist.get(position);
        holder.todate_od.setText(listed.getToDate());
        holder.fromdate_od.setText(listed.getFromDate());

        // Codes 0 to 4 map to labels. Any other code leaves whatever text the recycled view
        // already held.
        String status = listed.getAction();
        if (status.equalsIgnoreCase("0")){
            holder.odstatus_et.setText("Waiting For Approval");
        }else if (status.equalsIgnoreCase("1")){
            holder.odstatus_et.setText("Lead Approved");
        }else if (status.equalsIgnoreCase("2")){
            holder.odstatus_et.setText("Lead Rejected");
        }else if (status.equalsIgnoreCase("3")){
            holder.odstatus_et.setText("HR Approved");
        }else if (status.equalsIgnoreCase("4")){
            holder.odstatus_et.setText("HR Rejected");
        }




        // The listener uses the position captured at bind time and reads odlist again, not listed,
        // so it gets this row's record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated with no parent. The PopupWindow sizes it to match its parent in both
                // directions.
                View popup= LayoutInflater.from(cm2).inflate(R.layout.leavestatuspopup,null);
                final PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                TextView popupok=(TextView)popup.findViewById(R.id.popupok);
                TextView leadreasonn_et=(TextView)popup.findViewById(R.id.leadreasonn_et);
                TextView Leadstatus_et=(TextView)popup.findViewById(R.id.Leadstatus_et);
                TextView hrreason_tv=(TextView)popup.findViewById(R.id.hrreason_tv);
                TextView hrstatus_et=(TextView)popup.findViewById(R.id.hrstatus_et);
                TextView empreason=(TextView)popup.findViewById(R.id.empreason);

                leadreasonn_et.setText(odlist.get(position).getLeadReason());
                hrreason_tv.setText(odlist.get(position).getHrReason());
                empreason.setText(odlist.get(position).getPurpose());

                // Lead action codes use the same 0 to 4 labels as the row status.
                String statuss=odlist.get(position).getLeadAction();

                if (statuss.equalsIgnoreCase("0")){
                    Leadstatus_et.setText("Waiting For Approval");
                }else if (statuss.equalsIgnoreCase("1")){
                    Leadstatus_et.setText("Lead Approved");
                }else if (statuss.equalsIgnoreCase("2")){
                    Leadstatus_et.setText("Lead Rejected");
                }else if (statuss.equalsIgnoreCase("3")){
                    Leadstatus_et.setText("HR Approved");
                }else if (statuss.equalsIgnoreCase("4")){
                    Leadstatus_et.setText("HR Rejected");
                }

                // The HR action code goes through the same 0 to 4 label mapping as the lead
                // action.
                String status=odlist.get(position).getHrAction();

                if (status.equalsIgnoreCase("0")){
                    hrstatus_et.setText("Waiting For Approval");
                }else if (status.equalsIgnoreCase("1")){
                    hrstatus_et.setText("Lead Approved");
                }else if (status.equalsIgnoreCase("2")){
                    hrstatus_et.setText("Lead Rejected");
                }else if (status.equalsIgnoreCase("3")){
                    hrstatus_et.setText("HR Approved");
                }else if (status.equalsIgnoreCase("4")){
                    hrstatus_et.setText("HR Rejected");
                }


                // OK closes the popup window built for this tap.
                popupok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Anchored to the tapped row; only the OK text dismisses the full-screen window.
                popupWindow.showAsDropDown(v, 0, 0);
            }
        });


    }

    @Override
    public int getItemCount() {
        return odlist.size();

    }
}
