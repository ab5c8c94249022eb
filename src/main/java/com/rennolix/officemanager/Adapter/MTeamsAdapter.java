/*
 * Binds a list of team members to rows showing name, employee id, designation, contact and team as
 * plain text. Each row is inflated from the fragment_mteams layout, and the holder looks up the
 * five TextViews once so binding only sets their text. The list comes from the constructor and is
 * read by position on every bind.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.MTeamsPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class MTeamsAdapter extends RecyclerView.Adapter<MTeamsAdapter.MyViewHolder> {
    private List<MTeamsPojo> teamList;
    Context cm2;

    @Override
    public MTeamsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mteams, parent, false);
        return new MTeamsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MTeamsAdapter.MyViewHolder holder, int position) {
        // position is always below getItemCount, so this lookup stays within the list.
        MTeamsPojo member = teamList.get(position);
        holder.name_tv.setText(member.getName());
        holder.empid_tv.setText(member.getEmpid());
        holder.designation_tv.setText(member.getDesignation());
        holder.contact_tv.setText(member.getContact());
        holder.team_tv.setText(member.getTeam());

    }

    @Override
    public int getItemCount() {
        // Uses the list's current size, so the caller must notify the adapter after adding or
        // removing members.
        return teamList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name_tv, empid_tv, designation_tv, contact_tv, team_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            empid_tv = (TextView) itemView.findViewById(R.id.empid_tv);
            designation_tv = (TextView) itemView.findViewById(R.id.designation_tv);
            contact_tv = (TextView) itemView.findViewById(R.id.contact_tv);
            team_tv = (TextView) itemView.findViewById(R.id.team_tv);


        }
    }

    /**
     * Stores the list reference and the context without copying; the context is kept but not read
     * by the bind code.
     */
    public MTeamsAdapter(List<MTeamsPojo> teamList, Context cm) {
        this.teamList = teamList;
        this.cm2 = cm;

    }

}
