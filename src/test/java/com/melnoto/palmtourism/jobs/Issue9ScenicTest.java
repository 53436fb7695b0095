package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.ScenicTourDetailActivity;
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity;
import com.melnoto.palmtourism.ui.activity.VoicesListActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsMapActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsNewDetailActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsNewsActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity;
import com.melnoto.palmtourism.ui.activity.comm.PhotosActivity;
import com.melnoto.palmtourism.data.statices.Statices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue9ScenicTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean[] key = {false};
        HttpManager.INSTANCE.getServerUrl(() -> {
            HttpManager.INSTANCE.soskey(AppHost.app(), () -> {
                key[0] = true;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        assertTrue("access key", AppHost.runUntil(() -> key[0], 5000));
    }

    static Activity open(Class<?> type, String... extras) throws Exception {
        Intent i = new Intent(AppHost.app(), type);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return AppHost.start(i);
    }

    static String text(Activity a) {
        return AppHost.dump(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String s) throws Exception {
        boolean ok = AppHost.runUntil(() -> text(a).contains(s), 8000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + "\n" + text(a));
        return ok;
    }

    static void login() throws Exception {
        HttpManager.INSTANCE.pwdlogin("13800000000", "123456", u -> {
            Statices.INSTANCE.setUserInfoMode(u);
            return Unit.INSTANCE;
        }, f -> Unit.INSTANCE);
        assertTrue("logged in", AppHost.runUntil(() -> Statices.INSTANCE.getUserInfoMode() != null, 10000));
    }

    /** Clicks the row of the list that shows the given text. */
    static void clickRow(Activity a, int list, String s) {
        RecyclerView r = a.findViewById(list);
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i);
            if (AppHost.dump(row).contains(s)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + s);
    }

    @Test
    public void detailShowsSpotAndCollects() throws Exception {
        login();
        Activity a = open(AttractionsDetailActivity.class, "id", "s1");
        assertTrue(AppHost.runUntil(() -> "成都大熊猫繁育研究基地".equals(((TextView) a.findViewById(R.id.bar_title)).getText().toString()), 8000));
        a.findViewById(R.id.store).performClick();
        assertTrue(AppHost.runUntil(() -> a.findViewById(R.id.store).isSelected(), 8000));
        assertEquals(a.getString(R.string.storesuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.backend().data("favourites").contains("s1"));
    }

    @Test
    public void collectWithoutLoginAsksToLogIn() throws Exception {
        Statices.INSTANCE.setUserInfoMode(null);
        Activity a = open(AttractionsDetailActivity.class, "id", "s1");
        assertTrue(AppHost.runUntil(() -> ((TextView) a.findViewById(R.id.bar_title)).getText().length() > 0, 8000));
        a.findViewById(R.id.store).performClick();
        AppHost.run(2000);
        assertFalse(a.findViewById(R.id.store).isSelected());
    }

    @Test
    public void detailByDeepLink() throws Exception {
        Intent i = new Intent(AppHost.app(), AttractionsDetailActivity.class).setData(Uri.parse("palmtourism://scenic/detail?id=s2"));
        Activity a = AppHost.start(i);
        assertTrue(AppHost.runUntil(() -> "武侯祠".equals(((TextView) a.findViewById(R.id.bar_title)).getText().toString()), 8000));
    }

    @Test
    public void photosOfSpot() throws Exception {
        Activity a = open(PhotosActivity.class, "id", "s1");
        RecyclerView list = a.findViewById(R.id.photos_list);
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getChildCount() >= 2, 8000));
    }

    @Test
    public void newsListOpensNewDetail() throws Exception {
        Activity a = open(AttractionsNewsActivity.class);
        assertTrue(shows(a, "武侯祠"));
        clickRow(a, R.id.recy_list, "武侯祠");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttractionsNewDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity d = AppHost.start(next);
        assertTrue(AppHost.runUntil(() -> "武侯祠".equals(((TextView) d.findViewById(R.id.bar_title)).getText().toString()), 8000));
    }

    @Test
    public void crowdLevels() throws Exception {
        Activity a = open(AttractionsTrafficActivity.class);
        assertTrue(shows(a, "成都大熊猫繁育研究基地"));
        assertTrue(text(a).contains("景区客流"));
    }

    @Test
    public void audioGuidePlays() throws Exception {
        Activity a = open(VoicesGuideActivity.class);
        assertTrue(shows(a, "成都大熊猫繁育研究基地"));
        View play = a.findViewById(R.id.voice_play);
        play.performClick();
        AppHost.run(500);
        assertTrue(play.isSelected());
    }

    @Test
    public void audioClipsOfSpot() throws Exception {
        Activity a = open(VoicesListActivity.class, "id", "s1", "data",
                "[{\"audioObjectId\":\"s1a0\",\"name\":\"熊猫基地讲解\",\"voiceUrl\":\"/media/s1a0.wav\",\"accessCount\":300}]");
        assertTrue(shows(a, "熊猫基地讲解"));
    }

    @Test
    public void unreachedScreensStart() throws Exception {
        Activity map = open(AttractionsMapActivity.class);
        AppHost.run(1000);
        assertFalse(map.isFinishing());
        Activity tour = open(ScenicTourDetailActivity.class);
        AppHost.run(500);
        assertFalse(tour.isFinishing());
    }
}
