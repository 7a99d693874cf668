/*
 * Pages a list of profile media entries in a ViewPager, building an image page or a video page for
 * each entry and sending photo taps, unlock taps and zoom-driven scroll hints back to the host
 * through three optional listeners. instantiateItem picks a holder by item type, binds the entry,
 * tags the view with its position and adds it to the container. The page view itself is the page
 * key, which isViewFromObject and destroyItem depend on. Image pages load the picture either
 * plainly or blurred behind a lock layer, and after each PhotoView matrix change they report
 * whether scrolling should be enabled. The list given to the constructor is stored as is and
 * returned by getData, so callers and the adapter share one list.
 */
package com.quarovex.live.module.profile.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.databinding.ItemFullProfileImageBinding;
import com.quarovex.live.databinding.ItemProfileVideoBinding;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import unnamed.BlurTransform;
import unnamed.CircleCropTransform;
import unnamed.ImageLoader;
import com.bumptech.glide.RequestBuilder;

public class FullProfileMediaAdapter extends PagerAdapter {

    /**
     * getCount and every click handler read this list, so a tap reports whatever entry sits at
     * that index at the moment of the tap.
     */
    private List<ProfileUIEntity> datas;
    /**
     * Receives the scroll-enable hints computed in ImageHolder's matrix listener; while it is
     * null, hints are dropped.
     */
    private ScrollListener listener;
    private ItemClickListener onItemClickListener;
    private UnlockClickListener onUnlockClickListener;
    private boolean pageStarted;

    public interface ScrollListener {
        void scrollEnable(boolean enable);
    }

    public interface ItemClickListener {
        void onItemClick(View view, ProfileUIEntity data, int position);
    }

    public interface UnlockClickListener {
        void onUnlock(View view, ProfileUIEntity.Image data, int position);
    }

    public FullProfileMediaAdapter(List<ProfileUIEntity> datas) {
        this.datas = datas;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone on notifyDataSetChanged, so
        // all pages are destroyed and rebuilt from the current list instead of keeping old
        // bindings.
        return POSITION_NONE;
    }

    public List<ProfileUIEntity> getData() {
        return datas;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnUnlockClickListener(UnlockClickListener onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    public ProfileUIEntity getData(int position) {
        return datas.get(position);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        ProfileUIEntity data = datas.get(position);
        BaseQuickHolder holder;
        // Item type 0 selects the image layout; any other value gets the video layout.
        if (data.getItemType() == 0) {
            holder = new ImageHolder(ItemFullProfileImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        } else {
            holder = new VideoHolder(ItemProfileVideoBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }

        // Binding runs before the view is added, so visibility and image loads are already set
        // when the page attaches.
        holder.convert(data);
        // The position tag lets code that holds only the view find the entry it shows.
        holder.itemView.setTag(position);
        container.addView(holder.itemView);

        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // The index is captured when the page is built and the entry is read again at tap
            // time; because pages are rebuilt on every data change, the index stays in step with
            // the list.
            imageHolder.getPhotoView().setOnPhotoTapListener((view, x, y) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, datas.get(position), position);
                }
            });
            // The click area triggers unlock, and the entry is cast to ProfileUIEntity.Image
            // before it is passed on.
            imageHolder.setOnClickListener(v -> {
                if (onUnlockClickListener != null) {
                    onUnlockClickListener.onUnlock(v, (ProfileUIEntity.Image) datas.get(position), position);
                }
            });
        }

        return holder.itemView;
    }

    /**
     * Video page whose cover image stands in for the video surface while the page is detached.
     */
    public class VideoHolder extends BaseQuickHolder<ProfileUIEntity.Video, ItemProfileVideoBinding> {

