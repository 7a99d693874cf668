package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.ReminderFriendEvent;
import com.quarovex.live.data.source.http.response.CollectFriendResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.EventBus2;
import unnamed.HttpCall;

/**
 * Turns the notice of a friend coming online on (1) or off (0), through the same friend update
 * as favourites; ReminderFriendEvent reports the new value once the server has taken it.
 */
public class ReminderFriendTask extends RequestTask<CollectFriendResponse> {
    private final long uid;
    private final int type;

    public ReminderFriendTask(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    @Override
    protected HttpCall<BaseResponse<CollectFriendResponse>> request(DataRepository repository) {
        Map<String, Object> body = new HashMap<>();
        body.put("friendUid", uid);
        body.put("onlineNotification", type);
        return repository.putCollectFriend("V1", RequestBody.create(new Gson().toJson(body),
                MediaType.parse("application/json; charset=utf-8")));
    }

    @Override
    protected void onResult(BaseResponse<CollectFriendResponse> response) {
        if (isSuccess(response)) {
            EventBus2.getDefault().send(new ReminderFriendEvent(uid, type), ReminderFriendEvent.class);
        }
    }
}
