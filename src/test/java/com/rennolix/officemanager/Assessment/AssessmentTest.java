/*
 * Robolectric tests of the assessment flow reached from Training. They cover listing the
 * assessments, answering a quiz through to its result screen, refusing Next with no answer chosen,
 * the no-internet and offline cases, and a reply that arrives after the list is left. setUp opens
 * Training and then the assessment list, so every test starts on that list. The row helper binds a
 * list row through the list's own adapter, so a row's views can be checked without depending on
 * layout.
 */
package com.rennolix.officemanager.Assessment;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.officemanager.R;
import com.rennolix.officemanager.Training.Training;
import com.rennolix.officemanager.utility.Pref_Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.Device;
import standin.Refusing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    @Before
    public void setUp() {
        // Order matters: sign in, open Training, then open the list. The tests below assume the
        // assessment list is the screen on top.
        Device.reset();
        Device.signIn("arun", "arun@123");
        // Menu_new's Training tile shows "Access Denied", so Training is started directly.
        Device.start(new Intent(RuntimeEnvironment.getApplication(), Training.class));
        Device.click("assessment");
    }

    /** The row the list shows at position, bound by its own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // A new holder of the row's view type is created and bound here. The result does not
        // depend on which rows the RecyclerView has laid out, and the holder is never attached to
        // the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void assessmentAnsweredToTheEndGivesTheScoreAndMarksEachAnswer() {
        RecyclerView list = (RecyclerView) Device.find("assessmentrecycler");
        assertEquals(2, list.getAdapter().getItemCount());
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so the
        // status icon is checked by resource rather than by pixels: red for the first assessment,
        // green for the second.
        assertEquals(R.drawable.circular_red, shadowOf(((ImageView) row(list, 0).findViewById(R.id.certificatestatus))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circular_green, shadowOf(((ImageView) row(list, 1).findViewById(R.id.certificatestatus))
                .getDrawable()).getCreatedFromResId());

        // The quiz has three questions. Answers one and three are right and two is wrong, which
        // gives the 2 correct and 1 wrong on the result screen.
        Device.click("Information security awareness");
        assertTrue(Device.current() instanceof QuizActivity);
        assertTrue(Device.screen().contains("\"Which password is the strongest?\"  #quiz_question"));
        Device.click("correct-horse-battery-staple");
        Device.click("nextquiz");
        Device.click("open it");
        Device.click("nextquiz");
        // the same position as the answer before: the RadioGroup must let it be chosen again
        Device.click("lock the screen");
        Device.click("nextquiz");

        assertTrue(Device.current() instanceof ResultQuiz);
        assertTrue(Device.screen().contains("\"Correct Answers : 2\"  #score"));
        assertTrue(Device.screen().contains("\"Wrong Answers : 1\"  #WrongAnswer"));
        Device.click("viewResult");
        RecyclerView results = (RecyclerView) Device.find("viewresultquiz");
        assertEquals(3, results.getAdapter().getItemCount());
        // One colour per result row, by position: green for a right answer and red for the wrong
        // second one.
        int[] colours = {Color.GREEN, Color.RED, Color.GREEN};
        for (int i = 0; i < 3; i++) {
            TextView yours = row(results, i).findViewById(R.id.yourans);
            assertEquals(colours[i], yours.getCurrentTextColor());
        }
        // The wrong answer is shown exactly as chosen, after the "Your Answer :" label.
        assertTrue(Device.screen().contains("\"Your Answer :open it\"  #yourans"));
    }

    @Test
    public void nextWithNoOptionChosenAsksForOneAndStays() {
        Device.click("Leave and attendance rules");
        // Next is clicked before any option is chosen. The quiz must stay on its first question
        // and only show the toast.
        Device.click("nextquiz");

        assertTrue(ShadowToast.showedToast("Select Any Option"));
        assertTrue(Device.current() instanceof QuizActivity);
        assertTrue(Device.screen().contains("\"How many casual leaves does a year give?\"  #quiz_question"));
    }

    @Test
    public void assessmentsRefusedByTheServerSayNoInternet() {
        // The assessment tile is clicked again while requests are refused. Only the start of the
        // toast text is checked.
        Refusing.run(() -> Device.click("assessment"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Internet"));
    }

    @Test
    public void assessmentsAndQuizShownOnADeviceWithoutAMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // getNetworkInfo gives null for a network type the device lacks. Here the mobile entry is
        // null and Wi-Fi is connected, and the quiz must still open.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Reloading the list under this network state exercises the same connectivity check before
        // a quiz is opened.
        Device.click("assessment");
        Device.click("Leave and attendance rules");
        assertTrue(Device.screen().contains("\"How many casual leaves does a year give?\"  #quiz_question"));
    }

    @Test
    public void quizOpenedOfflineShowsItsFirstQuestion() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both mobile and Wi-Fi are disconnected. The list itself was already loaded while online
        // in setUp.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Device.click("Leave and attendance rules");
        // the settings dialog, shown from onCreate, lies under the activity's window for Device
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Device.current() instanceof QuizActivity);
        assertTrue(Device.screen().contains("\"How many casual leaves does a year give?\"  #quiz_question"));
    }

    @Test
    public void replyAfterLeavingTheAssessmentsIsDropped() {
        // an id the server doesn't know: its reply carries a message for a dialog
        Pref_Storage.setDetail(RuntimeEnvironment.getApplication(), "userid", "RX9999");
        // Called directly on the view, so the request is sent and the screen is left before its
        // reply is handled.
        Device.find("assessment").performClick();
        Device.click("trainingcontext");
        assertTrue(Device.current() instanceof Training);
        // No dialog at all: the reply that reaches the screen that was left must not show its
        // message.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
