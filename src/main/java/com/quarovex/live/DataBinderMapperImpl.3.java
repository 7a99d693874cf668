package com.quarovex.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovex.live.databinding.DialogRegisterVipBindingImpl;
import com.quarovex.live.databinding.DialogRequestCallPriceBindingImpl;
import com.quarovex.live.databinding.DialogRewardDiamondBindingImpl;
import com.quarovex.live.databinding.DialogSayHiTipsBindingImpl;
import com.quarovex.live.databinding.DialogSelectDateBindingImpl;
import com.quarovex.live.databinding.DialogSelectPictureBindingImpl;
import com.quarovex.live.databinding.DialogShopBindingImpl;
import com.quarovex.live.databinding.DialogStrategyBindingImpl;
import com.quarovex.live.databinding.DialogSuperRewardBindingImpl;
import com.quarovex.live.databinding.DialogUnlockContactBindingImpl;
import com.quarovex.live.databinding.DialogUnlockLocationBindingImpl;
import com.quarovex.live.databinding.DialogUserReportBindingImpl;
import com.quarovex.live.databinding.DialogVideoCallConfirmBindingImpl;
import com.quarovex.live.databinding.DialogVipDiscountBindingImpl;
import com.quarovex.live.databinding.FragmentBGenderFilterBindingImpl;
import com.quarovex.live.databinding.FragmentBasePagerBindingImpl;
import com.quarovex.live.databinding.FragmentCGenderFilterBindingImpl;
import com.quarovex.live.databinding.FragmentCallAbalogFriendBindingImpl;
import com.quarovex.live.databinding.FragmentCallAnalogImitateBindingImpl;
import com.quarovex.live.databinding.FragmentCallAnalogSuperBindingImpl;
import com.quarovex.live.databinding.FragmentCallConnectBindingImpl;
import com.quarovex.live.databinding.FragmentCardBindingImpl;
import com.quarovex.live.databinding.FragmentDGenderFilterBindingImpl;
import com.quarovex.live.databinding.FragmentDreamLoverBBindingImpl;
import com.quarovex.live.databinding.FragmentDreamLoverBindingImpl;
import com.quarovex.live.databinding.FragmentDreamLoverChildBindingImpl;
import com.quarovex.live.databinding.FragmentDreamLoverNearbyBindingImpl;
import com.quarovex.live.databinding.FragmentDreamVideoListBindingImpl;
import com.quarovex.live.databinding.FragmentDreamVideoPreviewBindingImpl;
import com.quarovex.live.databinding.FragmentFairyBoardBindingImpl;
import com.quarovex.live.databinding.FragmentFairyBoardChildBindingImpl;
import com.quarovex.live.databinding.FragmentFairyBoardVideoImListBindingImpl;
import com.quarovex.live.databinding.FragmentFairyBoardVideoImPreviewBindingImpl;
import com.quarovex.live.databinding.FragmentFairyBoardVideoListBindingImpl;
import com.quarovex.live.databinding.FragmentFairyBoardVideoPreviewBindingImpl;
import com.quarovex.live.databinding.FragmentFriendsBindingImpl;
import com.quarovex.live.databinding.FragmentGenderFilterBindingImpl;
import com.quarovex.live.databinding.FragmentGroupMatchBindingImpl;
import com.quarovex.live.databinding.FragmentGroupMatchLivingBindingImpl;
import com.quarovex.live.databinding.FragmentHeartBeatLikeBindingImpl;
import com.quarovex.live.databinding.FragmentHeartMatchBindingImpl;
import com.quarovex.live.databinding.FragmentHeartbeatMatchHistoryBindingImpl;
import com.quarovex.live.databinding.FragmentHomeBindingImpl;
import com.quarovex.live.databinding.FragmentHotVideoListBindingImpl;
import com.quarovex.live.databinding.FragmentImDeveloperBindingImpl;
import com.quarovex.live.databinding.FragmentLanguageBindingImpl;
import com.quarovex.live.databinding.FragmentLanguageSettingBindingImpl;
import com.quarovex.live.databinding.FragmentLiveMatchBindingImpl;
import com.quarovex.live.databinding.FragmentLivingAnalogImitateBindingImpl;
import com.quarovex.live.databinding.FragmentLivingPartyBindingImpl;

