package com.melnoto.palmtourism.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melnoto.palmtourism.AppHost;
import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.data.statices.Statices;
import com.melnoto.palmtourism.http.HttpManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import kotlin.Unit;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's server address and access key, a login stored the way the app stores one, and what a user reads. */
final class UserSessionSteps {
    private UserSessionSteps() {
    }

    static void ready() throws Exception {
        AppHost.backend();
        AppHost.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Statices.INSTANCE.setUserInfoMode(null);
        AppHost.accessKey();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list until a row shows the given words, as a user scrolls to it. */
    static View row(RecyclerView rv, String words) throws Exception {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            AppHost.run(50);
            for (int i = 0; i < rv.getChildCount(); i++)
                if (AppHost.dump(rv.getChildAt(i)).contains(words)) return rv.getChildAt(i);
        }
        throw new AssertionError("not shown in the list: " + words + "\n" + AppHost.dump(rv));
    }

    /** A finger on the image grid's add slot opens the picker; one photo is picked, as the picker hands it back (result 1004). */
    static void photo(Activity a, String name) throws Exception {
        RecyclerView grid = a.findViewById(R.id.image);
        FingerSteps.tap(grid.getChildAt(grid.getChildCount() - 1));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("the add slot opens the picker\n" + AppHost.dump(grid), ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(f.getPath()));
        shadowOf(a).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        AppHost.run(300);
    }
}
