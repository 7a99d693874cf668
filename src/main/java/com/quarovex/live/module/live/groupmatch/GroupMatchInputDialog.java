/*
 * Shows a bottom input dialog for sending chat messages during a group match, where the user can
 * first tap one of the passed avatars to address that person. create packs the avatar list and an
 * extra string into the arguments. onViewCreated reads them back, builds the avatar grid, wires
 * the keyboard-height popup, the emoji and GIF panel and the send callback, then opens the
 * keyboard after a short delay. The avatar taps and the input view's clear-@ event both write the
 * shared targetUser field, which every text or GIF send reads. Sending a comment or pressing back
 * dismisses the dialog.
 */
package com.quarovex.live.module.live.groupmatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.im.model.IMUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.databinding.DialogGroupMatchInputBinding;
import com.quarovex.live.databinding.ItemGroupMatchDialogAvaterBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quarovex.live.module.im.widget.input.gif.GifBean;
import com.quarovex.live.module.im.widget.liveinput.emoji.Emojicon;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.DensityUtil;
import unnamed.KeyboardHeightPopup;
import unnamed.EmojiPanelListener;
import unnamed.LogUtil;
import unnamed.CountryUtils;
import unnamed.LiveMessageSender;
import unnamed.ImageLoader;
import unnamed.SensitiveWordFilter;
import unnamed.ChatConstants;
import unnamed.BackgroundTask;
import unnamed.TaskExecutor;
import unnamed.CheckUtils;

public class GroupMatchInputDialog extends CommonMvvmBottomDialogFragment<DialogGroupMatchInputBinding, GroupMatchInputViewModel> {

    public static final String logTag = GroupMatchInputDialog.class.getSimpleName();

    /**
     * Popup that reports the soft keyboard height; it is created in onViewCreated and dismissed in
     * onDestroyView.
     */
    public KeyboardHeightPopup keyboardPanel;

    /**
     * Becomes true when a positive keyboard height is reported, so a later zero height hides the
     * panel only once.
     */
    public boolean keyboardShown;

    /**
     * Recipient of every send; its uid is passed as the send target, and it is reset to a fresh
     * empty IMUser when no avatar is selected.
     */
    public IMUser targetUser = new IMUser();
    /**
     * Extra string attached to every send; it stays empty when the arguments carry no "data"
     * entry.
     */
    public String extraData = "";
    public GroupMatchInputDialog.AvatarAdapter avatarAdapter;


    public GroupMatchInputDialog(String tag) {
        super(tag);
    }

