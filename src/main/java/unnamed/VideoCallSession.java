package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.LiveImageRequest;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;
import com.quarovex.live.data.source.http.response.UploadMediaResponse;
import com.zego.helper.ZGBaseHelper;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Reports pictures of the other user's video during a call: when the call's video config enables
 * image reports, a snapshot of the user's stream is taken every interval (seconds), up to count
 * pictures, uploaded, and sent as the room's live image. destroy stops it.
 */
public class VideoCallSession {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LiveVideoConfigResponse config;
    private final String roomId;
    private final long uid;
    private final ServerProtocol.LiveVideoType source;
    private int taken;
    private boolean destroyed;

    private final Runnable snapshotTask = this::takeSnapshot;

    public VideoCallSession(LiveVideoConfigResponse config, String roomId, long uid, ServerProtocol.LiveVideoType source) {
        this.config = config;
        this.roomId = roomId;
        this.uid = uid;
        this.source = source;
    }

    public void start() {
        LiveVideoConfigResponse.ImageReport report = config.getImageReport();
        if (destroyed || report == null || !report.isEnable() || report.getCount() <= 0) {
            return;
        }
        handler.postDelayed(snapshotTask, report.getInterval() * 1000L);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void takeSnapshot() {
        if (destroyed) {
            return;
        }
        LiveVideoConfigResponse.ImageReport report = config.getImageReport();
        taken++;
        ZGBaseHelper.sharedInstance().takeSnapshotOfStream(String.valueOf(uid), bitmap -> {
            if (bitmap != null && !destroyed) {
                upload(bitmap);
            }
        });
        if (taken < report.getCount()) {
            handler.postDelayed(snapshotTask, report.getInterval() * 1000L);
        }
    }

    private void upload(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        RequestBody body = RequestBody.create(out.toByteArray(), MediaType.parse("image/jpeg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "live_" + uid + ".jpg", body);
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
                        sendImage(response.getData().getUrl());
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<UploadMediaResponse>> call, HttpError error) {
                        LogUtil.e("VideoCallSession", error);
                    }
                });
    }

    private void sendImage(String url) {
        HttpDataSourceImpl.getInstance().sendLiveImage("V1", new LiveImageRequest(roomId, uid, url, source.source))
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
