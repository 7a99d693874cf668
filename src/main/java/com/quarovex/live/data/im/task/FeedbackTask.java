/*
 * Limits unforced sends to one a day through two class-wide day keys. request() claims today under
 * a lock before the call, so two tasks on the same day cannot both send. onResult records a
 * success and frees the claim, so a later task can retry after a failure.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.FeedbackRequest;

import java.util.Calendar;

import unnamed.HttpCall;

/**
 * Sends a diagnostic feedback with eventData as its content. Unless forced, one is sent at most
 * once a day; a forced one always goes.
 */
public class FeedbackTask extends RequestTask<Void> {
    /**
     * Day key of the last successful send; -1 until one succeeds.
     */
    private static int lastSentDay = -1;
    /**
     * Day key claimed by an unforced task whose call is in flight; -1 when free.
     */
    private static int pendingDay = -1;
    private boolean claimed;

    private final String eventData;
    private final boolean force;

    public FeedbackTask(String eventData, boolean force) {
        this.eventData = eventData;
        this.force = force;
    }

    @Override
    protected HttpCall<BaseResponse<Void>> request(DataRepository repository) {
        synchronized (FeedbackTask.class) {
            // Returning null makes RequestTask skip the call and pass null to onResult, which then
            // changes nothing.
            if (!force && (lastSentDay == today() || pendingDay == today())) {
                return null;
            }
            if (!force) {
                pendingDay = today();
                claimed = true;
            }
        }
        return repository.feedback("V1", new FeedbackRequest(eventData));
    }

    @Override
    protected void onResult(BaseResponse<Void> response) {
        if (isSuccess(response)) {
            synchronized (FeedbackTask.class) {
                // A forced success also marks today, which blocks unforced sends for the rest of
                // the day.
                lastSentDay = today();
            }
        }
        if (claimed) {
            synchronized (FeedbackTask.class) {
                pendingDay = -1;
            }
        }
    }

    private static int today() {
        Calendar now = Calendar.getInstance();
        // Example: day 45 of year Y gives Y*1000+45. The day of year stays below 1000, so keys
        // never collide.
        return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
    }
}
