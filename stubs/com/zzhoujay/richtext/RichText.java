// Stand-in for the RichText library (not served by any registry here): renders HTML with android.text.Html.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {
    private static File cacheDir;
    private final String html;

    private RichText(String html) { this.html = html; }

    public static void initCacheDir(Context context) { cacheDir = context.getCacheDir(); }

    public static RichText fromHtml(String html) { return new RichText(html); }

    public void into(TextView view) {
        view.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
