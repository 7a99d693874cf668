/*
 * A full-screen horizontal pager over a list of videos, showing each video's preview image as one
 * page. getOpenBundle defines the argument keys shared with ProfileVideoListDialog. initParam
 * reads the list and start position, then initView builds the pager and jumps to that position.
 * Without a list in the arguments, the pager shows no pages.
 */
package com.quarovex.live.module.profile.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.BaseFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.FragmentProfileVideoListBinding;

import java.util.ArrayList;

import unnamed.ImageLoader;

/**
 * A user's videos one page each, swiped sideways, starting at "position".
 */
public class ProfileVideoListFragment extends BaseFragment {

    private FragmentProfileVideoListBinding mBinding;
    /**
     * Starts empty so getItemCount works even when no list was passed.
     */
    private ArrayList<UserInfoEntity.Video> videos = new ArrayList<>();
    private int position;

    public ProfileVideoListFragment(String pageNode) {
        super(pageNode);
    }

    public static Bundle getOpenBundle(UserInfoEntity user, ArrayList<UserInfoEntity.Video> videos, int position,
                                       ServerProtocol.LiveVideoType source) {
        // The keys "bundle_user", "bundle_data" and "source" are read by
        // ProfileVideoListDialog.bindData; this fragment reads "bundle_data" and "position".
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_user", user);
        bundle.putSerializable("bundle_data", videos);
        bundle.putInt("position", position);
        bundle.putSerializable("source", source);
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_video_list;
    }

    @Override
    protected View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = FragmentProfileVideoListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initParam() {
        super.initParam();
        Bundle args = getArguments();
        // Position is only taken together with the list, so it stays 0 when the list is absent.
        if (args != null && args.getSerializable("bundle_data") != null) {
            videos = (ArrayList<UserInfoEntity.Video>) args.getSerializable("bundle_data");
            position = args.getInt("position");
        }
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The snap helper settles each fling on a single page, which turns the horizontal list
        // into a pager.
        new PagerSnapHelper().attachToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each page is a bare ImageView filling the list, so the holder needs no view
                // lookups; onBindViewHolder casts itemView back to ImageView.
                ImageView page = new ImageView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                // The same drawable serves while loading and on failure, so a missing preview
                // still shows a page.
                ImageLoader.with(holder.itemView)
                        .load(videos.get(index).getPreviewImageUrl())
                        .placeholder(R.drawable.img_video_image)
                        .error(R.drawable.img_video_image)
                        .into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        // Runs after the adapter is set so the jump lands on an existing page. For position 2 of
        // five videos, the pager opens on the third one.
        mBinding.recyclerView.scrollToPosition(position);
    }
}
