/*
 * Sends a like or a pass on one user in the background; the answer is not handled beyond
 * RequestTask's logging.
 */
package com.quarovex.live.data.im.task;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.HeartMatchLikeRequest;
import com.quarovex.live.data.source.http.response.HeartMatchLikeResponse;

import unnamed.HttpCall;

/**
 * Answers a heartbeat match: likeType 1 likes the user, any other value passes.
 */
public class HeartMatchLikeTask extends RequestTask<HeartMatchLikeResponse> {
    private final IMUser user;
    private final int likeType;

    public HeartMatchLikeTask(IMUser user, int likeType) {
        this.user = user;
        this.likeType = likeType;
    }

    @Override
    protected HttpCall<BaseResponse<HeartMatchLikeResponse>> request(DataRepository repository) {
        // Only likeType 1 maps to true; 0, 2 or any other value sends false.
        return repository.heatMatchLike("V1", new HeartMatchLikeRequest(user.getUid(), likeType == 1));
    }
}
