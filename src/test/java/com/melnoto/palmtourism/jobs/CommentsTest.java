/*
 * Robolectric tests of the comment flows: the list with reply and like, writing with photos, star
 * ratings of a farm stay, writing from five detail screens, the service rating, and the answers to
 * empty words or a missing login. setUp calls UserSessionSteps.ready, and most tests call
 * AppHost.login before opening a screen. One test starts logged out and logs in halfway, and
 * another signs in a new number through HttpManager's sendcode and codelogin. Tests that need a
 * new comment to show where the user came from build that screen with an ActivityController. They
 * pause and stop it while the form is open and then restart, start and resume it, so the screen
 * goes through its return path.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity;
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsNewDetailActivity;
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity;
import com.melnoto.palmtourism.ui.activity.new_xiangcun.NewXiangCunDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.CommentDetailActivity;
import com.melnoto.palmtourism.ui.activity.comm.CommentListActivity;
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity;
import com.melnoto.palmtourism.ui.activity.comm.WriteServiceActivity;
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity;
import com.willy.ratingbar.ScaleRatingBar;

import kotlin.Unit;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.UserSessionSteps.text;
import static com.melnoto.palmtourism.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments of a place (list, reply, detail with like, writing with a photo) and the service rating. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Before
    public void setUp() throws Exception {
        UserSessionSteps.ready();
    }

    private static RecyclerView scenicDetail() throws Exception {
        // Scenic s1 is opened straight from its Intent, and the method returns its row list.
        Activity a = AppHost.start(new Intent(AppHost.app(), AttractionsDetailActivity.class).putExtra("id", "s1"));
        RecyclerView rows = a.findViewById(R.id.recy_list);
        // More than three items means the comment and service rows have been bound. The extra 500
        // after that lets them lay out.
        assertTrue(AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3, 10000));
        AppHost.run(500);
        return rows;
    }

    /** With the extras the detail adapters' "more comments" link passes. */
    private static Intent listIntent() {
        // "data" holds an empty JSON object, and className Scenic goes with id s1.
        return new Intent(AppHost.app(), CommentListActivity.class).putExtra("data", "{}")
                .putExtra("id", "s1").putExtra("name", "成都大熊猫繁育研究基地").putExtra("className", "Scenic");
    }

    private static Activity list() throws Exception {
        Activity a = AppHost.start(listIntent());
        RecyclerView rv = a.findViewById(R.id.comment_list);
        assertTrue("comments load", AppHost.runUntil(() -> rv.getChildCount() > 0, 10000));
        return a;
    }

    private static Dialog reply(Activity a, String words) {
        // A click on the view inside the first comment row opens the reply dialog. The words are
        // typed into it, send is clicked, and the dialog is returned.
        FingerSteps.reach(((RecyclerView) a.findViewById(R.id.comment_list)).getChildAt(0).findViewById(R.id.view)).performClick();
        Dialog d = AppHost.dialog();
        ((EditText) d.findViewById(R.id.inoutcomment_content)).setText(words);
        d.findViewById(R.id.send).performClick();
        return d;
    }

    @Test
    public void commentsAreRepliedToAndLiked() throws Exception {
        AppHost.login();
        Activity a = list();
        RecyclerView rv = a.findViewById(R.id.comment_list);
        // The count is a number in brackets, for example "(12)".
        assertTrue(text(a.getWindow().getDecorView(), R.id.count).matches("\\(\\d+\\)"));

        reply(a, "谢谢分享");
        assertTrue(AppHost.runUntil(() -> "评论已提交，审核后展示".equals(toast()), 10000));
        // The reply is stored even though the toast says it is shown only after review.
        assertTrue(AppHost.backend().data("comments").contains("谢谢分享"));

        rv.getChildAt(0).performClick();
        // AppHost.next gives the Activity that the click started from a.
        Activity detail = AppHost.next(a);
        assertTrue(detail instanceof CommentDetailActivity);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> text(root, R.id.comment_content).length() > 0, 10000));
        // The likes are read before the tap, so a count of 7 has to become "8" and the control has
        // to end up selected.
        int likes = Integer.parseInt(text(root, R.id.zan_text));
        FingerSteps.reach(detail.findViewById(R.id.zan)).performClick();
        assertTrue(AppHost.runUntil(() -> text(root, R.id.zan_text).equals(String.valueOf(likes + 1)), 10000));
        assertTrue(detail.findViewById(R.id.zan_text).isSelected());
    }

    /** From a spot's full list, whose comments all fit on one screen, a comment of photos and no words shows there on coming back. */
    @Test
    public void aCommentWithPhotosIsWritten() throws Exception {
        AppHost.login();
        // A controller is used, unlike list(), so that the same list instance can be stopped and
        // brought back.
        ActivityController<CommentListActivity> c = Robolectric.buildActivity(CommentListActivity.class, listIntent()).setup();
        RecyclerView rv = c.get().findViewById(R.id.comment_list);
        assertTrue("comments load", AppHost.runUntil(() -> rv.getChildCount() > 0, 10000));
        // A scroll of 100000 pixels reaches the end of the list whatever its height.
        rv.scrollBy(0, 100000);
        AppHost.run(500);
        c.get().findViewById(R.id.input_comment).performClick();
        c.pause().stop();
        Activity input = AppHost.next(c.get());
        assertTrue(input instanceof InputCommentActivity);
        // Three photos are picked in this order, and the grid then shows them newest first.
        for (String photo : new String[]{"photo.jpg", "wrong.jpg", "gone.jpg"}) UserSessionSteps.photo(input, photo);
        // new picks come first: gone, wrong, photo, add slot; two taps on the first delete leave photo
        RecyclerView grid = input.findViewById(R.id.image);
        for (int i = 0; i < 2; i++) {
            FingerSteps.tap(grid.getChildAt(0).findViewById(R.id.img_delete));
            AppHost.run(500);
        }
        // getImgs holds the remaining photo's path under the cache dir, plus an empty string for
        // the add slot.
        assertEquals(java.util.Arrays.asList(new java.io.File(input.getCacheDir(), "photo.jpg").getPath(), ""),
                ((com.melnoto.palmtourism.ui.adapter.comm.UpLoadAdapter) grid.getAdapter()).getImgs());
        // With second.jpg the comment has two photos. The list's item count is taken before
        // sending.
        UserSessionSteps.photo(input, "second.jpg");
        int before = rv.getAdapter().getItemCount();
        // No words are typed, so this sends a comment made only of photos.
        input.findViewById(R.id.other_down).performClick();
        assertTrue(AppHost.runUntil(input::isFinishing, 10000));
        assertEquals("评论成功", toast());
        c.restart().start().resume();
        // The new comment has to be first in the list, with empty content and two pictures.
        assertTrue("the list shows it", AppHost.runUntil(() -> rv.getAdapter().getItemCount() == before + 1 && rv.getChildCount() > 0, 10000));
        assertEquals("", text(rv.getChildAt(0), R.id.comment_content));
        assertEquals(2, ((RecyclerView) rv.getChildAt(0).findViewById(R.id.comment_pic_list)).getAdapter().getItemCount());
    }

    /** With nine photos the grid is full and its add slot hidden: a tap on a photo still previews it, and a delete brings the add slot back. */
    @Test
    public void aFullPhotoGridPreviewsAndGivesBackItsAddSlot() throws Exception {
        AppHost.login();
        Activity input = AppHost.start(new Intent(AppHost.app(), InputCommentActivity.class).putExtra("id", "s1")
                .putExtra("name", "成都大熊猫繁育研究基地").putExtra("className", "Scenic"));
        // Nine picks fill the grid, so position 9 is the add slot and it is GONE.
        for (int i = 0; i < 9; i++) UserSessionSteps.photo(input, "p" + i + ".jpg");
        RecyclerView grid = input.findViewById(R.id.image);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(9).itemView.getVisibility());
        // The dialog from before the tap is kept, so the preview can be told apart from any older
        // dialog.
        Dialog before = AppHost.dialog();
        FingerSteps.reach(grid.getChildAt(0)).performClick();
        assertTrue("the preview", AppHost.dialog() != before && AppHost.dialog().isShowing());
        AppHost.dialog().dismiss();
        // Deleting the first photo leaves eight, which moves the add slot to position 8 and makes
        // it visible.
        FingerSteps.tap(grid.getChildAt(0).findViewById(R.id.img_delete));
        AppHost.run(500);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(8).itemView.getVisibility());
    }

    /** A farm stay's comment list (its detail passes "pf") opens the form with its rating rows; a tap on a star rates. */
    @Test
    public void aFarmStayCommentIsRatedByItsStars() throws Exception {
        AppHost.login();
        Activity a = AppHost.start(new Intent(AppHost.app(), CommentListActivity.class).putExtra("data", "{}").putExtra("id", "a3")
                .putExtra("name", "蒲江明月村").putExtra("className", "Agritourism").putExtra("pf", ""));
        FingerSteps.reach(a.findViewById(R.id.input_comment)).performClick();
        RecyclerView rv = AppHost.next(a).findViewById(R.id.comment_pf_list);
        // bottom > 0 of the third row means it has been laid out, and the star coordinates below
        // need that.
        assertTrue("rating rows", AppHost.runUntil(() -> rv.getChildCount() == 3 && rv.getChildAt(2).getBottom() > 0, 10000));
        ScaleRatingBar stars = rv.getChildAt(2).findViewById(R.id.rating);
        View fourth = FingerSteps.reach(stars.getChildAt(3));
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN one pixel inside the fourth star's left edge, at y 5, should set
        // the rating to 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fourth.getLeft() + 1, 5, 0));
        assertEquals(4f, stars.getRating(), 0f);
    }

    /** Whether a row of the detail list shows the words, waiting for them to load. */
    static boolean commented(RecyclerView rows, String words) throws Exception {
        // A Throwable from row() while the list is still loading counts as not found, so the
        // polling goes on and does not fail early.
        return AppHost.runUntil(() -> {
            try {
                return UserSessionSteps.row(rows, words) != null;
            } catch (Throwable e) {
                return false;
            }
        }, 10000);
    }

    /** Opens the detail, finds its comments, writes one from their section and sees it there on coming back. */
    private static void commentOnDetail(Class<? extends Activity> screen, String id, String shown, String words) throws Exception {
        // setup() creates, starts and resumes the detail. rows is the same list that is checked
        // again after the restart.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, new Intent(AppHost.app(), screen).putExtra("id", id)).setup();
        RecyclerView rows = c.get().findViewById(R.id.recy_list);
        assertTrue(screen.getSimpleName() + " shows its comments", commented(rows, shown));
        View section = UserSessionSteps.row(rows, shown);
        View more = FingerSteps.reach(section.findViewById(R.id.comment_more));
        assertTrue(screen.getSimpleName() + " more link", AppHost.dump(more).contains("查看更多评论"));
        more.performClick();
        // The "more comments" link has to open the comment list.
        assertTrue(AppHost.next(c.get()) instanceof CommentListActivity);
        assertEquals("写评论", text(section, R.id.input_comment));
        FingerSteps.reach(section.findViewById(R.id.input_comment)).performClick();
        c.pause().stop();
        Activity input = AppHost.next(c.get());
        assertTrue(input instanceof InputCommentActivity);
        RecyclerView grades = input.findViewById(R.id.comment_pf_list);
        // Without a "pf" extra the condition is true at once. With one, it waits for the grading
        // adapter.
        assertTrue(AppHost.runUntil(() -> !input.getIntent().hasExtra("pf") || grades.getAdapter() != null, 10000));
        ((EditText) input.findViewById(R.id.comment_content)).setText(words);
        String form = AppHost.dump(input.getWindow().getDecorView());
        // indexOf equal to lastIndexOf means the marker occurs at most once in the form's dump.
        assertEquals("one send control", form.indexOf("#other_down"), form.lastIndexOf("#other_down"));
        View send = FingerSteps.reach(input.findViewById(R.id.other_down));
        assertTrue(AppHost.dump(send).contains("发布"));
        send.performClick();
        assertTrue(AppHost.runUntil(input::isFinishing, 10000));
        c.restart().start().resume();
        assertTrue(screen.getSimpleName() + " shows the new comment", commented(rows, words));
    }

    @Test
    public void detailsShowTheirCommentsAndANewOneAfterWritingIt() throws Exception {
        AppHost.login();
        // Each call pairs an existing comment, used to find the section, with new words to write.
        commentOnDetail(AttractionsDetailActivity.class, "s1", "早上八点前到", "熊猫宝宝在爬树");
        commentOnDetail(AttractionsNewDetailActivity.class, "s2", "讲解很精彩", "红墙下拍照的人很多");
        commentOnDetail(NewXiangCunDetailActivity.class, "s8", "茶园步道很清静", "茶农很热情");
        commentOnDetail(GeneratedDetailActivity.class, "a3", "柴火鸡很香", "院子很干净");
        commentOnDetail(OldHotelDetailActivity.class, "h1", "早餐丰富", "离地铁站很近");
    }

    private static Intent rating() {
        // This screen reads the key "classname" in lower case, while the other screens get
        // "className".
        return new Intent(AppHost.app(), WriteServiceActivity.class).putExtra("classname", "Scenic").putExtra("id", "s1");
    }

    private static RecyclerView templates(Activity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.comment_pf_list);
        // The service form loads three rating templates, and the tests wait until all three rows
        // are bound.
        assertTrue("templates load", AppHost.runUntil(() -> rv.getChildCount() == 3, 10000));
        return rv;
    }

    @Test
    public void serviceRatingFromTheScenicDetailIsSubmitted() throws Exception {
        AppHost.login();
        RecyclerView rows = scenicDetail();
        UserSessionSteps.row(rows, "服务评价").performClick();
        // The rows' context is the scenic detail Activity, so the screen its click started is
        // taken from it.
        Activity a = AppHost.next((Activity) rows.getContext());
        assertTrue(a instanceof WriteServiceActivity);
        RecyclerView rv = templates(a);
        assertEquals("环境卫生:", text(rv.getChildAt(0), R.id.title));
        long t = SystemClock.uptimeMillis();
        rv.getChildAt(0).findViewById(R.id.simpleRatingBar).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10000, 5, 0));
        AppHost.run(100);
        a.findViewById(R.id.write_play_img).performClick();
        assertTrue(AppHost.runUntil(a::isFinishing, 10000));
        assertEquals("提交成功", toast());
        // A fresh form shows the saved rating, which proves it was stored and not only shown.
        View row = templates(AppHost.start(rating())).getChildAt(0);
        assertEquals(5f, ((ScaleRatingBar) row.findViewById(R.id.simpleRatingBar)).getRating(), 0f);
    }

    @Test
    public void emptyWordsAndNoLoginGetTheScreensOwnAnswers() throws Exception {
        Activity a = list();
        // Empty words get the empty-words toast before any login check. Words without a login go
        // to LoginActivity.
        reply(a, "");
        assertEquals("评论内容不能为空", toast());
        reply(a, "你好");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.input_comment).performClick();
        Activity input = AppHost.next(a);
        // Without a login the comment form finishes at once and starts LoginActivity, and so does
        // the service form.
        assertTrue("no login: the form closes for login", input.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        Activity out = AppHost.start(rating());
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        AppHost.login();
        a.findViewById(R.id.input_comment).performClick();
        input = AppHost.next(a);
        // Logged in but with no words typed, the form shows the toast and stays open.
        input.findViewById(R.id.other_down).performClick();
        assertEquals("评论内容不能为空", toast());
        assertFalse(input.isFinishing());
        Activity r = AppHost.start(rating());
        templates(r);
        r.findViewById(R.id.write_play_img).performClick();
        // Sending the service form with no rating changed gets 请先修改评分.
        assertEquals("请先修改评分", toast());
    }

    /**
     * The rating form of farm a3, with the extras its detail's "write a comment" passes (that link sits in the
     * detail's comment row, which present code does not show on opening a detail), once its rating items have loaded.
     */
    private static Activity rateForm() throws Exception {
        Activity input = AppHost.start(new Intent(AppHost.app(), InputCommentActivity.class).putExtra("id", "a3")
                .putExtra("name", "蒲江明月村").putExtra("className", "Agritourism").putExtra("pf", ""));
        assertTrue("rating items load", AppHost.runUntil(() -> ((RecyclerView) input.findViewById(R.id.comment_pf_list)).getAdapter() != null, 10000));
        return input;
    }

    @Test
    public void aFarmIsRatedOnceByAUserWhoHasNotRatedIt() throws Exception {
        // 10000000 plus a value from 0 to 89999999 always gives 8 digits, so the number has 11
        // digits. The user is new on each run and has not rated the farm.
        String mobile = "137" + (10000000 + new java.util.Random().nextInt(90000000));
        // Java lambdas given to these Kotlin callbacks have to return Unit.INSTANCE.
        HttpManager.INSTANCE.sendcode(mobile, s -> Unit.INSTANCE);
        // The backend keeps the sent code by mobile number. The test waits until it exists before
        // logging in with it.
        assertTrue(AppHost.runUntil(() -> AppHost.backend().smsCode(mobile) != null, 10000));
        HttpManager.INSTANCE.codelogin(mobile, AppHost.backend().smsCode(mobile), u -> {
            Statices.INSTANCE.setUserInfoMode(u);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        assertTrue(AppHost.runUntil(() -> Statices.INSTANCE.getUserInfoMode() != null, 10000));
        Activity input = rateForm();
        // For a user who has not rated the farm the tips view is GONE.
        assertEquals(View.GONE, input.findViewById(R.id.tips).getVisibility());
        ((EditText) input.findViewById(R.id.comment_content)).setText("柴火鸡很香");
        input.findViewById(R.id.other_down).performClick();
        assertTrue(AppHost.runUntil(input::isFinishing, 10000));
        assertEquals("评论成功", toast());

        Activity again = rateForm();
        // The second form shows 已评价, and after 1000 of running it still refuses to finish on
        // sending.
        assertTrue(AppHost.dump(again.getWindow().getDecorView()).contains("已评价"));
        ((EditText) again.findViewById(R.id.comment_content)).setText("再评一次");
        again.findViewById(R.id.other_down).performClick();
        AppHost.run(1000);
        assertFalse(again.isFinishing());
    }
}
