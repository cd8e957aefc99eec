/*
 * Plays a beep through a ToneGenerator that is created on the first call and reused, then vibrates
 * for 200 ms when a vibrator service exists. close releases the generator, and a later beep
 * creates a new one.
 */
package com.jallanex.ZXing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Beeps and vibrates briefly when a code has been read.
 */
public final class BeepManager {
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void playBeepSoundAndVibrate() {
        // Created lazily on the music stream at full volume.
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

    public void close() {
        if (toneGenerator != null) {
            // Release frees the generator's native resources; setting it to null lets the next
            // beep build a fresh one.
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
