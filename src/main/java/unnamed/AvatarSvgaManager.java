package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;

/**
 * Plays the heartbeat match animation with the user's own avatar in it. The avatar replaces the
 * animation's image under the key "avatar"; the animation starts once both the view and the
 * animation are set, and again when the avatar changes.
 */
public class AvatarSvgaManager {

    private static final String AVATAR_KEY = "avatar";
    private static final AvatarSvgaManager INSTANCE = new AvatarSvgaManager();

    private String avatarUrl;
    private SVGAImageView imageView;
    private SVGAVideoEntity videoItem;

    public static AvatarSvgaManager getInstance() {
        return INSTANCE;
    }

    public void loadMeAvatar(UserInfoEntity userInfo) {
        avatarUrl = userInfo.getAvatar();
        show();
    }

    public void setImageView(SVGAImageView imageView) {
        this.imageView = imageView;
        show();
    }

    public void setAvatar(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        show();
    }

    /** Stops the animation and forgets the view and the animation, keeping the avatar URL. */
    public void release() {
        if (imageView != null) {
            imageView.stopAnimation(true);
        }
        imageView = null;
        videoItem = null;
    }

    private void show() {
        SVGAImageView view = imageView;
        SVGAVideoEntity item = videoItem;
        String url = avatarUrl;
        if (view == null || item == null) {
            return;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            play(view, item, null);
            return;
        }
        Glide.with(view).asBitmap().load(avatarUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!TextUtils.equals(url, avatarUrl)) {
                    return;
                }
                play(view, item, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (!TextUtils.equals(url, avatarUrl)) {
                    return;
                }
                play(view, item, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void play(SVGAImageView view, SVGAVideoEntity item, Bitmap avatar) {
        // A release or a newer animation since the load started wins.
        if (view != imageView || item != videoItem) {
            return;
        }
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        if (avatar != null) {
            dynamicEntity.setDynamicImage(avatar, AVATAR_KEY);
        }
        view.setVideoItem(item, dynamicEntity);
        view.startAnimation();
    }
}
