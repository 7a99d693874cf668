package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the short call sounds (dial, ringing, hang-up) from raw resources, one at a time: a new
 * sound stops the one playing. Each sound is loaded on its first play and played once loaded.
 */
public class SoundPoolManager {

    private final Context context;
    private final SoundPool soundPool;
    /** Raw resource id to SoundPool sound id. */
    private final SparseIntArray soundIds = new SparseIntArray();
    /** Sound id still loading to the loop count it is to be played with. */
    private final SparseIntArray pendingLoops = new SparseIntArray();
    private int streamId;
    private boolean released;

    private SoundPoolManager(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            int index = pendingLoops.indexOfKey(soundId);
            if (index < 0) {
                return;
            }
            int loop = pendingLoops.valueAt(index);
            pendingLoops.removeAt(index);
            if (status == 0 && !released) {
                start(soundId, loop);
            }
        });
    }

    public static SoundPoolManager create() {
        return new SoundPoolManager(ContextHolder.getInstance().getContext());
    }

    public void play(int rawResId) {
        play(rawResId, false);
    }

    /** With loop true the sound repeats until another sound, autoPause() or release(). */
    public void play(int rawResId, boolean loop) {
        if (released) {
            return;
        }
        int loopCount = loop ? -1 : 0;
        int soundId = soundIds.get(rawResId);
        if (soundId == 0) {
            soundId = soundPool.load(context, rawResId, 1);
            soundIds.put(rawResId, soundId);
            pendingLoops.put(soundId, loopCount);
        } else if (pendingLoops.indexOfKey(soundId) >= 0) {
            pendingLoops.put(soundId, loopCount);
        } else {
            start(soundId, loopCount);
        }
    }

    private void start(int soundId, int loop) {
        if (streamId != 0) {
            soundPool.stop(streamId);
        }
        streamId = soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
    }

    public void autoPause() {
        if (!released) {
            soundPool.autoPause();
        }
    }

    public void autoResume() {
        if (!released) {
            soundPool.autoResume();
        }
    }

    /** Stops everything; later calls do nothing. */
    public void release() {
        if (!released) {
            released = true;
            soundPool.release();
        }
    }
}
