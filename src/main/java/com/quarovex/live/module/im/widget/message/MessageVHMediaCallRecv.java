/*
 * Writes a one-line summary of a call into a received bubble and forwards taps as a media-call
 * action. callDescription, shared with the sent call row, picks the text from the call entity or
 * from the message type.
 */
package com.quarovex.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.quarovex.live.R;

import unnamed.TimeFormatUtil;

/**
 * A call from the other user: how it ended. A tap calls back.
 */
public class MessageVHMediaCallRecv extends MessageVHBaseRecv {
    public TextView callText;

    public MessageVHMediaCallRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        callText = bubbleContainer.findViewById(R.id.msg_item_call_text);
    }

    /**
     * The entity's own description when it has one, else the end of the call by message type:
     * its length for an ended call, or cancelled or declined.
     */
    static String callDescription(View view, IMMessage data) {
        // A missing or different entity becomes null, so the ended-call length falls back to zero.
        MsgMediaCallEntity entity = data.extensionData instanceof MsgMediaCallEntity ? (MsgMediaCallEntity) data.extensionData : null;
        // A description carried by the entity wins over anything derived from the type.
        if (entity != null && !TextUtils.isEmpty(entity.desc)) {
            return entity.desc;
        }
        // No type and no description gives an empty line instead of a switch on null.
        if (data.msgType == null) {
            return "";
        }
        switch (data.msgType) {
            case MEDIA_CALL_END:
                // duration is in seconds and turned into milliseconds, e.g. 65 becomes 65000;
                // without an entity the formatter gets 0.
                long millis = entity != null ? entity.duration * 1000L : 0;
                return view.getContext().getString(R.string.msg_item_call_duration, TimeFormatUtil.getCountTimeFromLong(millis));
            case MEDIA_CALL_DECLINE:
                return view.getContext().getString(R.string.msg_item_call_declined);
            case MEDIA_CALL_CANCEL:
                return view.getContext().getString(R.string.msg_item_call_cancelled);
            // Any other type gets the msg_item_call_video text.
            default:
                return view.getContext().getString(R.string.msg_item_call_video);
        }
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_media_call;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        callText.setText(callDescription(itemView, data));
        bindClickListener(bubbleContainer, "ACTION_CLICK_MEDIA_CALL", data, position);
    }
}
