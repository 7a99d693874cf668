package com.android.im.model.newmsg;

import java.io.Serializable;

import unnamed.MessagePo;

/**
 * @ClassName MsgExtensionData
 * @Description msg的内容部分
 */
public abstract class MsgExtensionData implements Serializable {

    //把entity转换成json字符串
    public abstract String toExtensionJson();

    /**
     * For entities created in memory rather than loaded from storage.
     */
    public MsgExtensionData() {
    }

    /**
     * Rejects a null MessagePo here so subclass constructors can read it safely after super().
     */
    public MsgExtensionData(MessagePo messagePO) {
        if (messagePO == null) {
            throw new IllegalArgumentException("初始化MsgExtensionData时，messagePO不能为null");
        }
    }
}
