package com.quarovex.live.push.inapp;

/**
 * 消息优先级枚举类
 */
public enum Priority {

    // 高优先级
    HIGH(2),
    // 普通
    NORMAL(1),
    // 低优先级
    LOW(0);

    /**
     * Numeric rank, where higher is more urgent: HIGH 2, NORMAL 1, LOW 0.
     */
    public int priority;

    Priority(int priority) {
        this.priority = priority;
    }

}
