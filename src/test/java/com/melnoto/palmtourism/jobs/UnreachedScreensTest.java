/*
 * Starts screens and fragments that no navigation in the program reaches any more, each the way
 * its host would: fragments are added to a bare FragmentActivity, and activities are started
 * through AppHost. The message tests compare read states with the backend's "messages" JSON, which
 * one test also rewrites, and the other tests check the guide pages, the old home feeds and the
 * area picker. MeTabSteps.ready() runs before each test.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.abase.view.weight.LoadWeb;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.EventCodes;
import com.melnoto.palmtourism.ui.activity.PushMessageActivity;
import com.melnoto.palmtourism.ui.activity.comm.GuardianActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.travelguide.TravelGuideActivity;
import com.melnoto.palmtourism.ui.fragment.AttractionsFragment;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.ui.fragment.HomePageFragment;
import com.melnoto.palmtourism.ui.fragment.MessageFragment;
import com.melnoto.palmtourism.ui.fragment.MessageListFragment;
import com.melnoto.palmtourism.ui.fragment.SiChuanFragment;
import com.melnoto.palmtourism.ui.fragment.UnionFragment;
import com.melnoto.palmtourism.util.ForWebMethons;
import com.wj.eventbus.WjEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.MeTabSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the program opens any more, started the way their hosts would start them. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    @Before
    public void setUp() throws Exception {
        MeTabSteps.ready();
    }

    /** Puts the fragment in a plain activity, as a tab host would. */
    private static FragmentActivity host(Fragment f) {
        // setup() takes the activity through create to resume, and commitNow adds the fragment at
        // once, so requireView() works right after this returns.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** Whether the stand-in holds the message as read. */
    private static boolean read(String id) {
        // Parses the backend's messages array and returns the isRead of the entry with this
        // objectId; an unknown id throws, so a missing message fails instead of reading as unread.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(MeTabSteps.be().data("messages")).getAsJsonArray())
            if (id.equals(e.getAsJsonObject().get("objectId").getAsString())) return e.getAsJsonObject().get("isRead").getAsBoolean();
        throw new AssertionError("no message " + id);
    }

    /**
     * Looks only at rows already laid out and does not scroll, unlike UserSessionSteps.row.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppHost.dump(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + "\n" + AppHost.dump(list));
    }

    @Test
    public void messageCentreListsOpensAndMarksRead() throws Exception {
        MessageFragment tab = new MessageFragment();
        FragmentActivity a = host(tab);
        View v = tab.requireView();
        assertTrue(shows(v, "欢迎使用掌上旅游"));
        TextView count = v.findViewById(R.id.message_num);
        // The unread badge appears once the list has loaded; with one unread message it reads "1".
        assertTrue(AppHost.runUntil(() -> count.getVisibility() == View.VISIBLE, 3000));
        assertEquals("1", count.getText().toString());
        row(v.findViewById(R.id.recy_list), "欢迎使用掌上旅游").performClick();
        // Waits up to 8000 ms until the row click has started an activity from the host.
        assertTrue(AppHost.runUntil(() -> MeTabSteps.next(a) != null, 8000));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PushMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("id"));
        // Opening the message hides the badge, and the backend now holds m1 as read.
        assertEquals(View.GONE, count.getVisibility());
        assertTrue(read("m1"));

        Activity message = AppHost.start(detail);
        assertTrue(shows(message, "欢迎使用掌上旅游"));
        assertEquals("欢迎使用掌上旅游", ((TextView) message.findViewById(R.id.news_title)).getText().toString());

        // Rewrites every message in the backend as unread by plain string replacement, so the
        // read-all button must mark m2 and m3 itself.
        MeTabSteps.be().data("messages", MeTabSteps.be().data("messages").replace("\"isRead\":true", "\"isRead\":false"));
        v.findViewById(R.id.read).performClick();
        assertTrue(AppHost.runUntil(() -> read("m2") && read("m3"), 8000));
    }

    @Test
    public void noticeListOpensALinkedMessageAsAWebPage() throws Exception {
        MessageListFragment notices = new MessageListFragment();
        // The type is set before hosting and the hint after, because the list is expected to load
        // rows once it is marked visible.
        notices.setType(1);
        FragmentActivity a = host(notices);
        notices.setUserVisibleHint(true);
        View v = notices.requireView();
        assertTrue(shows(v, "五一假期出行提示"));
        row(v.findViewById(R.id.recy_list), "五一假期出行提示").performClick();
        assertTrue(AppHost.runUntil(() -> MeTabSteps.next(a) != null, 8000));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A notice with a link opens WebActivity with that page in its "url" extra instead of the
        // message screen.
        assertTrue(web.getStringExtra("url").endsWith("/h5/n1.html"));
    }

    @Test
    public void travelGuideTabAndScreenLoadTheGuidePage() throws Exception {
        UnionFragment tab = new UnionFragment();
        host(tab);
        View v = tab.requireView();
        assertTrue(shows(v, "旅游指南"));
        LoadWeb web = v.findViewById(R.id.webview);
        // The page URL is null until LoadWeb's inner web view starts loading; the test waits up to
        // 8000 ms.
        assertTrue(AppHost.runUntil(() -> web.mWebView.getUrl() != null, 8000));
        assertTrue(web.mWebView.getUrl(), web.mWebView.getUrl().endsWith("/h5/guide.html"));
        // The tab takes the back press itself, so onBackPressed() returns true.
        assertTrue(tab.onBackPressed());

        Activity screen = AppHost.start(new Intent(AppHost.app(), TravelGuideActivity.class));
        assertTrue(shows(screen, "旅游指南"));
        LoadWeb web2 = screen.findViewById(R.id.webview);
        assertTrue(AppHost.runUntil(() -> web2.mWebView.getUrl() != null, 8000));
        // The inner web view's view is an android.webkit.WebView in the test, and the screen adds
        // a ForWebMethons under the JavaScript name "pt".
        assertTrue(shadowOf((android.webkit.WebView) web2.mWebView.getView()).getJavascriptInterface("pt") instanceof ForWebMethons);
        // Back on the guide screen finishes it.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oldHomeShellsShowTheirFeeds() throws Exception {
        HomePageFragment home = new HomePageFragment();
        host(home);
        // Gives the home shell 500 ms to add its ChenDuFragment child, which it tags with the
        // class name.
        AppHost.run(500);
        Fragment chenDu = home.getChildFragmentManager().findFragmentByTag(ChenDuFragment.class.getName());
        assertNotNull(chenDu);
        RecyclerView feed = chenDu.requireView().findViewById(R.id.recy_list);
        // The feed counts as shown once its adapter holds more than three items.
        assertTrue(AppHost.runUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3, 10000));

        SiChuanFragment siChuan = new SiChuanFragment();
        host(siChuan);
        RecyclerView list = siChuan.requireView().findViewById(R.id.recy_list);
        // The list has 12 items right after hosting, with no wait for a load.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(shows(siChuan.requireView(), "特价专区"));
        // The area label opens an alert dialog; choosing item 1 sets the label to 成都.
        siChuan.requireView().findViewById(R.id.areaaddress).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("成都", ((TextView) siChuan.requireView().findViewById(R.id.areaaddress)).getText().toString());
        // The home shell's private field "type" is read by reflection; after the choice it holds
        // 1.
        java.lang.reflect.Field area = HomePageFragment.class.getDeclaredField("type");
        area.setAccessible(true);
        assertEquals(1, area.get(home));

        AttractionsFragment spots = new AttractionsFragment("0");
        host(spots);
        // Posts the SXJQ event code with 0 to the spots fragment; only its list view is checked
        // afterwards.
        WjEventBus.getInit().post(EventCodes.INSTANCE.getSXJQ(), 0);
        assertNotNull(spots.requireView().findViewById(R.id.recy_list));
    }

    @Test
    public void unreachedScreensAreDeclaredAndGuardianFinishesAtOnce() throws Exception {
        // Checks that these screens are still declared for the app.
        MeTabSteps.registered(GuardianActivity.class, PushMessageActivity.class, TravelGuideActivity.class);
        // Only create() is run, and the guardian is already finishing when it returns.
        Activity guardian = Robolectric.buildActivity(GuardianActivity.class).create().get();
        assertTrue(guardian.isFinishing());
    }
}
