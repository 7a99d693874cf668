/*
 * Loads a picture message's image into a received bubble, with a spinner that stays until the load
 * finishes or fails. pictureUrl resolves where the image lives and loadPicture does the loading
 * for both received and sent picture rows. A tap on the bubble sends the image action to the
 * adapter.
 */
package com.quarovex.live.module.im.widget.message;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarovex.live.R;

import java.io.File;

import unnamed.ChatConstants;
import unnamed.ImageLoader;

/**
 * Received picture. A tap opens the picture pager.
 */
public class MessageVHImageRecv extends MessageVHBaseRecv {
    public ImageView pictureView;
    public ProgressBar loadingProgress;

    public MessageVHImageRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        pictureView = bubbleContainer.findViewById(R.id.msg_item_picture);
        loadingProgress = bubbleContainer.findViewById(R.id.msg_item_pic_loading);
    }

    /**
     * Where a picture message's image is: a local file while it is one (a picture being sent),
     * else its file id as a link or under the file server.
     */
    public static String pictureUrl(MsgPictureEntity entity) {
        // A null file id is treated as empty so the checks below do not throw.
        String fileId = entity.fileId == null ? "" : entity.fileId;
        // A link or an existing local path is used as is; e.g. a fileId of abc that is no file
        // becomes FILE_URL_PREFIX followed by abc.
        if (fileId.startsWith("http") || new File(fileId).exists()) {
            return fileId;
        }
        return ChatConstants.FILE_URL_PREFIX + fileId;
    }

    static void loadPicture(IMMessage data, ImageView pictureView, ProgressBar loadingProgress) {
        // Clearing the old drawable first stops a recycled row from showing the previous message's
        // picture while loading.
        pictureView.setImageDrawable(null);
        // Data without a picture entity gets no load and no spinner.
        if (!(data.extensionData instanceof MsgPictureEntity)) {
            loadingProgress.setVisibility(View.GONE);
            return;
        }
        loadingProgress.setVisibility(View.VISIBLE);
        String url = pictureUrl((MsgPictureEntity) data.extensionData);
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Either outcome hides the spinner, posted to the view's thread; returning false
                // leaves Glide to deliver the result to the target as usual.
                pictureView.post(() -> loadingProgress.setVisibility(View.GONE));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                pictureView.post(() -> loadingProgress.setVisibility(View.GONE));
                return false;
            }
        };
        ImageLoader.with(pictureView).load(url).listener(listener).into(pictureView);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_image;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        loadPicture(data, pictureView, loadingProgress);
        // The click is bound after loading and whether or not a picture entity was found.
        bindClickListener(bubbleContainer, "ACTION_CLICK_IMAGE", data, position);
    }
}
