/*
 * Blocks one user by uid through the blacklist endpoint in the background. No answer is handled,
 * so success and failure look the same to the caller.
 */
package com.quarovex.live.data.im.task;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.BlackFriendRequest;
import com.quarovex.live.data.source.http.response.BlackUserResponse;

import unnamed.HttpCall;

/**
 * Puts the user on this user's blacklist.
 */
public class BlockUserTask extends RequestTask<BlackUserResponse> {
    private final IMUser user;

    public BlockUserTask(IMUser user) {
        this.user = user;
    }

    @Override
    protected HttpCall<BaseResponse<BlackUserResponse>> request(DataRepository repository) {
        return repository.postBlackUser("V1", new BlackFriendRequest(user.getUid(), 1));
    }
}
