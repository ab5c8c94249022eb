/*
 * Shows each quiz question with its correct answer and the user's answer as rows in a
 * RecyclerView. The user's answer is coloured green when it matches and red otherwise. Each holder
 * inflates the row layout once, binding fills it from the Quiz at that position, and the row count
 * follows the list given to the constructor.
 */
package com.rennolix.officemanager.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennolix.officemanager.Assessment.Quiz;
import com.rennolix.officemanager.R;

import java.util.List;

public class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.MyViewHolder> {
    private List<Quiz> quizlist;
    Context cm;
    String imagename;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView quetion, correctans, yourans;

        public MyViewHolder(View view) {
            super(view);

            quetion = (TextView) view.findViewById(R.id.quetion);
            correctans = (TextView) view.findViewById(R.id.correctans);
            yourans = (TextView) view.findViewById(R.id.yourans);
        }
    }

    public QuizResultAdapter(List<Quiz> quizlist, Context cm) {
        this.quizlist = quizlist;
        this.cm = cm;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_result_quiz, parent, false);
        Log.e("","--------------------------------------------->>>>>"+quizlist.size());
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Quiz quiz = quizlist.get(position);
        // Java evaluates the number first, so position 0 with question "X" becomes 0 + 1 = 1 and
        // then "1.X", giving one-based numbering.
        holder.quetion.setText(position + 1 + "." + quiz.getQuestion());
        holder.correctans.setText("Correct Answer :"+quiz.getAnswer());
        holder.yourans.setText("Your Answer :"+quiz.getQuiz_your_ans());

        // The match is exact and case-sensitive. The colour is set in both branches so a recycled
        // holder never keeps the previous row's colour.
        if (quiz.getAnswer().equals(quiz.getQuiz_your_ans())){
            holder.yourans.setTextColor(Color.GREEN);
        }else{
            holder.yourans.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter holds the caller's list reference, so the count reflects that list whenever
        // RecyclerView asks.
        return quizlist.size();

    }
}
