/*
 * A bottom sheet listing a user's videos in a three-column grid. Its arguments are the same bundle
 * that ProfileVideoListFragment.getOpenBundle builds, so bindData reads the keys that method
 * writes. A tap builds a new bundle with the tapped position, opens ProfileVideoListFragment
 * inside CommonContainerActivity and closes the sheet.
 */
package com.quarovex.live.module.profile.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.DialogProfileVideoListBinding;
import com.quarovex.live.module.common.CommonContainerActivity;

import java.util.ArrayList;

/**
 * A sheet with all of a user's videos; a tap opens the videos from the one tapped.
 */
public class ProfileVideoListDialog extends BaseBottomDialogFragment {

    public ProfileVideoListDialog(String pageNode) {
        super(pageNode);
    }

    public static ProfileVideoListDialog create(String pageNode, UserInfoEntity user,
                                                ArrayList<UserInfoEntity.Video> videos,
                                                ServerProtocol.LiveVideoType source) {
        ProfileVideoListDialog dialog = new ProfileVideoListDialog(pageNode);
        // Position 0 is stored here only to reuse the bundle format; the grid ignores it, and the
        // tapped position is supplied later.
        dialog.setArguments(ProfileVideoListFragment.getOpenBundle(user, videos, 0, source));
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_profile_video_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindData() {
        DialogProfileVideoListBinding binding = DialogProfileVideoListBinding.bind(requireView());
        Bundle args = requireArguments();
        UserInfoEntity user = (UserInfoEntity) args.getSerializable("bundle_user");
        ArrayList<UserInfoEntity.Video> videos = (ArrayList<UserInfoEntity.Video>) args.getSerializable("bundle_data");
        ServerProtocol.LiveVideoType source = (ServerProtocol.LiveVideoType) args.getSerializable("source");
        // The title shows the count of videos, so the list must be present in the arguments; a
        // missing list would fail here.
        binding.tvTitle.setText(getString(R.string.profile_video_desc, videos.size()));
        ProfileVideoAdapter adapter = new ProfileVideoAdapter(R.layout.item_profile_video_gallery2, videos);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
        // Example: tapping the third tile passes position 2, so the pager opens on the third video
        // with the same list, user and source.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(requireContext(), CommonContainerActivity.class);
            intent.putExtra(ContainerActivity.FRAGMENT, ProfileVideoListFragment.class.getCanonicalName());
            intent.putExtra(ContainerActivity.BUNDLE, ProfileVideoListFragment.getOpenBundle(user, videos, position, source));
            intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
            startActivity(intent);
            // dismissAllowingStateLoss closes the sheet even if its state has already been saved
            // while the activity launch is under way.
            dismissAllowingStateLoss();
        });
    }
}
