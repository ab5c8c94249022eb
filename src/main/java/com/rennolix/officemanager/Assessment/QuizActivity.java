/*
 * Runs one certificate's quiz entirely from the local DBHelper cache. onCreate reads the name and
 * certificate id extras and shows question 0 through onQuiz. Each Next click stores the checked
 * option's text as the answer to the current question, advances the shared index j and calls
 * onQuizAppend. onQuizAppend shows question j or, once j passes the last question, calls
 * ChangePage. ChangePage scores every cached row for the certificate and passes the counts to
 * ResultQuiz.
 */
package com.rennolix.officemanager.Assessment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.R;
import com.rennolix.officemanager.utility.NetworkState;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener  {

    TextView tvQuestion;
    String currentQuestion;
    RadioButton rbOptionA, rbOptionB, rbOptionC, rbOptionD;
    TextView next;
    Button submit;
    DBHelper db;
    TextView quizname;
    String name;
    String certificateID;
    private int Seconds, quizCount;
    /**
     * Texts of the chosen options in the order they were picked; they are read only for the
     * closing toast in onQuizAppend.
     */
    ArrayList<String> results = new ArrayList<>();
    RadioGroup radioGroup;
    /**
     * score and wrong are filled only by ChangePage, once, when the quiz ends.
     */
    public int score=0;
    int correct = 0, wrong = 0,questionId=0;
    /**
     * Index of the question on screen. onQuiz reads it at 0, and each accepted Next click
     * increments it before onQuizAppend reads it.
     */
    int j = 0;
    Quiz cquestion;

    public QuizActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // getExtras() must be non-null or this line throws. The certificate id comes from
        // getStringExtra and is null if absent.
        name= getIntent().getExtras().getString("name");
        Log.e("certificateID","text : "+name);
        Toast.makeText(this,"assessmentname :"+name,Toast.LENGTH_SHORT).show();
        certificateID=getIntent().getStringExtra("certificate_id");
        Log.e("certificateID","text : "+certificateID);
        Toast.makeText(this,"certificateID"+certificateID,Toast.LENGTH_SHORT).show();
        db=new DBHelper(this);
        tvQuestion = (TextView)findViewById(R.id.quiz_question);
        rbOptionA = (RadioButton) findViewById(R.id.radio0);
        rbOptionB = (RadioButton) findViewById(R.id.radio1);
        rbOptionC = (RadioButton) findViewById(R.id.radio2);
        rbOptionD  = (RadioButton) findViewById(R.id.radio3);
        next=(TextView)findViewById(R.id.nextquiz);
        quizname=(TextView)findViewById(R.id.quizname);
        submit=(Button)findViewById(R.id.submit);
        radioGroup=(RadioGroup)findViewById(R.id.radio) ;
        quizname.setText(name);
        Log.e("QuizStart","text");

        // The first question comes from the local DB, so it is loaded online and offline alike.
        // Offline, a settings/cancel dialog also appears.
        if(checkInternetConnection()) {
            onQuiz(certificateID);
        }
        else {
            onQuiz(certificateID);
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile data or WiFi to access this Application. Press OK to Enable");
            builder.setIcon(R.drawable.wifi);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
        // With no option checked, a toast is shown and the same question stays.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rbOptionA.isChecked()==false&&rbOptionB.isChecked()==false&&rbOptionC.isChecked()==false&&rbOptionD.isChecked()==false){
                    Toast.makeText(QuizActivity.this, "Select Any Option", Toast.LENGTH_SHORT).show();
                    return;
                }
                else {
                    // Each checked option appends its text to results and writes that text as the
                    // answer. ChangePage therefore counts a match only when the stored correct
                    // answer equals the option text exactly.
                    if (rbOptionA.isChecked()) {
                        results.add(rbOptionA.getText().toString());
                        String choise_one = rbOptionA.getText().toString();
                        Toast.makeText(QuizActivity.this, "you selected" + choise_one, Toast.LENGTH_SHORT).show();
                        // The answer is stored against currentQuestion, the question text rather than
                        // an id. Each question row is therefore matched by its wording.
                        db.updateQuesanswer(choise_one, currentQuestion);
                    }
                    if (rbOptionB.isChecked()) {
                        results.add(rbOptionB.getText().toString());

                        String choise_one = rbOptionB.getText().toString();
                        Toast.makeText(QuizActivity.this, "you selected" + choise_one, Toast.LENGTH_SHORT).show();
                        db.updateQuesanswer(choise_one, currentQuestion);
                    }

                    if (rbOptionC.isChecked()) {
                        results.add(rbOptionC.getText().toString());

                        String choise_one = rbOptionC.getText().toString();
                        Toast.makeText(QuizActivity.this, "you selected" + choise_one, Toast.LENGTH_SHORT).show();
                        db.updateQuesanswer(choise_one, currentQuestion);
                    }

                    if (rbOptionD.isChecked()) {
                        results.add(rbOptionD.getText().toString());
                        String choise_one = rbOptionD.getText().toString();
                        Toast.makeText(QuizActivity.this, "you selected" + choise_one, Toast.LENGTH_SHORT).show();
                        db.updateQuesanswer(choise_one, currentQuestion);
                    }
                }
                // j advances only after an option was recorded, since the unselected case returned
                // earlier.
                j++;
                tvQuestion.clearComposingText();
                onQuizAppend(certificateID,j);
                // Unchecking happens after the next question is drawn, so the new options start
                // with none selected.
                rbOptionA.setChecked(false);
                rbOptionB.setChecked(false);
                rbOptionC.setChecked(false);
                rbOptionD.setChecked(false);
                radioGroup.clearCheck();
            }
        });


    }
    /**
     * Re-reads the certificate's questions on every call. With 3 questions, the first two clicks
     * move j to 1 and 2 and show those indexes. The third click makes j 3, which is not below 3,
     * so the quiz ends.
     */
    private void onQuizAppend(String certificateid,int j) {
        db = new DBHelper(getApplicationContext());
        Log.d("Checking Result: ", "Reading all contacts..");
        List<Quiz> tech = db.getQuizList(certificateid);
        if(j>=tech.size()) {

            Toast.makeText(this, "quiz size"+tech.size(), Toast.LENGTH_SHORT).show();
            // The toast shows the first two picks and needs at least two answers so get(1) is in
            // range.
            if (results.size() > 1) {
                Toast.makeText(getApplicationContext(), results.get(0) + "--" + results.get(1), Toast.LENGTH_LONG).show();
            }
            ChangePage();
        }else{
            Toast.makeText(this, ""+tech.size(), Toast.LENGTH_SHORT).show();
            Toast.makeText(this, ""+tech.get(j).getQuestion(), Toast.LENGTH_SHORT).show();
            tvQuestion.setText(tech.get(j).getQuestion());
            rbOptionA.setText((tech.get(j).getChoice1()));
            rbOptionB.setText((tech.get(j).getChoice2()));
            rbOptionC.setText((tech.get(j).getChoice3()));
            rbOptionD.setText((tech.get(j).getChoice4()));
            currentQuestion=tech.get(j).getQuestion();
            // Inside this branch j is always below the size, so the label reads Submit from the
            // second question onward.
            if(j<tech.size()){
                next.clearComposingText();
                next.setText("Submit");
            }

        }
    }
    /**
     * Re-reads the certificate's rows and compares each correct answer with the stored one using
     * equals, so the match is case-sensitive. Every row adds to exactly one count, because the
     * else-if is reached only when equals has failed. Example: correct answers A, B, C against
     * picks A, C, C give score 2 and wrong 1.
     */
    private void ChangePage(){
        DBHelper db=new DBHelper(getApplicationContext());
        List<Quiz> tech = db.getQuizList(certificateID);
        for (Quiz cn : tech) {
            String log = "correct Ans: "+cn.getAnswer()+" ,Your Answer: " +cn.getQuiz_your_ans();
            Log.d("correctAnswer: ", log);
            if(cn.getAnswer().equals(cn.getQuiz_your_ans())){
               score++;
            }
            else if(cn.getAnswer()!=cn.getQuiz_your_ans())
            {
                wrong++;
            }

        };
        Log.e("score","score"+score);
        Toast.makeText(this, "Total Score"+score, Toast.LENGTH_SHORT).show();
        // ResultQuiz reads ANSWERS, WRONGANSWER and certificate_id. finish removes this activity,
        // so Back does not return to the quiz.
        Intent intent = new Intent(getApplicationContext(),ResultQuiz.class);
        intent.putExtra("ANSWERS",score);
        intent.putExtra("WRONGANSWER",wrong);
        intent.putExtra("certificate_id",certificateID);
        startActivity(intent);
        finish();
    }

    /**
     * Draws question j, which is 0 when called from onCreate, and records its text as
     * currentQuestion for the first answer.
     */
    private void onQuiz(String certificate) {
        Log.d("Reading: ", "Reading all contacts..");
        // A certificate with no cached questions leaves the question and options blank.
        List<Quiz> tech = db.getQuizList(certificate);
        if (tech.isEmpty()) return;

        tvQuestion.setText(tech.get(j).getQuestion());
        rbOptionA.setText((tech.get(j).getChoice1()));
        rbOptionB.setText((tech.get(j).getChoice2()));
        rbOptionC.setText((tech.get(j).getChoice3()));
        rbOptionD.setText((tech.get(j).getChoice4()));
        currentQuestion=tech.get(j).getQuestion();
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Uses the same test as in Assessment: true when mobile or Wi-Fi is CONNECTED or CONNECTING,
     * false otherwise.
     */
    public boolean checkInternetConnection() {
        boolean result = false;
        ConnectivityManager connec =(ConnectivityManager)getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = NetworkState.of(connec, ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = NetworkState.of(connec, ConnectivityManager.TYPE_WIFI);
        if (mobile== NetworkInfo.State.CONNECTED || mobile== NetworkInfo.State.CONNECTING || wifi==NetworkInfo.State.CONNECTING || wifi==NetworkInfo.State.CONNECTED) {
            result = true;
        }else if (mobile==NetworkInfo.State.DISCONNECTED ||wifi==NetworkInfo.State.DISCONNECTED ) {
            result = false;
        }
        return result;
    }

}
