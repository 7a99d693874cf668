/*
 * Builds two round avatars side by side on each start call and animates them together over 400 ms:
 * the left slides in from one avatar width to its left, the right from one width to its right,
 * while the whole view grows from 0.6 to full scale and fades in.
 */
package com.quarovex.live.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.im.model.IMUser;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.quarovex.live.data.source.http.response.UserInfoEntity;

import unnamed.ImageLoader;
import unnamed.LocaleUtils;

/**
 * Plays a short approach animation: the avatars of this user and the other one slide together.
 */
public class ApproachView extends FrameLayout {

    public ApproachView(Context context) {
        super(context);
    }

    public ApproachView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(UserInfoEntity me, IMUser user) {
        // Clears the avatars of an earlier start, so repeated calls never stack more than two
        // images.
        removeAllViews();
        int size = (int) LocaleUtils.dip2px(56);
        // A null me or user passes a null URL to the image loader; the right avatar's margin
        // equals the size, so the two sit edge to edge.
        ImageView left = addAvatar(me == null ? null : me.getAvatar(), size, 0);
        ImageView right = addAvatar(user == null ? null : user.getAvatar(), size, size);
        setVisibility(VISIBLE);
        // Example: if size came to 168 px, the left avatar starts at translation -168 and the
        // right at +168, so each begins one width away from where it rests and both meet at 0
        // together.
        ObjectAnimator.ofFloat(left, TRANSLATION_X, -size, 0f).setDuration(400).start();
        ObjectAnimator.ofFloat(right, TRANSLATION_X, size, 0f).setDuration(400).start();
        ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 0.6f, 1f),
                PropertyValuesHolder.ofFloat(ALPHA, 0f, 1f)).setDuration(400).start();
    }

    private ImageView addAvatar(String url, int size, int marginStart) {
        ImageView view = new ImageView(getContext());
        // Avatars are centred vertically and placed by left margin, which counts from the left
        // edge whatever the layout direction.
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_VERTICAL);
        params.leftMargin = marginStart;
        addView(view, params);
        ImageLoader.with(view).load(url).transform(new CircleCrop()).into(view);
        return view;
    }
}
