package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Enters the call's engine room before the call page opens: this user's stream is published and
 * the other user's stream played as soon as it comes, so the page starts with both ready. The
 * listener hears the publish (or its failure, or a timeout) and the first play. For a peer on an
 * old protocol (the listener's preloadCompat) the play is not waited for.
 */
public class ZgPreloadHelper {

    /** How long the publish may take before the preload gives up. */
    static final long PUBLISH_TIMEOUT = 15_000L;

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_PUBLISHED = 2;
    private static final int STATUS_FAILED = 3;
    private static final int STATUS_TIMEOUT = 4;
    private static final int STATUS_STOPPED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ZgPreloadListener listener;
    private String otherUid;
    private int status = STATUS_IDLE;
    private boolean playSuccess;
    private long startTime;
    private long endTime;
    private StringBuilder errorMessage;

    private final Runnable timeoutTask = () -> {
        if (status == STATUS_LOADING) {
            status = STATUS_TIMEOUT;
            endTime = SystemClock.elapsedRealtime();
            addError("publish timeout");
            if (listener != null) {
                listener.onPreloadPublishTimeOut();
            }
        }
    };

    public void setPreloadListener(ZgPreloadListener listener) {
        this.listener = listener;
    }

    /** Logs into roomId as myUid, publishing, and plays otherUid's stream once it comes. */
    public void startPreload(String roomId, String myUid, String otherUid) {
        this.otherUid = otherUid;
        status = STATUS_LOADING;
        playSuccess = false;
        startTime = SystemClock.elapsedRealtime();
        endTime = 0L;
        errorMessage = null;
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(callback);
        ZGBaseHelper.sharedInstance().startVideoCommunication(roomId, null, myUid);
        handler.postDelayed(timeoutTask, PUBLISH_TIMEOUT);
    }

    /** Stops playing uid's stream and leaves the room. */
    public void stopPreload(String uid) {
        handler.removeCallbacksAndMessages(null);
        if (status == STATUS_LOADING) {
            endTime = SystemClock.elapsedRealtime();
        }
        status = STATUS_STOPPED;
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(null);
        ZGBaseHelper.sharedInstance().stopPlayingStream(uid);
        ZGBaseHelper.sharedInstance().quitVideoCommunication();
    }

    public boolean isPlaySuccess() {
        return playSuccess;
    }

    /** Milliseconds from the start to the publish, or to now while it is still loading. */
    public long getLoadDuration() {
        if (startTime == 0L) {
            return 0L;
        }
        long end = endTime > 0L ? endTime : SystemClock.elapsedRealtime();
        return end - startTime;
    }

    /** The state for reports: "status-play", e.g. "2-1" published and playing. */
    public String getLoadStatusFormat() {
        return status + "-" + (playSuccess ? 1 : 0);
    }

    /** What went wrong, or null when nothing did. */
    public Object getErrorMessage() {
        return errorMessage;
    }

    private void addError(String error) {
        if (errorMessage == null) {
            errorMessage = new StringBuilder(error);
        } else {
            errorMessage.append(';').append(error);
        }
    }

    private void onPlayed() {
        if (playSuccess) {
            return;
        }
        playSuccess = true;
        if (listener != null) {
            listener.onPreloadPlayComplete();
        }
    }

    private void onFailed(String error) {
        if (status != STATUS_LOADING) {
            return;
        }
        handler.removeCallbacks(timeoutTask);
        status = STATUS_FAILED;
        endTime = SystemClock.elapsedRealtime();
        addError(error);
        if (listener != null) {
            listener.onPreloadPublishFailure();
        }
    }

    private final ZGBaseHelper.ZGVideoCommunicationHelperCallback callback = new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
        @Override
        public void onPlayStateUpdate(int errorCode, String streamId) {
            if (streamId != null && streamId.equals(otherUid)) {
                if (errorCode == 0) {
                    onPlayed();
                } else {
                    addError("play " + errorCode);
                }
            }
        }

        @Override
        public void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo) {
            if (streamInfo.streamID != null && streamInfo.streamID.equals(otherUid)) {
                ZGBaseHelper.sharedInstance().startPlayingStream(streamInfo.streamID, null);
            }
        }

        @Override
        public void onPublishStreamSuccess() {
            if (status != STATUS_LOADING) {
                return;
            }
            handler.removeCallbacks(timeoutTask);
            status = STATUS_PUBLISHED;
            endTime = SystemClock.elapsedRealtime();
            if (listener != null) {
                if (listener.preloadCompat()) {
                    onPlayed();
                }
                listener.onPreloadPublishSuccess(endTime - startTime);
            }
        }

        @Override
        public void onPublishStreamFailed(int errorCode) {
            onFailed("publish " + errorCode);
        }

        @Override
        public void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo) {
        }

        @Override
        public void onLoginCompletion() {
        }

        @Override
        public void onLoginRoomFailed(int errorCode) {
            onFailed("login " + errorCode);
        }

        @Override
        public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
        }

        @Override
        public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
        }

        @Override
        public void onKickOut(int reasonCode, String roomID, String customReason) {
            onFailed("kick out " + reasonCode);
        }

        @Override
        public void onDisconnect(int errorCode) {
            onFailed("disconnect " + errorCode);
        }

        @Override
        public void onReconnect(int errorCode) {
        }

        @Override
        public void onTempBroken(int errorCode) {
        }

        @Override
        public void onRenderRemoteVideoFirstFrame(String streamId) {
        }
    };
}
