/*
 * Pages profile photos in a ViewPager, inflating a new image page for each position and removing
 * the view on destroy. Each page is bound through ImagePagerHolder.convert, which blurs locked
 * private photos and shows either a price line or another view depending on VIP status. Callers
 * set two listeners: one receives taps on the whole page, the other taps on the unlock control,
 * each with the entity and its position. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page from datas.
 */
package com.quarovex.live.module.profile.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.databinding.ItemProfileImageBinding;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import unnamed.BlurTransform;
import unnamed.CircleCropTransform;
import unnamed.ImageLoader;

/**
 * 描述: ViewPager 适配器
 */
public class ProfileMediaAdapter2 extends PagerAdapter {
    public List<ProfileUIEntity> datas;
    private boolean pageStarted;
    private ItemClickListener onItemClickListener;
    private UnlockClickListener onUnlockClickListener;

    public ProfileMediaAdapter2(List<ProfileUIEntity> datas) {
        this.datas = datas;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so that object is removed from
        // the container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public List<ProfileUIEntity> getData() {
        return datas;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, which matches what instantiateItem returns.
        return view == (object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Nothing is recycled here: each instantiated page inflates a fresh binding and holder.
        ImagePagerHolder holder = new ImagePagerHolder(
                ItemProfileImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false)
        );
        holder.convert(datas.get(position));
        container.addView(holder.itemView);
        // The listener fields are read at click time, so a listener set after pages exist still
        // receives taps; position is captured from this call.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, datas.get(position), position);
            }
        });
        // Taps on view i go to the unlock listener with the entity cast to ProfileUIEntity.Image.
        holder.setOnClickListener(v -> {
            if (onUnlockClickListener != null) {
                onUnlockClickListener.onUnlock(v, (ProfileUIEntity.Image) datas.get(position), position);
            }
        });
        return holder.itemView;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnUnlockClickListener(UnlockClickListener listener) {
        this.onUnlockClickListener = listener;
    }


    public ProfileUIEntity getData(int position) {
        return datas.get(position);
    }

    public static class ImagePagerHolder extends BaseQuickHolder<ProfileUIEntity, ItemProfileImageBinding> {
        /**
         * Both transforms are created once per holder and reused on each convert.
         */
        public final CircleCropTransform imageTransform = new CircleCropTransform();
        public final BlurTransform blurTransform = new BlurTransform(VideoChatApp.get(), 25, 3);

        public ImagePagerHolder(ItemProfileImageBinding binding) {
            super(binding);
        }

        public void setOnClickListener(View.OnClickListener l) {
            binding.i.setOnClickListener(l);
        }

        @Override
        public void convert(ProfileUIEntity entity) {
            super.convert(entity);
            Context mContext = binding.b.getContext();
            binding.b.setVisibility(View.VISIBLE);
            // A photo counts as locked when imageType is 1 and unlockPrivatePhoto is 0; it then
            // loads circle-cropped and blurred. Every other case takes the plain circle-crop
            // branch and hides f.
            if (entity.getImageType() == 1 && entity.getUnlockPrivatePhoto() == 0) {
                ImageLoader.with(binding.b)
                        .load(entity.getUrl())
                        .transform(imageTransform, blurTransform)
                        .error(R.drawable.bg_user_info)
                        .into(binding.b);
                binding.f.setVisibility(View.GONE);
                // VIP users get the price line e with g hidden; everyone else sees g and no price
                // line.
                if (entity.isVip()) {
                    binding.g.setVisibility(View.GONE);
                    binding.e.setVisibility(View.VISIBLE);
                    String price = String.valueOf(entity.getPrice());
                    // The format string receives the price and a literal marker text; the marker
                    // is found again below and covered with the diamond icon.
                    String str1 = mContext.getString(R.string.privacy_photo_unlock_price, price, "R.drawable.ic_profile_private_diamond");
                    SpannableString span = new SpannableString(str1);
                    ImageSpan imageSpan;

                    // Finds the first occurrence of the price digits. With price 30 and "30" first
                    // at index 7 of the text, the span covers 7 to 9; a negative index skips the
                    // styling.
                    int priceIndex = str1.indexOf(price);
                    int priceEnd = priceIndex + price.length();
                    if (priceIndex >= 0) {
                        // This ClickableSpan only restyles the price as yellow, bold and not
                        // underlined; its onClick does nothing.
                        span.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FFD031"));
                                ds.setUnderlineText(false);
                                ds.setFakeBoldText(true);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {

                            }
                        }, priceIndex, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The placeholder text is replaced by a diamond icon
                    int iconIndex = str1.indexOf("R.drawable.ic_profile_private_diamond");
                    // The ImageSpan draws the ic_diamond drawable over the whole marker range, so
                    // the marker text itself is never shown; the empty ClickableSpan over the same
                    // range adds no action.
                    if (iconIndex >= 0) {
                        imageSpan = new ImageSpan(mContext, R.drawable.ic_diamond);
                        int iconEnd = iconIndex + "R.drawable.ic_profile_private_diamond".length();
                        span.setSpan(imageSpan, iconIndex, iconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                            }
                        }, iconIndex, iconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    binding.e.setText(span);
                } else {
                    binding.g.setVisibility(View.VISIBLE);
                    binding.e.setVisibility(View.GONE);
                }
                // For a locked photo f ends up visible, whichever VIP branch ran.
                binding.f.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.with(binding.b)
                        .load(entity.getUrl())
                        .transform(imageTransform)
                        .error(R.drawable.bg_user_info)
                        .into(binding.b);
                binding.f.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public interface ItemClickListener {
        void onItemClick(View view, ProfileUIEntity uiEntity, int position);
    }

    public interface UnlockClickListener {
        void onUnlock(View view, ProfileUIEntity.Image uiEntity, int position);
    }
}
