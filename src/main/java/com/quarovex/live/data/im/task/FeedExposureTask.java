/*
 * Sends the exposure request in the background. RequestTask logs an unsuccessful answer, and the
 * answer is otherwise dropped.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.response.EmptyResponse;

import unnamed.HttpCall;

/**
 * Reports which feed users were shown.
 */
public class FeedExposureTask extends RequestTask<EmptyResponse> {
    private final FeedExposureRequest request;

    public FeedExposureTask(FeedExposureRequest request) {
        // The request is sent as given.
        this.request = request;
    }

    @Override
    protected HttpCall<BaseResponse<EmptyResponse>> request(DataRepository repository) {
        return repository.sendFeedExposure("V1", request);
    }
}
