package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.LiveRecordRequest;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;
import com.quarovex.live.data.source.http.response.UploadMediaResponse;
import com.zego.helper.ZGBaseHelper;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Records the other user's video during a call when the call's video config enables it: from
 * delay seconds into the call, one frame of the user's stream is taken each second for duration
 * seconds (at least one) through the engine's snapshots. The frames, one JPEG after another (a
 * Motion JPEG clip), are uploaded and sent as the room's live video. destroy stops it; a clip cut
 * short is not sent.
 */
public class VideoRecordSession {

    private static final long FRAME_INTERVAL = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LiveVideoConfigResponse.VideoRecord config;
    private final String roomId;
    private final long uid;
    private final ServerProtocol.LiveVideoType source;
    private final ByteArrayOutputStream clip = new ByteArrayOutputStream();
    private int frames;
    private boolean destroyed;

    private final Runnable frameTask = this::takeFrame;

    public VideoRecordSession(LiveVideoConfigResponse.VideoRecord config, String roomId, long uid,
            ServerProtocol.LiveVideoType source) {
        this.config = config;
        this.roomId = roomId;
        this.uid = uid;
        this.source = source;
    }

    public void start() {
        if (destroyed || config == null || !config.isEnable()) {
            return;
        }
        handler.postDelayed(frameTask, Math.max(0, config.getDelay()) * 1000L);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void takeFrame() {
        if (destroyed) {
            return;
        }
        frames++;
        boolean last = frames >= Math.max(1, config.getDuration());
        ZGBaseHelper.sharedInstance().takeSnapshotOfStream(String.valueOf(uid), bitmap -> {
            if (destroyed) {
                return;
            }
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, clip);
            }
            if (last && clip.size() > 0) {
                upload(clip.toByteArray());
            }
        });
        if (!last) {
            handler.postDelayed(frameTask, FRAME_INTERVAL);
        }
    }

    private void upload(byte[] data) {
        RequestBody body = RequestBody.create(data, MediaType.parse("video/x-motion-jpeg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "live_" + uid + ".mjpeg", body);
        HttpDataSourceImpl.getInstance().uploadMedia("V1", part)
                .enqueue(new HttpCallback<BaseResponse<UploadMediaResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<UploadMediaResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<UploadMediaResponse>> call,
                            BaseResponse<UploadMediaResponse> response) {
                        if (destroyed || !response.isSuccess() || response.getData() == null) {
                            return;
                        }
                        sendVideo(response.getData().getUrl());
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<UploadMediaResponse>> call, HttpError error) {
                        LogUtil.e("VideoRecordSession", error);
                    }
                });
    }

    private void sendVideo(String url) {
        HttpDataSourceImpl.getInstance().sendLiveVideo("V1", new LiveRecordRequest(roomId, uid, url, source.source))
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                    }
                });
    }
}