    /**
     * Builds the dialog with its arguments. The keys written here must match the ones read in
     * onViewCreated and initAvatar, and the list goes in as a Serializable so the Bundle can hold
     * it.
     */
    public static GroupMatchInputDialog create(String tag, ArrayList<GroupMatchAvatar> avatars, String extraData) {
        GroupMatchInputDialog dialog = new GroupMatchInputDialog(tag);
        Bundle args = new Bundle();
        args.putString("data", extraData);
        args.putSerializable("bundle_data_random_match", avatars);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int getResId() {
        return R.layout.dialog_group_match_input;
    }

    @Override
    public int initVariableId() {
        return 4;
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
        // 设置Dialog样式
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131951672);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sizes the dialog window before the base class inflates the layout.
        setDialogSize(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the keyboard-height popup together with the view, so its listener is not left
        // running after the binding's views are gone.
        super.onDestroyView();
        if (keyboardPanel != null) {
            keyboardPanel.dismiss();
        }
    }

    /**
     * Fills the avatar grid from the arguments and makes each tap toggle one avatar as the @
     * target; a missing list is treated as empty.
     */
    private void initAvatar() {
        avatarAdapter = new AvatarAdapter();
        ArrayList<GroupMatchAvatar> datas = (ArrayList<GroupMatchAvatar>) getArguments()
                .getSerializable("bundle_data_random_match");
        if (datas == null) {
            datas = new ArrayList<>();
        }

        avatarAdapter.addData(datas);
        // With a single avatar there is nobody to choose between, so the container is hidden; an
        // empty list leaves the layout's own visibility untouched.
        if (datas.size() == 1) {
            mBinding.avatarContainer.setVisibility(View.GONE);
        } else if (datas.size() > 1) {
            mBinding.avatarContainer.setVisibility(View.VISIBLE);
        }
        // At most one avatar stays selected: the tapped item flips and all the others clear.
        // itemSelected holds the tapped item's state before the flip. Tapping the already selected
        // avatar at position 2 unselects it and resets targetUser, while tapping an unselected one
        // makes that user the target and shows their nickname as the @ name.
        avatarAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<GroupMatchAvatar> data = avatarAdapter.getData();
            if (data.size() > 0) {
                boolean itemSelected = false;
                for (int i = 0; i < data.size(); i++) {
                    GroupMatchAvatar groupMatchAvatar = data.get(i);
                    if (i == position) {
                        itemSelected = groupMatchAvatar.isSelected();
                        groupMatchAvatar.setSelected(!groupMatchAvatar.isSelected());
                    } else {
                        groupMatchAvatar.setSelected(false);
                    }
                }
                if (itemSelected) {
                    mBinding.liveInputView.setAtName("null");
                    targetUser = new IMUser();
                } else {
                    mBinding.liveInputView.setAtName(data.get(position).getImUser().getNickname());
                    targetUser = data.get(position).getImUser();
                }
                // Full refresh, because the check mark of any row may have changed.
                avatarAdapter.notifyDataSetChanged();
            }
        });
        mBinding.rvAvatar.setAdapter(avatarAdapter);
        // Avatars are laid out three per row.
        mBinding.rvAvatar.setLayoutManager(new GridLayoutManager(VideoChatApp.get(), 3));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString("data");
            if (data != null) {
                extraData = data;
            }
        }
        initAvatar();
        // The window is not resized for the keyboard; instead, the input view's panel height is
        // set from the popup's height reports.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        keyboardPanel = new KeyboardHeightPopup(getActivity()).init();
        keyboardPanel.setHeightListener(popupHeight -> {
            // Height reports that arrive while the fragment is being removed or is detached are
            // dropped.
            if (isRemoving() || isDetached()) {
                return;
            }

            // A positive height resizes the panel to match the keyboard. A zero height hides the
            // panel only if a positive height came before, so an initial zero report does not
            // close it.
            if (popupHeight > 0) {
                mBinding.liveInputView.updateKeyboardPanelHeight(popupHeight);
                keyboardShown = true;
            } else if (keyboardShown) {
                mBinding.liveInputView.hideKeyboardPanel();
                keyboardShown = false;
            }
        });
        // Picked emoji are inserted at the cursor, while a GIF is sent at once to targetUser with
        // extraData; a failed send is only logged.
        mBinding.liveInputView.setEmojiPanel(getChildFragmentManager(), new EmojiPanelListener() {
            @Override
            public void onSendEmoji(Emojicon emoji, int count) {
                addEmojiText(emoji.getEmoji());
            }

            @Override
            public void onSendGif(GifBean gif, int count) {
                try {
                    LiveMessageSender.getInstance().sendLiveImageMsg(
                            targetUser.getUid(),
                            targetUser,
                            1,
                            gif.getUrl(),
                            gif.getWidth(),
                            gif.getHeight(),
                            gif.getSize(),
                            extraData);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        }, mActivity);

        // After 200 ms the keyboard opens with a 280 dp panel height as a starting size, until the
        // popup reports the real keyboard height.
        mBinding.liveInputView.postDelayed(() -> {
            mBinding.liveInputView.showKeyboard();
            mBinding.liveInputView.updateKeyboardPanelHeight(DensityUtil.dp2px(280.0F));
        }, 200);

        // The selection marks and targetUser are reset here.
        mBinding.liveInputView.setClearAtListener(() -> {
            targetUser = new IMUser();
            if (avatarAdapter != null) {
                List<GroupMatchAvatar> data = avatarAdapter.getData();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        GroupMatchAvatar groupMatchAvatar = data.get(i);
                        groupMatchAvatar.setSelected(false);
                    }
                    avatarAdapter.notifyDataSetChanged();
                }
            }
        });

        // Sends non-empty text, splicing the @ separator in at the mention index, then dismisses
        // the dialog whether or not anything was sent.
        mBinding.liveInputView.setCommentsCallback(message -> {
            if (CheckUtils.notEmptyString(message)) {
                int atIndex = mBinding.liveInputView.getAtIndex();
                String msg = message;
                // An index of 0 is not treated as a mention. For example, message "abcdef" with
                // atIndex 3 becomes "abc" + AT_SEPARATOR + "def".
                if (atIndex > 0) {
                    // 有@某人
                    msg = message.substring(0, mBinding.liveInputView.getAtIndex()) + ChatConstants.AT_SEPARATOR +
                            message.substring(atIndex);

                }
                // When filtering is on, sensitive words are masked with '*' on a background task
                // and the send happens in onSuccess, so the dialog is dismissed without waiting
                // for it. message1 is a copy the anonymous task can capture, since msg is
                // reassigned.
                if (mViewModel.getUserConfig().isFilterSensitiveWord()) {
                    String message1 = msg;
                    TaskExecutor.execute(new BackgroundTask<String>() {
                        @Override
                        public String doInBackground() {
                            return SensitiveWordFilter.getInstance().replaceSensitiveWord(message1, '*');
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                LiveMessageSender.getInstance().sendLiveTextMsg(
                                        targetUser.getUid(),
                                        targetUser,
                                        1, result,
                                        extraData);
                            } catch (Exception e) {
                                LogUtil.e(e);
                            }
                        }
                    });
                } else {
                    // The unfiltered path sends right away; an exception is logged and the dialog
                    // still closes.
                    try {
                        LiveMessageSender.getInstance().sendLiveTextMsg(
                                targetUser.getUid(),
                                targetUser,
                                1, msg,
                                extraData);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }
            dismissAllowingStateLoss();
        });
        mBinding.liveInputView.setBackClickListener(() -> dismissAllowingStateLoss());
    }

    /**
     * 实际插入EditText的EmoTxt
     */
    private void addEmojiText(String emoji) {
        // A negative selection start means there is no cursor, so the emoji is appended. Otherwise
        // it replaces the selection, using min and max because the two ends can be reversed: start
        // 7 and end 3 replace characters 3 to 7. When both ends are equal, the emoji is simply
        // inserted at the cursor.
        int index = mBinding.liveInputView.getInput().getSelectionStart();
        int eIndex = mBinding.liveInputView.getInput().getSelectionEnd();

        if (index < 0) {
            mBinding.liveInputView.getInput().append(emoji);
        } else {
            mBinding.liveInputView.getInput().getText().replace(Math.min(index, eIndex), Math.max(index, eIndex),
                    emoji, 0, emoji.length());
        }

    }

    /**
     * Grid adapter over GroupMatchAvatar items. Layout id 0 is passed because
     * onCreateDefViewHolder inflates the item binding itself.
     */
    public class AvatarAdapter extends BaseQuickAdapter<GroupMatchAvatar, GroupMatchInputDialog.AvatarViewHolder> {

        public AvatarAdapter() {
            super(0);
        }

        @Override
        public void convert(GroupMatchInputDialog.AvatarViewHolder holder, GroupMatchAvatar item) {
            holder.convert(item);
            // Registers the row's clicks with the adapter so the item click listener set in
            // initAvatar fires.
            bindViewClickListener(holder, holder.getItemViewType());
        }

        @Override
        public GroupMatchInputDialog.AvatarViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            ItemGroupMatchDialogAvaterBinding binding = ItemGroupMatchDialogAvaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final GroupMatchInputDialog.AvatarViewHolder avatarViewHolder = new GroupMatchInputDialog.AvatarViewHolder(binding);
            return avatarViewHolder;
        }
    }

    public class AvatarViewHolder extends BaseQuickHolder<GroupMatchAvatar, ItemGroupMatchDialogAvaterBinding> {

        public AvatarViewHolder(ItemGroupMatchDialogAvaterBinding binding) {
            super(binding);
        }

        @Override
        public void convert(GroupMatchAvatar randomMacthAvatar) {
            super.convert(randomMacthAvatar);
            // INVISIBLE rather than GONE keeps the mark's space in the layout when it is hidden.
            binding.ivSelected.setVisibility(randomMacthAvatar.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // Loads the small variant of the user's avatar, cropped to a circle, with the same
            // drawable used as placeholder and on error.
            ImageLoader.with(binding.ivAvatar)
                    .load(CountryUtils.getSmallAvatar(randomMacthAvatar.getImUser().getAvatar()))
                    .error(2131231795)
                    .placeholder(2131231795)
                    .transform(new CircleCropTransform())
                    .into(binding.ivAvatar);
        }
    }

}
