/*
 * Lists a user's requests with their from and availed dates and a status label, and on a tap shows
 * a full-screen popup with that request's lead and HR reasons, purpose and both decision states.
 * The row status and both popup statuses turn action codes "0" to "4" into labels with the same
 * table. Nothing is written back; the list is only read.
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

import com.rennolix.officemanager.PojoClass.CavailStatusPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class CavailStatusAdapter extends RecyclerView.Adapter<CavailStatusAdapter.MyViewHolder> {

    /**
     * Kept by reference; the adapter never changes it.
     */
    private List<CavailStatusPojo> availlist;
    Context cm2;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView cavailingdate, afromdate,cavailstatus;
        public ImageView satattachment;

        public MyViewHolder(View view) {
            super(view);

            cavailstatus = (TextView) view.findViewById(R.id.cavailstatus);
            cavailingdate = (TextView) view.findViewById(R.id.cavailingdate);
            afromdate = (TextView) view.findViewById(R.id.afromdate);

        }
    }

    public CavailStatusAdapter(List<CavailStatusPojo> cavailStatusPojos,Context cm2) {
        this.availlist = cavailStatusPojos;
        this.cm2 =cm2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cavailstatusadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Codes outside "0" to "4" leave the status text as it was, so a recycled holder can still
     * show the label of the row it held before.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {

        final CavailStatusPojo listed= availlist.get(position);
        holder.afromdate.setText(listed.getFromDate());
        holder.cavailingdate.setText(listed.getAvailedDate());

        String status = listed.getAction();
        if (status.equalsIgnoreCase("0") ){
            holder.cavailstatus.setText("Waiting For Approval");


        }else if(status.equalsIgnoreCase("1")) {
            holder.cavailstatus.setText("Lead Approved");

        }else if(status.equalsIgnoreCase("2")) {
            holder.cavailstatus.setText("Lead Rejected");

        }else if(status.equalsIgnoreCase("3")) {
            holder.cavailstatus.setText("HR Approved");

        }else if(status.equalsIgnoreCase("4")) {
            holder.cavailstatus.setText("HR Rejected");

        }

        // The handler reads availlist by the position captured at bind time rather than the bound
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(cm2);
                View popup = li.inflate(R.layout.leavestatuspopup, null);
                // The popup fills the whole width and height.
                final PopupWindow popupWindow = new PopupWindow(popup,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

                TextView popupok = (TextView) popup.findViewById(R.id.popupok);
                TextView leadreasonn_et = (TextView) popup.findViewById(R.id.leadreasonn_et);
                TextView Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                TextView hrreason_tv = (TextView) popup.findViewById(R.id.hrreason_tv);
                TextView hrstatus_et = (TextView) popup.findViewById(R.id.hrstatus_et);
                TextView empreason = (TextView) popup.findViewById(R.id.empreason);


                leadreasonn_et.setText(availlist.get(position).getLeadReason());
                hrreason_tv.setText(availlist.get(position).getHrReason());
                empreason.setText(availlist.get(position).getPurpose());


                // Lead action uses the same code table as the row status, so "3" and "4" show the
                // HR labels here too.
                String statuss= availlist.get(position).getLeadAction();
                if (statuss.equalsIgnoreCase("0") ){

                    Leadstatus_et.setText("Waiting For Approval");
                }else if(statuss.equalsIgnoreCase("1")) {
                    Leadstatus_et.setText("Lead Approved");

                }else if(statuss.equalsIgnoreCase("2")) {
                    Leadstatus_et.setText("Lead Rejected");

                }else if(statuss.equalsIgnoreCase("3")) {
                    Leadstatus_et.setText("HR Approved");

                }else if(statuss.equalsIgnoreCase("4")) {
                    Leadstatus_et.setText("HR Rejected");

                }

                // Written as constant-first comparisons, so a null HR action matches none of them.
                String status= availlist.get(position).getHrAction();
                if ("0".equalsIgnoreCase(status) ){

                    hrstatus_et.setText("Waiting For Approval");
                }else if("1".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("Lead Approved");

                }else if("2".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("Lead Rejected");

                }else if("3".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("HR Approved");

                }else if("4".equalsIgnoreCase(status)) {
                    hrstatus_et.setText("HR Rejected");

                }

                // The OK text is the popup's own close control.
                popupok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // The popup is anchored below the tapped row with no offset; because of its
                // full-screen size, it covers the window.
                popupWindow.showAsDropDown(v, 0, 0);
            }
        });
    }


    @Override
    public int getItemCount() {
        return availlist.size();
    }
}
