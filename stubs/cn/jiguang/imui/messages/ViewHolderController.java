// Stand-in for Aurora IMUI's ViewHolderController (not served by any registry here): replays the voice that
// the message list is playing, e.g. after the audio route changed.
package cn.jiguang.imui.messages;

import android.media.MediaPlayer;

public class ViewHolderController {
    private static final ViewHolderController INSTANCE = new ViewHolderController();
    MediaPlayer player;

    public static ViewHolderController getInstance() { return INSTANCE; }

    public void replayVoice() {
        if (player != null && player.isPlaying()) player.seekTo(0);
    }
}
