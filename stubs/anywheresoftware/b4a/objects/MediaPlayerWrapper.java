/* Stand-in for the Basic4Android runtime's MediaPlayer: Android's MediaPlayer, loaded and prepared. */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer mp;

    /** Raises <event>_complete when a sound ends. */
    public void Initialize2(final BA ba, String eventName) {
        mp = new MediaPlayer();
        final String complete = eventName.toLowerCase(BA.cul) + "_complete";
        mp.setOnCompletionListener(p -> ba.raiseEvent(this, complete));
    }

    /** Loads a file from the assets or a folder, and prepares it. */
    public void Load(String dir, String fileName) throws IOException {
        mp.reset();
        if (dir.equals(Common.File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else
            mp.setDataSource(new java.io.File(dir, fileName).getPath());
        mp.prepare();
    }

    public void Play() {
        mp.start();
    }

    public void Pause() {
        if (mp.isPlaying())
            mp.pause();
    }

    public void Release() {
        mp.release();
    }

    public boolean IsPlaying() {
        return mp.isPlaying();
    }

    public void setPosition(int ms) {
        mp.seekTo(ms);
    }

    public void SetVolume(float left, float right) {
        mp.setVolume(left, right);
    }
}
