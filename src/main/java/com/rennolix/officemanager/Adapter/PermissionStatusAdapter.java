/*
 * Lists permission requests with their time range and a status label, and opens a detail popup
 * when a row is tapped. Binding maps the action code to text. The tap handler reads the same row's
 * lead and HR reasons and actions, fills a PopupWindow with them and lets its OK view close it.
 * Codes 0 to 4 map to the same five labels in all three places.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.PermissionStatusPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class PermissionStatusAdapter extends RecyclerView.Adapter<PermissionStatusAdapter.MyViewHolder> {

    /**
     * Held by reference; both binding and the tap handler read it at the time they run.
     */
    private List<PermissionStatusPojo> permissionlist;
    /**
     * Context used to inflate the popup layout.
     */
    Context cm2;
    PermissionStatusPojo listed;

    @Override
    public int getItemViewType(int position) {
        return permissionlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Only from_tv, To_tv and action_tv are looked up in the row layout.
         */
        public TextView from_tv,To_tv,action_tv;


        public ImageView photo;
        public TextView place_tv,leavereq_tv;

        public MyViewHolder(View view) {
            super(view);



            from_tv = (TextView) view.findViewById(R.id.from_tv);
            To_tv = (TextView) view.findViewById(R.id.To_tv);
            action_tv = (TextView) view.findViewById(R.id.action_tv);



        }
    }


    public PermissionStatusAdapter(List<PermissionStatusPojo> permissionStatusPojos, Context applicationContext) {
        this.permissionlist = permissionStatusPojos;
        this.cm2 = applicationContext;
        setHasStableIds(true);
    }

    @Override
    public PermissionStatusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.permissionstatus, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {

        listed=permissionlist.get(position);


        holder.To_tv.setText(permissionlist.get(position).getToTime());
        holder.from_tv.setText(permissionlist.get(position).getFromTime());
        // getAction must be non-null because equalsIgnoreCase is called on it; a code outside 0 to
        // 4 leaves action_tv with whatever text the recycled view last held.
        final String status =  permissionlist.get(position).getAction();
        Log.d("jkhvx", "djkhdx" + status);

        if (status.equalsIgnoreCase("0")) {

            holder.action_tv.setText("Waiting For Approval");

        } else if(status.equalsIgnoreCase("1")) {

            holder.action_tv.setText("Lead Approved");

        }
        else if(status.equalsIgnoreCase("2")) {

            holder.action_tv.setText("Lead Rejected");

        }
        else if(status.equalsIgnoreCase("3")) {

            holder.action_tv.setText("HR Approved");

        }
        else if(status.equalsIgnoreCase("4")) {

            holder.action_tv.setText("HR Rejected");

        }


        // The handler reads the list at the position captured at bind time, not at the row's
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // get the layout inflater
                View popup = LayoutInflater.from(cm2).inflate(R.layout.leavestatuspopup, null);



                final PopupWindow popupWindow = new PopupWindow(popup,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);


                TextView popupok = (TextView) popup.findViewById(R.id.popupok);
                TextView leadreasonn_et = (TextView) popup.findViewById(R.id.leadreasonn_et);
                TextView Leadstatus_et = (TextView) popup.findViewById(R.id.Leadstatus_et);
                TextView hrreason_tv = (TextView) popup.findViewById(R.id.hrreason_tv);
                TextView hrstatus_et = (TextView) popup.findViewById(R.id.hrstatus_et);
                TextView empreason = (TextView) popup.findViewById(R.id.empreason);

                leadreasonn_et.setText(permissionlist.get(position).getLeadReason());

                hrreason_tv.setText(permissionlist.get(position).getHrReason());

                empreason.setText(permissionlist.get(position).getPurpose());


                // The lead action is the receiver of equalsIgnoreCase, so unlike the HR check
                // below it must be non-null.
                String statuss =  permissionlist.get(position).getLeadAction();


                if (statuss.equalsIgnoreCase("0")) {

                    Leadstatus_et.setText("Waiting For Approval");

                } else if(statuss.equalsIgnoreCase("1")) {

                    Leadstatus_et.setText("Lead Approved");

                }
                else if(statuss.equalsIgnoreCase("2")) {

                    Leadstatus_et.setText("Lead Rejected");

                }
                else if(statuss.equalsIgnoreCase("3")) {

                    Leadstatus_et.setText("HR Approved");

                }
                else if(statuss.equalsIgnoreCase("4")) {

                    Leadstatus_et.setText("HR Rejected");

                }



                String status =  permissionlist.get(position).getHrAction();

                Log.e("leavestatus", "jkfhd" + status);


                // The literal comes first in each check, so a null HR action matches none.
                if ("0".equalsIgnoreCase(status)) {

                    hrstatus_et.setText("Waiting For Approval");

                } else if("1".equalsIgnoreCase(status)) {

                    // The HR field uses the full shared table, so an HR action of 1 reads "Lead
                    // Approved".
                    hrstatus_et.setText("Lead Approved");

                }
                else if("2".equalsIgnoreCase(status)) {

                    hrstatus_et.setText("Lead Rejected");

                }
                else if("3".equalsIgnoreCase(status)) {

                    hrstatus_et.setText("HR Approved");

                }
                else if("4".equalsIgnoreCase(status)) {

                    hrstatus_et.setText("HR Rejected");

                }



                // OK dismisses the final popupWindow captured by this click.
                popupok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                    }
                });

                // Anchored below the tapped row with zero offsets; in this handler only the OK
                // view closes it.
                popupWindow.showAsDropDown(v, 0, 0);

            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the held list's current size.
        return permissionlist.size();
    }

}
