/*
 * Holds one AudioRecord capture session: the recorder, its echo canceler and noise suppressor, and
 * the callbacks. A read loop on another thread runs while running is set and recorder still holds
 * the recorder it started with. That loop hands each PCM chunk to onAudio. release() tears all of
 * this down under the object lock.
 */
package app.audio;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioCapture {
    public Function2 onAudio;   // (pcm, timestampUs)->Unit
    public Function1 onError;   // (String)->Unit
    public volatile boolean running;
    public AudioRecord recorder;
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;

    /**
     * Can be called repeatedly, because each field is null-checked and cleared at the end, so a
     * later call only clears running.
     */
    public final synchronized void release() {
        this.running = false;
        try {
            AcousticEchoCanceler acousticEchoCanceler = this.echoCanceler;
            if (acousticEchoCanceler != null) {
                acousticEchoCanceler.release();
            }
        } catch (Exception ignored) {
        }
        // The effects are released before the recorder they are attached to, and each step has its
        // own catch, so one failure does not skip the next.
        try {
            NoiseSuppressor noiseSuppressor = this.noiseSuppressor;
            if (noiseSuppressor != null) {
                noiseSuppressor.release();
            }
        } catch (Exception ignored) {
        }
        try {
            AudioRecord audioRecord = this.recorder;
            if (audioRecord != null) {
                audioRecord.stop();
            }
            AudioRecord audioRecord2 = this.recorder;
            if (audioRecord2 != null) {
                audioRecord2.release();
            }
        } catch (Exception ignored) {
        }
        this.echoCanceler = null;
        this.noiseSuppressor = null;
        // Clearing recorder also ends the read loop, which compares this field with the recorder
        // it was given.
        this.recorder = null;
    }
}
