/*
 * Exercises the travel Q&A screens: the whole question list and its tag header filter, asking a
 * tagged question with a photo from My Q&A, opening and answering it with a photo, and each form's
 * own messages for an empty field, a missing tag or no login. Helpers start the whole list (type
 * 0) or reach My Q&A (type 1) through the main screen's tab bar, wait until rows or the empty view
 * show, read row titles and tag labels, and check that a form's views run top to bottom.
 * UserSessionSteps.ready() runs before every test, and only the test that asks and answers logs in
 * first.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.qa.InputAnswerActivity;
import com.melnoto.palmtourism.ui.activity.qa.InputQuestionActivity;
import com.melnoto.palmtourism.ui.activity.qa.QADetailActivity;
import com.melnoto.palmtourism.ui.activity.qa.QAListActivity;
import com.melnoto.palmtourism.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.melnoto.palmtourism.jobs.UserSessionSteps.text;
import static com.melnoto.palmtourism.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel Q&A: question list with tags, a question with its answers, answering, asking, my Q&A. */
@RunWith(RobolectricTestRunner.class)
public class TravelQATest {
    /**
     * A question title the backend's data holds, used to tell that the unfiltered list is showing.
     */
    private static final String Q1 = "熊猫基地几点去人少？";

    @Before
    public void setUp() throws Exception {
        UserSessionSteps.ready();
    }

    /** Type 0, the whole list, as only the home row "旅游问答" of the unreached SiChuanFragment opens it. */
    private static Activity list() throws Exception {
        // Starts the list directly with the "type" extra 0, the way the home row would, and waits
        // for its load.
        Activity a = AppHost.start(new Intent(AppHost.app(), QAListActivity.class).putExtra("type", 0));
        return loaded(a);
    }

