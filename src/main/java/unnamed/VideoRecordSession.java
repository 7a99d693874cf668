package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.LiveRecordRequest;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;

/**
 * Has the server record the other user's stream during a call: when the call's video config
 * enables recording, asks for duration seconds of the user's stream delay seconds after start.
 * destroy before then asks for nothing.
 */
public class VideoRecordSession {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LiveVideoConfigResponse.VideoRecord config;
    private final String roomId;
    private final long uid;
    private final ServerProtocol.LiveVideoType source;
    private boolean destroyed;

    private final Runnable recordTask = this::requestRecord;

    public VideoRecordSession(LiveVideoConfigResponse.VideoRecord config, String roomId, long uid,
            ServerProtocol.LiveVideoType source) {
        this.config = config;
        this.roomId = roomId;
        this.uid = uid;
        this.source = source;
    }

    public void start() {
        if (destroyed || config == null || !config.isEnable() || config.getDuration() <= 0) {
            return;
        }
        handler.postDelayed(recordTask, Math.max(config.getDelay(), 0) * 1000L);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void requestRecord() {
        if (destroyed) {
            return;
        }
        LiveRecordRequest request = new LiveRecordRequest(roomId, uid, source == null ? null : source.source,
                config.getDuration());
        HttpDataSourceImpl.getInstance().sendLiveVideo("V1", request)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                        LogUtil.e("VideoRecordSession", error);
                    }
                });
    }
}
