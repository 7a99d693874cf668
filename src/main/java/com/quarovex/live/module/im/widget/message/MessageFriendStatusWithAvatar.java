/*
 * Binds the friend-request card used for view types 29 and 30: both users' avatars, the target's
 * age, gender icon, country flag and name, constellation, and two decorations that slide apart.
 * The container collapses when the adapter's empty-data status is 1 or when an earlier list entry
 * is already a friend-request message, so only the first such card shows at full height. Clicks on
 * the whole row are bound as ACTION_CLICK_HEAD.
 */
package com.quarovex.live.module.im.widget.message;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.DensityUtil;
import unnamed.LogUtil;
import unnamed.Constellation;
import unnamed.CountryUtils;
import unnamed.ImageLoader;
import unnamed.AgeUtil;
import unnamed.ServerClock;
import unnamed.ConstellationUtils;

public class MessageFriendStatusWithAvatar extends MessageVHBase {

    public TextView ageText;
    public ImageView badgeIcon;
    public TextView contentText;
    public TextView constellationText;
    public ImageView constellationIcon;
    public ImageView countryFlag;
    public TextView countryNameText;
    public ImageView genderIcon;
    public View leftDecor;
    public View rightDecor;
    public ImageView selfAvatar;
    public ImageView userAvatar;

    public MessageFriendStatusWithAvatar(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        selfAvatar = itemView.findViewById(R.id.avatar);
        userAvatar = itemView.findViewById(R.id.target_avatar);
        ageText = itemView.findViewById(R.id.age_text);
        countryNameText = itemView.findViewById(R.id.country_name_text);
        constellationText = itemView.findViewById(R.id.constellation_text);
        genderIcon = itemView.findViewById(R.id.gender_icon);
        countryFlag = itemView.findViewById(R.id.country_flag);
        constellationIcon = itemView.findViewById(R.id.constellation_icon);
        badgeIcon = itemView.findViewById(R.id.badge_icon);
        contentText = itemView.findViewById(R.id.content_text);
        leftDecor = itemView.findViewById(R.id.left_deco);
        rightDecor = itemView.findViewById(R.id.right_deco);
    }

    /**
     * Scans the adapter's list before this message's index for a SEND_FRIEND_REQUEST or
     * AGREE_FRIEND_REQUEST entry. Example: with cards at indices 4 and 9, the one at 9 finds index
     * 4 and collapses, while the one at 4 finds none and stays open. An unknown id (-1) or index 0
     * returns false, and any exception is logged and also returns false.
     */
    private boolean hasMoreAvatarStyle(IMMessage message) {
        try {
            List<IMMessage> messageList = adapter.getMessageList();
            if (message == null || messageList.isEmpty()) {
                return false;
            }
            int findPosition = adapter.getPositionById(message.msgId);
            if (findPosition <= 0) {
                return false;
            }
            for (int i = 0; i < findPosition; i++) {
                IMMessage item = messageList.get(i);
                if (item.msgType == ChatType.SEND_FRIEND_REQUEST || item.msgType == ChatType.AGREE_FRIEND_REQUEST) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return false;
    }

    /**
     * message and target are dereferenced without checks, so both must be non-null. The
     * container's visibility and height are set both ways on every bind because a recycled holder
     * may carry another card's collapsed state.
     */
    @Override
    public void bindView(IMMessage message, int position, IMUser target) {
        super.bindView(message, position, target);
        contentText.setText(message.content);
        if (adapter.getEmptyDataStatus() == 1 || hasMoreAvatarStyle(message)) {
            container.setVisibility(View.GONE);
            container.getLayoutParams().height = 0;
        } else {
            container.setVisibility(View.VISIBLE);
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Left avatar is the signed-in user's from LocalDataSourceImpl, right one the target's;
        // both show the bordered default while loading and on error.
        ImageLoader.with(selfAvatar).load(LocalDataSourceImpl.getInstance().getUserInfo().getAvatar())
                .transform(new CircleCropTransform())
                .placeholder(R.drawable.default_avatar_with_border)
                .error(R.drawable.default_avatar_with_border)
                .into(selfAvatar);
        ImageLoader.with(userAvatar).load(target.getAvatar())
                .transform(new CircleCropTransform())
                .placeholder(R.drawable.default_avatar_with_border)
                .error(R.drawable.default_avatar_with_border)
                .into(userAvatar);
        ageText.setText(AgeUtil.getAge(target.getAge()));
        // Gender 0 (male, as the register forms send it) gets the male icon; every other value the female one.
        genderIcon.setImageResource(target.getGender() == 0 ? R.drawable.pic_male : R.drawable.pic_female);
        // Flag and country name are shown or hidden together, keyed only on whether a flag bitmap
        // is found for the country value.
        String country = target.getCountry();
        Bitmap flagBitmap = CountryUtils.getCountryBitmapSafety(itemView.getContext(), country);
        if (flagBitmap != null) {
            countryFlag.setVisibility(View.VISIBLE);
            countryNameText.setVisibility(View.VISIBLE);
            countryFlag.setImageBitmap(flagBitmap);
            countryNameText.setText(CountryUtils.getCountryNameSafety(itemView.getContext(), country));
        } else {
            countryFlag.setVisibility(View.GONE);
            countryNameText.setVisibility(View.GONE);
        }
        // Computed from target.getAge(); a null result clears both text and icon so a recycled
        // view keeps nothing from the previous card.
        Constellation constellationData = ConstellationUtils.date2Constellation(itemView.getContext(), target.getAge(), null);
        if (constellationData != null) {
            constellationText.setText(constellationData.getName());
            constellationIcon.setImageResource(constellationData.getIcon());
        } else {
            constellationText.setText(null);
            constellationIcon.setImageDrawable(null);
        }
        // animate the decorations apart only for a freshly received message
        if (adapter.getEmptyDataStatus() == 0 && ServerClock.get().getRealTime() - message.timestamp < 5000L) {
            // Reset to zero first so a recycled view starts closed, then each moves 45 dp outward
            // with overshoot over 500 ms after a 300 ms delay. A message 3 s old animates; one 6 s
            // old is placed open at once.
            leftDecor.setTranslationX(0F);
            rightDecor.setTranslationX(0F);
            leftDecor.animate().translationX(-DensityUtil.dp2px(45F)).setInterpolator(new OvershootInterpolator()).setDuration(500L).setStartDelay(300L).start();
            rightDecor.animate().translationX(DensityUtil.dp2px(45F)).setInterpolator(new OvershootInterpolator()).setDuration(500L).setStartDelay(300L).start();
        } else {
            leftDecor.setTranslationX(-DensityUtil.dp2px(45F));
            rightDecor.setTranslationX(DensityUtil.dp2px(45F));
        }
        bindClickListener(itemView, "ACTION_CLICK_HEAD", message, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_vh_friend_status_with_avatar;
    }

    @Override
    public int getBubbleLayoutId() {
        return 0;
    }
}
