/*
 * Lists a user's videos with BaseQuickAdapter. Each holder is created from a view binding, and the
 * holder loads the video's preview image. Every row shows the preview URL circle-cropped, with
 * img_video_image shown while loading and on error.
 */
package com.quarovex.live.module.profile.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.LayoutProfileVideoBinding;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.ImageLoader;

public class ProfileVideoAdapter extends BaseQuickAdapter<UserInfoEntity.Video, ProfileVideoAdapter.VideoListHolder> {

    public ProfileVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProfileVideoAdapter(int layoutResId, List<UserInfoEntity.Video> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(VideoListHolder holder, UserInfoEntity.Video item) {
        // Binding is handed to the holder, which holds all drawing logic for the row.
        holder.convert(item);
    }

    @Override
    public VideoListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // This override never reads the layoutResId passed to the constructors; every row's layout
        // comes from LayoutProfileVideoBinding.
        return new VideoListHolder(LayoutProfileVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class VideoListHolder extends BaseQuickHolder<UserInfoEntity.Video, LayoutProfileVideoBinding> {

        public VideoListHolder(LayoutProfileVideoBinding binding) {
            super(binding);
        }


        @Override
        public void convert(UserInfoEntity.Video data) {
            super.convert(data);
            // A new CircleCropTransform is created on every bind, and the same drawable covers
            // both the placeholder and the error case.
            ImageLoader.with(binding.b)
                    .load(data.getPreviewImageUrl())
                    .placeholder(R.drawable.img_video_image)
                    .error(R.drawable.img_video_image)
                    .transform(new CircleCropTransform())
                    .into(binding.b);
        }
    }
}
