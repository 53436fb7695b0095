/*
 * Robolectric tests drive the profile tab of the main screen and the user screens it leads to,
 * checking which activity each row starts and what each screen shows or sends to the backend.
 * Before each test MeTabSteps.ready prepares the host. Tests that need an account call
 * AppHost.login first, which fills the shared Statices.INSTANCE user info that later assertions
 * read back. Started intents are read from the Robolectric shadows of the activity or the
 * application. Changes are confirmed both in that user info and in the data MeTabSteps.be() holds,
 * and after each test AppHost.appHandler is called with false.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.adapter.HistoryAdapter;
import com.melnoto.palmtourism.ui.activity.MyComplaintsActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.activity.qa.QAListActivity;
import com.melnoto.palmtourism.ui.activity.user.ChangNickNameActivity;
import com.melnoto.palmtourism.ui.activity.user.ChangPhoneActivity;
import com.melnoto.palmtourism.ui.activity.user.MyCommentActivity;
import com.melnoto.palmtourism.ui.activity.user.MyOrderActivity;
import com.melnoto.palmtourism.ui.activity.user.SettingActivity;
import com.melnoto.palmtourism.ui.activity.user.StoreActivity;
import com.melnoto.palmtourism.ui.activity.user.UserInfoSetActivity;
import com.melnoto.palmtourism.ui.activity.user.WatchHistoryActivity;

import melnoto.ui.userprivate.about.AboutDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;

import static com.melnoto.palmtourism.jobs.MeTabSteps.click;
import static com.melnoto.palmtourism.jobs.MeTabSteps.next;
import static com.melnoto.palmtourism.jobs.MeTabSteps.open;
import static com.melnoto.palmtourism.jobs.MeTabSteps.shows;
import static com.melnoto.palmtourism.jobs.MeTabSteps.text;
import static com.melnoto.palmtourism.jobs.MeTabSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile (the "me" tab, avatar, nickname, phone) and collections, history and my comments. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @After
    public void tearDown() {
        AppHost.appHandler(false);
    }

    @Before
    public void setUp() throws Exception {
        MeTabSteps.ready();
    }

    /**
     * Taps one row of the profile tab and checks the screen it starts. It then drops one pending
     * started intent from the activity's queue and one from the application's, so a leftover start
     * is not read as the next row's result; this lets callers chain rows on the same main and me
     * views.
     */
    private static void row(FragmentActivity main, View me, int id, Class<?> screen) throws Exception {
        me.findViewById(id).performClick();
        // Lets queued work run, so a row whose click is handled asynchronously has started its
        // screen before next(main) reads it.
        AppHost.run(100);
        assertEquals(screen.getName(), next(main));
        shadowOf(main).getNextStartedActivity();
        shadowOf(AppHost.app()).getNextStartedActivity();
    }

    @Test
    public void meTabRowsOpenTheirScreens() throws Exception {
        FragmentActivity main = MeTabSteps.main();
        View me = MeTabSteps.meTab(main);
        // While logged out, both the settings row and the complaint-order row lead to
        // LoginActivity; the same two rows are checked again after login, where they open
        // SettingActivity and MyOrderActivity.
        row(main, me, R.id.account_settings, LoginActivity.class);
        row(main, me, R.id.complaint_order, LoginActivity.class);
        AppHost.login("13800000000", "123456");
        // The activity and tab are fetched again after login, so the rows and the user name
        // checked below come from views built in the logged-in state.
        main = MeTabSteps.main();
        me = MeTabSteps.meTab(main);
        assertTrue(shows(me, Statices.INSTANCE.getUserInfoMode().getUserName()));
        assertTrue("market row from checkMarket", shows(me, "市场监管"));
        row(main, me, R.id.name, UserInfoSetActivity.class);
        row(main, me, R.id.store, StoreActivity.class);
        row(main, me, R.id.comment, MyCommentActivity.class);
        row(main, me, R.id.history, WatchHistoryActivity.class);
        row(main, me, R.id.my_answer, QAListActivity.class);
        row(main, me, R.id.complaint_order, MyOrderActivity.class);
        row(main, me, R.id.complaint_advice, MyComplaintsActivity.class);
        row(main, me, R.id.account_settings, SettingActivity.class);
        row(main, me, R.id.account_kf, WebActivity.class);
        // The extra buttons sit in ln_other_button, and its first child is the market row; that
        // row starts WebActivity directly, so the intent is read here rather than through row.
        ViewGroup other = me.findViewById(R.id.ln_other_button);
        other.getChildAt(0).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), market.getComponent().getClassName());
        // The url must end with account= and password= both left empty; the assertion message
        // prints the full url when it does not.
        assertTrue(market.getStringExtra("url"), market.getStringExtra("url").endsWith("/h5/market.html?account=&password="));
        me.findViewById(R.id.aboutus).performClick();
        Activity about = open(main, AboutDetailActivity.class);
        assertTrue(shows(about, "关于我们"));
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        AppHost.login("13800000000", "123456");
        Activity info = AppHost.start(new Intent(AppHost.app(), UserInfoSetActivity.class));
        assertTrue(shows(info, Statices.INSTANCE.getUserInfoMode().getUserName()));
        assertTrue(shows(info, "13800000000"));
        // The avatar tap starts ImageGridActivity for a result, and that picker in turn starts its
        // own gallery request, which the test answers with a real file instead of a user choice.
        info.findViewById(R.id.user_icon).performClick();
        Intent toPicker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), toPicker.getComponent().getClassName());
        Activity picker = AppHost.start(toPicker);
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A 40 by 40 PNG is written into the app cache, so the picker receives a readable image
        // through a file Uri.
        File png = new File(AppHost.app().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the gallery request with RESULT_OK and the file Uri makes the picker finish
        // with ImagePicker.RESULT_CODE_ITEMS. That result is then handed back to
        // UserInfoSetActivity under its original toPicker request, so the request codes match.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(picker.isFinishing());
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(picker).getResultCode());
        shadowOf(info).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(MeTabSteps.toasted("修改成功"));
        // The new head icon must be a stored path containing /files/, and the backend's users data
        // must hold that same value, which shows that both the upload and the profile update went
        // through.
        String icon = Statices.INSTANCE.getUserInfoMode().getHeadIcon();
        assertTrue(icon, icon.contains("/files/"));
        assertTrue(MeTabSteps.be().data("users").contains(icon));
    }

    @Test
    public void nicknameIsCheckedAndChanged() throws Exception {
        AppHost.login("13800000000", "123456");
        Activity info = AppHost.start(new Intent(AppHost.app(), UserInfoSetActivity.class));
        info.findViewById(R.id.user_name).performClick();
        Activity name = open(info, ChangNickNameActivity.class);
        // The first tap, with an empty field, must give the not-null toast. The ten-character name
        // below is rejected with the length toast and the five-character one is accepted, so the
        // allowed length is at least five and below ten.
        click(name, R.id.login);
        assertTrue(MeTabSteps.toasted(name.getString(R.string.notnull)));
        type(name, R.id.name, "熊猫迷小李熊猫迷小李");
        click(name, R.id.login);
        assertTrue(MeTabSteps.toasted("长度超过了"));
        type(name, R.id.name, "熊猫迷老李");
        click(name, R.id.login);
        // Success shows as the screen finishing within the 8000 wait; the new name must then
        // appear both in the backend users data and in the shared user info.
        assertTrue(AppHost.runUntil(name::isFinishing, 8000));
        assertTrue(MeTabSteps.be().data("users").contains("熊猫迷老李"));
        assertEquals("熊猫迷老李", Statices.INSTANCE.getUserInfoMode().getUserName());
    }

    @Test
    public void phoneIsVerifiedByCode() throws Exception {
        AppHost.login("13800000000", "123456");
        MeTabSteps.registered(ChangPhoneActivity.class);
        Activity phone = AppHost.start(new Intent(AppHost.app(), ChangPhoneActivity.class));
        assertTrue(shows(phone, "更换手机号"));
        type(phone, R.id.phonenum, "13800000000");
        assertEquals(View.VISIBLE, phone.findViewById(R.id.clear).getVisibility());
        click(phone, R.id.sendCode);
        // The code is not made up by the test: it waits until the backend has recorded an SMS code
        // for the number and types that exact code.
        assertTrue(AppHost.runUntil(() -> MeTabSteps.be().smsCode("13800000000") != null, 8000));
        type(phone, R.id.code, MeTabSteps.be().smsCode("13800000000"));
        click(phone, R.id.next);
        assertTrue(AppHost.runUntil(phone::isFinishing, 8000));
        assertTrue(MeTabSteps.toasted("登录成功"));
        // After a verified change, the user info must no longer be flagged as having a random
        // password.
        assertFalse(Statices.INSTANCE.getUserInfoMode().isRandomPwd());
    }

    /** Collects an item as its detail's collect button does. */
    private static void collect(String id, String name) throws Exception {
        // A one-element array lets the callback lambda set the flag, since a captured local must
        // be effectively final; the callback returns Unit.INSTANCE because HttpManager takes a
        // Kotlin function.
        boolean[] done = {false};
        HttpManager.INSTANCE.addsc(id, name, s -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        // Blocks until the backend answered the collect call, at most the 8000 wait, so the list
        // screens opened afterwards see the item.
        assertTrue(AppHost.runUntil(() -> done[0], 8000));
    }

    @Test
    public void collectionsShowTheirTabsAndDeleteChosenRows() throws Exception {
        AppHost.login("13800000000", "123456");
        // One scenic spot and one hotel are collected first, so the all tab has at least two rows
        // and the hotel tab can show one without the other.
        collect("s3", "宽窄巷子");
        collect("h3", "武侯祠快捷酒店");
        Activity store = AppHost.start(new Intent(AppHost.app(), StoreActivity.class));
        assertTrue(shows(store, "我的收藏"));
        for (String t : new String[]{"全部", "景区", "美食", "酒店", "线路", "导游"}) assertTrue(t, shows(store, t));
        // list is the all tab's RecyclerView and is kept from here on; the later count and delete
        // checks read this same view after the pager returns to page 0.
        RecyclerView list = visibleList(store);
        assertTrue(shows(list, "宽窄巷子"));
        assertTrue(shows(list, "武侯祠快捷酒店"));
        ((androidx.viewpager.widget.ViewPager) store.findViewById(R.id.viewPager)).setCurrentItem(3);
        AppHost.run(300);
        // Page 3 is the hotel tab in the title order checked above (all, scenic, food, hotel,
        // route, guide), so it must show the hotel and not the spot.
        assertTrue(shows(visibleList(store), "武侯祠快捷酒店"));
        assertFalse(text(visibleList(store)).contains("宽窄巷子"));
        ((androidx.viewpager.widget.ViewPager) store.findViewById(R.id.viewPager)).setCurrentItem(0);
        AppHost.run(300);
        // before is read once page 0 is current again; it is checked after deleting to be at least
        // 2, because both collected items were in the all list.
        int before = list.getAdapter().getItemCount();
        // other_down switches the list into edit mode: the bj bar shows, a cancel label appears
        // and rows reveal their choose box. The all button then selects every row and deal deletes
        // the chosen ones, leaving the all list empty.
        store.findViewById(R.id.other_down).performClick();
        AppHost.run(200);
        assertEquals(View.VISIBLE, store.findViewById(R.id.bj).getVisibility());
        assertTrue(shows(store, "取消"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.choose).getVisibility());
        store.findViewById(R.id.all).performClick();
        AppHost.run(200);
        store.findViewById(R.id.deal).performClick();
        AppHost.run(200);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(before >= 2);
        com.flyco.tablayout.SlidingTabLayout tabs = store.findViewById(R.id.tab);
        // The title of tab 1 is not drawn white while page 0 is selected; clicking the parent of
        // that title view, the tab's container, must move the pager to page 1.
        assertTrue(tabs.getTitleView(1).getCurrentTextColor() != android.graphics.Color.WHITE);
        ((View) FingerSteps.reach(tabs.getTitleView(1)).getParent()).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) store.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Returns the list of the page currently shown, taken from the first fragment that reports
     * itself user-visible and has a view. This relies on the pager marking only its current page
     * that way, and it fails with the pager's child count when no fragment qualifies.
     */
    private static RecyclerView visibleList(Activity a) {
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewPager);
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.recy_list);
        throw new AssertionError("no page shown of " + pager.getChildCount());
    }

    @Test
    public void historyShowsItsRowsAndDeletesChosenOnes() throws Exception {
        AppHost.login("13800000000", "123456");
        // Opening the detail of two spots records them in the browsing history; each detail is
        // waited on until its bar_title has text, meaning its data has loaded, before the next one
        // starts.
        for (String id : new String[]{"s4", "s5"}) {
            Activity spot = AppHost.start(new Intent(AppHost.app(), AttractionsDetailActivity.class).putExtra("id", id));
            assertTrue(AppHost.runUntil(() -> ((TextView) spot.findViewById(R.id.bar_title)).getText().length() > 0, 8000));
        }
        Activity history = AppHost.start(new Intent(AppHost.app(), WatchHistoryActivity.class));
        assertTrue(shows(history, "浏览历史"));
        RecyclerView list = history.findViewById(R.id.recy_list);
        assertTrue(shows(history, "都江堰景区"));
        assertTrue(shows(history, "青城山"));
        // Besides the two spot names, the list must end with its no-more footer text.
        assertTrue(shows(history, "没有更多了"));
        int before = list.getAdapter().getItemCount();
        HistoryAdapter rows = (HistoryAdapter) list.getAdapter();
        // The header is created and bound by hand for position before - 2; its text must be
        // today's date as yyyy-MM-dd, because both rows were viewed during this test.
        RecyclerView.ViewHolder header = rows.onCreateHeaderViewHolder(list);
        rows.onBindHeaderViewHolder(header, before - 2);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ((TextView) header.itemView).getText().toString());
        history.findViewById(R.id.other_down).performClick();
        AppHost.run(200);
        assertEquals(View.VISIBLE, history.findViewById(R.id.bj).getVisibility());
        history.findViewById(R.id.all).performClick();
        AppHost.run(200);
        history.findViewById(R.id.deal).performClick();
        AppHost.run(200);
        // After select-all and delete, the item count must drop below before; it is not required
        // to reach zero.
        assertTrue(list.getAdapter().getItemCount() < before);
    }

    @Test
    public void myCommentsShowWhatTheUserWrote() throws Exception {
        AppHost.login("13800000000", "123456");
        Activity mine = AppHost.start(new Intent(AppHost.app(), MyCommentActivity.class));
        assertTrue(shows(mine, "已收藏，五一就去！"));
        // none is the empty-state view, and GONE confirms the list was not treated as empty.
        assertEquals(View.GONE, mine.findViewById(R.id.none).getVisibility());
    }
}
