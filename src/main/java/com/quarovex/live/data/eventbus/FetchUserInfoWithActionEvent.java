/*
 * Carries one int action code, fixed at construction, to the event's subscribers.
 */
package com.quarovex.live.data.eventbus;

public class FetchUserInfoWithActionEvent {
    private int action;

    public FetchUserInfoWithActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
