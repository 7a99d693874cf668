package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.NotifyStatusRequest;
import com.quarovex.live.data.source.http.response.PushSettingResponse;

import unnamed.HttpCall;

/**
 * Reports whether the system lets the app notify. The push settings the server answers with are
 * stored, and the callback hears of them on the main thread; it hears nothing when the report
 * failed.
 */
public class NotifyStatusTask extends RequestTask<PushSettingResponse> {

    public interface Callback {
        void onSuccess(PushSettingResponse data);
    }

    private final NotifyStatusRequest request;
    private final Callback callback;

    public NotifyStatusTask(NotifyStatusRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected HttpCall<BaseResponse<PushSettingResponse>> request(DataRepository repository) {
        return repository.sendNotifyStatusSetting("V1", request);
    }

    @Override
    protected void onResult(BaseResponse<PushSettingResponse> response) {
        if (isSuccess(response)) {
            if (response.getData() != null) {
                repository.savePushSetting(response.getData());
            }
            callback.onSuccess(response.getData());
        }
    }
}
