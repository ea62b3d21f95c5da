// Stand-in for czxing 1.0.x (me.devilsen.czxing, not served; its native decoder is replaced by zxing core): only what this app calls.
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The scan beep (a system tone here, the library's sound file is not available). */
public class SoundPoolUtil {
    private ToneGenerator mTone;

    public void loadDefault(Context context) {
        try {
            mTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        } catch (RuntimeException e) {
            mTone = null; // no audio output
        }
    }

    public void play() {
        if (mTone != null) mTone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void release() {
        if (mTone != null) mTone.release();
        mTone = null;
    }
}
