package com.quarovex.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.databinding.ActivityBlackListBindingImpl;
import com.quarovex.live.databinding.ActivityBurnImageBindingImpl;
import com.quarovex.live.databinding.ActivityCloseFriendsBindingImpl;
import com.quarovex.live.databinding.ActivityDeveloerBindingImpl;
import com.quarovex.live.databinding.ActivityEditProfileBindingImpl;
import com.quarovex.live.databinding.ActivityEmailLoginBindingImpl;
import com.quarovex.live.databinding.ActivityFeedbackBindingImpl;
import com.quarovex.live.databinding.ActivityImChatBindingImpl;
import com.quarovex.live.databinding.ActivityInterestEditBindingImpl;
import com.quarovex.live.databinding.ActivityInvitationCodeBindingImpl;
import com.quarovex.live.databinding.ActivityLoginBindingImpl;
import com.quarovex.live.databinding.ActivityMainBindingImpl;
import com.quarovex.live.databinding.ActivityMatchHistoryBindingImpl;
import com.quarovex.live.databinding.ActivityMember2BindingImpl;
import com.quarovex.live.databinding.ActivityMemberBindingImpl;
import com.quarovex.live.databinding.ActivityMineProfileBindingImpl;
import com.quarovex.live.databinding.ActivityMissionRewardsBindingImpl;
import com.quarovex.live.databinding.ActivityMomentCreateBindingImpl;
import com.quarovex.live.databinding.ActivityMomentDetailBindingImpl;
import com.quarovex.live.databinding.ActivityMomentUserDynamicBindingImpl;
import com.quarovex.live.databinding.ActivityRegisterBBindingImpl;
import com.quarovex.live.databinding.ActivityRegisterBindingImpl;
import com.quarovex.live.databinding.ActivityResumeSplashAdsBindingImpl;
import com.quarovex.live.databinding.ActivitySettingsBindingImpl;
import com.quarovex.live.databinding.ActivityShop2BindingImpl;
import com.quarovex.live.databinding.ActivityShopBindingImpl;
import com.quarovex.live.databinding.ActivitySplashAcitivityBindingImpl;
import com.quarovex.live.databinding.ActivityWebviewBindingImpl;
import com.quarovex.live.databinding.AdapterItemCardBindingImpl;
import com.quarovex.live.databinding.AdapterItemPayListBindingImpl;
import com.quarovex.live.databinding.AdapterLibraryBindingImpl;
import com.quarovex.live.databinding.AlphaMp4LayoutBindingImpl;
import com.quarovex.live.databinding.ApproachViewLayoutBindingImpl;
import com.quarovex.live.databinding.ChargeGiftLayoutBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopItemBodyBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopItemBodyItemBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopItemFootBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopItemFootItemBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopItemHeadBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopLayoutBindingImpl;
import com.quarovex.live.databinding.CloseFriendPopTipsLayoutBindingImpl;
import com.quarovex.live.databinding.CloseFriendsItemBindingImpl;
import com.quarovex.live.databinding.CommonBannerBindingImpl;
import com.quarovex.live.databinding.CommonBannerNoMarginBindingImpl;
import com.quarovex.live.databinding.ConversationBannerBindingImpl;
import com.quarovex.live.databinding.ConversationCloseFriendsBindingImpl;
import com.quarovex.live.databinding.ConversationFieryBindingImpl;
import com.quarovex.live.databinding.ConversationMomentsBindingImpl;
import com.quarovex.live.databinding.ConversationNofityBindingImpl;
import com.quarovex.live.databinding.ConversationRewardBindingImpl;

