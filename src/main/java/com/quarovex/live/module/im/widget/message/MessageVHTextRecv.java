/*
 * Shows a received text or say-hi message with its translation. textOf picks the text, bindView
 * fills the bubble and shows one of three translation states, and setIntimacy swaps the bubble
 * background. The sent text row calls the same textOf, so both sides show a message's text by one
 * rule. Translation starts through translate, either from a tap on the action view or during bind
 * when the message asks for auto translation and tranlateState is still 0.
 */
package com.quarovex.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgSayHiEntity;
import com.android.im.model.newmsg.MsgTextEntity;
import com.quarovex.live.R;

import unnamed.LocaleUtil;

/**
 * Received text or say-hi message. The translation shows under the text; tapping "Translate"
 * translates into the app language, and a message marked for auto translation is translated once
 * when it binds.
 */
public class MessageVHTextRecv extends MessageVHBaseRecv {
    public View bubbleView;
    public TextView contentText;
    public TextView translateText;
    public TextView translateAction;

    public MessageVHTextRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // All four views are looked up under bubbleContainer, so their ids must exist in the
        // bubble layout; any that is missing comes back null.
        bubbleView = bubbleContainer.findViewById(R.id.msg_item_bubble);
        contentText = bubbleContainer.findViewById(R.id.msg_item_text);
        translateText = bubbleContainer.findViewById(R.id.msg_item_translate);
        translateAction = bubbleContainer.findViewById(R.id.msg_item_translate_action);
    }

    /**
     * The text a text or say-hi message shows: its content, else the text its extension carries.
     */
    static String textOf(IMMessage data) {
        // Non-empty content wins. For example, content "" with a MsgTextEntity extension holding
        // "hi" gives "hi". A null or other extension fails both instanceof checks and gives "".
        if (!TextUtils.isEmpty(data.content)) {
            return data.content;
        }
        if (data.extensionData instanceof MsgTextEntity) {
            return ((MsgTextEntity) data.extensionData).content;
        }
        if (data.extensionData instanceof MsgSayHiEntity) {
            return ((MsgSayHiEntity) data.extensionData).content;
        }
        return "";
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_text_recv;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        contentText.setText(textOf(data));
        // tranlateState 1 is checked first, so "translating" shows even if an older
        // tranlatedContent is set. Each branch sets both translateText and translateAction, so a
        // recycled row never keeps the previous message's translation views.
        if (data.tranlateState == 1) {
            translateText.setVisibility(View.VISIBLE);
            translateText.setText(R.string.msg_item_translating);
            translateAction.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.tranlatedContent)) {
            translateText.setVisibility(View.VISIBLE);
            translateText.setText(data.tranlatedContent);
            translateAction.setVisibility(View.GONE);
        } else {
            translateText.setVisibility(View.GONE);
            translateAction.setVisibility(View.VISIBLE);
            // The listener is set again on each bind, so a tap on a recycled row translates the
            // message bound now. The last argument is false for a tap and true for the automatic
            // call below.
            translateAction.setOnClickListener(v -> translate(data, LocaleUtil.getAppLanguage(), false));
            // This runs on every bind that reaches this branch with autoTranslate 1 and
            // tranlateState 0.
            if (data.autoTranslate == 1 && data.tranlateState == 0) {
                translate(data, LocaleUtil.getAppLanguage(), true);
            }
        }
    }

    /**
     * bindView never sets the background, so it stays as the last setIntimacy call on this holder
     * left it.
     */
    public void setIntimacy(boolean intimacy) {
        bubbleView.setBackgroundResource(intimacy ? R.drawable.bg_chat_bubble_intimacy : R.drawable.bg_chat_bubble_recv);
    }
}
