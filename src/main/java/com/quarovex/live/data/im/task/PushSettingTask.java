/*
 * Posts the given push settings in the background, then on the main thread keeps the server's copy
 * in local storage.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.PushSettingRequest;
import com.quarovex.live.data.source.http.response.PushSettingResponse;

import unnamed.HttpCall;

/**
 * Saves the push settings on the server and stores the settings it answers with.
 */
public class PushSettingTask extends RequestTask<PushSettingResponse> {
    private final PushSettingRequest request;

    public PushSettingTask(PushSettingRequest request) {
        this.request = request;
    }

    @Override
    protected HttpCall<BaseResponse<PushSettingResponse>> request(DataRepository repository) {
        return repository.sendPushSetting("V1", request);
    }

    @Override
    protected void onResult(BaseResponse<PushSettingResponse> response) {
        // A failed call, a null response or empty data leaves the settings stored earlier
        // untouched.
        if (isSuccess(response) && response.getData() != null) {
            repository.savePushSetting(response.getData());
        }
    }
}
