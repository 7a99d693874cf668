package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.UnLockedDreamLoverEvent;
import com.quarovex.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.quarovex.live.data.source.http.request.UnlockDreamLoverRequest;

import unnamed.AdLimitManager;
import unnamed.EventBus2;
import unnamed.HttpCall;

/**
 * Unlocks a dream lover card. An unlock counts toward today's unlocks and refreshes the balance
 * it was paid from; a balance too low for it is reported as UnlockDreamLoverLimitEvent, any other
 * outcome as UnLockedDreamLoverEvent.
 */
public class UnlockDreamLoverTask extends RequestTask<Void> {
    /** The server's answer when the balance does not cover the price. */
    private static final int CODE_BALANCE_LOW = 20000;

    private final long loverUid;

    public UnlockDreamLoverTask(long loverUid) {
        this.loverUid = loverUid;
    }

    @Override
    protected HttpCall<BaseResponse<Void>> request(DataRepository repository) {
        return repository.unlockDreamLover("V1", new UnlockDreamLoverRequest(loverUid));
    }

    @Override
    protected void onResult(BaseResponse<Void> response) {
        if (response != null && response.getCode() == CODE_BALANCE_LOW) {
            EventBus2.getDefault().send(new UnlockDreamLoverLimitEvent(loverUid), UnlockDreamLoverLimitEvent.class);
            return;
        }
        boolean success = isSuccess(response);
        if (success) {
            AdLimitManager.get().addDreamLoverUnlockCount();
            EventBus2.getDefault().sendNoMsg("token_get_user_gold");
        }
        EventBus2.getDefault().send(new UnLockedDreamLoverEvent(loverUid, success), UnLockedDreamLoverEvent.class);
    }
}
