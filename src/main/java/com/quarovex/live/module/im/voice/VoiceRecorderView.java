/*
 * Records a press-to-talk voice message from the touch events that the chat input passes in.
 * handleSpeakBtnTouched starts the MediaRecorder on ACTION_DOWN and keeps the speak button, its
 * hint and the callback. Move events update the hints, and up or cancel events call finish, which
 * stops and releases the recorder and then either reports the file and its length or deletes it. A
 * tick runnable posted on this view updates the seconds and can end the recording itself. A
 * non-null recorder marks a recording in progress, InputView.voiceRecording mirrors that state for
 * other code, and reset restores the speak button.
 */
package com.quarovex.live.module.im.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.input.InputView;

import java.io.File;

import unnamed.LogUtil;
import unnamed.ToastUtil;
import unnamed.VoiceRecordCallback;

/**
 * The press-to-talk recorder of the chat screen. Pressing the speak button records with
 * MediaRecorder into an AAC file in the cache and shows this panel; releasing sends the
 * recording, sliding up off the button and releasing cancels it. A recording under one second is
 * dropped, and one reaching sixty seconds is sent at once.
 */
public class VoiceRecorderView extends FrameLayout {
    /**
     * Both limits are in milliseconds on the elapsedRealtime clock, which wall-clock changes do
     * not affect.
     */
    private static final long MIN_LENGTH = 1000L;
    private static final long MAX_LENGTH = 60_000L;

    private TextView hintText;
    private TextView timeText;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;
    private VoiceRecordCallback pendingCallback;
    private TextView pendingSpeakHint;
    private ViewGroup pendingSpeakLayout;

    /**
     * Reposts itself every 200 ms while recording. At 60 s it calls finish(true), so a recording
     * that long is sent even while the finger is still down. Seconds are shown truncated, so 1.9 s
     * shows as 1.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long length = SystemClock.elapsedRealtime() - startTime;
            timeText.setText(getContext().getString(R.string.voice_record_seconds, length / 1000));
            if (length >= MAX_LENGTH) {
                finish(true);
            } else {
                postDelayed(this, 200);
            }
        }
    };

    public VoiceRecorderView(Context context) {
        super(context);
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_voice_recorder, this);
        hintText = findViewById(R.id.voice_recorder_hint);
        timeText = findViewById(R.id.voice_recorder_time);
        setVisibility(GONE);
    }

    /**
     * Drives a recording from the touches on the speak button. Returns true, consuming the
     * touch, for every event of the gesture.
     */
    public boolean handleSpeakBtnTouched(ViewGroup speakLayout, TextView speakHint, MotionEvent event, VoiceRecordCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                speakLayout.setPressed(true);
                pendingSpeakLayout = speakLayout;
                pendingSpeakHint = speakHint;
                pendingCallback = callback;
                // When start fails it has already released the recorder, so reset only restores
                // the button and hint. The move and up events that follow see a null recorder and
                // do nothing.
                if (start()) {
                    speakHint.setText(R.string.voice_release_to_send);
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // Y is relative to the speak button, so a negative value means the finger has
                    // slid above its top edge.
                    boolean cancel = event.getY() < 0;
                    hintText.setText(cancel ? R.string.voice_release_to_cancel : R.string.voice_slide_up_to_cancel);
                    speakHint.setText(cancel ? R.string.voice_release_to_cancel : R.string.voice_release_to_send);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recorder != null) {
                    // Releasing above the button cancels the recording, and releasing anywhere
                    // else sends it.
                    finish(event.getY() >= 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    finish(false);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean start() {
        try {
            // Named by the current time in ms, so each recording gets its own file in the cache
            // directory.
            voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // then prepare and start.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.e(e);
            // Releases a recorder that was only partly set up, so recorder is null again and no
            // recording counts as active.
            releaseRecorder();
            return false;
        }
        InputView.voiceRecording = true;
        startTime = SystemClock.elapsedRealtime();
        hintText.setText(R.string.voice_slide_up_to_cancel);
        timeText.setText(getContext().getString(R.string.voice_record_seconds, 0));
        setVisibility(VISIBLE);
        // The first tick runs on the next main-thread pass and then keeps repeating itself.
        post(tick);
        return true;
    }

    /**
     * Stops the recording and hands it to the callback when send is true and it is long enough;
     * otherwise deletes the file.
     */
    private void finish(boolean send) {
        // Stopping the tick first keeps it from calling finish a second time once the recorder is
        // released.
        removeCallbacks(tick);
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet.
            stopped = false;
        }
        releaseRecorder();
        setVisibility(GONE);
        VoiceRecordCallback callback = pendingCallback;
        // Example: releasing on the button after 800 ms shows the too-short toast and deletes the
        // file. After 2 500 ms, 2 s is reported. The cap means no length over 60 s is ever
        // reported.
        if (send && stopped && length >= MIN_LENGTH) {
            // reset runs before the callback, so voiceRecording is already false and the button is
            // restored by the time the callback handles the file.
            reset();
            callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), (int) (Math.min(length, MAX_LENGTH) / 1000));
        } else {
            // A cancelled recording is deleted quietly. The toast shows only when sending was
            // asked for but stop failed or the recording was too short.
            if (send) {
                ToastUtil.showShort(getContext(), R.string.voice_too_short);
            }
            voiceFile.delete();
            reset();
        }
    }

    private void reset() {
        InputView.voiceRecording = false;
        if (pendingSpeakLayout != null) {
            pendingSpeakLayout.setPressed(false);
        }
        if (pendingSpeakHint != null) {
            pendingSpeakHint.setText(R.string.press_to_speak);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window during a recording cancels it, deletes the file and releases the
        // recorder.
        if (recorder != null) {
            finish(false);
        }
    }
}
