/*
 * Lists two simple commands: gift sent successfully and insufficient balance.
 */
package com.android.im.model.message;

/**
 * 服务端下发的简单指令
 */
public enum CmdType {
    GIFT_SENT_SUCCESS,
    INSUFFICIENT_BALANCE
}
