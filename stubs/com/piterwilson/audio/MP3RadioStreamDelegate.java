// Stand-in for the RecordWave library's MP3RadioStreamDelegate (not served by any registry here).
package com.piterwilson.audio;

public interface MP3RadioStreamDelegate {
    void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player);
    void onRadioPlayerStopped(MP3RadioStreamPlayer player);
    void onRadioPlayerError(MP3RadioStreamPlayer player);
    void onRadioPlayerBuffering(MP3RadioStreamPlayer player);
}
