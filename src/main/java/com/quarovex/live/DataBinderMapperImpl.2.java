package com.quarovex.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovex.live.databinding.ConversationRewardFreeVipBindingImpl;
import com.quarovex.live.databinding.DialogAdsVipBindingImpl;
import com.quarovex.live.databinding.DialogAvatarTipsBindingImpl;
import com.quarovex.live.databinding.DialogBaseBottomWebDialogBindingImpl;
import com.quarovex.live.databinding.DialogBeautyControlBindingImpl;
import com.quarovex.live.databinding.DialogCallTransferBindingImpl;
import com.quarovex.live.databinding.DialogCardMatchBindingImpl;
import com.quarovex.live.databinding.DialogCashCommonParamsBindingImpl;
import com.quarovex.live.databinding.DialogChargeActiveChatBindingImpl;
import com.quarovex.live.databinding.DialogEditBioBindingImpl;
import com.quarovex.live.databinding.DialogEditNameBindingImpl;
import com.quarovex.live.databinding.DialogEvaluationBindingImpl;
import com.quarovex.live.databinding.DialogFemaleGenderCGuideBindingImpl;
import com.quarovex.live.databinding.DialogFreeDiamondBindingImpl;
import com.quarovex.live.databinding.DialogGenderDiamondBindingImpl;
import com.quarovex.live.databinding.DialogGenderGuideBindingImpl;
import com.quarovex.live.databinding.DialogGenderGuideMatchBindingImpl;
import com.quarovex.live.databinding.DialogGiftBindingImpl;
import com.quarovex.live.databinding.DialogGiftSendPurchaseLimitBindingImpl;
import com.quarovex.live.databinding.DialogGoldNotEnoughBindingImpl;
import com.quarovex.live.databinding.DialogGroupMatchInputBindingImpl;
import com.quarovex.live.databinding.DialogGroupMatchLiveGiftBindingImpl;
import com.quarovex.live.databinding.DialogGroupMatchReportBindingImpl;
import com.quarovex.live.databinding.DialogLimitedDiscountBindingImpl;
import com.quarovex.live.databinding.DialogLimitedDiscountStyle2BindingImpl;
import com.quarovex.live.databinding.DialogLimitedDiscountStyle3BindingImpl;
import com.quarovex.live.databinding.DialogLimitedDiscountStyle4BindingImpl;
import com.quarovex.live.databinding.DialogLiveChargeBindingImpl;
import com.quarovex.live.databinding.DialogLiveGenderFilterBindingImpl;
import com.quarovex.live.databinding.DialogLiveGiftBindingImpl;
import com.quarovex.live.databinding.DialogMessageDeleteBindingImpl;
import com.quarovex.live.databinding.DialogMissionWeekBindingImpl;
import com.quarovex.live.databinding.DialogMomentDeleteBindingImpl;
import com.quarovex.live.databinding.DialogMomentSendCommentBindingImpl;
import com.quarovex.live.databinding.DialogNewSayHiTipsBindingImpl;
import com.quarovex.live.databinding.DialogPartyCallBindingImpl;
import com.quarovex.live.databinding.DialogPayBindingImpl;
import com.quarovex.live.databinding.DialogPayDiamondBindingImpl;
import com.quarovex.live.databinding.DialogPermissionBindingImpl;
import com.quarovex.live.databinding.DialogPriceConfirmBindingImpl;
import com.quarovex.live.databinding.DialogProfileMenuBindingImpl;
import com.quarovex.live.databinding.DialogProfileVideoListBindingImpl;
import com.quarovex.live.databinding.DialogPushAddFirendBindingImpl;
import com.quarovex.live.databinding.DialogPushAnalogCallBindingImpl;
import com.quarovex.live.databinding.DialogPushFieryVideoBindingImpl;
import com.quarovex.live.databinding.DialogPushHeartMatchBindingImpl;
import com.quarovex.live.databinding.DialogPushMultiRecommendBindingImpl;
import com.quarovex.live.databinding.DialogPushSimulationCallBindingImpl;
import com.quarovex.live.databinding.DialogPushSingleRecommendBindingImpl;
import com.quarovex.live.databinding.DialogRateBindingImpl;

