/*
 * Base RecyclerView view holder for chat message rows. The constructor inflates the subclass's row
 * layout into a shared container. bindView decides whether the time header shows, from the row's
 * position and the previous message's timestamp, wires the row click and fires one-time exposure
 * events. Clicks and translation-limit events all go to the adapter's item click callback with an
 * action string, so subclasses add their own actions through bindClickListener. translate checks
 * the translation quota, starts an asynchronous translation and asks the adapter to rebind, with
 * onTranslateStarted and onTranslateFinished as subclass hooks.
 */
package com.quarovex.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

import java.util.Date;

import unnamed.AdLimitManager;
import unnamed.CardEventTracker;
import unnamed.ChatConstants;
import unnamed.DateUtils;
import unnamed.MessageRepository;
import unnamed.TaskExecutor;
import unnamed.TranslationManager;
import unnamed.VipFeatureUtils;

public abstract class MessageVHBase extends RecyclerView.ViewHolder {
    public MessageAdapter adapter;

    public ViewGroup container;
    public View timingView;
    public TextView timeText;
    public int position;

    public MessageVHBase(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // getLayoutId is called from this superclass constructor before subclass field
        // initializers run, so an override must return a constant and not read instance fields.
        container = itemView.findViewById(R.id.msg_item_container);
        // Inflating with a null parent drops the layout root's own layout params, which is why
        // explicit width and height params are passed to addView below.
        View vi = LayoutInflater.from(itemView.getContext()).inflate(getLayoutId(), null);
        container.addView(vi, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeText = itemView.findViewById(R.id.msg_item_time);
        timingView = itemView.findViewById(R.id.im_iv_item_timing);
    }

    public abstract int getLayoutId();

    public abstract int getBubbleLayoutId();

    private void handleTranslateCountLimit(IMMessage data) {

        adapter.getItemClickCallback().onItemClickCallback(itemView, "ACTION_CLICK_TRANSLATE_LIMIT", data, position);
    }

    private void handleTranslateCountLimitAuto(IMMessage data) {

        adapter.getItemClickCallback().onItemClickCallback(itemView, "ACTION_CLICK_TRANSLATE_LIMIT_AUTO", data, position);
    }

    public void onTranslateStarted(IMMessage data) {
    }

    public void onTranslateFinished(IMMessage data) {
    }

    /**
     * A null message, or one with no type, counts as hidden, as ADD_FRIEND messages do; bindView
     * relies on this so it never reads a timestamp from a null message.
     */
    private boolean isMessageHidden(IMMessage e) {
        if (e != null && e.msgType != null) {
            return e.msgType == ChatType.ADD_FRIEND;
        } else {
            return true;
        }
    }

    public void updateStatus(IMMessage data) {

    }

    public void bindView(IMMessage data, int position, IMUser use) {
        if (position == 0 || position == adapter.getItemCount() - 1) {
            timeText.setVisibility(View.GONE);
            timingView.setVisibility(View.GONE);
        } else if (position == 1) {
            if (isMessageHidden(data)) {
                timeText.setVisibility(View.GONE);
            } else {
                if (data != null && data.timestamp > 0) {
                    timeText.setText(DateUtils.getTimeString(new Date(data.timestamp), "MM/dd HH:mm"));
                    timeText.setVisibility(View.VISIBLE);
                } else {
                    timeText.setVisibility(View.GONE);
                }
            }
            // The timing indicator shows only at position 1, and only when the config reports
            // timing on; every other position hides it.
            if(ChatConstants.config.isTiming()){
                timingView.setVisibility(View.VISIBLE);
            }else {
                timingView.setVisibility(View.GONE);
            }
        } else {
            if (isMessageHidden(data)) {
                timeText.setVisibility(View.GONE);
            } else {
                // The header shows when the previous row is missing or hidden, or when
                // DateUtils.isNearEnough reports the two timestamps as not close; a run of close
                // messages therefore shows one header, on its first message only.
                IMMessage msg = adapter.getItem(position - 1);
                if (msg == null || isMessageHidden(msg) || !DateUtils.isNearEnough(data.timestamp, msg.timestamp)) {
                    timeText.setText(DateUtils.getTimeString(new Date(data.timestamp), "MM/dd HH:mm"));
                    timeText.setVisibility(View.VISIBLE);
                } else {
                    timeText.setVisibility(View.GONE);
                }
            }
            timingView.setVisibility(View.GONE);
        }
        bindClickListener(itemView, "ACTION_CLICK_ITEM_ABS", data, position);
        // hasExposure is set on the message object before any event fires, so rebinding the same
        // object after scrolling sends nothing again.
        if (data != null && !data.hasExposure) {
            data.hasExposure = true;
            if (data.direction == ChatDirection.RECV&&!TextUtils.isEmpty(data.msgId)) {
                CardEventTracker.sendMessageReceiveExposeEvent(data);
            }
            if (data.source == 2) {
                // The repository update runs on TaskExecutor, off the binding thread, while the
                // analytics event is sent inline.
                TaskExecutor.execute(() -> {
                    MessageRepository.getInstance().updateExpose(data);
                });
                CardEventTracker.sendIMStrategySystemEvent("im_system_message_show", data);
            }
        }
    }

    public void bindClickListener(View view, String action, IMMessage data, int position) {

        // Each bind replaces the view's earlier listener, so the captured message and position
        // always match the latest binding; it is registered for clicks only, not long clicks.
        view.setOnClickListener(new ItemClickListener(view, action, position, data));
    }

    public void translate(@NonNull IMMessage msg, String targetLanguage, boolean isAutoTranslate) {
        // The condition reduces to "not a VIP with the VIP translation switch on". For everyone
        // else, once the stored count reaches the configured maximum (max 5, count 5), the request
        // goes to the auto or manual limit action and no translation starts; a count of 4
        // proceeds.
        if (!(ChatConstants.config.isVip() && (!ChatConstants.config.isVip() || VipFeatureUtils.isVipTranslationSwitchOn()))
                && AdLimitManager.get().getTranslateCount() >= ChatConstants.config.getTranslateMaxCount()) {
            if (isAutoTranslate)
                handleTranslateCountLimitAuto(msg);
            else
                handleTranslateCountLimit(msg);
            return;
        }
        msg.tranlateState = 1;
        TranslationManager.translate(msg, targetLanguage, (value, result) -> {
            if (result != null && result.success) {
                // Only successful results raise the quota count, so failed translations do not use
                // it up.
                AdLimitManager.get().addTranslateCount();
            }
            adapter.refreshItem(msg.msgId);
            onTranslateFinished(msg);
        });
        onTranslateStarted(msg);
        itemView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(MessageVHBase.this.getAdapterPosition());
            }
        });
    }

    public void release() {
    }


    public class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {
        public String action;
        public View view;
        public int position;
        public IMMessage message;

        public ItemClickListener(View view, String action, int position, IMMessage message) {
            this.view = view;
            this.action = action;
            this.position = position;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            if (adapter != null && adapter.getItemClickCallback() != null) {
                adapter.getItemClickCallback().onItemClickCallback(view, action, message, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter != null && adapter.getItemLongClickCallback() != null) {
                adapter.getItemLongClickCallback().onItemLongClickCallback(view, action, message, position);
            }
            return false;
        }
    }
}
