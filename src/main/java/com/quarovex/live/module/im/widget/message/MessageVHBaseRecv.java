package com.quarovex.live.module.im.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.quarovex.live.R;
import com.quarovex.live.ui.widget.AvatarWithFrame;

import unnamed.AppLog;
import unnamed.CacheStrategy;
import unnamed.ChatStateManager;
import unnamed.ContextHolder;
import unnamed.ConversationItem;
import unnamed.ConversationManager;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MessageRepository;
import unnamed.SvgaUtils;

/**
 * Base for received rows. It adds the bubble layout, the avatar with frame, the unread icon and
 * the typing animation on top of the base row.
 */
public abstract class MessageVHBaseRecv extends MessageVHBase {
    public ViewGroup contentContainer;
    public ViewGroup typingContainer;
    public ImageView unreadIcon;
    public AvatarWithFrame avatarView;
    public SVGAImageView typingView;
    public ViewGroup bubbleContainer;

    public MessageVHBaseRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // Inflated with a null parent, so the bubble takes the layout params passed to addView
        // below, not those of its own root.
        View vi = LayoutInflater.from(itemView.getContext()).inflate(getBubbleLayoutId(), null);
        this.typingContainer = (ViewGroup) container.findViewById(R.id.im_ll_item_typing);
        this.typingView = (SVGAImageView) container.findViewById(R.id.im_iv_item_typing);
        this.contentContainer = (ViewGroup) container.findViewById(R.id.im_rl_item_content);
        bubbleContainer = (ViewGroup) container.findViewById(R.id.im_rl_item_message);
        // Index 0 puts the bubble before any children already declared in im_rl_item_message.
        bubbleContainer.addView(vi, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatarView = container.findViewById(R.id.im_iv_item_head);
        unreadIcon = container.findViewById(R.id.im_iv_item_status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_base_recv;
    }

    @Override
    public void updateStatus(IMMessage data) {
        switch (data.status) {
            case RECV_UNREADED:

                onReceivedUnread();
                break;
            case RECV_READED:
                onReceivedRead();

                break;
            default:
        }
    }

    /**
     * When ttl is positive, the message turns into a recall ttl milliseconds later on the main
     * thread. ttl is zeroed in the runnable, so a bind after it fires schedules nothing. The row
     * is refreshed at the position captured at bind time.
     */
    private void onRealResume(IMMessage message, int p) {
        if (message.ttl > 0) {
            AppLog.i("msg recalled"," ttl = "+message.ttl);
            ContextHolder.getInstance().mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    message.msgType = ChatType.RECALL;
                    message.ttl = 0;
                    adapter.notifyItemChanged(p);
                    MessageRepository.getInstance().updateToRecalled(message.msgId);
                    ConversationItem conversation = ConversationManager.getInstance().updateToRecalled(message);
                    if (conversation != null) {
                        ChatStateManager.getInstance().getMessageDispatcher().dispatchConversionChanged(conversation);
                    }
                }
            }, message.ttl);
        }
    }

    @Override
    public void bindView(IMMessage message, int p, IMUser use) {
        super.bindView(message, p, use);

        // With no user, an empty string is loaded and the placeholder avatar stays.
        ImageLoader.with(itemView.getContext()).load(use != null ? use.getAvatar() : "").apply(new RequestOptions().diskCacheStrategy(CacheStrategy.DATA).placeholder(R.drawable.chat_popup_avater)).into(avatarView.getAvatarView());
        if (use != null) {
            avatarView.setAvatarFrameVisible(use.isVip());
        }
        bindClickListener(bubbleContainer, "ACTION_CLICK_ITEM", message, p);
        bindClickListener(avatarView, "ACTION_CLICK_HEAD", message, p);
        onRealResume(message, p);
        if (typingView != null && contentContainer != null) {
            // A typing message shows the animation in place of the content for typingTime
            // milliseconds. The runnable then clears both fields and persists the change, so the
            // next bind shows the content.
            if (message.typing && message.typingTime > 0) {
                AppLog.i("msg typing"," typing time = "+message.typingTime);
                typingContainer.setVisibility(View.VISIBLE);
                contentContainer.setVisibility(View.GONE);
                SvgaUtils.setSVGAResources("typing.svga", typingView);
                ContextHolder.getInstance().mainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        message.typing = false;
                        message.typingTime = 0;
                        adapter.notifyItemChanged(p);
                        MessageRepository.getInstance().updateToTypingEnd(message.msgId);
                    }
                }, message.typingTime);
            } else {
                typingContainer.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    public void onReceivedUnread() {
        unreadIcon.setVisibility(View.VISIBLE);
    }

    public void onReceivedRead() {
        unreadIcon.setVisibility(View.GONE);
    }
}