        public VideoHolder(ItemProfileVideoBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            // Once the page is attached the live video shows, so the frozen cover is hidden.
            binding.coverImage.setVisibility(View.GONE);
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();
            // The texture view is looked up by id inside videoContainer. If none is there, nothing
            // is captured and the cover keeps its current state.
            TextureView textureView = binding.videoContainer.findViewById(R.id.texture_view);
            // keep the last video frame visible as a cover while detached
            if (textureView != null) {
                binding.coverImage.setImageBitmap(textureView.getBitmap());
                binding.coverImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void convert(ProfileUIEntity.Video data) {
            super.convert(data);
            // A freshly bound page starts with the cover hidden.
            binding.coverImage.setVisibility(View.GONE);
        }
    }

    /**
     * Zoomable image page that can show a locked, blurred private photo together with a price line
     * or an unlock prompt.
     */
    public class ImageHolder extends BaseQuickHolder<ProfileUIEntity, ItemFullProfileImageBinding> {

        public final CircleCropTransform imageTransition = new CircleCropTransform();
        /**
         * Used only for locked private photos; each holder builds its own instance from the
         * application context.
         */
        public final BlurTransform blurTransformation = new BlurTransform(VideoChatApp.get(), 25, 8);

        public ImageHolder(ItemFullProfileImageBinding viewBinding) {
            super(viewBinding);
        }

        private void notifyScrollChanged(boolean enable) {
            if (listener != null) {
                listener.scrollEnable(enable);
            }
        }

        public PhotoView getPhotoView() {
            return binding.photoView;
        }

        public void setOnClickListener(View.OnClickListener lis) {
            binding.clickArea.setOnClickListener(lis);
        }

        @Override
        public void convert(ProfileUIEntity data) {
            super.convert(data);
            Context context = binding.photoView.getContext();
            binding.photoView.setVisibility(View.VISIBLE);
            // Image type 1 with unlockPrivatePhoto 0 is shown blurred behind the lock layer. Every
            // other combination loads the plain image and hides the lock layer.
            if (data.getImageType() == 1 && data.getUnlockPrivatePhoto() == 0) {
                RequestBuilder request = ImageLoader.with(binding.photoView)
                        .load(data.getUrl())
                        .transform(blurTransformation)
                        .error(2131231794);
                request.into(binding.photoView);
                binding.lockLayout.setVisibility(View.GONE);
                // VIP viewers see the price line; other viewers see the unlock layout instead.
                if (data.isVip()) {
                    binding.unlockLayout.setVisibility(View.GONE);
                    binding.priceText.setVisibility(View.VISIBLE);
                    String price = String.valueOf(data.getPrice());
                    // The string resource is formatted with the price and a literal drawable tag.
                    // Both pieces are then found in the result so spans can be laid over them.
                    String template = context.getString(2131887205, price, "R.drawable.ic_profile_private_diamond");
                    SpannableString spannableString = new SpannableString(template);
                    // indexOf takes the first match. For example, with price 30 the span covers
                    // the first "30" in the formatted text. If the price does not appear, no
                    // colour span is added.
                    int start = template.indexOf(price);
                    if (start >= 0) {
                        int end = start + price.length();
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // The price digits are drawn bold in yellow with no underline.
                                ds.setColor(Color.parseColor("#FFD031"));
                                ds.setUnderlineText(false);
                                ds.setFakeBoldText(true);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {

                            }
                        };
                        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // This must equal the format argument exactly, or indexOf misses it and the
                    // icon is not drawn.
                    String drawableTag = "R.drawable.ic_profile_private_diamond";
                    int index = template.indexOf(drawableTag);
                    if (index >= 0) {
                        // The ImageSpan covers every character of the tag, so the icon appears on
                        // screen in place of the tag text.
                        ImageSpan imgSpan = new ImageSpan(context, 2131231694);
                        spannableString.setSpan(imgSpan, index, index + drawableTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                            }
                        };
                        spannableString.setSpan(clickableSpan, index, index + drawableTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.priceText.setText(spannableString);
                } else {
                    binding.unlockLayout.setVisibility(View.VISIBLE);
                    binding.priceText.setVisibility(View.GONE);
                }
                // The lock layer ends up visible for locked photos, whichever price branch ran.
                binding.lockLayout.setVisibility(View.VISIBLE);
            } else {
                RequestBuilder request = ImageLoader.with(binding.photoView)
                        .load(data.getUrl())
                        .error(2131231794);
                request.into(binding.photoView);
                binding.lockLayout.setVisibility(View.GONE);
            }

            // Runs on every zoom or pan. It tells the listener whether scrolling should be
            // enabled, based on where the displayed image rect sits against the item width.
            binding.photoView.setOnMatrixChangeListener(rect -> {
                int screenWidth = itemView.getWidth();
                // The edge tolerance is half the touch slop; for example, a slop of 16 px gives 8
                // px.
                int thres = ViewConfiguration.get(itemView.getContext()).getScaledTouchSlop() / 2;
                // When the image is narrower than the page, this reports true when the scale is
                // outside roughly 0.99–1.01 and false at about normal scale.
                if (rect.width() < screenWidth) {
                    if (binding.photoView.getScale() < 0.99 || binding.photoView.getScale() > 1.01) {
                        notifyScrollChanged(true);
                    } else {
                        notifyScrollChanged(false);
                    }
                } else if (Math.abs(rect.left - 0) <= thres || Math.abs(rect.right - screenWidth) <= thres) {
                    notifyScrollChanged(false);
                } else {
                    notifyScrollChanged(true);
                }
            });
        }
    }
}
