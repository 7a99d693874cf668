package com.quarovex.live.module.match.videocall;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zego.helper.ZGBaseHelper;

import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.AppLog;
import unnamed.ServerClock;
import unnamed.TextureVideoPlayer;
import unnamed.VideoPlayerBase;

/**
 * Base of the live room page. The room shows a real user's stream or, for a matched robot
 * (ROBOTO, the default until the arguments say otherwise), the robot's video, played in a loop by
 * videoPlayer from startPlayVideo. A ticker calls onTimeTicker once a second from startTimeTicker;
 * for a robot it reports the time played through onVideoProgress. The page ends through
 * finishByReason, which keeps the reasons asked for, in order, for the close report.
 */
public abstract class LiveWithRobotoFragment<B extends ViewDataBinding, VM extends VideoLivingViewModel>
        extends CommonMvvmFragment<B, VM> implements VideoPlayerBase.OnPreparedListener {

    private static final String TAG = "LiveWithRobotoFragment";
    static final long TIME_UPDATE = 1000L;

    public LivingType livingType = LivingType.ROBOTO;
    public final Handler mHandler = new Handler();
    /** When the page was made, on the server clock. */
    public long pageStartTime = ServerClock.get().getRealTime();
    public UserConfigResponse mUserConfig;
    public IMViewModel imViewModel;
    public TextureVideoPlayer videoPlayer;
    /** Time the robot's video has played, in ms. */
    private long videoPlayTime;
    private int pageCloseReason;
    private final ArrayList<Integer> pageCloseReasons = new ArrayList<>();
    private boolean finishing;

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            if (videoPlayer.isPlaying()) {
                videoPlayTime += TIME_UPDATE;
            }
            try {
                onTimeTicker();
            } catch (Exception e) {
                AppLog.e(TAG, e.toString());
            }
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };

    public LiveWithRobotoFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserConfig = LocalDataSourceImpl.getInstance().getUserConfig();
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        videoPlayer = new TextureVideoPlayer();
        videoPlayer.setLooping(true);
        videoPlayer.setOnPreparedListener(this);
    }

    /** Plays the robot's video at path inside parentView, behind its other children. */
    public void startPlayVideo(ViewGroup parentView, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        videoPlayer.startPlayVideo(parentView, path);
    }

    @Override
    public void onPrepared(VideoPlayerBase player) {
        player.start();
        startTimeTicker();
    }

    /** Starts the once-a-second ticker; a second start keeps one chain. */
    public void startTimeTicker() {
        mHandler.removeCallbacks(timeTicker);
        mHandler.post(timeTicker);
    }

    /** One tick; a robot's room reports the time played. */
    public void onTimeTicker() {
        onVideoProgress(videoPlayTime);
    }

    /** The robot's video has played current ms. */
    public void onVideoProgress(long current) {
    }

    /** Adds this page's fields to a call report and returns it. */
    public JSONObject addExtraVideoCallParams(@NonNull JSONObject extra) {
        return extra;
    }

    /** Closes the page for reason; the first reason is the page's close reason. */
    public void finishByReason(int reason) {
        pageCloseReasons.add(reason);
        if (finishing) {
            return;
        }
        finishing = true;
        pageCloseReason = reason;
        AppLog.i(TAG, "finish, reason:" + reason);
        finishActivity();
    }

    public int getPageCloseReason() {
        return pageCloseReason;
    }

    /** Every reason asked for, in order and comma separated, e.g. "1,6". */
    public String getPageCloseReasons() {
        return TextUtils.join(",", pageCloseReasons);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.activityResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.activityPause();
        if (livingType == LivingType.ROBOTO) {
            ZGBaseHelper.sharedInstance().stopPreview();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        videoPlayer.release();
    }
}
