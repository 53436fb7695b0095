package com.melnoto.palmtourism.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.ui.fragment.MyFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Shared steps of the hotel tests (hotels, homestays, booking, orders). */
final class HotelSteps {
    private HotelSteps() {
    }

    /** A device that holds its server address, access key and permissions, as the launcher leaves it. */
    static void device() throws Exception {
        AppHost.backend();
        AppHost.grant(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.accessKey();
    }

    /** The first visible view (depth first) with this id (0: any) whose text contains [text] (null: any). */
    static View find(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if ((id == 0 || v.getId() == id) && (text == null || v instanceof TextView && ((TextView) v).getText().toString().contains(text))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id, text);
                if (f != null) return f;
            }
        return null;
    }

    /** Starts the main screen, as the launcher leaves the user on it. */
    static FragmentActivity main() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        AppHost.run(300);
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        while (org.robolectric.Shadows.shadowOf(AppHost.app()).getNextStartedActivity() != null) ;
        return main;
    }

    static View tab(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the entry [name] of the home tab's function grid; gives the screen it opens. */
    static Activity fromHome(String name) throws Exception {
        FragmentActivity main = main();
        androidx.recyclerview.widget.RecyclerView feed = tab(main, ChenDuFragment.class).findViewById(R.id.recy_list);
        if (!scrollShows(main, feed, R.id.attractions_name, name)) throw new AssertionError("no " + name);
        View v = find(feed, R.id.attractions_name, name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
        return AppHost.next(main);
    }

    /** Opens the "me" tab (the fourth) and taps its entry [id]; gives the screen it opens. */
    static Activity fromMe(int id) throws Exception {
        FragmentActivity main = main();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(3).performClick();
        AppHost.run(300);
        tab(main, MyFragment.class).findViewById(id).performClick();
        return AppHost.next(main);
    }

    /** A reader meets [first] before [then]: [then]'s top lies at or below [first]'s bottom in the window. */
    static void readsBefore(View first, View then) {
        int[] a = new int[2], b = new int[2];
        first.getLocationInWindow(a);
        then.getLocationInWindow(b);
        if (b[1] < a[1] + first.getHeight())
            throw new AssertionError(then + " at " + b[1] + " is above the end of " + first + " at " + (a[1] + first.getHeight()) + "\n" + AppHost.dump(first.getRootView()));
    }

    /** The picture of the list row holding [inRow] has a real height, not the 24px loading placeholder's. */
    static View pictureShown(View inRow, int picture) {
        View row = inRow;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        View p = row.findViewById(picture);
        if (p.getHeight() < 100 * p.getResources().getDisplayMetrics().density)
            throw new AssertionError("picture " + p.getHeight() + "px high: " + p);
        return p;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static boolean shows(Activity a, int id, String text) throws InterruptedException {
        boolean ok = AppHost.runUntil(() -> find(root(a), id, text) != null, 15000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + " lacks " + text + "\n" + AppHost.dump(root(a)));
        return ok;
    }

    /** Scrolls the list [list] row by row until a view [id] showing [text] is on screen. */
    static boolean scrollShows(Activity a, int list, int id, String text) throws InterruptedException {
        return scrollShows(a, (androidx.recyclerview.widget.RecyclerView) a.findViewById(list), id, text);
    }

    static boolean scrollShows(Activity a, androidx.recyclerview.widget.RecyclerView r, int id, String text) throws InterruptedException {
        boolean ok = AppHost.runUntil(() -> {
            if (find(r, id, text) != null) return true;
            if (r.getAdapter() == null) return false;
            for (int p = 0; p < r.getAdapter().getItemCount(); p++) {
                r.scrollToPosition(p);
                r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
                r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
                if (find(r, id, text) != null) return true;
            }
            return false;
        }, 15000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + " lacks " + text + "\n" + AppHost.dump(root(a)));
        return ok;
    }

    /** Waits until the view of this id holds the text, shown or not (a title shown only once scrolled). */
    static boolean holds(Activity a, int id, String text) throws InterruptedException {
        return AppHost.runUntil(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()), 15000);
    }

    /** Clicks the row of the list [list] that holds a view showing [text]. */
    static void clickRow(Activity a, int list, String text) {
        View v = find(a.findViewById(list), 0, text);
        if (v == null) throw new AssertionError("no row " + text + "\n" + AppHost.dump(root(a)));
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Clicks the view [id] inside the row of the list [list] that shows [text]. */
    static void clickInRow(Activity a, int list, String text, int id) {
        View v = find(a.findViewById(list), 0, text);
        if (v == null) throw new AssertionError("no row " + text + "\n" + AppHost.dump(root(a)));
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    /**
     * Test-only, as the payment provider's notice would: marks every payment the stand-in has begun as
     * paid, and the order [orderNo] as paid.
     */
    static void markPaid(String orderNo) throws Exception {
        BackendServer b = AppHost.backend();
        com.google.gson.JsonArray pays = com.google.gson.JsonParser.parseString(b.data("payments")).getAsJsonArray();
        for (JsonElement e : pays) e.getAsJsonObject().addProperty("status", "TRADE_SUCCESS");
        b.data("payments", pays.toString());
        setStatus(orderNo, 110);
    }

    /** Test-only: sets the status of an order in the stand-in (a merchant's or payment provider's step). */
    static void setStatus(String orderNo, int code) throws Exception {
        BackendServer b = AppHost.backend();
        com.google.gson.JsonArray orders = com.google.gson.JsonParser.parseString(b.data("orders")).getAsJsonArray();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (orderNo.equals(o.get("orderNo").getAsString())) o.addProperty("orderStatusCode", code);
        }
        b.data("orders", orders.toString());
    }

    /** Books room h1r1 of hotel h1 for user u1 (logged in) through the app's own order request; returns the order number. */
    static String order() throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("merchantObjectId", "mh1");
        json.addProperty("hotelObjectId", "h1");
        json.addProperty("roomObjectId", "h1r1");
        json.addProperty("roomStatusObjectId", "");
        json.addProperty("roomCount", 1);
        long day = 24 * 60 * 60 * 1000L, now = System.currentTimeMillis() + day;
        json.addProperty("checkInDate", com.abase.util.AbStrUtil.dateTimeFormat(new java.util.Date(now)));
        json.addProperty("checkOutDate", com.abase.util.AbStrUtil.dateTimeFormat(new java.util.Date(now + 2 * day)));
        json.addProperty("memberObjectId", Statices.INSTANCE.getUserInfoMode().getUserObjectId());
        String[] no = {null};
        HttpManager.INSTANCE.creatOrder(json, o -> {
            no[0] = o.getOrderNo();
            return kotlin.Unit.INSTANCE;
        });
        if (!AppHost.runUntil(() -> no[0] != null, 8000)) throw new AssertionError("order");
        return no[0];
    }
}
