/*
 * Builds each card page in instantiateItem as a FrameLayout holding a full-size CoverView that
 * loads the entity's thumb. The same layout is returned as the page key, so isViewFromObject is a
 * plain identity check and destroyItem only has to detach it. The MediaViewTag set on each page
 * gives the player code the cover, as a control component, and the layout it can play into. Taps
 * are split by where the finger went down: a touch listener records the x, and the click listener
 * compares it with half the page width.
 */
package com.quarovex.live.module.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quarovex.live.module.profile.detail.ProfileUIEntity;

import java.util.ArrayList;

import unnamed.ImageLoader;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The pages of one card: the video (when there is one), the avatar and the images. Each page is a
 * container tagged with a MediaViewTag, whose cover hides while the shared player plays in it. A
 * tap on the left half of a page goes to the left-area listener, on the right half to the right one.
 */
public class CardMediaAdapter extends PagerAdapter {

    /**
     * May be null, which getCount reports as zero pages; instantiateItem is only asked for
     * positions below getCount, so it reads the list by index directly.
     */
    public final ArrayList<ProfileUIEntity> entities;
    public final VideoView videoView;
    /**
     * Read on each click, not when a page is made, so a listener set after pages exist still gets
     * their taps.
     */
    public OnClickAreaListener onClickAreaListener;

    public CardMediaAdapter(ArrayList<ProfileUIEntity> entities, VideoView videoView) {
        this.entities = entities;
        this.videoView = videoView;
    }

    public void setOnClickAreaListener(OnClickAreaListener listener) {
        this.onClickAreaListener = listener;
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The click listener captures this entity and position, so a page keeps reporting the
        // entity it was built for.
        ProfileUIEntity entity = entities.get(position);
        FrameLayout page = new FrameLayout(container.getContext());
        CoverView cover = new CoverView(container.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.with(cover).load(entity.getThumb()).into(cover);
        page.setTag(new MediaViewTag(position, cover, page));
        // A one-slot array lets both lambdas share and update the last down x of this page; each
        // page gets its own.
        float[] downX = new float[1];
        page.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX[0] = event.getX();
            }
            // Returning false leaves the event to the view's normal handling, so the click
            // listener below still fires.
            return false;
        });
        page.setOnClickListener(v -> {
            if (onClickAreaListener == null) {
                return;
            }
            // The split is in the page's own coordinates: on a page 1080 pixels wide the line is
            // at 540, so a tap that went down at x 300 goes left and one at 540 or more goes
            // right.
            if (downX[0] < v.getWidth() / 2f) {
                onClickAreaListener.onClickLeftArea(v, entity, position);
            } else {
                onClickAreaListener.onClickRightArea(v, entity, position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page layout returned by instantiateItem, so removing it undoes the add
        // made there.
        container.removeView((View) object);
    }

    /** What a page carries as its tag: its position, its cover and the container for the player. */
    public static class MediaViewTag {
        public final int position;
        public final IControlComponent controlView;
        public final FrameLayout container;

        public MediaViewTag(int position, IControlComponent controlView, FrameLayout container) {
            this.position = position;
            this.controlView = controlView;
            this.container = container;
        }
    }

    public interface OnClickAreaListener {
        void onClickLeftArea(View view, ProfileUIEntity entity, int position);

        void onClickRightArea(View view, ProfileUIEntity entity, int position);
    }

    /** The page's picture, shown until the player plays on the page. */
    public static class CoverView extends ImageView implements IControlComponent {

        public CoverView(Context context) {
            super(context);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Any state other than playing shows the cover again.
            setVisibility(playState == VideoView.STATE_PLAYING ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