/**
 * Maps a layout number and the root view's tag to its binding class. Each number, tag string and
 * binding class must stay paired. If they drift, a view is either bound by the wrong class or
 * rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking the view's tag;
   * returns null for any other number.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // The numbers are contiguous from 101 to 150, one per layout. A layout added inside this
      // range must take a free number here and get its own case. Reusing a number would shadow the
      // existing case.
      switch(localizedLayoutId) {
        // Every case follows the same rule. The tag must equal the exact string "layout/<name>_0",
        // and only then is the binding built. Any other tag value, including null, throws rather
        // than returning null. So a wrong tag is an error, while an unknown number is not.
        case 101: {
          // The literal goes first, so a view with no tag makes equals return false instead of
          // throwing a NullPointerException. It then falls through to the IllegalArgumentException
          // below.
          if ("layout/dialog_register_vip_0".equals(tag)) {
            return new DialogRegisterVipBindingImpl(component, view);
          }
          // The message names the expected layout and prints the tag it received, which is "null"
          // when the view has none. That makes a layout whose tag was changed or stripped easy to
          // spot.
          throw new IllegalArgumentException("The tag for dialog_register_vip is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/dialog_request_call_price_0".equals(tag)) {
            return new DialogRequestCallPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_call_price is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/dialog_reward_diamond_0".equals(tag)) {
            return new DialogRewardDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_diamond is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/dialog_say_hi_tips_0".equals(tag)) {
            return new DialogSayHiTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_say_hi_tips is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/dialog_select_date_0".equals(tag)) {
            return new DialogSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/dialog_select_picture_0".equals(tag)) {
            return new DialogSelectPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_picture is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/dialog_shop_0".equals(tag)) {
            return new DialogShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shop is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/dialog_strategy_0".equals(tag)) {
            return new DialogStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_strategy is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/dialog_super_reward_0".equals(tag)) {
            return new DialogSuperRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_super_reward is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/dialog_unlock_contact_0".equals(tag)) {
            return new DialogUnlockContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_contact is invalid. Received: " + tag);
        }
        case 111: {
          if ("layout/dialog_unlock_location_0".equals(tag)) {
            return new DialogUnlockLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_location is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/dialog_user_report_0".equals(tag)) {
            return new DialogUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_report is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/dialog_video_call_confirm_0".equals(tag)) {
            return new DialogVideoCallConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_call_confirm is invalid. Received: " + tag);
        }
        case 114: {
          if ("layout/dialog_vip_discount_0".equals(tag)) {
            return new DialogVipDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_discount is invalid. Received: " + tag);
        }
        // The b, c and d gender-filter layouts (115, 117, 123) and the plain one (137) are
        // separate layouts with separate binding classes. Their tags differ only by one segment,
        // so each must be matched in full.
        case 115: {
          if ("layout/fragment_b_gender_filter_0".equals(tag)) {
            return new FragmentBGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b_gender_filter is invalid. Received: " + tag);
        }
        case 116: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        case 117: {
          if ("layout/fragment_c_gender_filter_0".equals(tag)) {
            return new FragmentCGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_c_gender_filter is invalid. Received: " + tag);
        }
        case 118: {
          // The tag string, the layout name in the message and the class name all use the spelling
          // "abalog". It has to stay identical to the layout's tag, because any respelling on one
          // side only makes this case throw.
          if ("layout/fragment_call_abalog_friend_0".equals(tag)) {
            return new FragmentCallAbalogFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_abalog_friend is invalid. Received: " + tag);
        }
        case 119: {
          if ("layout/fragment_call_analog_imitate_0".equals(tag)) {
            return new FragmentCallAnalogImitateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_analog_imitate is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/fragment_call_analog_super_0".equals(tag)) {
            return new FragmentCallAnalogSuperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_analog_super is invalid. Received: " + tag);
        }
        case 121: {
          if ("layout/fragment_call_connect_0".equals(tag)) {
            return new FragmentCallConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_connect is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case 123: {
          if ("layout/fragment_d_gender_filter_0".equals(tag)) {
            return new FragmentDGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_d_gender_filter is invalid. Received: " + tag);
        }
        // fragment_dream_lover (124) and fragment_dream_lover_b (125) share a prefix. The match
        // uses equals, not a prefix test, so a view tagged for one is never bound by the other's
        // class.
        case 124: {
          if ("layout/fragment_dream_lover_0".equals(tag)) {
            return new FragmentDreamLoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_lover is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/fragment_dream_lover_b_0".equals(tag)) {
            return new FragmentDreamLoverBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_lover_b is invalid. Received: " + tag);
        }
        // The child (126) and nearby (127) variants are likewise matched whole. Each needs its own
        // number and class.
        case 126: {
          if ("layout/fragment_dream_lover_child_0".equals(tag)) {
            return new FragmentDreamLoverChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_lover_child is invalid. Received: " + tag);
        }
        case 127: {
          if ("layout/fragment_dream_lover_nearby_0".equals(tag)) {
            return new FragmentDreamLoverNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_lover_nearby is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/fragment_dream_video_list_0".equals(tag)) {
            return new FragmentDreamVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_video_list is invalid. Received: " + tag);
        }
        case 129: {
          if ("layout/fragment_dream_video_preview_0".equals(tag)) {
            return new FragmentDreamVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_video_preview is invalid. Received: " + tag);
        }
        case 130: {
          if ("layout/fragment_fairy_board_0".equals(tag)) {
            return new FragmentFairyBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board is invalid. Received: " + tag);
        }
        case 131: {
          if ("layout/fragment_fairy_board_child_0".equals(tag)) {
            return new FragmentFairyBoardChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_child is invalid. Received: " + tag);
        }
        // The four fairy_board video layouts (132 to 135) differ only in "im" and
        // "list"/"preview". A tag copied into the wrong case would throw for the intended layout.
        case 132: {
          if ("layout/fragment_fairy_board_video_im_list_0".equals(tag)) {
            return new FragmentFairyBoardVideoImListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_video_im_list is invalid. Received: " + tag);
        }
        case 133: {
          if ("layout/fragment_fairy_board_video_im_preview_0".equals(tag)) {
            return new FragmentFairyBoardVideoImPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_video_im_preview is invalid. Received: " + tag);
        }
        case 134: {
          if ("layout/fragment_fairy_board_video_list_0".equals(tag)) {
            return new FragmentFairyBoardVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_video_list is invalid. Received: " + tag);
        }
        case 135: {
          if ("layout/fragment_fairy_board_video_preview_0".equals(tag)) {
            return new FragmentFairyBoardVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fairy_board_video_preview is invalid. Received: " + tag);
        }
        case 136: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case 137: {
          if ("layout/fragment_gender_filter_0".equals(tag)) {
            return new FragmentGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gender_filter is invalid. Received: " + tag);
        }
        case 138: {
          if ("layout/fragment_group_match_0".equals(tag)) {
            return new FragmentGroupMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_match is invalid. Received: " + tag);
        }
        case 139: {
          if ("layout/fragment_group_match_living_0".equals(tag)) {
            return new FragmentGroupMatchLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_match_living is invalid. Received: " + tag);
        }
        case 140: {
          if ("layout/fragment_heart_beat_like_0".equals(tag)) {
            return new FragmentHeartBeatLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_beat_like is invalid. Received: " + tag);
        }
        case 141: {
          if ("layout/fragment_heart_match_0".equals(tag)) {
            return new FragmentHeartMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_match is invalid. Received: " + tag);
        }
        case 142: {
          if ("layout/fragment_heartbeat_match_history_0".equals(tag)) {
            return new FragmentHeartbeatMatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heartbeat_match_history is invalid. Received: " + tag);
        }
        case 143: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 144: {
          if ("layout/fragment_hot_video_list_0".equals(tag)) {
            return new FragmentHotVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_video_list is invalid. Received: " + tag);
        }
        case 145: {
          if ("layout/fragment_im_developer_0".equals(tag)) {
            return new FragmentImDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_developer is invalid. Received: " + tag);
        }
        // fragment_language (146) and fragment_language_setting (147) are also distinguished only
        // by exact equality. For example, a view tagged "layout/fragment_language_setting_0"
        // reaching case 146 throws instead of binding FragmentLanguageBindingImpl.
        case 146: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case 147: {
          if ("layout/fragment_language_setting_0".equals(tag)) {
            return new FragmentLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
        }
        case 148: {
          if ("layout/fragment_live_match_0".equals(tag)) {
            return new FragmentLiveMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_match is invalid. Received: " + tag);
        }
        case 149: {
          if ("layout/fragment_living_analog_imitate_0".equals(tag)) {
            return new FragmentLivingAnalogImitateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_living_analog_imitate is invalid. Received: " + tag);
        }
        // 150 is the last number this method accepts. A layout numbered 151 or above returns null
        // from the default branch below.
        case 150: {
          if ("layout/fragment_living_party_0".equals(tag)) {
            return new FragmentLivingPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_living_party is invalid. Received: " + tag);
        }
        // A number outside 101 to 150 returns null without looking at the tag. This covers numbers
        // 1 to 100, 0, negatives and anything above 150. Callers must treat null as "not handled
        // here", not as a failed tag check.
        default:
          return null;
      }
  }

}
