/*
 * Drives a banner of member feature pages: each MemberData constant supplies its view type and
 * resource ids, getItemViewType maps the banner position back to a data index, onCreateHolder
 * builds a video or image holder for that type, and onBindView fills it. Every bound holder is
 * recorded in holders by position so outside code can reach the live views through getVHMap. Video
 * rows assign their source only once the player reports a surface. Image rows show either the
 * feature icon or the user avatar loaded from imageUrl.
 */
package com.quarovex.live.module.member;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.module.common.videoplayer.TextureVideoView;
import com.quarovex.live.R;
import com.quarovex.live.ui.widget.SquircleImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerManager;

public class MemberBannerAdapter extends BannerAdapter<MemberData, RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Avatar image address loaded into rows whose data has showAvatar set; it is given once at
     * construction and shared by all such rows.
     */
    public String imageUrl;

    public MemberBannerAdapter(Context context, List<MemberData> list, String imageUrl) {
        super(list);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    /**
     * Bound holders keyed by the position handed to onBindView; append replaces the entry when the
     * same position binds again, so each key keeps the latest holder.
     */
    public SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();

    /**
     * Lets the anonymous progress listener in onBindView reach this adapter's context through
     * MemberBannerAdapter.this.
     */
    public static Context getContext(MemberBannerAdapter adapter) {
        return adapter.context;
    }

    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return holders;
    }

    @Override
    public int getItemViewType(int position) {
        // The banner pages through positions wider than the list, so the position is first folded
        // to an index into the data before its view type is read.
        int realPosition = getRealPosition(position);
        MemberData data = getData(realPosition);
        return data.getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a video holder; type 2 and any unknown type fall through to the image
        // holder, so an unexpected viewType still gets a view.
        switch (viewType) {
            case 1:
                return new VideoViewHolder(BannerUtils.getView(parent, 2131558824));
            default:
            case 2:
                return new ImageViewHolder(BannerUtils.getView(parent, 2131558823));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MemberData data,
                           int position, int size) {
        // Switches on the holder's own type rather than re-reading the data, so each cast below
        // matches the holder onCreateHolder built for that type.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                videoHolder.bgContainer.setBackgroundResource(data.getBgRes());
                videoHolder.titleView.setText(data.getTitleRes());
                videoHolder.descriptionView.setText(data.getDescriptionRes());
                holders.append(position, videoHolder);
                // A new listener is set on every bind, and only onSurfaceCreated acts, so the
                // video source is assigned once the texture surface exists.
                videoHolder.videoView.setOnProgressListener(new VideoPlayer.ProgressListener() {
                    @Override
                    public void onPreparedListener(VideoPlayer player) {

                    }

                    @Override
                    public void onCompletion() {

                    }

                    @Override
                    public void onSurfaceCreated() {
                        try {
                            // Builds an android.resource URI from the app package name and the raw
                            // resource id; an IllegalStateException from the player is logged so
                            // binding carries on.
                            videoHolder.videoView.setVideoURI(Uri.parse("android.resource://" + getContext(MemberBannerAdapter.this).getPackageName() + "/" + data.getVideoRes()));
                        } catch (IllegalStateException e) {
                            LogUtil.e(e);
                        }
                    }

                    @Override
                    public void onPlayProgress(int i) {

                    }

                    @Override
                    public void onTotalProgressListener(int i) {

                    }
                });
                break;
            case 2:
                ImageViewHolder h = (ImageViewHolder) holder;
                holders.append(position, h);
                h.iconView.setImageResource(data.getIconRes());
                h.bgContainer.setBackgroundResource(data.getBgRes());
                h.titleView.setText(data.getTitleRes());
                h.descriptionView.setText(data.getDescriptionRes());
                // Both branches set alpha and visibility because holders are recycled; an avatar
                // row hides the icon with alpha 0, keeping its layout space, and loads a
                // circle-cropped avatar with the same drawable as placeholder and error image,
                // while other rows use INVISIBLE so the avatar frame still takes space.
                if (data.isShowAvatar()) {
                    h.avatarContainer.setVisibility(View.VISIBLE);
                    h.iconView.setAlpha(0f);
                    ImageLoader.with(context)
                            .load(imageUrl)
                            .transform(new CircleCropTransform())
                            .placeholder(2131231795)
                            .error(2131231795)
                            .into(h.avatarView);
                } else {
                    h.iconView.setAlpha(1f);
                    h.avatarContainer.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;  //标题
        public TextView descriptionView;//描述
        public TextureVideoView videoView;
        public FrameLayout bgContainer;

        public View coverView;  //播放封面
        public View controlView;//控制面板

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            descriptionView = itemView.findViewById(R.id.descriptionView);
            videoView = itemView.findViewById(R.id.videoView);
            coverView = itemView.findViewById(R.id.coverView);
            bgContainer = itemView.findViewById(R.id.bgContainer);
            controlView = itemView.findViewById(R.id.controlView);

            // Each new video holder registers its player as the manager's current one, so the most
            // recently created holder replaces the earlier one.
            VideoPlayerManager.getInstance().setCurrPlayVideo(videoView);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;
        public View maskView;

        public FrameLayout bgContainer;
        //头像容器
        public FrameLayout avatarContainer;
        //功能图标
        public ImageView iconView;
        //头像view
        public SquircleImageView avatarView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            descriptionView = itemView.findViewById(R.id.descriptionView);
            maskView = itemView.findViewById(R.id.coverView);
            bgContainer = itemView.findViewById(R.id.bgContainer);
            avatarContainer = itemView.findViewById(R.id.avatarContainer);
            avatarView = itemView.findViewById(R.id.avatarView);
        }
    }
}
