/*
 * Shows the content items of one training, chosen by the training_id and title passed in the
 * launching intent. onCreate reads those extras, shows the title and calls onContentDetail, which
 * asks DBHelper for that training's content rows and binds them to the recycler through
 * TrainingDetailsAdapter. Clicks on the floating button and the toolbar back icon come through
 * onClick, which opens another screen. The profile popup either logs out or opens profile editing,
 * and finishes this screen in both cases.
 */
package com.rennolix.officemanager.Training;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.Adapter.TrainingDetailsAdapter;
import com.rennolix.officemanager.Database.DBHelper;
import com.rennolix.officemanager.FingerprintActivity.FingerprintActivity;
import com.rennolix.officemanager.HomePage.Menu_new;
import com.rennolix.officemanager.Login.Login;
import com.rennolix.officemanager.PojoClass.TrainingLinkPojo;
import com.rennolix.officemanager.Profile.EditProfile;
import com.rennolix.officemanager.R;

import java.util.ArrayList;
import java.util.List;

public class TrainingDetails extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar_adding_careteam;
    TextView txt_myhive;
    ImageView backicon,img_back;
    TextView category_content,trainingcontentname;
    ImageView fab,imagemenu,imageView;
    TextView txt_toolbar_title;
    Button quiz_button;
    String training_id,title;
    private TrainingDetailsAdapter trainingdetailAdapter;
    DBHelper db;
    private RecyclerView pdfrecyclerview;

    /**
     * onContentDetail replaces this list with each database query rather than adding to it, so the
     * adapter always wraps whichever list the last query returned.
     */
    public List<TrainingLinkPojo> trainingLinkPojos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_details);

        db = new DBHelper(this);
        toolbar_adding_careteam = (Toolbar) findViewById(R.id.toolbar_adding_careteam);
        txt_myhive = (TextView)toolbar_adding_careteam.findViewById(R.id.txt_myhive);


        // This view is looked up by the img_back id, so its clicks reach onClick under img_back
        // rather than under backicon.
        backicon = (ImageView) toolbar_adding_careteam.findViewById(R.id.img_back);
        backicon.setOnClickListener(this);
        txt_toolbar_title = (TextView) toolbar_adding_careteam.findViewById(R.id.txt_toolbar_title);
        // A single space leaves the toolbar visually untitled; the training title is shown in
        // trainingcontentname instead.
        txt_toolbar_title.setText(" ");


        pdfrecyclerview=(RecyclerView)findViewById(R.id.trainingreportrecycler);
        trainingcontentname=(TextView)findViewById(R.id.trainingcontentname);
        category_content=(TextView)findViewById(R.id.category_content);

        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);

        // If the launching intent carries no extras at all, getExtras returns null and this line
        // throws.
        training_id = getIntent().getExtras().getString("training_id");
        title=getIntent().getExtras().getString("title");
        Log.e("textt","text"+title);
        trainingcontentname.setText(title);

        // This call runs before the layout manager below is set. onContentDetail sets its own
        // manager, and the one assigned just after this call then replaces it.
        onContentDetail(training_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        pdfrecyclerview.setLayoutManager(linearLayoutManager);
        pdfrecyclerview.setHasFixedSize(true);

    }
    /**
     * Queries the training's content once to log each row, then for every row queries again and
     * rebuilds the adapter from the fresh list. With three rows the query runs four times and
     * three adapters are attached in turn, the last one staying. When the query returns no rows
     * the loop body never runs, so no adapter is set and the list shows nothing.
     */
    private void onContentDetail(String training_id) {
        List<TrainingLinkPojo> tech = db.getTrainingContentList(training_id);
        Log.e("datas", "traincontent" + tech);
        for (TrainingLinkPojo cn : tech) {
            String log = "priority: " + cn.getContentname() + " ,Customer Name: " + cn.getContentlink();
            Log.d("content: ", log);

            trainingLinkPojos = db.getTrainingContentList(training_id);
            if (trainingLinkPojos != null) {
                Log.w("the data's are here", "====>" + trainingLinkPojos);
                trainingdetailAdapter = new TrainingDetailsAdapter(trainingLinkPojos, this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                pdfrecyclerview.setLayoutManager(mLayoutManager);
                pdfrecyclerview.setItemAnimator(new DefaultItemAnimator());
                pdfrecyclerview.setAdapter(trainingdetailAdapter);
                trainingdetailAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Inflates the heart menu anchored at the tapped view. Logout opens Login and Profile opens
     * EditProfile, and both finish this screen, so pressing back does not return to these training
     * details.
     */
    public void showProfileMenuPopup(View v)
    {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.heart, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();

                if(id==R.id.Logout)
                {


                    Intent inte=new Intent(TrainingDetails.this,Login.class);
                    startActivity(inte);
                    finish();
                }
                if(id==R.id.Profile)
                {
                    Intent inte=new Intent(TrainingDetails.this,EditProfile.class);
                    startActivity(inte);
                    finish();
                }

                return false;
            }
        });
        popup.show();
    }



    @Override
    public void onClick(View v) {
        // Of the views set up in onCreate, only fab and the back icon register this listener, so
        // the other cases run only when some other view with that id is routed here. txt_myhive
        // finishes this screen and then falls through to also open the fingerprint screen, which
        // img_back opens without finishing.
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, Menu_new.class);
                startActivity(intent);
                break;
            case R.id.backicon:
                Intent bintent=new Intent(this,TrainingContent.class);
                startActivity(bintent);
                break;
            case R.id.img_menu:
                showProfileMenuPopup(v);

                break;

            case R.id.txt_myhive:
                finish();
                // falls through
            case R.id.img_back:
                Intent pintent=new Intent(this,FingerprintActivity.class);
                startActivity(pintent);
        }
    }
}
