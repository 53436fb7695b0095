// Stand-in for the RecordWave library's MP3 stream player (not served by any registry here); no audio
// device here: it keeps the player state and calls the delegate, and a stream ends as soon as it starts.
package com.piterwilson.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MP3RadioStreamPlayer {
    public enum State { Retrieving, Stopped, Playing }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile State state;
    private MP3RadioStreamDelegate delegate;
    private String url;
    private boolean loop, pause;
    private long position;

    public void setDelegate(MP3RadioStreamDelegate d) { delegate = d; }

    public void setUrlString(Context context, boolean cache, String url) { this.url = url; }

    public void play() {
        state = State.Retrieving;
        if (delegate != null) delegate.onRadioPlayerBuffering(this);
        state = State.Playing;
        pause = false;
        position = 0;
        if (delegate != null) delegate.onRadioPlayerPlaybackStarted(this);
        handler.post(() -> { if (state == State.Playing && !loop) stop(); });
    }

    public void stop() {
        if (state == State.Playing || state == State.Retrieving) {
            state = State.Stopped;
            pause = true;
            if (delegate != null) delegate.onRadioPlayerStopped(this);
        }
    }

    public void release() { handler.removeCallbacksAndMessages(null); }

    public void setLoop(boolean loop) { this.loop = loop; }

    public void seekTo(int ms) { position = ms; }

    public State getState() { return state; }

    public boolean isPause() { return pause; }

    public void setPause(boolean pause) { this.pause = pause; }

    public long getCurPosition() { return position; }

    public long getDuration() { return 0; }
}
