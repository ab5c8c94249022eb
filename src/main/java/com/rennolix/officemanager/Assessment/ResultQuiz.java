/*
 * Shows the correct and wrong counts that QuizActivity.ChangePage passes in the intent. A tap on
 * viewResult reveals a list of the same certificate's cached questions through QuizResultAdapter.
 * The counts are shown as received; only the detail list reads the database.
 */
package com.rennolix.officemanager.Assessment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rennolix.officemanager.Adapter.QuizResultAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.RecyclerDecoration.RecyclerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ResultQuiz extends AppCompatActivity {
    TextView score;
    TextView viewresult;
    TextView WrongAnswer;
    DBHelper db;
    public int result;
    public int wrong;
    private QuizResultAdapter resutAdapter;
    public List<Quiz> quizlst = new ArrayList<>();
    private RecyclerView viewresultquiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultpage);
        score=(TextView)findViewById(R.id.score);
        WrongAnswer=(TextView)findViewById(R.id.WrongAnswer);
        viewresult=(TextView)findViewById(R.id.viewResult);
        viewresultquiz=(RecyclerView)findViewById(R.id.viewresultquiz);
        // getInt returns 0 for a missing key, so absent counts display as 0; getExtras() itself
        // must be non-null.
        result=getIntent().getExtras().getInt("ANSWERS");
        wrong=getIntent().getExtras().getInt("WRONGANSWER");
 Log.e("canswer","canswer"+result);
 Log.e("wrong","canswer"+wrong);
        Toast.makeText(this,"total Score ="+result,Toast.LENGTH_SHORT).show();
        score.setText("Correct Answers : "+result);
        WrongAnswer.setText("Wrong Answers : "+wrong);
        viewresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewresultquiz.setVisibility(View.VISIBLE);
                onResultDetail();
            }
        });
    }
    /**
     * Runs on every tap. It reopens the database and clears quizlst, then reloads the list for the
     * certificate id passed by ChangePage.
     */
    private void onResultDetail() {
        db = new DBHelper(getApplicationContext());
        Log.d("Reading: ", "Reading all contacts..");
        quizlst.clear();
        // getAllQuiz is not filtered by certificate, so every cached quiz is logged; only the quiz
        // just taken is listed.
        List<Quiz> tech = db.getAllQuiz();

        for (Quiz cn : tech) {
            String log = "question: "+cn.getQuestion()+" ,answer  : "+cn.getAnswer();
            Log.d("Name: ", log);
        }
        // The certificate_id extra selects which rows are shown; it is the same id QuizActivity
        // scored.
        quizlst = db.getQuizList(getIntent().getStringExtra("certificate_id"));
        // The recycler gets its layout manager, decoration and adapter only when rows came back.
        if (quizlst != null) {
            Log.w("the data's are here","====>"+quizlst);
            resutAdapter = new QuizResultAdapter(quizlst,getApplicationContext());
            viewresultquiz.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            viewresultquiz.setItemAnimator(new DefaultItemAnimator());
            viewresultquiz.addItemDecoration(new RecyclerDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
            viewresultquiz.setAdapter(resutAdapter);


        }

    }


}
