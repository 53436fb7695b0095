// Stand-in for the mp3recorder library's MP3Recorder (not served by any registry here); no microphone
// here: it keeps the recording state and leaves an empty recording file.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private final File file;
    private boolean recording, pause;

    public MP3Recorder(File file) { this.file = file; }

    public void start() throws IOException {
        if (recording) return;
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        new java.io.FileOutputStream(file).close();
        recording = true;
        pause = false;
    }

    public void stop() { recording = false; }

    public void setPause(boolean pause) { this.pause = pause; }

    public boolean isRecording() { return recording; }
}