/**
 * Maps an internal layout id and a view to the generated binding for that layout. Each case ties
 * three things together: the id, the tag string "layout/<name>_0" and the binding class for
 * <name>. They must change together. If one is edited without the others, every view of that
 * layout is rejected when it is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 51 to 100, checking that the view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids here run from 51 to 100 in alphabetical order of layout name. The range starts with
    // conversation_reward_free_vip, ahead of the dialog_ layouts. Any other id matches no case and
    // falls through to the null return at the end.
    switch(internalId) {
      case  51: {
        // The literal is on the left of equals, so a null tag gives false and reaches the throw
        // rather than a NullPointerException. Only the exact "_0" form is accepted; a tag naming
        // the same layout with any other suffix is rejected as well.
        if ("layout/conversation_reward_free_vip_0".equals(tag)) {
          // The component and view passed in go straight to the constructor. A new binding object
          // is created on every call for a matching tag, and nothing is cached between calls.
          return new ConversationRewardFreeVipBindingImpl(component, view);
        }
        // A mismatched tag means the view was not inflated from the layout this id names, so this
        // throws rather than returning null. Returning null here would look the same as an id this
        // method does not handle. The message prints the received tag, which reads "null" when the
        // view carried no tag at all.
        throw new IllegalArgumentException("The tag for conversation_reward_free_vip is invalid. Received: " + tag);
      }
      // Every case ends in either a return or a throw, so no case falls through into the next.
      // Changing one case's tag or class leaves its neighbours unaffected.
      case  52: {
        if ("layout/dialog_ads_vip_0".equals(tag)) {
          return new DialogAdsVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ads_vip is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_avatar_tips_0".equals(tag)) {
          return new DialogAvatarTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar_tips is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_base_bottom_web_dialog_0".equals(tag)) {
          return new DialogBaseBottomWebDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_bottom_web_dialog is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_beauty_control_0".equals(tag)) {
          return new DialogBeautyControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_beauty_control is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_call_transfer_0".equals(tag)) {
          return new DialogCallTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_transfer is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_card_match_0".equals(tag)) {
          return new DialogCardMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_match is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_cash_common_params_0".equals(tag)) {
          return new DialogCashCommonParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cash_common_params is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_charge_active_chat_0".equals(tag)) {
          return new DialogChargeActiveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charge_active_chat is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_edit_bio_0".equals(tag)) {
          return new DialogEditBioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_bio is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_edit_name_0".equals(tag)) {
          return new DialogEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_evaluation_0".equals(tag)) {
          return new DialogEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_female_gender_c_guide_0".equals(tag)) {
          return new DialogFemaleGenderCGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_female_gender_c_guide is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_free_diamond_0".equals(tag)) {
          return new DialogFreeDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_diamond is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_gender_diamond_0".equals(tag)) {
          return new DialogGenderDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_diamond is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_gender_guide_0".equals(tag)) {
          return new DialogGenderGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_guide is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_gender_guide_match_0".equals(tag)) {
          return new DialogGenderGuideMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_guide_match is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_gift_0".equals(tag)) {
          return new DialogGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_gift_send_purchase_limit_0".equals(tag)) {
          return new DialogGiftSendPurchaseLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_send_purchase_limit is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_gold_not_enough_0".equals(tag)) {
          return new DialogGoldNotEnoughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gold_not_enough is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_group_match_input_0".equals(tag)) {
          return new DialogGroupMatchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_match_input is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/dialog_group_match_live_gift_0".equals(tag)) {
          return new DialogGroupMatchLiveGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_match_live_gift is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/dialog_group_match_report_0".equals(tag)) {
          return new DialogGroupMatchReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_match_report is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/dialog_limited_discount_0".equals(tag)) {
          return new DialogLimitedDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount is invalid. Received: " + tag);
      }
      // The style2, style3 and style4 variants are separate layouts, each with its own id and
      // binding class. A view from one style is rejected under another style's id even though the
      // names share a prefix.
      case  75: {
        if ("layout/dialog_limited_discount_style2_0".equals(tag)) {
          return new DialogLimitedDiscountStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount_style2 is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/dialog_limited_discount_style3_0".equals(tag)) {
          return new DialogLimitedDiscountStyle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount_style3 is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/dialog_limited_discount_style4_0".equals(tag)) {
          return new DialogLimitedDiscountStyle4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount_style4 is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/dialog_live_charge_0".equals(tag)) {
          return new DialogLiveChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_charge is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/dialog_live_gender_filter_0".equals(tag)) {
          return new DialogLiveGenderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_gender_filter is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/dialog_live_gift_0".equals(tag)) {
          return new DialogLiveGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_gift is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/dialog_message_delete_0".equals(tag)) {
          return new DialogMessageDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_delete is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/dialog_mission_week_0".equals(tag)) {
          return new DialogMissionWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mission_week is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/dialog_moment_delete_0".equals(tag)) {
          return new DialogMomentDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_moment_delete is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/dialog_moment_send_comment_0".equals(tag)) {
          return new DialogMomentSendCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_moment_send_comment is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/dialog_new_say_hi_tips_0".equals(tag)) {
          return new DialogNewSayHiTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_say_hi_tips is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/dialog_party_call_0".equals(tag)) {
          return new DialogPartyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_party_call is invalid. Received: " + tag);
      }
      case  87: {
        // The check is a whole-string equals, not a prefix test. A view tagged
        // "layout/dialog_pay_diamond_0" therefore fails under id 87 even though its name begins
        // with dialog_pay. It is only accepted under id 88.
        if ("layout/dialog_pay_0".equals(tag)) {
          return new DialogPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_pay_diamond_0".equals(tag)) {
          return new DialogPayDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_diamond is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_price_confirm_0".equals(tag)) {
          return new DialogPriceConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_confirm is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_profile_menu_0".equals(tag)) {
          return new DialogProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_menu is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_profile_video_list_0".equals(tag)) {
          return new DialogProfileVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_video_list is invalid. Received: " + tag);
      }
      case  93: {
        // The tag string, the error text and the class name must all spell the layout name exactly
        // as the layout itself does. Any difference makes the equals check fail for every view of
        // that layout.
        if ("layout/dialog_push_add_firend_0".equals(tag)) {
          return new DialogPushAddFirendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_add_firend is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_push_analog_call_0".equals(tag)) {
          return new DialogPushAnalogCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_analog_call is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/dialog_push_fiery_video_0".equals(tag)) {
          return new DialogPushFieryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_fiery_video is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/dialog_push_heart_match_0".equals(tag)) {
          return new DialogPushHeartMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_heart_match is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/dialog_push_multi_recommend_0".equals(tag)) {
          return new DialogPushMultiRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_multi_recommend is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_push_simulation_call_0".equals(tag)) {
          return new DialogPushSimulationCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_simulation_call is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/dialog_push_single_recommend_0".equals(tag)) {
          return new DialogPushSingleRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_single_recommend is invalid. Received: " + tag);
      }
      // Case 100 is the last id handled here. The comment above the method gives 51 to 100 as the
      // range, so any case added beyond 100 also needs that comment changed.
      case  100: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new DialogRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100. Any id inside that range either returns a binding
    // or throws, so a null from here always means "not in this range". It never means that a
    // matched id failed.
    return null;
  }

}
