/*
 * Draws the typing row. bindView loads the message's avater as a round image, with a placeholder
 * while it loads. showTyping shows or hides the whole row: it starts the typing animation when
 * shown and stops it when hidden. The row has no bubble; all its views come from getLayoutId.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.quarovex.live.R;

import unnamed.CircleCropTransform;
import unnamed.ImageLoader;
import unnamed.SvgaUtils;

/**
 * The "is typing" row under the last message: the other user's avatar and the typing animation.
 */
public class MessageVHTyping extends MessageVHBase {
    public ImageView avatarView;
    public SVGAImageView typingView;

    public MessageVHTyping(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        avatarView = container.findViewById(R.id.msg_item_typing_avatar);
        typingView = container.findViewById(R.id.msg_item_typing_svga);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_typing;
    }

    @Override
    public int getBubbleLayoutId() {
        // Returns 0 instead of a bubble layout id; the avatar and animation views live in
        // container.
        return 0;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // CircleCropTransform crops the avatar round. The placeholder shows until the image loads.
        ImageLoader.with(avatarView).load(data.avater)
                .transform(new CircleCropTransform())
                .placeholder(R.drawable.chat_popup_avater)
                .into(avatarView);
    }

    public void showTyping(boolean show) {
        if (show) {
            container.setVisibility(View.VISIBLE);
            // The animation file is set again on every show(true) call, not only the first.
            SvgaUtils.setSVGAResources("typing.svga", typingView);
        } else {
            container.setVisibility(View.GONE);
            // With true, stopAnimation also clears the current frame, so no frozen frame is left
            // when the row is shown again.
            typingView.stopAnimation(true);
        }
    }
}
