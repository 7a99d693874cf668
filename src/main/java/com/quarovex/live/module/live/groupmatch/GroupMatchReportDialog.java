/*
 * Shows a grid of avatars taken from the fragment arguments and reports which one the user taps.
 * The static create method serializes the avatar list into the arguments, and onViewCreated reads
 * it back through initAvatar. A tap marks only that avatar as selected, redraws the grid and hands
 * the avatar's IMUser to the OnReportListener. If no listener is set, a tap only changes the
 * selection.
 */
package com.quarovex.live.module.live.groupmatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.im.model.IMUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.databinding.DialogGroupMatchReportBinding;
import com.quarovex.live.databinding.ItemGroupMatchReportDialogAvaterBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.CountryUtils;
import unnamed.ImageLoader;

public class GroupMatchReportDialog extends CommonMvvmBottomDialogFragment<DialogGroupMatchReportBinding, GroupMatchInputViewModel> {

    /**
     * Created in initAvatar, so it stays null when the fragment has no arguments.
     */
    public AvatarAdapter avatarAdapter;

    public interface OnReportListener {
        void onReportClick(IMUser imUser);
    }

    /**
     * Stays null until setReportListener is called; the tap handler checks for null before calling
     * it.
     */
    public OnReportListener reportListener;

    public void setReportListener(OnReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public static final String TAG = GroupMatchReportDialog.class.getSimpleName();

    /**
     * The framework recreates fragments through a public no-argument constructor; this one passes
     * an empty remote uid.
     */
    public GroupMatchReportDialog() {
        this("");
    }

    public GroupMatchReportDialog(String remoteUid) {
        super(remoteUid);
    }

    /**
     * The Bundle key here must match the key initAvatar reads, or the grid comes up empty.
     */
    public static GroupMatchReportDialog create(String remoteUid, ArrayList<GroupMatchAvatar> userList) {
        GroupMatchReportDialog dialog = new GroupMatchReportDialog(remoteUid);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data_random_match", userList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_group_match_report;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void bindData() {
    }

    @Override
    public Class<GroupMatchInputViewModel> onBindViewModel() {
        return GroupMatchInputViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style only if it is set before the dialog is built, which is
        // why this runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sizes the dialog window before the base class inflates the bound content view.
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments initAvatar is skipped, so avatarAdapter stays null and no adapter is
        // attached to the grid.
        if (getArguments() != null) {
            initAvatar();
        }
    }

    public class AvatarAdapter extends BaseQuickAdapter<GroupMatchAvatar, AvatarHolder> {

        public AvatarAdapter() {
            // Passes a layout id of 0 because rows are inflated through view binding in
            // onCreateDefViewHolder.
            super(0);
        }

        @Override
        public void convert(AvatarHolder helper, GroupMatchAvatar item) {
            helper.convert(item);
            // Wires the row to the adapter's item-click handling, which feeds the listener set in
            // initAvatar.
            bindViewClickListener(helper, helper.getItemViewType());
        }

        @Override
        public AvatarHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            ItemGroupMatchReportDialogAvaterBinding binding = ItemGroupMatchReportDialogAvaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AvatarHolder(binding);
        }
    }


    public class AvatarHolder extends BaseQuickHolder<GroupMatchAvatar, ItemGroupMatchReportDialogAvaterBinding> {

        public AvatarHolder(ItemGroupMatchReportDialogAvaterBinding binding) {
            super(binding);
        }

        @Override
        public void convert(GroupMatchAvatar item) {
            super.convert(item);
            // Loads the small avatar URL with a circle crop and shows the default image while
            // loading and on failure.
            ImageLoader.with(binding.ivImage).load(CountryUtils.getSmallAvatar(item.getImUser().getAvatar())).error(R.drawable.img_default_female).placeholder(R.drawable.img_default_female).transform(new CircleCropTransform()).into(binding.ivImage);
        }
    }

    private void initAvatar() {
        avatarAdapter = new AvatarAdapter();
        // If the key is absent, the null result is replaced by an empty list, so the grid shows
        // nothing.
        ArrayList<GroupMatchAvatar> userList = (ArrayList<GroupMatchAvatar>) getArguments().getSerializable("bundle_data_random_match");
        if (userList == null) {
            userList = new ArrayList<>();
        }
        avatarAdapter.addData(userList);
        avatarAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<GroupMatchAvatar> avatarList = avatarAdapter.getData();
            // Guard for an empty list, so get(position) below is only reached when there is data.
            if (avatarList.size() > 0) {
                for (int i = 0; i < avatarList.size(); i++) {
                    // Single selection: tapping position 1 of three avatars sets the flags to
                    // false, true, false.
                    avatarList.get(i).setSelected(i == position);
                }
                // Full redraw so the previously selected avatar loses its highlight too.
                avatarAdapter.notifyDataSetChanged();
                if (reportListener != null) {
                    reportListener.onReportClick(avatarList.get(position).getImUser());
                }
            }

        });
        mBinding.rvContent.setAdapter(avatarAdapter);
        // Three columns, built with the application context.
        mBinding.rvContent.setLayoutManager(new GridLayoutManager(VideoChatApp.get(), 3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
