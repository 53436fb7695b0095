// Stand-in for the ImagePicker library's picker screen (not served by any registry here): lets the user
// choose images with the system picker and returns them as ImageItems under RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        ImagePicker p = ImagePicker.getInstance();
        Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, p.isMultiMode() && p.getSelectLimit() > 1);
        startActivityForResult(i, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) for (int k = 0; k < clip.getItemCount(); k++) uris.add(clip.getItemAt(k).getUri());
            else if (data.getData() != null) uris.add(data.getData());
        }
        ImagePicker p = ImagePicker.getInstance();
        int limit = p.isMultiMode() ? p.getSelectLimit() : 1;
        ArrayList<ImageItem> items = new ArrayList<>();
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (items.size() >= limit) break;
            File f = new File(dir, System.currentTimeMillis() + "_" + items.size() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
                if (p.isCrop()) crop(BitmapFactory.decodeStream(in), p).compress(Bitmap.CompressFormat.JPEG, 90, out);
                else {
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                }
                items.add(new ImageItem(f.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (items.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /**
     * There is no crop screen here, unlike ImagePicker's: the largest centred area with the focus
     * frame's aspect is cut and scaled to the output size, ignoring style and saveRectangle, so
     * 4000x3000 with an 800x800 focus cuts 3000x3000 starting at x 500.
     */
    private static Bitmap crop(Bitmap src, ImagePicker p) {
        int w = src.getWidth(), h = src.getHeight();
        float ratio = p.getFocusWidth() / (float) p.getFocusHeight();
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
        Bitmap c = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(c, p.getOutPutX(), p.getOutPutY(), true);
    }
}
