// Stands for the Zego video engine's helper (ZGBaseHelper over ZegoLiveRoom): rooms of this process, streams played against views that show nothing.
package com.zego.helper;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FURenderer;

/**
 * One user of the engine. sharedInstance() is the app's user; another instance is another user of
 * this process (a second party in a test). Users who log into the same room id hear each other's
 * published streams come and go. Callbacks run on the main thread.
 */
public class ZGBaseHelper {

    /** Login fails with this code when the room already holds this many users. */
    public static final int ROOM_FULL = 12;
    public static final int MAX_ROOM_USERS = 12;

    public enum ZGBaseState {
        WaitInitState, InitSuccessState, InitFailureState
    }

    public interface ZGVideoCommunicationHelperCallback {
        void onPlayStateUpdate(int errorCode, String streamId);

        void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo);

        void onPublishStreamSuccess();

        void onPublishStreamFailed(int errorCode);

        void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo);

        void onLoginCompletion();

        void onLoginRoomFailed(int errorCode);

        void onPlayQualityUpdate(ZegoPlayStreamQuality quality);

        void onPublishQualityUpdate(ZegoPublishStreamQuality quality);

        void onKickOut(int reasonCode, String roomID, String customReason);

        void onDisconnect(int errorCode);

        void onReconnect(int errorCode);

        void onTempBroken(int errorCode);

        void onRenderRemoteVideoFirstFrame(String streamId);
    }

    private static final ZGBaseHelper SHARED = new ZGBaseHelper();
    private static final Map<String, List<ZGBaseHelper>> ROOMS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ZegoLiveRoom zegoLiveRoom = new ZegoLiveRoom();
    private final Map<String, View> playViews = new HashMap<>();
    private ZGBaseState state = ZGBaseState.WaitInitState;
    private ZGVideoCommunicationHelperCallback callback;
    private String userId = "";
    private String userName = "";
    private String roomId;
    private String publishStreamId;
    private View previewView;
    private boolean frontCam = true;
    private final FURenderer fuRenderer = new FURenderer();
    private FURenderer.OnTrackingStatusChangedListener trackingStatusListener;

    public static ZGBaseHelper sharedInstance() {
        return SHARED;
    }

    public void setSDKContextEx(String userId, String userName, String logPath, String soFullPath, long logFileSize,
            Application application) {
        this.userId = userId == null ? "" : userId;
        this.userName = userName == null ? "" : userName;
    }

    public void initZegoSDK(Application application, long appId, byte[] appSign, byte[] faceUnityAuth, boolean testEnv,
            IZegoInitSDKCompletionCallback completion) {
        state = ZGBaseState.InitSuccessState;
        handler.post(() -> completion.onInitSDK(0));
    }

    public ZGBaseState getZGBaseState() {
        return state;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }

    public void setZGVideoCommunicationHelperCallback(ZGVideoCommunicationHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Logs into the room (leaving any other first), plays nothing yet, and publishes the camera as
     * streamId with view as its preview. The others in the room hear the stream added, and this
     * user hears theirs.
     */
    public void startVideoCommunication(String roomId, View view, String streamId) {
        quitVideoCommunication();
        if (state != ZGBaseState.InitSuccessState) {
            post(c -> c.onLoginRoomFailed(-1));
            return;
        }
        List<ZGBaseHelper> members = ROOMS.get(roomId);
        if (members == null) {
            members = new ArrayList<>();
            ROOMS.put(roomId, members);
        }
        if (members.size() >= MAX_ROOM_USERS) {
            post(c -> c.onLoginRoomFailed(ROOM_FULL));
            return;
        }
        this.roomId = roomId;
        this.publishStreamId = streamId;
        if (view != null) {
            previewView = view;
        }
        post(ZGVideoCommunicationHelperCallback::onLoginCompletion);
        for (ZGBaseHelper other : members) {
            if (other.publishStreamId != null) {
                ZegoStreamInfo info = other.streamInfo();
                post(c -> c.addRenderViewByStreamAdd(info));
            }
        }
        members.add(this);
        post(ZGVideoCommunicationHelperCallback::onPublishStreamSuccess);
        ZegoStreamInfo mine = streamInfo();
        for (ZGBaseHelper other : members) {
            if (other != this) {
                other.post(c -> c.addRenderViewByStreamAdd(mine));
            }
        }
    }

    /** Stops publishing and playing and leaves the room; the others hear the stream removed. */
    public void quitVideoCommunication() {
        if (roomId == null) {
            return;
        }
        List<ZGBaseHelper> members = ROOMS.get(roomId);
        if (members != null) {
            members.remove(this);
            ZegoStreamInfo mine = streamInfo();
            for (ZGBaseHelper other : members) {
                other.playViews.remove(mine.streamID);
                other.post(c -> c.removeRenderViewByStreamDelete(mine));
            }
            if (members.isEmpty()) {
                ROOMS.remove(roomId);
            }
        }
        playViews.clear();
        roomId = null;
        publishStreamId = null;
    }

    /** Plays a stream of this user's room into view; error 1 when the room has no such stream. */
    public void startPlayingStream(String streamId, View view) {
        if (findPublisher(streamId) == null) {
            post(c -> c.onPlayStateUpdate(1, streamId));
            return;
        }
        playViews.put(streamId, view);
        post(c -> c.onPlayStateUpdate(0, streamId));
        post(c -> c.onRenderRemoteVideoFirstFrame(streamId));
    }

    public void stopPlayingStream(String streamId) {
        playViews.remove(streamId);
    }

    public void startPreview(View view) {
        previewView = view;
    }

    public void stopPreview() {
        previewView = null;
    }

    public void setFrontCam(boolean front) {
        frontCam = front;
    }

    public void switchFrontCam() {
        frontCam = !frontCam;
    }

    /** The beauty and face-tracking renderer in this user's capture path. */
    public FURenderer getFURenderer() {
        return fuRenderer;
    }

    /** Kept for the capture path; no tracker runs here, so it hears nothing. null removes it. */
    public void setOnTrackingStatusChangedListener(FURenderer.OnTrackingStatusChangedListener listener) {
        trackingStatusListener = listener;
    }

    /**
     * Draws the view the stream plays into (the local preview for this user's own stream); null
     * when the stream is not shown or its view has no size.
     */
    public void takeSnapshotOfStream(String streamId, IZegoSnapshotCompletionCallback completion) {
        View view = streamId != null && streamId.equals(publishStreamId) ? previewView : playViews.get(streamId);
        Bitmap bitmap = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        Bitmap result = bitmap;
        handler.post(() -> completion.onZegoSnapshotCompletion(result));
    }

    private ZGBaseHelper findPublisher(String streamId) {
        List<ZGBaseHelper> members = roomId == null ? null : ROOMS.get(roomId);
        if (members != null) {
            for (ZGBaseHelper member : members) {
                if (member != this && streamId != null && streamId.equals(member.publishStreamId)) {
                    return member;
                }
            }
        }
        return null;
    }

    private ZegoStreamInfo streamInfo() {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.userID = userId;
        info.userName = userName;
        info.streamID = publishStreamId;
        return info;
    }

    private interface Call {
        void on(ZGVideoCommunicationHelperCallback callback);
    }

    private void post(Call call) {
        handler.post(() -> {
            if (callback != null) {
                call.on(callback);
            }
        });
    }
}
