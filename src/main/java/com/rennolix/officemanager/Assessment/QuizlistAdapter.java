/*
 * Binds a list of QuizPojo certificates to rows that show the name and a red or green status dot.
 * Tapping a row starts QuizActivity with that row's name, certificate_id and status as extras. The
 * adapter keeps the caller's list itself, so calling notifyDataSetChanged after changing that list
 * redraws the rows.
 */
package com.rennolix.officemanager.Assessment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.PojoClass.QuizPojo;
import com.rennolix.officemanager.R;

import java.util.List;

public class QuizlistAdapter extends RecyclerView.Adapter<QuizlistAdapter.MyViewHolder>{
    /**
     * Assigned from the constructor argument, not copied.
     */
    private List<QuizPojo> quizlist;
    Context cm2;

    public QuizlistAdapter(List<QuizPojo> quizlist,Context cm2 ) {
        this.quizlist = quizlist;
        this.cm2=cm2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quizlistadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final QuizPojo listed = quizlist.get(position);
        holder.company.setText(listed.getName());
        // "0" draws red and "1" green. Any other value sets no image, so the row keeps whatever
        // the recycled holder or layout showed.
        if(listed.getStatus().equals("0")){
            holder.certificatestatus.setImageResource(R.drawable.circular_red);
        }if(listed.getStatus().equals("1"))
        {
            holder.certificatestatus.setImageResource(R.drawable.circular_green);
        }
        // listed is final so the listener opens the item that was bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intent intent = new Intent(view.getContext(), QuizActivity.class);
                intent.putExtra("name",listed.getName());
                intent.putExtra("certificate_id",listed.getCertifcate_id());
                intent.putExtra("status",listed.getStatus());
                Log.e("certificate_id","name");
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quizlist.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView start;
        public TextView company;
        public ImageView certificatestatus;

        /**
         * Looks up the three views once per holder, so binding does not search the layout again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
             company=(TextView)itemView.findViewById(R.id.companytitle_text);
             start=(TextView)itemView.findViewById(R.id.start);
            certificatestatus=(ImageView)itemView.findViewById(R.id.certificatestatus);

                    }
    }

}
