// Stand-in for the ImagePicker library's ImageLoader (not served by any registry here).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
    void clearMemoryCache();
}
