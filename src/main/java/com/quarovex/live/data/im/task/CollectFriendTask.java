/*
 * Sends a friend's favourite flag to the server as a JSON body, then raises an event on the main
 * thread. A failed or missing response raises nothing.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.CollectFriendEvent;
import com.quarovex.live.data.source.http.response.CollectFriendResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.EventBus2;
import unnamed.HttpCall;

/**
 * Marks a friend as favourite (1) or not (0); CollectFriendEvent reports the new value once the
 * server has taken it.
 */
public class CollectFriendTask extends RequestTask<CollectFriendResponse> {
    private final long uid;
    private final int isCollect;

    public CollectFriendTask(long uid, int isCollect) {
        this.uid = uid;
        this.isCollect = isCollect;
    }

    @Override
    protected HttpCall<BaseResponse<CollectFriendResponse>> request(DataRepository repository) {
        // Example: uid 42 with isCollect 1 serialises to {"friendUid":42,"collect":1}; the HashMap
        // may put the keys in either order.
        Map<String, Object> body = new HashMap<>();
        body.put("friendUid", uid);
        body.put("collect", isCollect);
        return repository.putCollectFriend("V1", RequestBody.create(new Gson().toJson(body),
                MediaType.parse("application/json; charset=utf-8")));
    }

    @Override
    protected void onResult(BaseResponse<CollectFriendResponse> response) {
        // A null response, from an exception or from no call being made, also counts as failure
        // here.
        if (isSuccess(response)) {
            EventBus2.getDefault().send(new CollectFriendEvent(uid, isCollect), CollectFriendEvent.class);
        }
    }
}
