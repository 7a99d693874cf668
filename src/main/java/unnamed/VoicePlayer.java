package unnamed;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgVoiceEntity;

import java.util.Objects;

/**
 * Plays the voice message of a chat row and animates its voice icon while it plays. Only one
 * voice plays at a time: {@link #current} is the playing one, and tapping it again stops it.
 */
public class VoicePlayer {

    /** The player of the voice that is playing, null when none is. */
    public static VoicePlayer current;
    public static boolean isPlaying;

    private final Activity activity;
    private final IMMessage<?> message;
    private final ImageView voiceView;
    private MediaPlayer mediaPlayer;

    public VoicePlayer(Activity activity, IMMessage<?> message, ImageView voiceView) {
        this.activity = activity;
        this.message = message;
        this.voiceView = voiceView;
    }

    /** Stops the voice that is playing; if that was this message, nothing else happens. */
    public void startPlayVoice() {
        if (isPlaying && current != null) {
            boolean same = Objects.equals(current.message.msgId, message.msgId);
            current.stopPlayVoice();
            if (same) {
                return;
            }
        }
        MsgVoiceEntity voice = (MsgVoiceEntity) message.extensionData;
        String source = voice.fId.startsWith("http") ? voice.fId : ChatConstants.FILE_URL_PREFIX + voice.fId;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        current = this;
        isPlaying = true;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(activity, Uri.parse(source));
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stopPlayVoice());
            player.setOnErrorListener((mp, what, extra) -> {
                LogUtil.e("VoicePlayer", "error " + what + "/" + extra + " on " + source);
                stopPlayVoice();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(e);
            stopPlayVoice();
            return;
        }
        Drawable icon = voiceView.getDrawable();
        if (icon instanceof AnimationDrawable) {
            ((AnimationDrawable) icon).start();
        }
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Drawable icon = voiceView.getDrawable();
        if (icon instanceof AnimationDrawable) {
            ((AnimationDrawable) icon).stop();
            ((AnimationDrawable) icon).selectDrawable(0);
        }
        if (current == this) {
            current = null;
            isPlaying = false;
        }
    }
}