    private static Activity loaded(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recy_list);
        // Child 0 is the tag header, so more than one child means at least one question row; the
        // visible "none" view also counts as loaded, so an empty list does not time out.
        assertTrue("questions load", AppHost.runUntil(() -> rv.getChildCount() > 1 || a.findViewById(R.id.none).getVisibility() == View.VISIBLE, 10000));
        return a;
    }

    /** My Q&A (type 1), as the "me" tab's entry opens it. */
    private static Activity mine(FragmentActivity main) throws Exception {
        ((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(3).performClick();
        // Gives the tab switch 300 ms so MyFragment exists before the fragment manager is
        // searched.
        AppHost.run(300);
        // Clicks the my_answer entry on the MyFragment that the switch added.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) f.getView().findViewById(R.id.my_answer).performClick();
        // AppHost.next returns the activity that the click started from main.
        Activity a = AppHost.next(main);
        assertTrue(a instanceof QAListActivity);
        return loaded(a);
    }

    /**
     * Joins each row's tvTitle with '|', skipping rows without one such as the tag header; one
     * question row gives "title|", which the filter test compares exactly.
     */
    private static String titles(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvTitle);
            if (t != null) s.append(t.getText()).append('|');
        }
        return s.toString();
    }

    /** The words of the tag at this place in the whole list's tag header. */
    private static String tag(int at) throws Exception {
        // Starts a fresh whole list on each call, so the label carries the count the backend has
        // at that moment, for example a label ending "(4)".
        RecyclerView rv = list().findViewById(R.id.recy_list);
        return ((TextView) ((ViewGroup) rv.getChildAt(0).findViewById(R.id.flowLayout)).getChildAt(at)).getText().toString();
    }

    /** The form's views lie one under another in this order inside the window, and the only send control is the title bar's worded 发布. */
    private static void readsDown(Activity form, int... ids) {
        // below holds the bottom of the previous view; a view at y=100 with height 50 makes the
        // next one start at 150 or lower, so an overlap or a swapped order fails with the window's
        // dump.
        int below = 0;
        for (int id : ids) {
            View v = FingerSteps.reach(form.findViewById(id));
            // Each text field must carry a non-empty hint telling the user what to type.
            if (v instanceof EditText) assertTrue("no word on " + form.getResources().getResourceEntryName(id), ((EditText) v).getHint() != null && ((EditText) v).getHint().length() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(form.getResources().getResourceEntryName(id) + "\n" + AppHost.dump(v.getRootView()), at[1] >= below);
            below = at[1] + v.getHeight();
        }
        // other is BaseActivity's title-bar text control, so the cast also requires the form to
        // extend BaseActivity.
        assertEquals("发布", ((com.abase.view.parent.BaseActivity) form).other.getText().toString());
        // No view in the whole window may show the word 提交, so the title bar's control is the only
        // send control.
        assertFalse(AppHost.dump(form.getWindow().getDecorView()), AppHost.dump(form.getWindow().getDecorView()).contains("提交"));
    }

    @Test
    public void tagsFilterTheWholeList() throws Exception {
        // The unfiltered list must contain Q1 before any tag is chosen.
        RecyclerView rv = list().findViewById(R.id.recy_list);
        assertTrue(titles(rv), titles(rv).contains(Q1));
        ViewGroup flags = rv.getChildAt(0).findViewById(R.id.flowLayout);
        assertEquals("全部", ((TextView) flags.getChildAt(0)).getText().toString());
        // Each tag label carries its question count; the fourth label has exactly one question.
        assertEquals("交通 (1)", ((TextView) flags.getChildAt(3)).getText().toString());
        flags.getChildAt(3).performClick();
        // After the tag click the list must hold exactly that one title, with nothing before or
        // after it.
        assertTrue(titles(rv), AppHost.runUntil(() -> titles(rv).equals("从双流机场到宽窄巷子怎么走？|"), 10000));
        // The first tag, 全部, removes the filter, and Q1 shows again.
        flags.getChildAt(0).performClick();
        assertTrue(AppHost.runUntil(() -> titles(rv).contains(Q1), 10000));
    }

    @Test
    public void aQuestionAskedFromMyQAIsShownThereAndAnsweredWithAPhoto() throws Exception {
        // Logs in first, because the list's ask button sends a logged-out user to LoginActivity
        // (see the last test).
        AppHost.login();
        // Strips every non-digit from the second tag's label, so a label ending "(4)" gives 4; the
        // list's first tag is 全部, so this is the count of the form's first tag.
        int tagged = Integer.parseInt(tag(1).replaceAll("\\D", ""));
        FragmentActivity main = (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        Activity a = mine(main);
        // The ask button starts the form for a result; the intent is read from the shadow and
        // started by hand, because Robolectric only records started activities.
        a.findViewById(R.id.btn_handle).performClick();
        ShadowActivity.IntentForResult go = shadowOf(a).getNextStartedActivityForResult();
        Activity ask = AppHost.start(go.intent);
        assertTrue(ask instanceof InputQuestionActivity);
        ViewGroup flags = ask.findViewById(R.id.flowLayout);
        assertTrue(AppHost.runUntil(() -> flags.getChildCount() > 0, 10000));
        // The form's first tag, 景区, is the same tag as the list's second label, which is why
        // tag(1) is checked after sending.
        assertEquals("景区", ((TextView) flags.getChildAt(0)).getText().toString());
        // The title, its counter, the content, its counter, the tags and the photo grid must lie
        // in this order down the form.
        readsDown(ask, R.id.question_title, R.id.title_count, R.id.question_content, R.id.count, R.id.flowLayout, R.id.image);
        ((EditText) ask.findViewById(R.id.question_title)).setText("宽窄巷子晚上开放吗？");
        // Chooses 景区, so the new question counts under that tag.
        flags.getChildAt(0).performClick();
        UserSessionSteps.photo(ask, "alley.jpg");
        // reach brings the send control into reach before it is clicked.
        FingerSteps.reach(ask.findViewById(R.id.other_down)).performClick();
        assertTrue(AppHost.runUntil(ask::isFinishing, 10000));
        // The form finishes with RESULT_OK once the backend has taken the question.
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        // The question is now counted under 景区: a count of 4 before becomes "景区 (5)".
        assertEquals("景区 (" + (tagged + 1) + ")", tag(1));

        // Opens My Q&A again, so its list reloads with the new question.
        RecyclerView rv = mine(main).findViewById(R.id.recy_list);
        UserSessionSteps.row(rv, "宽窄巷子晚上开放吗？").performClick();
        // The row's context is the My Q&A activity that started the detail.
        Activity detail = AppHost.next((Activity) rv.getContext());
        assertTrue(detail instanceof QADetailActivity);
        RecyclerView answers = detail.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> answers.getChildCount() > 0, 10000));
        // The first answer row is the question's header, showing the asked title.
        assertEquals("宽窄巷子晚上开放吗？", text(answers.getChildAt(0), R.id.tvQTitle));
        View photo = answers.getChildAt(0).findViewById(R.id.ivQImg);
        // The uploaded photo must be drawn with a real height, not collapsed to one pixel or less.
        assertTrue("the question's photo is drawn with a height", AppHost.runUntil(() -> photo.isShown() && photo.getHeight() > 1, 5000));
        // Row count before answering, so the reload can be checked for exactly one more row.
        int before = answers.getAdapter().getItemCount();

        detail.findViewById(R.id.btn_handle).performClick();
        go = shadowOf(detail).getNextStartedActivityForResult();
        // The answer form is started by hand from the recorded for-result intent.
        Activity answer = AppHost.start(go.intent);
        assertTrue(answer instanceof InputAnswerActivity);
        assertEquals("宽窄巷子晚上开放吗？", text(answer.getWindow().getDecorView(), R.id.tvQTitle));
        // The question's title, the answer text, its counter and the photo grid must lie in this
        // order down the form.
        readsDown(answer, R.id.tvQTitle, R.id.answer_content, R.id.count, R.id.image);
        ((EditText) answer.findViewById(R.id.answer_content)).setText("夜里十点前都开放");
        UserSessionSteps.photo(answer, "night.jpg");
        FingerSteps.reach(answer.findViewById(R.id.other_down)).performClick();
        assertTrue(AppHost.runUntil(answer::isFinishing, 10000));
        // The stored question data must hold the answer text followed by an uploaded file path;
        // (?s) lets .* cross line breaks.
        assertTrue(AppHost.backend().data("questions").matches("(?s).*夜里十点前都开放.*/files/.*"));
        // Hands the answer form's result code back to the detail by hand, since Robolectric does
        // not deliver results; the detail then reloads its answers.
        shadowOf(detail).receiveResult(go.intent, shadowOf(answer).getResultCode(), null);
        assertTrue(AppHost.runUntil(() -> answers.getAdapter().getItemCount() == before + 1, 10000));
    }

    @Test
    public void emptyWordsNoTagAndNoLoginGetTheScreensOwnAnswers() throws Exception {
        // No login here: the list's ask button must send the user to LoginActivity.
        Activity a = list();
        a.findViewById(R.id.btn_handle).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Started directly without extras, so the form opens with no tag chosen.
        Activity ask = AppHost.start(new Intent(AppHost.app(), InputQuestionActivity.class));
        ask.findViewById(R.id.other_down).performClick();
        // An empty title is refused before any other check.
        assertEquals("标题不能为空", toast());
        ((EditText) ask.findViewById(R.id.question_title)).setText("宽窄巷子晚上开放吗？");
        ask.findViewById(R.id.other_down).performClick();
        // With a title but no tag, the form asks for a question type.
        assertEquals("请选择问题类型", toast());

        // The answer form needs the question's id and title as extras.
        Activity answer = AppHost.start(new Intent(AppHost.app(), InputAnswerActivity.class).putExtra("id", "q1").putExtra("title", Q1));
        answer.findViewById(R.id.other_down).performClick();
        // An empty answer is refused first, before the login check.
        assertEquals("内容不能为空", toast());
        ((EditText) answer.findViewById(R.id.answer_content)).setText("工作日早上人最少");
        answer.findViewById(R.id.other_down).performClick();
        // With content but no login, sending opens LoginActivity and leaves the form open, so
        // nothing typed is lost.
        assertEquals(LoginActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
        assertFalse(answer.isFinishing());
    }
}