/**
 * Maps a numeric layout id and the tag on a layout's root view to the binding class for that
 * layout, as a DataBinderMapper from the data binding library. Each of the fifty layouts listed
 * here has exactly one case. Every binding is built from the same two arguments, the component and
 * the root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns the binding for one of layouts 1 to 50. The tag must be the exact string recorded for
   * that layout, in the form "layout/<name>_0". Any other tag, including null, raises
   * IllegalArgumentException naming the layout and echoing what was received. An id outside 1 to
   * 50 yields null instead of an exception, so a caller has to treat "not handled here"
   * differently from "wrong tag".
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The case numbers follow the alphabetical order of the layout names, not the import order:
    // activity_member is 14 and activity_member_2 is 15, activity_register is 21 and
    // activity_register_b is 22. Each number must stay paired with its own tag string and binding
    // class. If two constructors were swapped but their tags kept, the check would still pass and
    // the wrong class would bind the view.
    switch(localizedLayoutId) {
      // Every case below has the same shape: match the tag, construct, or else throw. No case
      // falls through to the next one, because each branch either returns or throws.
      case 1: {
        // The constant sits on the left of equals, so a null tag compares false and reaches the
        // throw below rather than causing a NullPointerException. The tag is checked before
        // constructing so that a view inflated from another layout is never wrapped in a binding
        // whose fields would not match its children.
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        // This is reached on any mismatch. The message is built by string concatenation, so a null
        // tag prints as "null".
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_burn_image_0".equals(tag)) {
          return new ActivityBurnImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_burn_image is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_close_friends_0".equals(tag)) {
          return new ActivityCloseFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_friends is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_develoer_0".equals(tag)) {
          return new ActivityDeveloerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_develoer is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_email_login_0".equals(tag)) {
          return new ActivityEmailLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_im_chat_0".equals(tag)) {
          return new ActivityImChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_chat is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_interest_edit_0".equals(tag)) {
          return new ActivityInterestEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest_edit is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_invitation_code_0".equals(tag)) {
          return new ActivityInvitationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_code is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_match_history_0".equals(tag)) {
          return new ActivityMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_history is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      // activity_member and activity_member_2 have separate tags and classes. A view tagged
      // "layout/activity_member_0" that arrives with id 15 throws here instead of getting case
      // 14's binding.
      case 15: {
        if ("layout/activity_member_2_0".equals(tag)) {
          return new ActivityMember2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_2 is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_mine_profile_0".equals(tag)) {
          return new ActivityMineProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_profile is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_mission_rewards_0".equals(tag)) {
          return new ActivityMissionRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_rewards is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_moment_create_0".equals(tag)) {
          return new ActivityMomentCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_create is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_moment_detail_0".equals(tag)) {
          return new ActivityMomentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_moment_user_dynamic_0".equals(tag)) {
          return new ActivityMomentUserDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_user_dynamic is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 22: {
        // The tag must match in full, suffix included, so "layout/activity_register_0" is rejected
        // for id 22 even though its name is a prefix of this one.
        if ("layout/activity_register_b_0".equals(tag)) {
          return new ActivityRegisterBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_b is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_resume_splash_ads_0".equals(tag)) {
          return new ActivityResumeSplashAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resume_splash_ads is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_shop_2_0".equals(tag)) {
          return new ActivityShop2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_2 is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_splash_acitivity_0".equals(tag)) {
          return new ActivitySplashAcitivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_acitivity is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/adapter_item_card_0".equals(tag)) {
          return new AdapterItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_card is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/adapter_item_pay_list_0".equals(tag)) {
          return new AdapterItemPayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_pay_list is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/adapter_library_0".equals(tag)) {
          return new AdapterLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_library is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/alpha_mp4_layout_0".equals(tag)) {
          return new AlphaMp4LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alpha_mp4_layout is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/approach_view_layout_0".equals(tag)) {
          return new ApproachViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for approach_view_layout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/charge_gift_layout_0".equals(tag)) {
          return new ChargeGiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charge_gift_layout is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/close_friend_pop_item_body_0".equals(tag)) {
          return new CloseFriendPopItemBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_item_body is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/close_friend_pop_item_body_item_0".equals(tag)) {
          return new CloseFriendPopItemBodyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_item_body_item is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/close_friend_pop_item_foot_0".equals(tag)) {
          return new CloseFriendPopItemFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_item_foot is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/close_friend_pop_item_foot_item_0".equals(tag)) {
          return new CloseFriendPopItemFootItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_item_foot_item is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/close_friend_pop_item_head_0".equals(tag)) {
          return new CloseFriendPopItemHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_item_head is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/close_friend_pop_layout_0".equals(tag)) {
          return new CloseFriendPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_layout is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/close_friend_pop_tips_layout_0".equals(tag)) {
          return new CloseFriendPopTipsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friend_pop_tips_layout is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/close_friends_item_0".equals(tag)) {
          return new CloseFriendsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_friends_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/common_banner_0".equals(tag)) {
          return new CommonBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_banner is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/common_banner_no_margin_0".equals(tag)) {
          return new CommonBannerNoMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_banner_no_margin is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/conversation_banner_0".equals(tag)) {
          return new ConversationBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_banner is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/conversation_close_friends_0".equals(tag)) {
          return new ConversationCloseFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_close_friends is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/conversation_fiery_0".equals(tag)) {
          return new ConversationFieryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_fiery is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/conversation_moments_0".equals(tag)) {
          return new ConversationMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_moments is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/conversation_nofity_0".equals(tag)) {
          return new ConversationNofityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_nofity is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/conversation_reward_0".equals(tag)) {
          return new ConversationRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_reward is invalid. Received: " + tag);
      }
    }
    // Only ids without a case reach this line. No tag check is made for them, so a null return
    // says nothing about whether the view or its tag is valid.
    return null;
  }

}
