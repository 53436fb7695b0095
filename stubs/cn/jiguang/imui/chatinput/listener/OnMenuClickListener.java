// Stand-in for Aurora IMUI's OnMenuClickListener (not served by any registry here).
package cn.jiguang.imui.chatinput.listener;

import java.util.List;

import cn.jiguang.imui.chatinput.model.FileItem;

public interface OnMenuClickListener {
    boolean onSendTextMessage(CharSequence input);
    void onSendFiles(List<FileItem> list);
    boolean switchToMicrophoneMode();
    boolean switchToGalleryMode();
    boolean switchToCameraMode();
    boolean switchToEmojiMode();
}
