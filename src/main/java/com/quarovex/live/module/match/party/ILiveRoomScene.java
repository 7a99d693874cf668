package com.quarovex.live.module.match.party;

import com.quarovex.live.module.friend.CloseFriendItemRespResult;

import java.util.List;
import java.util.Map;

/**
 * A layout of the party call's video: one user (SINGLE), a grid of equal cells (GRID) or one large
 * user with the others small (MULTI). Only the current scene is entered; stream ids are uids.
 */
public interface ILiveRoomScene {

    enum Scene {
        SINGLE, GRID, MULTI
    }

    void onEnterScene();

    void onExitScene();

    void onUserEnter(String streamId);

    void onUserInfoUpdate(String streamId);

    void onUserLeave(String streamId);

    /** A remote user hid or showed the camera. */
    void onHideCameraChanged();

    /** This user hid or showed the camera. */
    void onCameraPreviewChanged();

    /** Each user's call time by uid. */
    void onTimeTicker(Map<String, String> times);

    void setIntimacyConfig(List<CloseFriendItemRespResult> intimacies);

    /** Shows (true) or hides the labels over the video. */
    void resumeOrPauseContent(boolean visible);

    void onDestroy();
}
