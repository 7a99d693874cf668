// Stand-in for RollingTextView's Strategy factory (com.github.YvesCheung:RollingText).
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    private Strategy() {
    }

    /** Every character rolls the same way. */
    public static CharOrderStrategy SameDirectionAnimation(Direction direction) {
        return new CharOrderStrategy() {
        };
    }
}
