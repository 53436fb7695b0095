// Stand-in for ShareSDK's Platform (not served here). No sharing app or service can be reached: every action reports an error.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_WEBPAGE = 2;
    public static final int SHARE_IMAGE = 1;
    private static final int ACTION_AUTHORIZING = 1, ACTION_SHARE = 2;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always false in this stub, whereas ShareSDK reports whether a stored authorization is still
     * valid.
     */
    public boolean isAuthValid() {
        return false;
    }

    /**
     * Empty here, while ShareSDK clears the stored authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    /**
     * authorize and share always end here with onError posted to the main thread, and never with a
     * real login or share; with no listener, nothing is reported.
     */
    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new IllegalStateException(name + " is not available"));
            }
        });
    }

    public static class ShareParams {
        private String title, text, url, imageUrl, imagePath, siteUrl, titleUrl, site;
        private Bitmap imageData;
        private String[] imageArray;
        private int shareType;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public String[] getImageArray() { return imageArray; }
        public void setImageArray(String[] imageArray) { this.imageArray = imageArray; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getSite() { return site; }
        public void setSite(String site) { this.site = site; }
    }
}
