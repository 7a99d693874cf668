/*
 * Sent-message row that inflates the bubble layout into a bubble container and shows a
 * delivery-status area next to it. updateStatus maps the message status to one visibility state of
 * the progress spinner and the failure icon. bindView resets the row and binds clicks on the
 * bubble, avatar and failure icon, each with its own action.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

public abstract class MessageVHBaseSent extends MessageVHBase {
    public ViewGroup statusContainer;
    public ViewGroup bubbleContainer;
    public ProgressBar sendingProgress;
    public ImageView failIcon;
    public ImageView avatarView;

    public MessageVHBaseSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // getBubbleLayoutId is called only after super returns, when the base sent layout holding
        // the bubble container already exists.
        View vi = LayoutInflater.from(itemView.getContext()).inflate(getBubbleLayoutId(), null);
        bubbleContainer = (ViewGroup) container.findViewById(2131362805);
        bubbleContainer.addView(vi, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatarView = container.findViewById(R.id.im_iv_item_head);
        statusContainer = (ViewGroup) container.findViewById(R.id.im_rl_item_status);
        failIcon = container.findViewById(R.id.im_iv_item_status);
        sendingProgress = container.findViewById(R.id.im_iv_item_sending);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_base_sent;
    }

    public Runnable sendingRunnable = () -> {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.VISIBLE);
        failIcon.setVisibility(View.GONE);
    };

    @Override
    public void updateStatus(IMMessage data) {
        // Any pending spinner is cancelled first, so a status that arrives within the delay, such
        // as success, is not overwritten by a late spinner.
        itemView.removeCallbacks(sendingRunnable);
        switch (data.status) {
            case SENDING:
                onSending();
                break;
            case SEND_SUCC:
                onSendSuccess();
                break;
            case SEND_FAIL:
                onSendFailed();
                break;
            case RECV_UNREADED:
                onReceivedUnread();
                break;
            case RECV_READED:
                onReceivedRead();
                break;
            default:
        }
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser user) {
        super.bindView(data, position, user);
        // Cancelling here stops a spinner still queued for the message this holder showed before
        // it was recycled.
        itemView.removeCallbacks(sendingRunnable);
        avatarView.setImageResource(R.drawable.chat_popup_avater);
        bindClickListener(bubbleContainer, "ACTION_CLICK_ITEM", data, position);
        bindClickListener(avatarView, "ACTION_CLICK_HEAD", data, position);
        bindClickListener(failIcon, "ACTION_CLICK_STATUS", data, position);
    }


    public void onSending() {
        // The spinner appears only if sending lasts longer than 500 ms; a status change within
        // that time removes it before it runs.
        itemView.postDelayed(sendingRunnable, 500);
    }

    public void onSendSuccess() {
        statusContainer.setVisibility(View.GONE);
    }


    /**
     * Read and unread receipts produce the same view: the status area is visible, with the spinner
     * and the failure icon hidden.
     */
    public void onReceivedUnread() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);
    }

    public void onReceivedRead() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);
    }

    public void onSendFailed() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.GONE);
        failIcon.setVisibility(View.VISIBLE);
        failIcon.setImageResource(R.drawable.chat_ic_notsend);
    }
}
