/*
 * Received burn-after-reading image row. bindView loads the message's image into a blurred,
 * circle-cropped and rounded picture view, and switches the burn icon, label and mask between the
 * burned and not-yet-burned states. GIF messages load as GIFs and others as plain drawables, with
 * matching listeners. The listeners hide the loading spinner when the load ends and write the
 * message extension back to the repository after a successful load. Taps on the bubble are
 * reported as the burn-image action.
 */
package com.quarovex.live.module.im.widget.message;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.android.im.model.newmsg.MsgExtensionData;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;

import unnamed.BlurTransform;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.DrawableUtil;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.MessageRepository;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MessageVHBurnImageRecv extends MessageVHBaseRecv {
    public ImageView pictureView;
    public ProgressBar loadingProgress;
    public ImageView burnIcon;
    public TextView burnText;
    public View burnMask;


    public MessageVHBurnImageRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        pictureView = bubbleContainer.findViewById(R.id.msg_item_picture_burn);
        loadingProgress = bubbleContainer.findViewById(R.id.msg_item_pic_loading);
        burnIcon = bubbleContainer.findViewById(R.id.msg_item_burn_icon);
        burnText = bubbleContainer.findViewById(R.id.msg_item_burn_text);
        burnMask = bubbleContainer.findViewById(R.id.msg_item_burn_mask);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_burn_img_recv;
    }

    @Override
    public void updateStatus(IMMessage data) {
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        MsgExtensionData extensionData = data.extensionData;
        // Only a MsgBurnPicEntity extension is drawn; any other extension leaves the picture and
        // burn views as the previous binding left them, though the click action is still bound.
        if (extensionData instanceof MsgBurnPicEntity) {
            MsgBurnPicEntity entity = (MsgBurnPicEntity) extensionData;
            // Clearing the bitmap keeps a recycled holder from showing the previous row's picture
            // while the new load runs.
            pictureView.setImageBitmap(null);
            // isGifPic picks the branch; both branches apply the same three transforms in order:
            // blur, circle crop, then corners of 20 dp converted to pixels.
            if (data.isGifPic()) {
                ImageLoader.with(pictureView)
                        .asGif()
                        .load(entity.getImageUrl())
                        .transform(new BlurTransform(VideoChatApp.get(), 25, 8), new CircleCrop(), new RoundedCorners(DrawableUtil.dpToPX(20.0F)))
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // The spinner is hidden through post, so the change runs from the
                                // item view's message queue.
                                itemView.post(() -> {
                                    loadingProgress.setVisibility(View.GONE);
                                });
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                itemView.post(() -> {
                                    loadingProgress.setVisibility(View.GONE);
                                    // The extension is written back only after a successful load,
                                    // never after a failure.
                                    MessageRepository.getInstance().updateExtension(data);
                                });
                                // Returning false lets Glide set the loaded GIF on pictureView
                                // itself.
                                return false;
                            }
                        })
                        .into(pictureView);
            } else {
                // Same request as the GIF branch, typed as Drawable for static images.
                ImageLoader.with(pictureView)
                        .load(entity.getImageUrl())
                        .transform(new BlurTransform(VideoChatApp.get(), 25, 8), new CircleCrop(), new RoundedCorners(DrawableUtil.dpToPX(20.0F)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                itemView.post(() -> {
                                    loadingProgress.setVisibility(View.GONE);
                                });
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                itemView.post(() -> {
                                    loadingProgress.setVisibility(View.GONE);
                                    MessageRepository.getInstance().updateExtension(data);
                                });
                                return false;
                            }
                        })
                        .into(pictureView);
            }
            // hasBurned picks the state: burned shows the chat_bubble_burn_not icon, the burned
            // text and the mask; otherwise the chat_bubble_burn icon, the burn prompt text and no
            // mask.
            if (entity.hasBurned) {
                burnIcon.setImageResource(R.drawable.chat_bubble_burn_not);
                burnText.setText(burnText.getContext().getString(R.string.msg_launcher_image_burned));
                burnMask.setVisibility(View.VISIBLE);
            } else {
                burnIcon.setImageResource(R.drawable.chat_bubble_burn);
                burnText.setText(burnText.getContext().getString(R.string.msg_launcher_image_burn));
                burnMask.setVisibility(View.GONE);
            }
        }
        bindClickListener(bubbleContainer, "ACTION_CLICK_BURN_IMAGE", data, position);
    }
}
