// Stand-in for the Luban library (not served by any registry here): scales a picture down with Bitmap APIs,
// writes it as JPEG and reports the file; files the filter refuses, or under ignoreBy KB, pass unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class Luban {
    private final Context context;
    private File file;
    private int ignoreKb = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) { this.context = context; }

    public static Luban with(Context context) { return new Luban(context); }

    public Luban load(File f) { file = f; return this; }
    public Luban load(String path) { return load(new File(path)); }
    public Luban ignoreBy(int kb) { ignoreKb = kb; return this; }
    public Luban setTargetDir(String dir) { targetDir = dir; return this; }
    public Luban filter(CompressionPredicate p) { filter = p; return this; }
    public Luban setCompressListener(OnCompressListener l) { listener = l; return this; }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) listener.onStart();
        new Thread(() -> {
            try {
                File out = compress();
                main.post(() -> { if (listener != null) listener.onSuccess(out); });
            } catch (Throwable e) {
                main.post(() -> { if (listener != null) listener.onError(e); });
            }
        }).start();
    }

    private File compress() throws Exception {
        String path = file.getAbsolutePath();
        if ((filter != null && !filter.apply(path)) || file.length() <= ignoreKb * 1024L) return file;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0) return file;
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
        Bitmap bmp = BitmapFactory.decodeFile(path, o);
        // Output goes straight into the cache folder, where Luban uses a subfolder of it.
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        }
        bmp.recycle();
        return out;
    }
}
