/*
 * Lists request entries by date with a status label, and tapping a row opens a full-screen popup
 * with the employee's reason and the lead and HR reasons and statuses. Statuses arrive as string
 * codes "0" to "4", mapped to waiting, lead approved or rejected, and HR approved or rejected.
 * Binding fills the row from the item at its position and installs the click handler. The handler
 * reads the list again by the captured position to fill the popup.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.SatoffStatusPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class SatoffStatusAdapter extends RecyclerView.Adapter<SatoffStatusAdapter.MyViewHolder> {
    private List<SatoffStatusPojo> satofflist;
    Context cm2;
    /**
     * Overwritten on every bind, so it holds only the most recently bound item. For that reason
     * the click handler looks items up by position instead of reading this field.
     */
    SatoffStatusPojo listed;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView sat_date, sataction, satreason;

        public TextView odstatus_et;
        public ImageView satattachment;

        public MyViewHolder(View view) {
            super(view);
            sataction = (TextView) view.findViewById(R.id.sataction);
            sat_date = (TextView) view.findViewById(R.id.sat_date);
        }
    }

    public SatoffStatusAdapter(List<SatoffStatusPojo> satoffStatusPojos, Context cm2) {
        this.satofflist = satoffStatusPojos;
        this.cm2 = cm2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.satstatusadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        listed = satofflist.get(position);
        holder.sat_date.setText(listed.getSatDate());
        String status = listed.getAction();
        // The row shows the overall action code, which is separate from the lead and HR codes
        // shown in the popup. equalsIgnoreCase on digit strings behaves like a plain equality
        // check.
        if (status.equalsIgnoreCase("0")) {
            holder.sataction.setText("Waiting For Approval");
        } else if (status.equalsIgnoreCase("1")) {
            holder.sataction.setText("Lead Approved");
        } else if (status.equalsIgnoreCase("2")) {
            holder.sataction.setText("Lead Rejected");
        } else if (status.equalsIgnoreCase("3")) {
            holder.sataction.setText("HR Approved");
        } else if (status.equalsIgnoreCase("4")) {
            holder.sataction.setText("HR Rejected");
        }
        // setOnClickListener replaces any listener left from the holder's previous row, so a tap
        // reads the row that is currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is inflated from the adapter's stored context with a null root,
                // because a PopupWindow view has no parent layout to attach to.
                LayoutInflater layoutInflater = LayoutInflater.from(cm2);
                final View popupView = layoutInflater.inflate(R.layout.leavestatuspopup, null);
                final PopupWindow popupWindow = new PopupWindow(popupView,
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                TextView popupok = (TextView) popupView.findViewById(R.id.popupok);
                TextView leadreasonn_et = (TextView) popupView.findViewById(R.id.leadreasonn_et);
                TextView Leadstatus_et = (TextView) popupView.findViewById(R.id.Leadstatus_et);
                TextView hrreason_tv = (TextView) popupView.findViewById(R.id.hrreason_tv);
                TextView hrstatus_et = (TextView) popupView.findViewById(R.id.hrstatus_et);
                TextView empreason = (TextView) popupView.findViewById(R.id.empreason);
                leadreasonn_et.setText(satofflist.get(position).getLeadReason());
                hrreason_tv.setText(satofflist.get(position).getHrReason());
                empreason.setText(satofflist.get(position).getReason());
                // The lead status uses the same code-to-label mapping as the row, but it reads
                // getLeadAction instead of getAction.
                String statuss = satofflist.get(position).getLeadAction();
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
                String status = satofflist.get(position).getHrAction();
                // The null check comes first so that an HR action not yet recorded is shown as
                // waiting instead of being compared.
                if (status == null || status.equalsIgnoreCase("0")) {
                    hrstatus_et.setText("Waiting For Approval");
                } else if (status.equalsIgnoreCase("1")) {
                    hrstatus_et.setText("Lead Approved");
                } else if (status.equalsIgnoreCase("2")) {
                    hrstatus_et.setText("Lead Rejected");
                } else if (status.equalsIgnoreCase("3")) {
                    hrstatus_et.setText("HR Approved");
                } else if (status.equalsIgnoreCase("4")) {
                    hrstatus_et.setText("HR Rejected");
                }
                // popupWindow is final so this inner listener can capture it and close the popup
                // when OK is tapped.
                popupok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Anchored to the tapped row with match-parent size, so the popup covers the
                // screen; only the OK view dismisses it.
                popupWindow.showAsDropDown(v, 0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list reference passed to the constructor.
        return satofflist.size();

    }
}
