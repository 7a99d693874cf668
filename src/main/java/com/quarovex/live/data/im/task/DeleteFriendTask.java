/*
 * Deletes a friend by uid in the background and posts DeleteFriendEvent on the main thread.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.DeleteFriendEvent;

import unnamed.EventBus2;
import unnamed.HttpCall;

/**
 * Ends the friendship with uid. DeleteFriendEvent reports the outcome, success or not.
 */
public class DeleteFriendTask extends RequestTask<Void> {
    private final long uid;

    public DeleteFriendTask(long uid) {
        this.uid = uid;
    }

    @Override
    protected HttpCall<BaseResponse<Void>> request(DataRepository repository) {
        return repository.deleteFriend("V1", uid);
    }

    @Override
    protected void onResult(BaseResponse<Void> response) {
        // The event is sent even when the call threw and the response is null, and the flag is
        // then false.
        EventBus2.getDefault().send(new DeleteFriendEvent(uid, isSuccess(response)), DeleteFriendEvent.class);
    }
}
