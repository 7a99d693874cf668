package com.android.im.model.notify;

import java.io.Serializable;

/**
 * 系统通知. classify tells the kind; it travels in intents, so it is Serializable.
 */
public class SingleNotifyInfo implements Serializable {

    public long notifyId;
    public int classify;
    public long templateId;
    public String title;
    public String content;
    public String img;
    public String jumpLink;
    // JSON text with fields that depend on classify.
    public String extra;

    @Override
    public String toString() {
        return "SingleNotifyInfo{" +
                "notifyId=" + notifyId +
                ", classify=" + classify +
                ", templateId=" + templateId +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", img='" + img + '\'' +
                ", jumpLink='" + jumpLink + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
