package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.widget.PopupWindow;

import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.data.mode.ChenDuMode;
import com.melnoto.palmtourism.ui.activity.MainActivity;
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity;
import com.melnoto.palmtourism.ui.adapter.ChendDuListAdapter;
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;

import kotlin.Unit;
import com.melnoto.palmtourism.ui.activity.loginreg.PassWordLoginActivity;

/** Small view look-ups shared by the food, leisure and rural tests. */
final class PlaceListSteps {
    private PlaceListSteps() {
    }

    /** The server address and access key, as the launcher leaves them on the device. */
    static void key() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE);
        AppHost.accessKey();
    }

    /** Waits until the screen shows the text; prints the screen when it does not. */
    static boolean waitFor(Activity a, String s) throws Exception {
        boolean ok = AppHost.runUntil(() -> shows(a, s), 8000);
        if (!ok) System.out.println("== " + a.getClass().getSimpleName() + "\n" + text(a) + lists(a.getWindow().getDecorView()));
        return ok;
    }

    private static String lists(View v) {
        String out = "";
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            out += "list " + r.getId() + " items " + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " h " + r.getHeight() + "\n";
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out += lists(((ViewGroup) v).getChildAt(i));
        return out;
    }

    static String text(Activity a) {
        return AppHost.dump(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String s) {
        return text(a).contains(s);
    }

    static TextView find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the list row (the RecyclerView child) that shows the text. */
    static void tapRow(Activity a, String s) {
        View v = find(a.getWindow().getDecorView(), s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The adapter of the list with this id. */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.Adapter<?>> T list(Activity a, int id) {
        return (T) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Taps the row at this position of the list with this id. */
    static void tapAt(Activity a, int id, int position) throws Exception {
        RecyclerView r = a.findViewById(id);
        AppHost.runUntil(() -> r.findViewHolderForAdapterPosition(position) != null, 2000);
        if (r.findViewHolderForAdapterPosition(position) == null) System.out.println(text(a) + lists(a.getWindow().getDecorView()));
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the drop-down of a filter menu and taps the entry with this name. */
    static void pick(Activity a, int menu, String name) {
        a.findViewById(menu).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow p = org.robolectric.Shadows.shadowOf(AppHost.app()).getLatestPopupWindow();
        ShadowLooper.idleMainLooper();
        View v = find(p.getContentView(), name);
        RecyclerView menuList = p.getContentView().findViewById(R.id.recy_list);
        while (v == null && menuList != null && menuList.canScrollVertically(1)) {
            menuList.scrollBy(0, menuList.getHeight());
            ShadowLooper.idleMainLooper();
            v = find(p.getContentView(), name);
        }
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Logs in as the stand-in's first user through the password login screen. */
    static void login() throws Exception {
        Activity login = AppHost.start(new Intent(AppHost.app(), PassWordLoginActivity.class));
        ((EditText) login.findViewById(R.id.phonenum)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        AppHost.runUntil(() -> Statices.INSTANCE.userInfoMode() != null, 5000);
    }

    /** Opens the home tab, taps the entry of its function grid with this name and gives the screen it opens. */
    static Activity fromHome(String name) throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start(new Intent(AppHost.app(), MainActivity.class));
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChenDuFragment) home = f.getView();
        RecyclerView feed = home.findViewById(R.id.recy_list);
        View[] row = {null};
        // late sections of the feed may still move the grid's row, so its place is looked up again each time
        AppHost.runUntil(() -> {
            if (feed.getAdapter() == null) return false;
            int at = -1;
            java.util.List<ChenDuMode> rows = ((ChendDuListAdapter) feed.getAdapter()).getList();
            for (int i = 0; i < rows.size(); i++) if ("ATTRACTIONS".equals(String.valueOf(rows.get(i).getType()))) at = i;
            if (at < 0) return false;
            feed.scrollToPosition(at);
            RecyclerView.ViewHolder h = feed.findViewHolderForAdapterPosition(at);
            row[0] = h == null ? null : h.itemView;
            return row[0] != null;
        }, 12000);
        View grid = row[0].findViewById(R.id.attractions);
        tapRowIn(grid, name);
        return AppHost.next(main);
    }

    /** Opens the "more" screen, taps the service with this name and gives the screen it opens. */
    static Activity fromMore(String name) throws Exception {
        Activity more = AppHost.start(new Intent(AppHost.app(), MoreTypeActivity.class));
        AppHost.runUntil(() -> shows(more, name), 8000);
        tapRowIn(more.getWindow().getDecorView(), name);
        return AppHost.next(more);
    }

    private static void tapRowIn(View root, String s) {
        View v = find(root, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
}
