/*
 * Robolectric tests of the scenic-spot screens: the list reached from home, its filters and
 * paging, and the guide, audio-guide and crowd pages. They also cover the spot detail with its
 * photos, clips, share and favourite, the news list, and deep links. Static helpers open
 * activities with string extras and find rows by their dumped text. Others pick entries from the
 * latest popup, reach home-feed rows through MainActivity's ChenDuFragment, and read counters back
 * from AppHost.backend() JSON. homeRow stores the MainActivity it starts in the static field main,
 * which tests pass to AppHost.next. Tests that change backend data keep the previous string and
 * restore it in a finally block.
 */
package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity;
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity;
import com.melnoto.palmtourism.ui.activity.comm.WebActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.ui.activity.ScenicTourDetailActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotTest {
    @Before
    public void setUp() throws Exception {
        // Called before the permission grant and the key call. Its return value is not used.
        AppHost.backend();
        // Grants the phone-state and fine-location permissions before any activity starts.
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.accessKey();
    }

    static Activity open(Class<?> type, String... extras) throws Exception {
        Intent i = new Intent(AppHost.app(), type);
        // Extras are read as key and value pairs. For example, ("id", "s1") becomes putExtra("id",
        // "s1"). An odd count fails on the last key with an index out of bounds.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return AppHost.start(i);
    }

    static String text(Activity a) {
        return MeTabSteps.text(a);
    }

    static boolean shows(Activity a, String s) throws Exception {
        return MeTabSteps.shows(a, s);
    }

    /** The row of the list that shows the given text, scrolled into view. */
    static View row(Activity a, int list, String s) throws Exception {
        RecyclerView r = a.findViewById(list);
        // Waits for at least one item. Each position is then scrolled to and given 100 ms to bind
        // before its dumped text is searched.
        assertTrue(AppHost.runUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > 0, 8000));
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            r.scrollToPosition(i);
            AppHost.run(100);
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
            if (h != null && AppHost.dump(h.itemView).contains(s)) return h.itemView;
        }
        // Throws instead of returning null, so callers that chain performClick always get a row.
        throw new AssertionError("no row " + s);
    }

    /** Whether the list holds a row that shows the given text, waiting for it to load. */
    static boolean lists(Activity a, int list, String s) throws Exception {
        // Turns row's AssertionError into false, so the search is retried for up to 3000 ms. Used
        // with assertFalse, it therefore waits the full timeout before it reports that a row is
        // absent.
        return AppHost.runUntil(() -> {
            try {
                return row(a, list, s) != null;
            } catch (Throwable e) {
                return false;
            }
        }, 3000);
    }

    /** Picks the entry of the open filter popup that shows the given text. */
    static void pick(String s) throws Exception {
        View pop = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // The popup's content view is either the RecyclerView itself or a layout that holds one
        // with the id recy_list.
        RecyclerView r = pop instanceof RecyclerView ? (RecyclerView) pop : pop.findViewById(R.id.recy_list);
        assertTrue(s, AppHost.runUntil(() -> AppHost.dump(r).contains(s), 2000));
        // Only the children currently laid out are searched. If none matches, the method returns
        // without clicking.
        for (int i = 0; i < r.getChildCount(); i++)
            if (AppHost.dump(r.getChildAt(i)).contains(s)) {
                r.getChildAt(i).performClick();
                return;
            }
    }

    /** The home screen's row of the given type, scrolled into view. */
    static FragmentActivity main;

    static View homeRow(String type) throws Exception {
        main = (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        View home = null;
        // Takes the view of the ChenDuFragment among the fragments. If there is none, home stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChenDuFragment) home = f.getView();
        RecyclerView feed = home.findViewById(R.id.recy_list);
        // Waits for the feed to hold a row of this type, then lets HomeRowSteps.row find it, with
        // a 12000 ms limit.
        assertTrue(AppHost.runUntil(() -> feed.getAdapter() != null && HomeRowSteps.types(feed).contains(type), 8000));
        return HomeRowSteps.row(feed, type, 12000);
    }

    /** A view of the given id inside a row of the list, scrolling row by row until one is bound with a click action. */
    static View inList(Activity a, int list, int id) throws Exception {
        RecyclerView r = a.findViewById(list);
        // Needs more than one item before searching.
        assertTrue(AppHost.runUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > 1, 8000));
        // Up to four full passes. The update clause runs AppHost.run(2000) after each pass,
        // because a row can be bound before its click listener is set.
        for (int tries = 0; tries < 4; tries++, AppHost.run(2000)) {
            for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
                r.scrollToPosition(i);
                AppHost.run(100);
                RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
                View v = h == null ? null : h.itemView.findViewById(id);
                // Returns the first view of this id that has a click listener. A view without a
                // listener is skipped even if it exists.
                if (v != null && v.hasOnClickListeners()) return v;
            }
        }
        // The failure names the id by its resource entry name.
        throw new AssertionError("no " + a.getResources().getResourceEntryName(id));
    }

    static int scenicInt(String id, String field) {
        // Parses the current scenic data on every call, so it sees any counter the app has
        // changed. It throws if no spot has the id.
        for (JsonElement e : JsonParser.parseString(AppHost.backend().data("scenic")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("objectId").getAsString())) return o.get(field).getAsInt();
        }
        throw new AssertionError(id);
    }

    @Test
    public void scenicListFromHomeFiltersAndOpensDetail() throws Exception {
        RecyclerView grid = homeRow("ATTRACTIONS").findViewById(R.id.attractions);
        assertTrue(AppHost.runUntil(() -> grid.getChildCount() > 0, 3000));
        // The first cell of the grid opens the attraction list.
        grid.getChildAt(0).performClick();
        Activity a = AppHost.next(main);
        assertEquals(AttractionsActivity.class, a.getClass());
        assertTrue(lists(a, R.id.recy_list, "武侯祠"));
        // Waits for the filter view to get its click listener before tapping it.
        assertTrue(AppHost.runUntil(() -> a.findViewById(R.id.view).hasOnClickListeners(), 3000));
        a.findViewById(R.id.view).performClick();
        pick("自然风光");
        assertTrue(lists(a, R.id.recy_list, "青城山"));
        assertFalse(lists(a, R.id.recy_list, "武侯祠"));
        // The chosen category is shown as the filter label.
        assertEquals("自然风光", ((TextView) a.findViewById(R.id.hotal_sort)).getText().toString());
        a.findViewById(R.id.view).performClick();
        pick("全部");
        assertTrue(lists(a, R.id.recy_list, "武侯祠"));
        a.findViewById(R.id.view2).performClick();
        pick("人气优先");
        assertTrue(shows(a, "人气优先"));
        assertTrue(lists(a, R.id.recy_list, "青城山"));
        row(a, R.id.recy_list, "青城山").performClick();
        // The click only queues the intent, which is checked and then started by hand. 青城山 must be
        // opened with the id s5.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttractionsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s5", next.getStringExtra("id"));
        Activity d = AppHost.start(next);
        assertTrue(AppHost.runUntil(() -> "青城山".equals(((TextView) d.findViewById(R.id.bar_title)).getText().toString()), 8000));
    }

    @Test
    public void scenicListPagesOnScroll() throws Exception {
        String saved = AppHost.backend().data("scenic");
        JsonArray all = JsonParser.parseString(saved).getAsJsonArray(), more = new JsonArray();
        // Builds twelve copies by cycling through the existing spots with i % size. They get the
        // ids p0 to p11 and the names 景点0 to 景点11.
        for (int i = 0; i < 12; i++) {
            JsonObject o = all.get(i % all.size()).getAsJsonObject().deepCopy();
            o.addProperty("objectId", "p" + i);
            o.addProperty("name", "景点" + i);
            more.add(o);
        }
        AppHost.backend().data("scenic", more.toString());
        try {
            Activity a = open(AttractionsActivity.class);
            RecyclerView r = a.findViewById(R.id.recy_list);
            // The first load must hold exactly twelve items.
            assertTrue(AppHost.runUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == 12, 8000));
            assertTrue(lists(a, R.id.recy_list, "景点11"));
            // After scrolling down to the last row, the adapter must report 14 items, two more
            // than the twelve spots.
            assertEquals(14, r.getAdapter().getItemCount());
        } finally {
            AppHost.backend().data("scenic", saved);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scenicGuideFromHomeOpensGuidePage() throws Exception {
        homeRow("WISDOM_TOURISM").findViewById(R.id.img_scenic_guide).performClick();
        Activity a = AppHost.next(main);
        assertEquals(ScenicTourActivity.class, a.getClass());
        assertTrue(lists(a, R.id.recy_list, "武侯祠"));
        // scrolled to its end first, the list still reloads for the filter
        RecyclerView r = a.findViewById(R.id.recy_list);
        // Three scrolls of 5000 px reach the end of the list before the filter is used.
        for (int i = 0; i < 3; i++) {
            r.scrollBy(0, 5000);
            AppHost.run(500);
        }
        a.findViewById(R.id.btn_left_filter).performClick();
        pick("自然风光");
        assertTrue(lists(a, R.id.recy_list, "都江堰景区"));
        assertFalse(lists(a, R.id.recy_list, "武侯祠"));
        AppHost.screenshot(a.getWindow().getDecorView(), new java.io.File("target/shots/scenic-guide-filter.png"));
        // Reads the guide counter before the tap. The tap must raise it by exactly one.
        int used = scenicInt("s4", "guideCount");
        row(a, R.id.recy_list, "都江堰景区").performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The guide page's URL must end with the spot's own h5 page, and its title must be the
        // spot's name.
        assertTrue(web.getStringExtra("url").endsWith("/h5/s4.html"));
        assertEquals("都江堰景区", web.getStringExtra("title"));
        assertTrue(AppHost.runUntil(() -> scenicInt("s4", "guideCount") == used + 1, 5000));
    }

    @Test
    public void guideWithoutMapSaysSo() throws Exception {
        String saved = AppHost.backend().data("scenic");
        JsonArray all = JsonParser.parseString(saved).getAsJsonArray();
        // Blanks the first spot's guide link. Tapping that row must then toast and start nothing.
        all.get(0).getAsJsonObject().addProperty("guideLink", "");
        AppHost.backend().data("scenic", all.toString());
        try {
            Activity a = open(ScenicTourActivity.class);
            row(a, R.id.recy_list, "成都大熊猫繁育研究基地").performClick();
            assertEquals("该景区尚未更新导览地图！", AppHost.toast());
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        } finally {
            AppHost.backend().data("scenic", saved);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn: the row's height and the clip name's lines
    public void audioGuideFromHomePlays() throws Exception {
        homeRow("WISDOM_TOURISM").findViewById(R.id.img_voice_guide).performClick();
        Activity a = AppHost.next(main);
        assertEquals(VoicesGuideActivity.class, a.getClass());
        assertTrue(lists(a, R.id.recy_list, "成都大熊猫繁育研究基地"));
        // Counters taken before playing: the spot's visits and the plays of clips s1a1 and s1a0.
        // Playing must raise only the s1a1 play count.
        int visits = scenicInt("s1", "accessCount"), heard = clipPlays("s1", "s1a1"), other = clipPlays("s1", "s1a0");
        RecyclerView spots = a.findViewById(R.id.recy_list);
        View first = spots.findViewHolderForAdapterPosition(0).itemView;
        // The first row may be no taller than the window's root view.
        assertTrue("a spot's row fits the window: " + first.getHeight(), first.getHeight() <= first.getRootView().getHeight());
        TextView clipName = first.findViewById(R.id.voice_name);
        assertEquals("成都大熊猫繁育研究基地讲解（历史）", clipName.getText().toString());
        // With native graphics, the long clip name is really measured. It must fit on one line and
        // end in an ellipsis.
        assertTrue("one line that ends in an ellipsis", clipName.getLineCount() == 1 && clipName.getLayout().getEllipsisCount(0) > 0);
        assertEquals(1, ((TextView) first.findViewById(R.id.voice_rs)).getLineCount());
        View play = a.findViewById(R.id.voice_play);
        // Taps at a finger-sized area around the play button, not only at its exact bounds.
        FingerSteps.tap(FingerSteps.fingerSized(play));
        assertTrue(AppHost.runUntil(() -> clipPlays("s1", "s1a1") == heard + 1, 5000));
        assertEquals(other, clipPlays("s1", "s1a0"));
        // Playing a clip must not count as a visit to the spot.
        assertEquals(visits, scenicInt("s1", "accessCount"));
    }

    /** How often the stand-in counted this audio clip of the spot as played. */
    static int clipPlays(String spot, String clip) {
        // Walks scenic, then the spot, then audioTourist.audio, and returns that clip's
        // accessCount. It throws if the spot or the clip is missing.
        for (JsonElement e : JsonParser.parseString(AppHost.backend().data("scenic")).getAsJsonArray())
            if (spot.equals(e.getAsJsonObject().get("objectId").getAsString()))
                for (JsonElement c : e.getAsJsonObject().getAsJsonObject("audioTourist").getAsJsonArray("audio"))
                    if (clip.equals(c.getAsJsonObject().get("audioObjectId").getAsString())) return c.getAsJsonObject().get("accessCount").getAsInt();
        throw new AssertionError(clip);
    }

    /** The home row's crowd ranking, most crowded first, with state and percent worked out from the current numbers. */
    @Test
    public void homeCrowdRankingFollowsTheNumbers() throws Exception {
        String saved = AppHost.backend().data("crowd");
        JsonArray all = JsonParser.parseString(saved).getAsJsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            // Sets the counts of s6 and s3, which decide the ranking and percents asserted below.
            if ("s6".equals(o.get("objectId").getAsString())) o.addProperty("count", 27000);
            if ("s3".equals(o.get("objectId").getAsString())) o.addProperty("count", 1111);
        }
        AppHost.backend().data("crowd", all.toString());
        try {
            RecyclerView crowd = homeRow("WISDOM_TOURISM").findViewById(R.id.recycler_wisdom_tourism);
            // Six spots are ranked. Only the first five rows are checked.
            assertTrue(AppHost.runUntil(() -> crowd.getAdapter() != null && crowd.getAdapter().getItemCount() == 6, 5000));
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // A final copy of the loop index, so that the lambdas can use it.
                int at = i;
                crowd.scrollToPosition(at);
                assertTrue(AppHost.runUntil(() -> crowd.findViewHolderForAdapterPosition(at) != null, 2000));
                View v = crowd.findViewHolderForAdapterPosition(at).itemView;
                String line = "";
                for (int id : new int[]{R.id.tv_scenic_number, R.id.tv_scenic_name, R.id.tv_scenic_state, R.id.tv_scenic_persent})
                    line += ((TextView) v.findViewById(id)).getText() + " ";
                shown.add(line.trim());
                // The name's container must span at least three quarters of the card. A 400-pixel
                // card needs 400 * 3 / 4 = 300 pixels.
                assertTrue("the name and counts take the card's width", ((View) v.findViewById(R.id.tv_scenic_name).getParent()).getWidth() >= v.getWidth() * 3 / 4);
                // one percent per ring: the row's own, drawn inside the ring, and the ring adds none over it
                View ring = v.findViewById(R.id.progress_in), percent = v.findViewById(R.id.tv_scenic_persent);
                int[] r = new int[2], p = new int[2];
                ring.getLocationInWindow(r);
                percent.getLocationInWindow(p);
                // The percent text must be visible and lie fully inside the ring's bounds, in
                // window coordinates.
                assertTrue(percent.isShown() && p[0] >= r[0] && p[1] >= r[1] && p[0] + percent.getWidth() <= r[0] + ring.getWidth()
                        && p[1] + percent.getHeight() <= r[1] + ring.getHeight());
                // Draws the row into a bitmap. The shadow canvas records every drawn text, and the
                // texts that contain % must be exactly the percent view's own text, once.
                Canvas drawn = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
                v.draw(drawn);
                List<String> percents = new ArrayList<>();
                for (int k = 0; k < shadowOf(drawn).getTextHistoryCount(); k++)
                    if (shadowOf(drawn).getDrawnTextEvent(k).text.contains("%")) percents.add(shadowOf(drawn).getDrawnTextEvent(k).text);
                assertEquals(Arrays.asList(((TextView) percent).getText().toString()), percents);
            }
            // Each line reads rank, name, state and percent, sorted from the largest percent down.
            assertEquals(Arrays.asList("1. 街子古镇 较拥挤 90.0%", "2. 都江堰景区 舒适 35.0%", "3. 成都大熊猫繁育研究基地 舒适 31.0%",
                    "4. 武侯祠 舒适 15.45%", "5. 青城山 舒适 15.36%"), shown);
        } finally {
            AppHost.backend().data("crowd", saved);
        }
    }

    @Test
    public void crowdLevelsFromHomeMore() throws Exception {
        RecyclerView crowd = homeRow("WISDOM_TOURISM").findViewById(R.id.recycler_wisdom_tourism);
        assertTrue(AppHost.runUntil(() -> crowd.getAdapter() != null && crowd.getAdapter().getItemCount() > 1, 5000));
        // The last item of the crowd strip opens the full crowd page.
        int last = crowd.getAdapter().getItemCount() - 1;
        crowd.scrollToPosition(last);
        assertTrue(AppHost.runUntil(() -> crowd.findViewHolderForAdapterPosition(last) != null, 2000));
        crowd.findViewHolderForAdapterPosition(last).itemView.performClick();
        Activity a = AppHost.next(main);
        assertEquals(AttractionsTrafficActivity.class, a.getClass());
        assertTrue(text(a).contains("景区客流"));
        assertTrue(lists(a, R.id.recy_list, "宽窄巷子"));
        assertTrue(lists(a, R.id.recy_list, "街子古镇"));
        // the ranking on top, then one row per spot: each reads name, fill bar, count over its own capacity
        RecyclerView list = a.findViewById(R.id.recy_list);
        list.scrollToPosition(0);
        AppHost.run(100);
        // The item at position 0 is itself a RecyclerView that holds the ranking.
        RecyclerView ranking = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(6, ranking.getChildCount());
        // Every ranking row must have a bar as wide as the first row's.
        int barWidth = ranking.getChildAt(0).findViewById(R.id.progress_horizontal).getWidth();
        for (int i = 0; i < ranking.getChildCount(); i++) {
            readsNameBarThenCount(ranking.getChildAt(i));
            assertEquals(barWidth, ranking.getChildAt(i).findViewById(R.id.progress_horizontal).getWidth());
        }
        // The rows after the ranking, one per spot, are each checked the same way.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.run(100);
            readsNameBarThenCount(list.findViewHolderForAdapterPosition(i).itemView);
        }
    }

    /** A crowd row reads from top to bottom: the spot's name, a fill bar filled up to its count, then its count over its own capacity on one line. */
    private static void readsNameBarThenCount(View row) {
        // Goes by the ids as they stand: title holds the name, scale holds the count, and count
        // holds the capacity.
        TextView name = row.findViewById(R.id.title), count = row.findViewById(R.id.scale), capacity = row.findViewById(R.id.count);
        ProgressBar bar = row.findViewById(R.id.progress_horizontal);
        int[] n = new int[2], b = new int[2], c = new int[2], m = new int[2];
        name.getLocationInWindow(n);
        bar.getLocationInWindow(b);
        count.getLocationInWindow(c);
        capacity.getLocationInWindow(m);
        String where = AppHost.dump(row);
        assertTrue(where, name.getText().length() > 0 && count.getText().toString().endsWith("人") && capacity.getText().toString().startsWith(" / "));
        assertTrue(where, bar.isShown() && !bar.isIndeterminate() && bar.getWidth() > 0 && bar.getHeight() > 0);
        // The count text is a number followed by 人, which must equal the bar's progress. The
        // capacity loses all non-digits to give the bar's maximum, so " / 20000人" gives 20000.
        assertEquals(Integer.parseInt(count.getText().toString().replace("人", "")), bar.getProgress());
        assertEquals(Integer.parseInt(capacity.getText().toString().replaceAll("\\D", "")), bar.getMax());
        // Checks the vertical order: the name ends above the bar, and the bar ends above the
        // count.
        assertTrue(where, n[1] + name.getHeight() <= b[1] && b[1] + bar.getHeight() <= c[1]);
        // The count and the capacity share a top edge, and the count ends before the capacity
        // starts.
        assertTrue(where, c[1] == m[1] && c[0] + count.getWidth() <= m[0]);
    }

    /** The stand-in's spots with the spot [id] changed by [change]; gives what it held before. */
    static String changeSpot(String id, java.util.function.Consumer<JsonObject> change) {
        // The unchanged string, returned so that the caller can restore it. change is applied to
        // every spot whose objectId matches.
        String saved = AppHost.backend().data("scenic");
        JsonArray all = JsonParser.parseString(saved).getAsJsonArray();
        for (JsonElement e : all) if (id.equals(e.getAsJsonObject().get("objectId").getAsString())) change.accept(e.getAsJsonObject());
        AppHost.backend().data("scenic", all.toString());
        return saved;
    }

    @Test
    public void detailOpensPhotosAudioAndShare() throws Exception {
        String saved = changeSpot("s1", spot -> {
            JsonArray clips = spot.getAsJsonObject("audioTourist").getAsJsonArray("audio");
            // Adds two copies of the first clip, with the ids s1a3 and s1a4 and their own numbered
            // names.
            for (int k = 3; k <= 4; k++) {
                JsonObject c = clips.get(0).getAsJsonObject().deepCopy();
                c.addProperty("audioObjectId", "s1a" + k);
                c.addProperty("name", "熊猫基地讲解第" + k + "段");
                clips.add(c);
            }
        });
        try {
            detailWithFourClips();
        } finally {
            AppHost.backend().data("scenic", saved);
        }
    }

    private static void detailWithFourClips() throws Exception {
        Activity d = open(AttractionsDetailActivity.class, "id", "s1");
        assertTrue(AppHost.runUntil(() -> "成都大熊猫繁育研究基地".equals(((TextView) d.findViewById(R.id.bar_title)).getText().toString()), 8000));
        assertTrue(lists(d, R.id.recy_list, "成华区熊猫大道1375号"));
        RecyclerView spot = d.findViewById(R.id.recy_list);
        spot.scrollToPosition(0);
        AppHost.run(100);
        RecyclerView.ViewHolder head = spot.findViewHolderForAdapterPosition(0);
        View banner = head.itemView.findViewById(R.id.icon);
        // The header's icon must be a Banner that is at least 100 dp tall.
        assertTrue("photo banner " + banner, banner instanceof com.melnoto.module.banner.Banner && banner.getHeight() >= 100 * banner.getResources().getDisplayMetrics().density);
        assertTrue(lists(d, R.id.recy_list, "20000人"));
        assertTrue(lists(d, R.id.recy_list, "早上八点前到"));
        // The video player embedded in the row must not show its back button.
        assertFalse("the embedded player draws no 返回", inList(d, R.id.recy_list, R.id.video_back).isShown());
        inList(d, R.id.recy_list, R.id.photos).performClick();
        Intent p = shadowOf(d).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), p.getComponent().getClassName());
        Activity photos = AppHost.start(p);
        RecyclerView list = photos.findViewById(R.id.photos_list);
        // The photo page must lay out at least two photos.
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getChildCount() >= 2, 8000));
        View indicator = inList(d, R.id.recy_list, R.id.voice_indicator);
        spot.scrollBy(0, -spot.getHeight() / 3); // out from under the title bar
        FingerSteps.tap(FingerSteps.fingerSized(indicator));
        Intent v = shadowOf(d).getNextStartedActivity();
        assertEquals(VoicesListActivity.class.getName(), v.getComponent().getClassName());
        Activity clips = AppHost.start(v);
        assertTrue(shows(clips, "成都大熊猫繁育研究基地讲解（历史）"));
        RecyclerView clipRows = clips.findViewById(R.id.recy_list);
        // Position 3 is the fourth clip, one of the two added above.
        clipRows.scrollToPosition(3);
        AppHost.run(300);
        View fourth = clipRows.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(AppHost.dump(fourth).contains("熊猫基地讲解第4段"));
        View playFourth = fourth.findViewById(R.id.voice_play);
        FingerSteps.tap(playFourth);
        // A playing clip's button becomes selected.
        assertTrue(AppHost.runUntil(playFourth::isSelected, 3000));
        View play = inList(d, R.id.recy_list, R.id.voice_play);
        int[] at = new int[2], top = new int[2];
        play.getLocationInWindow(at);
        spot.getLocationInWindow(top);
        // Scrolls by the play button's offset from the list's top, which brings the button to the
        // top of the list before reach taps it.
        spot.scrollBy(0, at[1] - top[1]);
        FingerSteps.reach(play).performClick();
        assertTrue(AppHost.runUntil(play::isSelected, 3000));
        d.findViewById(R.id.share).performClick();
        // Sharing opens an alert dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** A "scenic.small" spot has no clip pager: the compact row's button plays its first clip. */
    @Test
    public void smallSpotPlaysItsClipFromTheCompactRow() throws Exception {
        // Sets the spot's level key, so the detail uses the compact row with its own play button.
        String saved = changeSpot("s2", spot -> spot.getAsJsonObject("level").addProperty("key", "scenic.small"));
        try {
            Activity d = open(AttractionsDetailActivity.class, "id", "s2");
            View play = inList(d, R.id.recy_list, R.id.smalltype_play);
            FingerSteps.tap(FingerSteps.fingerSized(play));
            assertTrue(AppHost.runUntil(play::isSelected, 3000));
        } finally {
            AppHost.backend().data("scenic", saved);
        }
    }

    @Test
    public void detailShowsSpotAndCollects() throws Exception {
        AppHost.login();
        Activity a = open(AttractionsDetailActivity.class, "id", "s1");
        assertTrue(AppHost.runUntil(() -> "成都大熊猫繁育研究基地".equals(((TextView) a.findViewById(R.id.bar_title)).getText().toString()), 8000));
        // the arrow under the summary opens the spot's guide links, and they stay open
        inList(a, R.id.recy_list, R.id.attraction_desc_more).performClick();
        AppHost.run(300);
        View links = a.findViewById(R.id.attraction_typelist);
        assertTrue(links.isShown() && AppHost.dump(links).contains("游玩攻略"));
        a.findViewById(R.id.store).performClick();
        assertTrue(AppHost.runUntil(() -> a.findViewById(R.id.store).isSelected(), 8000));
        assertEquals(a.getString(R.string.storesuccess), AppHost.toast());
        // The collected spot's id must be saved in the favourites data.
        assertTrue(AppHost.backend().data("favourites").contains("s1"));
    }

    @Test
    public void collectWithoutLoginAsksToLogIn() throws Exception {
        // Clears the user, so that the app treats the session as logged out.
        Statices.INSTANCE.setUserInfoMode(null);
        Activity a = open(AttractionsDetailActivity.class, "id", "s1");
        assertTrue(AppHost.runUntil(() -> ((TextView) a.findViewById(R.id.bar_title)).getText().length() > 0, 8000));
        a.findViewById(R.id.store).performClick();
        assertTrue(AppHost.runUntil(() -> {
            // peek leaves the intent queued while the wait repeats.
            Intent i = shadowOf(AppHost.app()).peekNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        }, 8000));
        // Without a login, the favourite must not be marked as selected.
        assertFalse(a.findViewById(R.id.store).isSelected());
    }

    @Test
    public void detailByDeepLink() throws Exception {
        // The deep link carries the spot id s2 in its query. The title must show that spot's name.
        Intent i = new Intent(AppHost.app(), AttractionsDetailActivity.class).setData(Uri.parse("palmtourism://scenic/detail?id=s2"));
        Activity a = AppHost.start(i);
        assertTrue(AppHost.runUntil(() -> "武侯祠".equals(((TextView) a.findViewById(R.id.bar_title)).getText().toString()), 8000));
    }

    /** Taps the list row that holds a text view showing exactly the given text. */
    static void tap(View v, String s) {
        // Fails at once when no text view shows exactly this text.
        View t = find(v, s);
        if (t == null) throw new AssertionError("no " + s);
        while (!(t.getParent() instanceof RecyclerView)) t = (View) t.getParent();
        t.performClick();
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose text equals s
     * exactly. It returns null if there is none.
     */
    static View find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void newsListFromMoreOpensNewDetail() throws Exception {
        Activity more = open(MoreTypeActivity.class);
        assertTrue(shows(more, "新业态"));
        tap(more.getWindow().getDecorView(), "新业态");
        Activity a = AppHost.next(more);
        assertEquals(AttractionsNewsActivity.class, a.getClass());
        assertTrue(lists(a, R.id.recy_list, "武侯祠"));
        // scrolled to the end and back, each rebound row opens the spot whose name it shows
        RecyclerView r = a.findViewById(R.id.recy_list);
        // Scrolling to the end and back makes the rows bind again, so the loop below checks
        // rebound rows.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        AppHost.run(300);
        r.scrollToPosition(0);
        AppHost.run(300);
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) {
            r.scrollToPosition(i);
            AppHost.run(100);
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
            // Rows that are unbound or have no tags strip are skipped.
            if (h == null || h.itemView.findViewById(R.id.tags) == null) continue;
            ViewGroup tags = h.itemView.findViewById(R.id.tags);
            // The first tag must be narrower than half its strip, so it wraps its words rather
            // than filling the strip.
            assertTrue("a tag as wide as its words", tags.getChildCount() > 0 && tags.getChildAt(0).getWidth() < tags.getWidth() / 2);
            FingerSteps.reach(h.itemView).performClick();
            String opened = shadowOf(a).getNextStartedActivity().getStringExtra("title");
            // The title of the opened page must appear, in quotes, in the tapped row's dump.
            assertTrue(opened + " from\n" + AppHost.dump(h.itemView), AppHost.dump(h.itemView).contains("\"" + opened + "\""));
        }
        row(a, R.id.recy_list, "武侯祠").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttractionsNewDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity d = AppHost.start(next);
        assertTrue(AppHost.runUntil(() -> "武侯祠".equals(((TextView) d.findViewById(R.id.bar_title)).getText().toString()), 8000));
        assertTrue(lists(d, R.id.recy_list, "讲解很精彩"));
        // Tapping the map view must open the map activity for this spot.
        FingerSteps.tap(inList(d, R.id.recy_list, R.id.mapView));
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(com.melnoto.palmtourism.ui.activity.comm.MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("武侯祠", map.getStringExtra("name"));
    }

    @Test
    public void unreachedScreensStart() throws Exception {
        // Each screen starts with no extras and must still be running after the looper has run.
        Activity map = open(AttractionsMapActivity.class);
        AppHost.run(1000);
        assertFalse(map.isFinishing());
        Activity tour = open(ScenicTourDetailActivity.class);
        AppHost.run(500);
        assertFalse(tour.isFinishing());
    }
}
