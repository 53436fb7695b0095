/*
 * Calls HttpManager directly against the local backend that AppHost starts, with no screens
 * involved. Every call is asynchronous and reports through Kotlin callbacks. Each test stores the
 * callback's value in a one-element array and polls with AppHost.runUntil, which idles the main
 * looper between checks, until the value arrives or the time runs out. Before each test, the
 * server address is fetched first and the access key only after it has arrived. Tests that need a
 * user log in first through pwdlogin.
 */
package com.melnoto.palmtourism;

import android.Manifest;
import android.content.Intent;

import com.abase.util.WjSharedPreferences;
import com.melnoto.palmtourism.data.mode.CommentItem;
import com.melnoto.palmtourism.data.mode.CommentMode;
import com.melnoto.palmtourism.data.mode.UserInfoMode;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.data.statices.XmlKeys;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data layer as the screens use it: HttpManager against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final HttpManager http = HttpManager.INSTANCE;

    @Before
    public void connect() throws Exception {
        // Starts the backend once per JVM and points the app's server property at it; later calls
        // reuse the same instance.
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE);
        // Slot 0 flags the server address and slot 1 the access key; arrays let the lambdas set
        // them.
        boolean[] done = new boolean[2];
        // The failure callback does nothing, so a failed fetch shows only as this assertion
        // failing when the 5000 ms wait runs out.
        http.getServerUrl(() -> { done[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        assertTrue("server address", AppHost.runUntil(() -> done[0], 5000));
        http.soskey(AppHost.app(), () -> { done[1] = true; return Unit.INSTANCE; });
        assertTrue("access key", AppHost.runUntil(() -> done[1], 5000));
    }

    /**
     * Fetches page 0 of an object's comments and waits for the list. At 50 ms a round, 5000 gives
     * 100 polling rounds before the assertion fails.
     */
    private CommentMode comments(String objectId) throws Exception {
        CommentMode[] got = new CommentMode[1];
        http.commentlist(objectId, 0, m -> { got[0] = m; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        assertTrue("comment list", AppHost.runUntil(() -> got[0] != null, 5000));
        return got[0];
    }

    /**
     * Unlike AppHost.login, this does not clear the stored user first, so a user already set in
     * Statices satisfies the wait at once. The failure callback is ignored.
     */
    private void login() throws Exception {
        http.pwdlogin("13800000000", "123456", u -> { Statices.INSTANCE.setUserInfoMode(u); return Unit.INSTANCE; },
                m -> Unit.INSTANCE);
        assertTrue("login", AppHost.runUntil(() -> Statices.INSTANCE.getUserInfoMode() != null, 5000));
    }

    @Test
    public void pagedListThenDetail() throws Exception {
        // Object s1 must have at least one comment in the backend data, or get(0) throws.
        CommentMode list = comments("s1");
        assertTrue(list.getCommentList().getPageCount() >= 1);
        CommentItem first = list.getCommentList().getItems().get(0);
        CommentItem[] detail = new CommentItem[1];
        // Looking up the first item's id must return the same text as the list entry.
        http.plxq(first.getObjectId(), c -> { detail[0] = c; return Unit.INSTANCE; });
        assertTrue(AppHost.runUntil(() -> detail[0] != null, 5000));
        assertEquals(first.getContent(), detail[0].getContent());
    }

    /** The distance-first spot list of a place sends where the user is, so the nearest spot comes first. */
    @Test
    public void nearestSpotsComeFirst() throws Exception {
        // ViewControl's coordinates are static and shared by every request. They are set before
        // the call and reset to 0 in finally, so later tests do not send this position.
        com.melnoto.palmtourism.ui.viewcontrol.ViewControl.latitude = 30.657;
        com.melnoto.palmtourism.ui.viewcontrol.ViewControl.longitude = 104.066;
        com.melnoto.palmtourism.data.mode.type.AttartionsTypeListMode[] got = new com.melnoto.palmtourism.data.mode.type.AttartionsTypeListMode[1];
        try {
            // No failure handling: a failed request surfaces only as the 8000 ms wait running out.
            http.scenicList("", 0, m -> { got[0] = m; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
            assertTrue("spot list", AppHost.runUntil(() -> got[0] != null, 8000));
        } finally {
            com.melnoto.palmtourism.ui.viewcontrol.ViewControl.latitude = com.melnoto.palmtourism.ui.viewcontrol.ViewControl.longitude = 0;
        }
        // Starts at 0, so the first spot may have any non-negative distance.
        double last = 0;
        for (com.melnoto.palmtourism.data.mode.type.Item i : got[0].getItems()) {
            assertTrue(i.getName() + " has no distance", i.getDistanceText() != null);
            // Distances arrive as text in km or m and are normalised to km: "850m" becomes 850 /
            // 1000 = 0.85 and "1.2km" becomes 1.2. Each value must be no smaller than the one
            // before it.
            double km = i.getDistanceText().endsWith("km") ? Double.parseDouble(i.getDistanceText().replace("km", ""))
                    : Double.parseDouble(i.getDistanceText().replace("m", "")) / 1000;
            assertTrue(i.getName() + " nearer than the one before it", km >= last);
            last = km;
        }
    }

    /** A visit to a spot's guide map is counted, and the caller hears back once it is. */
    @Test
    public void guideVisitIsCountedAndAnswered() throws Exception {
        boolean[] done = new boolean[1];
        // jqdladd takes only a success callback, so a failure shows as the 5000 ms wait running
        // out.
        http.jqdladd("s1", () -> { done[0] = true; return Unit.INSTANCE; });
        assertTrue(AppHost.runUntil(() -> done[0], 5000));
    }

    @Test
    public void postedCommentIsReadBack() throws Exception {
        login();
        boolean[] sent = new boolean[1];
        // Posts to object s2 with type Scenic. Once sent, page 0 of s2's comments must contain
        // exactly this text, so the new comment has to appear on the first page.
        http.addcomment("s2", null, "熊猫太可爱了", "Scenic", null, null, () -> { sent[0] = true; return Unit.INSTANCE; },
                () -> Unit.INSTANCE);
        assertTrue("comment sent", AppHost.runUntil(() -> sent[0], 8000));
        boolean found = false;
        for (CommentItem c : comments("s2").getCommentList().getItems()) {
            // The |= keeps found true once any item matches, while the loop still walks the whole
            // page.
            found |= c.getContent().equals("熊猫太可爱了");
        }
        assertTrue(found);
    }

    @Test
    public void unknownAccessKeyIsRenewed() throws Exception {
        // Overwrites the stored access key with "stale". The comment request must then leave a
        // different key stored within 3000 ms.
        WjSharedPreferences.init(AppHost.app()).setValues(XmlKeys.INSTANCE.getACCESS_KEY(), "stale");
        http.commentlist("s1", 0, m -> Unit.INSTANCE, () -> Unit.INSTANCE);
        assertTrue(AppHost.runUntil(() -> !"stale".equals(
                WjSharedPreferences.init(AppHost.app()).getValues(XmlKeys.INSTANCE.getACCESS_KEY(), "")), 3000));
        // The wait above would also pass for an empty value, since "" differs from "stale"; this
        // check requires a real replacement.
        assertNotEquals("", WjSharedPreferences.init(AppHost.app()).getValues(XmlKeys.INSTANCE.getACCESS_KEY(), ""));
    }

    @Test
    public void expiredLoginOpensLogin() throws Exception {
        // Sets a stored user built with the value "expired". The wdpl request for page 0 must
        // clear the stored user and start LoginActivity.
        Statices.INSTANCE.setUserInfoMode(new UserInfoMode("x", null, "u1", "13800000000", "expired", false));
        http.wdpl(0, l -> Unit.INSTANCE);
        assertTrue(AppHost.runUntil(() -> Statices.INSTANCE.getUserInfoMode() == null, 5000));
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void uploadAnswersWithTheFileAddress() throws Exception {
        login();
        // Writes a real 8×8 PNG to the cache directory so the upload sends actual image bytes.
        File f = new File(AppHost.app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Java forbids creating generic arrays, so a raw ArrayList array holds the result, with an
        // unchecked conversion.
        ArrayList<String>[] urls = new ArrayList[1];
        http.uploadfiles(AppHost.app(), new ArrayList<>(Collections.singletonList(f)),
                u -> { urls[0] = u; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        assertTrue("uploaded", AppHost.runUntil(() -> urls[0] != null, 8000));
        // One file goes in and exactly one address comes back, and that address must contain
        // /files/.
        assertEquals(1, urls[0].size());
        assertTrue(urls[0].get(0), urls[0].get(0).contains("/files/"));
    }
}
