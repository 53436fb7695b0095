package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.comm.MapActivity;
import com.melnoto.palmtourism.ui.activity.hotel.HotelDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.OrderDetailActivity;
import com.melnoto.palmtourism.ui.activity.hotel.PlayActivity;
import com.melnoto.palmtourism.ui.activity.user.MyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melnoto.palmtourism.jobs.HotelSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the list (as the "me" tab opens it) to the detail and its pay button; cancel and refund from the list. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Before
    public void setUp() throws Exception {
        HotelSteps.device();
        AppHost.login();
    }

    /** The order list, as the "me" tab's order entry (complaint_order) opens it. */
    static Activity list() throws Exception {
        // The list is reached the way a user reaches it, through the "me" tab's order entry,
        // rather than by starting MyOrderActivity directly.
        Activity list = HotelSteps.fromMe(R.id.complaint_order);
        assertTrue(list instanceof MyOrderActivity);
        return list;
    }

    @Test
    public void listOpensDetailAndPay() throws Exception {
        // Creates one unpaid order for the hotel whose name the list and detail checks expect.
        HotelSteps.order();
        Activity list = list();
        assertTrue(shows(list, R.id.order_name, "成都锦江宾馆"));
        assertTrue(shows(list, R.id.pay_state, "待支付"));
        HotelSteps.clickRow(list, R.id.news_list, "成都锦江宾馆");
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(shows(detail, R.id.order_status, "待支付"));
        assertTrue(shows(detail, R.id.hotel_name, "成都锦江宾馆"));
        // The pay button's text must start with the pay label followed by the remaining-time part.
        assertTrue(shows(detail, R.id.pay, "去支付  |  还剩"));
        HotelSteps.readsBefore(detail.findViewById(R.id.order_status), detail.findViewById(R.id.hotel_name));
        HotelSteps.readsBefore(detail.findViewById(R.id.mx), detail.findViewById(R.id.pay));
        FingerSteps.reach(detail.findViewById(R.id.navi_view1)).performClick();
        // getNextStartedActivity takes the Intent off the queue, so each later button check reads
        // only the Intent that its own tap started.
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("成都锦江宾馆", map.getStringExtra("name"));
        FingerSteps.reach(detail.findViewById(R.id.mx)).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.dialog() != null && AppHost.dialog().isShowing(), 8000));
        // The price details dialog must show the order's stay, two nights and one room.
        assertTrue(AppHost.dump(AppHost.dialog().getWindow().getDecorView()).contains("2晚，共1间"));
        AppHost.dialog().dismiss();
        FingerSteps.reach(detail.findViewById(R.id.again)).performClick();
        assertEquals(HotelDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        FingerSteps.reach(detail.findViewById(R.id.pay)).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay Intent is started for real so that the payment screen can be checked.
        Activity play = AppHost.start(pay);
        assertTrue(shows(play, R.id.hotel_title, "成都锦江宾馆"));
        // The payment screen must show this order's total, 1376.0.
        assertTrue(shows(play, R.id.bed_price, "1376.0"));
        assertTrue(shows(play, 0, "云闪付"));
        HotelSteps.readsBefore(play.findViewById(R.id.zfb), play.findViewById(R.id.yhk));
        HotelSteps.readsBefore(play.findViewById(R.id.yhk), play.findViewById(R.id.play_img));
        FingerSteps.reach(play.findViewById(R.id.yhk)).performClick();
        // Picks a payment method and then taps the pay control; the test then expects a toast
        // saying the payment was not completed.
        FingerSteps.reach(play.findViewById(R.id.play_img)).performClick();
        assertTrue(AppHost.runUntil(() -> "云闪付未支付".equals(AppHost.toast()), 8000));
        backend.BackendServer server = AppHost.backend();
        assertTrue(AppHost.runUntil(() -> server.data("payments") != null, 8000));
        // Runs a further 4000 ms after the payment record appears, so that later changes to the
        // payment or order have time to happen before the checks below.
        AppHost.run(4000);
        assertTrue(AppHost.backend().data("payments").contains("WAIT_BUYER_PAY"));
        assertEquals(null, shadowOf(play).getNextStartedActivity());
        // The order must keep status code 100 after the unfinished payment.
        assertTrue(AppHost.backend().data("orders").contains("\"orderStatusCode\":100"));
    }

    /** An unpaid order opened by its number alone, as the payment result's order button opens it, still goes to pay. */
    @Test
    public void orderOpenedByItsNumberGoesToPay() throws Exception {
        String no = HotelSteps.order();
        // Opens the payment result screen with only the order number, as this test's own comment
        // describes.
        Activity done = AppHost.start(new Intent(AppHost.app(), com.melnoto.palmtourism.ui.activity.hotel.PlaySuccessActivity.class).putExtra("orderNo", no));
        done.findViewById(R.id.order_list).performClick();
        Activity detail = AppHost.next(done);
        assertTrue(shows(detail, R.id.pay, "去支付"));
        FingerSteps.reach(detail.findViewById(R.id.pay)).performClick();
        Activity play = AppHost.start(shadowOf(detail).getNextStartedActivity());
        assertTrue(shows(play, R.id.hotel_title, "成都锦江宾馆"));
    }

    @Test
    public void ordersWithoutLoginOpenLogin() throws Exception {
        // Clears the stored user so that setUp's login no longer counts and the order entry opens
        // the login screen instead of the list.
        com.melnoto.palmtourism.data.statices.Statices.INSTANCE.setUserInfoMode(null);
        assertTrue(HotelSteps.fromMe(R.id.complaint_order) instanceof com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity);
    }

    @Test
    public void cancelFromList() throws Exception {
        HotelSteps.order();
        Activity list = list();
        assertTrue(shows(list, R.id.pay_state, "待支付"));
        // Taps the cancel button inside the matching row, not the row itself, which would open the
        // detail.
        HotelSteps.clickInRow(list, R.id.news_list, "成都锦江宾馆", R.id.cancel);
        assertTrue(AppHost.runUntil(() -> "取消成功".equals(AppHost.toast()), 8000));
        assertTrue(shows(list, R.id.pay_state, "已取消"));
        // After cancelling, the backend must hold status code 120 for the order.
        assertTrue(AppHost.backend().data("orders").contains("\"orderStatusCode\":120"));
    }

    @Test
    public void refundOfConfirmedOrder() throws Exception {
        String no = HotelSteps.order();
        // Sets the order's status to 200 on the backend before the list is opened, so the list
        // shows the merchant-confirmed state and its refund button.
        HotelSteps.setStatus(no, 200);
        Activity list = list();
        assertTrue(shows(list, R.id.pay_state, "商家已确认"));
        HotelSteps.clickInRow(list, R.id.news_list, "成都锦江宾馆", R.id.tk);
        assertTrue(AppHost.runUntil(() -> "退款成功".equals(AppHost.toast()), 8000));
        assertTrue(shows(list, R.id.pay_state, "已申请退款"));
    }
}
