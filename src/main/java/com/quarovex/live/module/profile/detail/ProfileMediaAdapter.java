/*
 * Feeds a banner carousel with profile media. It picks an image or video holder from each item's
 * type and passes window attach and detach events on to the holder. Item types are read at the
 * banner position mapped back to a list index. Holders draw their item in convert. While detached,
 * the video holder keeps a copy of the last TextureView frame as a cover. It hides that cover
 * again when it is reattached or bound to new data.
 */
package com.quarovex.live.module.profile.detail;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.databinding.ItemProfileImageBinding;
import com.quarovex.live.databinding.ItemProfileVideoBinding;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.ImageLoader;

public class ProfileMediaAdapter extends BannerAdapter<ProfileUIEntity, BaseQuickHolder> {

    public ProfileMediaAdapter(List<ProfileUIEntity> datas) {
        super(datas);
    }

    public List<ProfileUIEntity> getData() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // Banner positions are first mapped to an index in mDatas by getRealPosition, and the
        // entity there supplies the view type that onCreateHolder branches on.
        return getData(getRealPosition(position)).getItemType();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindView(BaseQuickHolder holder, ProfileUIEntity data, int position, int size) {
        holder.convert(data);
    }

    @Override
    public BaseQuickHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Type 0 matches ProfileUIEntity.IMAGE; every other value, VIDEO (1) included, gets a
        // VideoHolder.
        if (viewType == 0) { // ProfileUIEntity.IMAGE
            return new ImageHolder(
                    ItemProfileImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new VideoHolder(
                    ItemProfileVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseQuickHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwarded so each holder can react; VideoHolder hides its cover image here.
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseQuickHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Forwarded after the superclass call; VideoHolder takes its frame snapshot here.
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull BaseQuickHolder holder) {
        super.onViewRecycled(holder);
    }

    public static class ImageHolder extends BaseQuickHolder<ProfileUIEntity, ItemProfileImageBinding> {

        public ImageHolder(ItemProfileImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(ProfileUIEntity entity) {
            super.convert(entity);
            // Loads the entity URL into b with a circle crop, showing bg_user_info if the load
            // fails, and then makes b visible.
            ImageLoader.with(binding.b)
                    .load(entity.getUrl())
                    .transform(new CircleCropTransform())
                    .error(com.quarovex.live.R.drawable.bg_user_info)
                    .into(binding.b);
            binding.b.setVisibility(View.VISIBLE);
        }
    }

    public static class VideoHolder extends BaseQuickHolder<ProfileUIEntity.Video, ItemProfileVideoBinding> {

        public VideoHolder(ItemProfileVideoBinding binding) {
            super(binding);
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            // Hides the cover c that the last detach filled, once the view is back in the window.
            binding.c.setVisibility(View.GONE);
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();
            // Keep the last video frame as a cover image while detached
            TextureView view = binding.d.findViewById(R.id.texture_view);
            // findViewById gives null when d holds no texture_view, and in that case the cover is
            // left unchanged.
            if (view != null) {
                // TextureView.getBitmap copies the frame currently shown, so the cover matches
                // what was last on screen.
                binding.c.setImageBitmap(view.getBitmap());
                binding.c.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void convert(ProfileUIEntity.Video data) {
            super.convert(data);
            // Binding new data clears any cover left over from the item this holder showed before.
            binding.c.setVisibility(View.GONE);
        }
    }

}
