/*
 * Robolectric tests that drive the complaint screens the way a user reaches them, and check what
 * each screen starts, shows or refuses. Most tests start MainActivity through main(), switch
 * bottom tabs with tab(), and read the activity or intent each click started with next() or
 * AppHost.next. The online form is opened by onlineForm(), which picks the complaint object;
 * fill(), pick() and type() then enter its fields, and the new complaints are read back from
 * MyComplaintsActivity. The tests depend on data served by AppHost.backend(), and on whether
 * AppHost.login() has been called before a click.
 */
package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.im.messages.MessageListActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.MyComplaintsActivity;
import com.melnoto.palmtourism.ui.activity.comm.TouristComplaintsActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.qa.InputComplaintActivity;
import com.melnoto.palmtourism.ui.fragment.MyFragment;
import com.melnoto.palmtourism.ui.fragment.TravelComplaintFragment;
import com.melnoto.palmtourism.ui.widget.CodeUtils;
import com.melnoto.palmtourism.ui.widget.index.OnKeyRescuePhone;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The complaints tab, the online complaint and suggestion form, my complaints and one complaint shown. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {
    /**
     * Runs before every test, so each test starts from whatever session state
     * UserSessionSteps.ready sets up; tests that need a logged-in user call AppHost.login()
     * themselves.
     */
    @Before
    public void setUp() throws Exception {
        UserSessionSteps.ready();
    }

    /** The main screen as the launcher leaves it, with its bottom tab [index] chosen; gives that tab's view. */
    private static View tab(Activity main, int index, Class<? extends Fragment> type) throws Exception {
        ((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index).performClick();
        // Lets the tab click be processed before the fragment manager is searched, so the chosen
        // fragment and its view can be found.
        AppHost.run(300);
        // Returns the view of the first attached fragment of the asked type; other fragments
        // attached to the activity are skipped.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        // Reached only when no attached fragment has the asked type; the message names the missing
        // type.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Starts MainActivity and runs the main looper for 1000 ms so its first loads finish before
     * any tab is clicked.
     */
    private static Activity main() throws Exception {
        Activity main = AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        AppHost.run(1000);
        return main;
    }

    /**
     * Gives the next started activity as a class name, or as "action data" for an implicit intent,
     * for example "android.intent.action.DIAL tel:12345", or null when nothing was started.
     */
    private static String next(Activity a) {
        // Reading an intent takes it off Robolectric's queue, so each call returns a newer start;
        // the application queue is checked second, because a start can go through either context.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(AppHost.app()).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getClassName();
    }

    /**
     * Tab index 1 is the complaints fragment; the test runs logged out until its last three
     * clicks.
     */
    @Test
    public void complaintsTabOffersHotlineRulesRescueAndTheForms() throws Exception {
        Activity main = main();
        View tab = tab(main, 1, TravelComplaintFragment.class);
        // Waits up to 10000 ms for the hotline button to get its click listener before tapping it.
        assertTrue("hotline from tsdh", AppHost.runUntil(() -> tab.findViewById(R.id.call_phone).hasOnClickListeners(), 10000));
        tab.findViewById(R.id.call_phone).performClick();
        // The confirm dialog shows the hotline number; its positive button is what starts the DIAL
        // intent checked below.
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打电话：12345", shadowOf(call).getMessage().toString());
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        assertEquals("android.intent.action.DIAL tel:12345", next(main));

        tab.findViewById(R.id.tssm).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rules.findViewById(R.id.content)).getText().toString().contains("旅游投诉处理机构"));
        rules.findViewById(R.id.back).performClick();
        assertFalse(rules.isShowing());

        // With CALL_PHONE not yet granted, the first click only requests the permission, here with
        // request code 107, and opens no dialog.
        tab.findViewById(R.id.btn_onkey_rescue).performClick();
        assertEquals(107, shadowOf(main).getLastRequestedPermission().requestCode);
        // After the grant, the same click opens the OnKeyRescuePhone dialog; run(300) lets it fill
        // its labels before they are read.
        AppHost.grant(Manifest.permission.CALL_PHONE);
        tab.findViewById(R.id.btn_onkey_rescue).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OnKeyRescuePhone);
        Dialog rescue = ShadowDialog.getLatestDialog();
        AppHost.run(300);
        assertEquals("120平台", ((TextView) rescue.findViewById(R.id.btn_call120)).getText().toString());
        // FingerSteps.tap first checks the button lies inside its window, then sends a real down
        // and up at its centre, so a clipped or hidden 119 button fails here rather than being
        // clicked.
        FingerSteps.tap(rescue.findViewById(R.id.btn_call119));
        assertEquals("android.intent.action.CALL tel:028-119", next(main));
        // Dismissing the rescue dialog keeps it from staying open over the tab for the clicks that
        // follow.
        rescue.dismiss();

        // Logged out, voice complaint (yyts) leads to LoginActivity, while the online form (lyts)
        // opens without a login.
        tab.findViewById(R.id.yyts).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        tab.findViewById(R.id.lyts).performClick();
        assertEquals(InputComplaintActivity.class.getName(), next(main));
        // After login the same voice button opens MessageListActivity instead of the login screen.
        AppHost.login();
        tab.findViewById(R.id.yyts).performClick();
        assertEquals(MessageListActivity.class.getName(), next(main));
    }

    /**
     * Opens the picker dialog behind [layout], sets the first NumberPicker found in the dialog to
     * [index] and confirms; with no picker in the dialog, setValue throws a NullPointerException.
     */
    private static void pick(Activity a, int layout, int index) throws Exception {
        a.findViewById(layout).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = findPicker((ViewGroup) d.getWindow().getDecorView());
        wheel.setValue(index);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
    }

    /**
     * Depth-first search in child order; the first NumberPicker found wins, and a subtree that
     * holds one is searched a second time to return it.
     */
    private static NumberPicker findPicker(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof NumberPicker) return (NumberPicker) v;
            if (v instanceof ViewGroup && findPicker((ViewGroup) v) != null) return findPicker((ViewGroup) v);
        }
        return null;
    }

    /**
     * Sets the text directly, without key events, so only listeners that react to text changes see
     * it.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The complaint tab's online form, with the complaint object [index] picked. */
    private static Activity onlineForm(Activity main, int index) throws Exception {
        // lyts on the complaints tab opens the form; 1500 ms lets it load its complaint objects
        // before the picker is used.
        tab(main, 1, TravelComplaintFragment.class).findViewById(R.id.lyts).performClick();
        Activity a = AppHost.next(main);
        AppHost.run(1500);
        pick(a, R.id.layoutPickObj, index);
        return a;
    }

    /** Types the form's object name, theme, content, contact name and phone, and the object's phone and address. */
    private static void fill(Activity a, String... values) {
        // The seven field ids match the [values] order one for one; fewer than seven values throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.etName, R.id.complaintTheme, R.id.complaintContent, R.id.contactName, R.id.contactPhone, R.id.phone, R.id.address_area};
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
    }

    /**
     * Logs in before MainActivity starts, so the form and the my-complaints list belong to that
     * user.
     */
    @Test
    public void onlineComplaintWithPhotoIsFiledAndShownInMyComplaints() throws Exception {
        AppHost.login();
        Activity main = main();
        Activity a = onlineForm(main, 0);
        // Object 0 is 景区景点: its address row is shown with the label 景区地址 and its phone row is
        // hidden.
        assertEquals("景区景点", ((TextView) a.findViewById(R.id.complaintObj)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.address_area_lin).getVisibility());
        assertEquals("景区地址", ((TextView) a.findViewById(R.id.address_area_txt)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.phone_line).getVisibility());
        fill(a, "某某景区", "门票乱收费", "售票处多收了二十元", "李先生", "13800000000", "02812345678", "锦江区");
        // Every field but nationality and verify code is filled, so the first refusal is the
        // missing nationality.
        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择国籍", AppHost.toast());
        pick(a, R.id.layoutPickNationality, 0);
        assertEquals("中国", ((TextView) a.findViewById(R.id.contactNationality)).getText().toString());
        // "xxxx" is refused; the accepted code is read from the CodeUtils singleton, the same
        // source the form checks against.
        type(a, R.id.contactVerifyCode, "xxxx");
        a.findViewById(R.id.submit).performClick();
        assertEquals("验证码错误", AppHost.toast());
        type(a, R.id.contactVerifyCode, CodeUtils.getInstance().getCode());

        UserSessionSteps.photo(a, "ticket.jpg");
        a.findViewById(R.id.submit).performClick();
        // The form finishing within 10000 ms is taken as a successful submit.
        assertTrue(AppHost.runUntil(a::isFinishing, 10000));

        // Tab index 3 is MyFragment; its complaint_advice entry opens MyComplaintsActivity.
        tab(main, 3, MyFragment.class).findViewById(R.id.complaint_advice).performClick();
        Activity mine = AppHost.next(main);
        assertTrue(mine instanceof MyComplaintsActivity);
        RecyclerView rv = mine.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> rv.getChildCount() > 0, 10000));
        View row = rv.getChildAt(0);
        assertEquals("在线投诉", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The play button in a list row is only for voice complaints; a written one keeps it
        // hidden.
        assertFalse("a written complaint has no 播放", row.findViewById(R.id.voices_play).isShown());
        assertTrue(((TextView) row.findViewById(R.id.tsbh)).getText().toString().startsWith("投诉编号: TS"));
        // Tapping a row reopens InputComplaintActivity as a read-only detail: its title changes,
        // submit is gone and the content field is disabled.
        row.performClick();
        Activity one = AppHost.next(mine);
        assertTrue(one instanceof InputComplaintActivity);
        assertEquals("投诉详情", ((com.abase.view.parent.BaseActivity) one).title_content.getText().toString());
        assertEquals(View.GONE, one.findViewById(R.id.submit).getVisibility());
        assertFalse(one.findViewById(R.id.complaintContent).isEnabled());
        assertTrue(AppHost.runUntil(() -> "某某景区".equals(((TextView) one.findViewById(R.id.etName)).getText().toString()), 10000));
        assertEquals("景区景点", ((TextView) one.findViewById(R.id.complaintObj)).getText().toString());
        assertEquals("景区地址", ((TextView) one.findViewById(R.id.address_area_txt)).getText().toString());
        // reach scrolls the address field into view and fails unless it lies wholly inside the
        // window, as a user would need to read it.
        assertEquals("锦江区", ((TextView) FingerSteps.reach(one.findViewById(R.id.address_area))).getText().toString());
        assertEquals("售票处多收了二十元", ((TextView) one.findViewById(R.id.complaintContent)).getText().toString());

        // a hotel complaint asks for the hotel's phone and shows it, with its address, in its detail
        Activity h = onlineForm(main, 3);
        // Object index 3 is 宾馆酒店, which shows the phone row that object 0 hid.
        assertEquals("宾馆酒店", ((TextView) h.findViewById(R.id.complaintObj)).getText().toString());
        assertEquals(View.VISIBLE, h.findViewById(R.id.phone_line).getVisibility());
        fill(h, "某某宾馆", "房间不干净", "床单有污渍", "李先生", "13800000000", "02887654321", "青羊区");
        pick(h, R.id.layoutPickNationality, 0);
        type(h, R.id.contactVerifyCode, CodeUtils.getInstance().getCode());
        h.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.runUntil(h::isFinishing, 10000));
        tab(main, 3, MyFragment.class).findViewById(R.id.complaint_advice).performClick();
        RecyclerView again = AppHost.next(main).findViewById(R.id.recy_list);
        // Waits for more than one row, since both complaints are now listed; the assertions below
        // show the newer hotel complaint as row 0.
        assertTrue(AppHost.runUntil(() -> again.getChildCount() > 1, 10000));
        again.getChildAt(0).performClick();
        // The row's context is the my-complaints activity, which is the activity that started the
        // detail.
        Activity hotel = AppHost.next((Activity) again.getContext());
        assertTrue(AppHost.runUntil(() -> "某某宾馆".equals(((TextView) hotel.findViewById(R.id.etName)).getText().toString()), 10000));
        assertEquals("酒店地址", ((TextView) hotel.findViewById(R.id.address_area_txt)).getText().toString());
        assertEquals(View.VISIBLE, hotel.findViewById(R.id.phone_line).getVisibility());
        // The object phone typed as the sixth fill value comes back in the detail together with
        // the hotel address label.
        assertEquals("02887654321", ((TextView) hotel.findViewById(R.id.phone)).getText().toString());
        assertEquals("青羊区", ((TextView) FingerSteps.reach(hotel.findViewById(R.id.address_area))).getText().toString());
    }

    /**
     * Starts the form directly, logged out, to check its refusals in order: empty content, then
     * login, then a missing complaint object.
     */
    @Test
    public void suggestionIsSentAndTheFormsRulesHold() throws Exception {
        Activity a = AppHost.start(new Intent(AppHost.app(), InputComplaintActivity.class));
        AppHost.run(1500);
        a.findViewById(R.id.submit).performClick();
        assertEquals("内容不能为空", AppHost.toast());
        type(a, R.id.complaintContent, "希望景区多设休息座椅");
        a.findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        AppHost.login();
        a.findViewById(R.id.submit).performClick();
        // Logged in, with the default complaint type, the form still needs a complaint object.
        assertEquals("请选择投诉对象", AppHost.toast());

        RadioGroup types = a.findViewById(R.id.rgComplaintType);
        // Checking the second radio button switches to a suggestion: the contact block is hidden
        // and the submit goes through with no object picked.
        types.check(types.getChildAt(1).getId());
        assertEquals(View.GONE, a.findViewById(R.id.layoutContact).getVisibility());
        a.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.runUntil(a::isFinishing, 10000));
        assertEquals("提交成功", AppHost.toast());
        Activity mine = AppHost.start(new Intent(AppHost.app(), MyComplaintsActivity.class));
        RecyclerView rv = mine.findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> rv.getChildCount() > 0, 10000));
        // For this suggestion row, the tsbh field shows the text that was sent.
        assertEquals("希望景区多设休息座椅", ((TextView) rv.getChildAt(0).findViewById(R.id.tsbh)).getText().toString());
    }

    @Test
    public void formWithNoComplaintObjectsIsNotLeftBehindItsLoadingDialog() throws Exception {
        // The complaint object list is replaced with "[]" and the original is put back in finally,
        // so later tests still get their objects if an assertion fails.
        String saved = AppHost.backend().data("complaintObjects");
        try {
            AppHost.backend().data("complaintObjects", "[]");
            AppHost.start(new Intent(AppHost.app(), InputComplaintActivity.class));
            AppHost.run(1500);
            // With no objects to load, the shared loading dialog from ViewControl must not still
            // be showing 1500 ms after the form starts.
            assertFalse(com.melnoto.palmtourism.ui.viewcontrol.ViewControl.INSTANCE.getLoadingDialog().isShowing());
        } finally {
            AppHost.backend().data("complaintObjects", saved);
        }
    }

    /** The voice complaint screen on a phone with a proximity sensor, as the complaints tab opens it for a logged-in user. */
    private static Activity voice(Activity main) throws Exception {
        // A proximity sensor is added only when none exists, so calling voice() twice does not
        // register a second one.
        SensorManager sensors = (SensorManager) AppHost.app().getSystemService(Context.SENSOR_SERVICE);
        if (sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        // Needs a logged-in user; logged out, the same click opens LoginActivity and the cast at
        // the call site fails.
        tab(main, 1, TravelComplaintFragment.class).findViewById(R.id.yyts).performClick();
        return AppHost.next(main);
    }

    @Test
    public void voiceComplaintIsRecordedUploadedAndKeptInTheHistory() throws Exception {
        AppHost.login();
        Activity main = main();
        Activity a = voice(main);
        View chat = a.findViewById(R.id.chat_view);
        assertTrue(AppHost.runUntil(() -> AppHost.dump(chat).contains("请简单清晰的录入您要投诉的对象和原因"), 10000));
        View ly = a.findViewById(R.id.ly);
        // Holding ly shows the lykais recording indicator; the 5200 ms real sleep and the matching
        // 5200 ms gap between the events both keep the recording above the 5-second minimum that
        // shortRecordingIsRefused hits.
        long t = android.os.SystemClock.uptimeMillis();
        ly.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lykais).getVisibility());
        Thread.sleep(5200);
        ly.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 5200, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // After the recording, the chat asks whether to contact 13800000000; clicking qx answers
        // it and leads to the accepted message.
        assertTrue(AppHost.runUntil(() -> AppHost.dump(chat).contains("是否联系13800000000电话号码？"), 5000));
        chat.findViewById(R.id.qx).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.dump(chat).contains("您的语音投诉已受理"), 10000));
        // Reopening the screen reloads the history, where the kept voice message appears; the
        // player has no state until its bubble is tapped.
        MessageListActivity again = (MessageListActivity) voice(main);
        View chat2 = again.findViewById(R.id.chat_view);
        assertTrue(AppHost.runUntil(() -> AppHost.dump(chat2).contains("您的语音投诉已收到"), 10000));
        assertNull(again.getPlayer().getState());
        voiceBubble(chat2).performClick();
        assertNotNull("the kept voice is played", again.getPlayer().getState());
        // my complaints lists it with its own 播放, which plays it
        tab(main, 3, MyFragment.class).findViewById(R.id.complaint_advice).performClick();
        RecyclerView mine = AppHost.next(main).findViewById(R.id.recy_list);
        assertTrue(AppHost.runUntil(() -> mine.getChildCount() > 0, 10000));
        assertEquals("语音投诉", ((TextView) mine.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // In my complaints the voice row shows its own 播放 button; the adapter's player gains a
        // state within 3000 ms of the tap.
        TextView play = mine.getChildAt(0).findViewById(R.id.voices_play);
        assertEquals("播放", play.getText().toString());
        FingerSteps.reach(play).performClick();
        com.melnoto.palmtourism.ui.adapter.MyComplaintsAdapter rows = (com.melnoto.palmtourism.ui.adapter.MyComplaintsAdapter) mine.getAdapter();
        assertTrue("the voice complaint is played", AppHost.runUntil(() -> rows.getPlayer().getState() != null, 3000));
    }

    /** The first voice message's bubble (its length in seconds, as 5"). */
    private static View voiceBubble(View v) {
        // Depth-first search for the first TextView whose whole text is digits followed by a
        // double quote, for example 5"; gives null when there is none.
        if (v instanceof TextView && ((TextView) v).getText().toString().matches("\\d+\"")) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (voiceBubble(((ViewGroup) v).getChildAt(i)) != null) return voiceBubble(((ViewGroup) v).getChildAt(i));
        return null;
    }

    /**
     * The down and up are 100 ms apart in event time with no real wait, so the recording falls
     * under the 5-second minimum and is refused with a toast.
     */
    @Test
    public void shortRecordingIsRefused() throws Exception {
        AppHost.login();
        Activity a = voice(main());
        AppHost.run(500);
        View ly = a.findViewById(R.id.ly);
        long t = android.os.SystemClock.uptimeMillis();
        ly.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        ly.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        AppHost.run(100);
        assertEquals("语音不能少于5秒", AppHost.toast());
    }

    @Test
    public void unreachedTouristComplaintsScreenWorksWhenItsIntentStartsIt() throws Exception {
        Intent i = new Intent(AppHost.app(), TouristComplaintsActivity.class);
        // The activity must be registered in the manifest for resolveActivityInfo to return
        // non-null; it then offers the same hotline, rules, voice and online buttons as the
        // complaints tab.
        assertNotNull("registered", i.resolveActivityInfo(AppHost.app().getPackageManager(), 0));
        Activity a = AppHost.start(i);
        assertTrue("hotline from tsdh", AppHost.runUntil(() -> a.findViewById(R.id.call_phone).hasOnClickListeners(), 10000));
        a.findViewById(R.id.call_phone).performClick();
        assertEquals("拨打电话：12345", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.findViewById(R.id.tssm).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("旅游投诉处理机构"));
        a.findViewById(R.id.yyts).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        a.findViewById(R.id.lyts).performClick();
        assertEquals(InputComplaintActivity.class.getName(), next(a));
    }
}
