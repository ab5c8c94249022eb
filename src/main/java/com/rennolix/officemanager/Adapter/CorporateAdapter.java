/*
 * Shows corporate contacts (first name, email, mobile) in a list that a text query can narrow. The
 * full list is kept for filtering, while filterList is what binding, the item count and row taps
 * read; both start as the same list. The filter keeps rows whose first name contains the query
 * ignoring case, or whose mobile number contains it. Results are swapped into filterList on the
 * main thread and the list is refreshed. Tapping a row passes the filtered contact at that
 * position to the listener.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.PojoClass.CorporatePojo;
import com.rennolix.officemanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows corporate contacts with a name and phone search.
 */
public class CorporateAdapter extends RecyclerView.Adapter<CorporateAdapter.MyViewHolder> implements Filterable {
    public List<CorporatePojo> corporatePeopleslist;
    public List<CorporatePojo> filterList;
    DBHelper db;
    Context cm2;
    private ContactsAdapterListener listener;

    /**
     * Replaces only the full list used by the filter. The rows shown stay as they are until the
     * next filter pass assigns filterList and refreshes.
     */
    public void updateList(List<CorporatePojo> list) {
        corporatePeopleslist = list;
    }

    public CorporateAdapter(List<CorporatePojo> corporatePeopleslist, Context cm2, CorporateAdapter.ContactsAdapterListener listener) {
        this.corporatePeopleslist = corporatePeopleslist;
        this.cm2 = cm2;
        this.filterList = corporatePeopleslist;
        this.listener = listener;

    }

    @Override
    public CorporateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.corporate_item, parent, false);

        return new CorporateAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Positions index the filtered list, so after a search position 0 is the first match, not
        // the first contact overall.
        final CorporatePojo listed = filterList.get(position);
        holder.name.setText(listed.getFirstname());
        holder.email.setText(listed.getEmailId());
        holder.mobile.setText(listed.getMobilenumber());
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CorporatePojo> resultList;
                // An empty query brings back the full list unchanged rather than a copy.
                if (charString.isEmpty()) {
                    resultList = corporatePeopleslist;
                } else {
                    List<CorporatePojo> filteredList = new ArrayList<>();
                    // Example: the query "an" keeps "Anil" through the name check, and "98" keeps
                    // any contact whose mobile number contains "98".
                    for (CorporatePojo row : corporatePeopleslist) {
                        // here we are looking for name or phone number match
                        if (row.getFirstname().toLowerCase().contains(charString.toLowerCase()) || row.getMobilenumber().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    // performFiltering runs on a worker thread, so only publishResults assigns
                    // the shown list, on the main thread.
                    resultList = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The unchecked cast holds because performFiltering only ever stores a List of
                // CorporatePojo in values.
                filterList = (List<CorporatePojo>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    public interface ContactsAdapterListener {
        void onContactSelected(CorporatePojo contact);
    }

    /**
     * Inner, not static, so its click handler can reach the adapter's filterList and listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, email, mobile;
        public ImageView photo;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.id_history);
            email = (TextView) view.findViewById(R.id.from_history);
            mobile = (TextView) view.findViewById(R.id.to_history);
            photo = (ImageView) view.findViewById(R.id.iv_circle_history);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // send selected contact in callback
                    listener.onContactSelected(filterList.get(getAdapterPosition()));

                }
            });
        }
    }

}
