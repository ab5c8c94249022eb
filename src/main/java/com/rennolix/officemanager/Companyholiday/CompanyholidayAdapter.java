package com.rennolix.officemanager.Companyholiday;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CompanyholidayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CompanyholidayAdapter(List<CompanyLeaves> list, Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
