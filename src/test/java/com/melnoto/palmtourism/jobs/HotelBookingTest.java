/*
 * Walks a signed-in hotel booking from the hotel detail through the booking form and the payment
 * screen to the success screen and the order detail. The flow starts either from a cancelled
 * order's "again" button in the Me tab or from hotel h1 opened directly. form is shared by both
 * tests and leaves the hotel detail beneath the booking form, which is why the first test can
 * still tap the detail's star afterwards. Payment is first cancelled, then the order is marked
 * paid in the backend data; after that, pausing and resuming PlayActivity moves on to
 * PlaySuccessActivity. The @After reset clears the static position set by the first test.
 */
package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelOrderActivity;
import com.melnoto.palmtourism.ui.activity.hotel.OrderDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.PlayActivity;
import com.melnoto.palmtourism.ui.activity.hotel.PlaySuccessActivity;
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.HotelSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking and payment: hotel detail, booking form, order, checkout (the payment stand-in pays nothing), success once paid. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {
    @Before
    public void setUp() throws Exception {
        HotelSteps.device();
        AppHost.login();
    }

    @After
    public void noFix() {
        // ViewControl's position is static, so without this reset it would carry into later tests.
        ViewControl.latitude = ViewControl.longitude = 0;
    }

    /** Opens the booking form of room h1r1 from the hotel detail [hotel] with [rooms] rooms. */
    static Activity form(Activity hotel, int rooms) throws Exception {
        assertTrue(hotel instanceof HotelDetailActivity);
        assertTrue(HotelSteps.holds(hotel, R.id.bar_title, "成都锦江宾馆"));
        HotelSteps.readsBefore(hotel.findViewById(R.id.view_top), hotel.findViewById(R.id.recy_list));
        // reach is used only to check that the back and share buttons can be reached by a finger;
        // neither is tapped.
        for (int id : new int[]{R.id.back, R.id.share}) FingerSteps.reach(hotel.findViewById(id));
        assertTrue(HotelSteps.scrollShows(hotel, R.id.recy_list, R.id.bed_name, "高级大床房"));
        // Runs rooms - 1 times, because the detail starts at one room: rooms = 2 taps jia once.
        // Each tap gets 1 s to take effect, and the room row is scrolled into view again
        // afterwards.
        for (int i = 1; i < rooms; i++) {
            hotel.findViewById(R.id.jia).performClick();
            AppHost.run(1000);
            assertTrue(HotelSteps.scrollShows(hotel, R.id.recy_list, R.id.bed_name, "高级大床房"));
        }
        // The tap goes to the booking button inside the row of that room, not to the row itself.
        HotelSteps.clickInRow(hotel, R.id.hotel_type_list, "高级大床房", R.id.bed_yd);
        Activity form = AppHost.next(hotel);
        assertTrue(form instanceof HotelOrderActivity);
        return form;
    }

    @Test
    public void bookPayAndSucceedOncePaid() throws Exception {
        ViewControl.latitude = 30.6598; // the device's position, as its last fix left it
        ViewControl.longitude = 104.0657;
        // The order's status is set before the order list opens, so the list shows the status
        // checked on the next lines.
        HotelSteps.setStatus(HotelSteps.order(), 120);
        Activity mine = HotelSteps.fromMe(R.id.complaint_order);
        assertTrue(shows(mine, R.id.pay_state, "已取消"));
        HotelSteps.clickInRow(mine, R.id.news_list, "成都锦江宾馆", R.id.again);
        Activity hotel = AppHost.next(mine);
        assertTrue("how far the hotel is", HotelSteps.scrollShows(hotel, R.id.recy_list, R.id.distance, "1.4km"));
        Activity form = form(hotel, 1);
        // The form is on top, but the star still on the hotel detail is tapped directly to test
        // saving the hotel as a favourite.
        FingerSteps.reach(hotel.findViewById(R.id.store)).performClick();
        assertTrue("the star collects the hotel", AppHost.runUntil(() -> "收藏成功".equals(AppHost.toast()), 8000));
        // Both the star's selected state and the backend's favourites record are checked.
        assertTrue(hotel.findViewById(R.id.store).isSelected() && AppHost.backend().data("favourites").contains("h1"));
        assertEquals("高级大床房", ((TextView) form.findViewById(R.id.hotel_title)).getText().toString());
        assertEquals("1 晚", ((TextView) form.findViewById(R.id.count)).getText().toString());
        assertTrue(HotelSteps.holds(form, R.id.bed_price, "688.0"));
        View panel = form.findViewById(R.id.xmmx);
        assertEquals(View.GONE, panel.getVisibility());
        // Reading order is checked pair by pair, so these nine views give eight checks.
        int[] order = {R.id.hotel_title, R.id.start, R.id.end, R.id.count_all, R.id.hotel_order_container, R.id.phone, R.id.tvDate, R.id.view3, R.id.play_img};
        for (int i = 1; i < order.length; i++) HotelSteps.readsBefore(form.findViewById(order[i - 1]), form.findViewById(order[i]));
        assertEquals("明细", ((TextView) form.findViewById(R.id.view3)).getText().toString());
        assertEquals("提交订单", ((TextView) form.findViewById(R.id.play_img)).getText().toString());
        FingerSteps.reach(form.findViewById(R.id.view3)).performClick();
        // The details panel opened by 明细 sums up one night and one room.
        assertTrue(shows(form, R.id.textView4, "1晚，共1间"));
        TextView close = form.findViewById(R.id.clear);
        assertEquals("关闭", close.getText().toString());
        FingerSteps.reach(close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        FingerSteps.reach(form.findViewById(R.id.tvDate)).performClick();
        android.app.Dialog times = AppHost.dialog();
        // The picker's options load after it opens, so the test waits up to 5 s for the 18:00
        // option.
        assertTrue(AppHost.runUntil(() -> HotelSteps.find(times.getWindow().getDecorView(), R.id.text, "18:00前") != null, 5000));
        HotelSteps.find(times.getWindow().getDecorView(), R.id.text, "18:00前").performClick();
        assertEquals("18:00前", ((TextView) form.findViewById(R.id.tvDate)).getText().toString());
        times.cancel();
        View label = HotelSteps.find(HotelSteps.root(form), 0, "联系电话");
        // Sharing a parent with the phone field is taken as proof that the label belongs to that
        // field.
        assertTrue(label != null && label.getParent() == form.findViewById(R.id.phone).getParent());
        assertEquals("入住人姓名", String.valueOf(((EditText) form.findViewById(R.id.edit_name)).getHint()));
        ((EditText) FingerSteps.reach(form.findViewById(R.id.edit_name))).setText("张三");
        FingerSteps.reach(form.findViewById(R.id.play_img)).performClick();
        // The next screen starts after the order is submitted, so the test waits up to 8 s for it.
        assertTrue(AppHost.runUntil(() -> shadowOf(form).peekNextStartedActivity() != null, 8000));
        Activity play = AppHost.next(form);
        assertTrue(play instanceof PlayActivity);
        assertEquals("688.0", ((TextView) play.findViewById(R.id.bed_price)).getText().toString());
        assertTrue(shows(play, 0, "支付宝") && shows(play, 0, "云闪付"));
        HotelSteps.readsBefore(play.findViewById(R.id.zfb), play.findViewById(R.id.yhk));
        HotelSteps.readsBefore(play.findViewById(R.id.yhk), play.findViewById(R.id.play_img));
        assertEquals("确认支付", ((TextView) play.findViewById(R.id.play_img)).getText().toString());
        // Tapping 云闪付 and then 支付宝 leaves 支付宝 chosen, which the order detail later shows as
        // 支付宝¥688.0.
        FingerSteps.reach(play.findViewById(R.id.yhk)).performClick();
        FingerSteps.reach(play.findViewById(R.id.zfb)).performClick();
        FingerSteps.reach(play.findViewById(R.id.play_img)).performClick();
        assertTrue(AppHost.runUntil(() -> "支付已取消".equals(AppHost.toast()), 8000));
        AppHost.run(4000);
        // Pausing and resuming stands for the user returning from the payment app; the order is
        // still unpaid, so no screen may start.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(play);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(play);
        assertNull(shadowOf(play).getNextStartedActivity());

        String orders = AppHost.backend().data("orders");
        com.google.gson.JsonArray all = com.google.gson.JsonParser.parseString(orders).getAsJsonArray();
        // The new order is taken to be the last one in the backend's orders.
        String no = all.get(all.size() - 1).getAsJsonObject().get("orderNo").getAsString();
        assertTrue(orders.contains("张三"));
        // The picker shows "18:00前", but the order stores the plain time "18:00".
        assertTrue(orders.contains("\"arrivalTime\":\"18:00\""));
        HotelSteps.markPaid(no);
        assertTrue(AppHost.runUntil(() -> "支付成功".equals(AppHost.toast()), 8000));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(play);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(play);
        // Once the order is marked paid, the same pause and resume is expected to start the
        // success screen and to finish PlayActivity.
        assertTrue(AppHost.runUntil(() -> shadowOf(play).peekNextStartedActivity() != null, 8000));
        Intent success = shadowOf(play).getNextStartedActivity();
        assertEquals(PlaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(no, success.getStringExtra("orderNo"));
        assertTrue(play.isFinishing());

        Activity done = AppHost.start(success);
        // The success screen's order button leads to the detail, which reads the paid status and
        // the chosen payment method.
        done.findViewById(R.id.order_list).performClick();
        Activity detail = AppHost.next(done);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(shows(detail, R.id.order_status, "已支付"));
        assertTrue(shows(detail, R.id.pay_title, "支付宝¥688.0"));
    }

    @Test
    public void orderNeedsAGuestNamePerRoom() throws Exception {
        // Opens hotel h1 directly and asks for two rooms.
        Activity form = form(AppHost.start(new Intent(AppHost.app(), HotelDetailActivity.class).putExtra("id", "h1")), 2);
        assertEquals("2 间", ((TextView) form.findViewById(R.id.count_all)).getText().toString());
        android.view.ViewGroup guests = form.findViewById(R.id.hotel_order_container);
        // The form holds one guest entry per room.
        assertEquals(2, guests.getChildCount());
        ((EditText) FingerSteps.reach(guests.getChildAt(0).findViewById(R.id.edit_name))).setText("张三");
        // Only the first room's name is filled in, so submitting must show the empty-name toast,
        // and after 1 s no screen may have started.
        FingerSteps.reach(form.findViewById(R.id.play_img)).performClick();
        assertEquals("姓名不能为空", AppHost.toast());
        AppHost.run(1000);
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
