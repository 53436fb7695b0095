// Stand-in for Aurora IMUI's ImageLoader (not served by any registry here).
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);
    void loadImage(ImageView imageView, String string);
    void loadVideo(ImageView imageCover, String uri);
}
