/*
 * Shows a list of training entries, each with a title and a second text from getPdf_length.
 * Tapping a row opens TrainingDetails with that entry's training id and title passed as intent
 * extras, under the keys "training_id" and "title".
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.TrainingContentPojo;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.Training.TrainingDetails;

import java.util.List;

public class TrainingAdapter  extends RecyclerView.Adapter<TrainingAdapter.MyViewHolder> {
    private List<TrainingContentPojo> trainingcontentlist;
    Context cm2;

    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter; it caches the
     * title and PDF text views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  TextView title,pdf_training;
        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.trainingtype_text);
            pdf_training = (TextView) view.findViewById(R.id.pdf_training);

        }
    }
    public TrainingAdapter(List<TrainingContentPojo> trainingcontentlist, Context cm2) {
        this.trainingcontentlist = trainingcontentlist;
        this.cm2=cm2;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trainingspinneritem, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Captured as final so the click handler opens the entry this row was bound to, not
        // whatever the position points to later.
        final TrainingContentPojo listed = trainingcontentlist.get(position);
        holder.title.setText(listed.getTitle());
        holder.pdf_training.setText(listed.getPdf_length());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Starts the activity from the row view's context instead of the adapter's
                    // stored context.
                    Intent intent = new Intent(view.getContext(), TrainingDetails.class);
                    intent.putExtra("training_id", listed.getTraining_id());
                    intent.putExtra("title", listed.getTitle());
                    Log.e("name", "name");
                    view.getContext().startActivity(intent);
                }catch (Exception e){
                    // Any exception thrown while starting the activity is printed and the tap does
                    // nothing else.
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per training entry; an empty list shows no rows.
        return trainingcontentlist.size();
    }
}
