package com.android.im.model.newmsg;

/**
 * 视频预加载指令, handed to CommandHandler.onVideoPreload.
 */
public class MsgVideoPreloadEntity {
}
