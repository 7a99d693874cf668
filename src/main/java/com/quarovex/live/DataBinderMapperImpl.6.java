package com.quarovex.live;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovex.live.databinding.ItemProfileImageBindingImpl;
import com.quarovex.live.databinding.ItemProfileVideoBindingImpl;
import com.quarovex.live.databinding.ItemPushAddFriendBindingImpl;
import com.quarovex.live.databinding.ItemPushMultiRecommendBindingImpl;
import com.quarovex.live.databinding.ItemPushMultiRecommendTwoBindingImpl;
import com.quarovex.live.databinding.ItemRandomMatchHistoryBindingImpl;
import com.quarovex.live.databinding.ItemRankBindingImpl;
import com.quarovex.live.databinding.ItemRankHeaderBindingImpl;
import com.quarovex.live.databinding.ItemSettingSwitchBindingImpl;
import com.quarovex.live.databinding.ItemSettingTermsBindingImpl;
import com.quarovex.live.databinding.ItemSettingTextBindingImpl;
import com.quarovex.live.databinding.ItemSpeakLanguageBindingImpl;
import com.quarovex.live.databinding.ItemTaskDailyBindingImpl;
import com.quarovex.live.databinding.ItemTaskNoviceBindingImpl;
import com.quarovex.live.databinding.ItemTitleFriendBindingImpl;
import com.quarovex.live.databinding.ItemTranslateLanguageBindingImpl;
import com.quarovex.live.databinding.ItemVisitorBannerBindingImpl;
import com.quarovex.live.databinding.ItemVisitorListBindingImpl;
import com.quarovex.live.databinding.LayoutCardMatchBindingImpl;
import com.quarovex.live.databinding.LayoutContactSnapchatBindingImpl;
import com.quarovex.live.databinding.LayoutContactWhatsappBindingImpl;
import com.quarovex.live.databinding.LayoutDailyTaskBindingImpl;
import com.quarovex.live.databinding.LayoutDialogProfileVideoBindingImpl;
import com.quarovex.live.databinding.LayoutDiscoverMarqueeBindingImpl;
import com.quarovex.live.databinding.LayoutDreamLoverPreviewGuideBindingImpl;
import com.quarovex.live.databinding.LayoutEmailLoginItemBindingImpl;
import com.quarovex.live.databinding.LayoutEmptyFairyBoardLoadingBindingImpl;
import com.quarovex.live.databinding.LayoutEmptyListLoadingBindingImpl;
import com.quarovex.live.databinding.LayoutEmptyLoadingBindingImpl;
import com.quarovex.live.databinding.LayoutEmptyRankListLoadingBindingImpl;
import com.quarovex.live.databinding.LayoutFbLoginItemBindingImpl;
import com.quarovex.live.databinding.LayoutFeedDebugBindingImpl;
import com.quarovex.live.databinding.LayoutGenderNewWrapperBindingImpl;
import com.quarovex.live.databinding.LayoutGenderWrapperBindingImpl;
import com.quarovex.live.databinding.LayoutGoogleLoginItemBindingImpl;
import com.quarovex.live.databinding.LayoutGroupMatchImageBindingImpl;
import com.quarovex.live.databinding.LayoutGroupMatchVideoBindingImpl;
import com.quarovex.live.databinding.LayoutHeartMatchLimitBindingImpl;
import com.quarovex.live.databinding.LayoutHeartMatchSuccessBindingImpl;
import com.quarovex.live.databinding.LayoutHeartMatchingBindingImpl;
import com.quarovex.live.databinding.LayoutHomeBottomControllerBindingImpl;
import com.quarovex.live.databinding.LayoutHomeGroupAvatarWrapperBindingImpl;
import com.quarovex.live.databinding.LayoutHomeStoreTestBBindingImpl;
import com.quarovex.live.databinding.LayoutImDisconnectBindingImpl;
import com.quarovex.live.databinding.LayoutImFriendFloatBannerBindingImpl;
import com.quarovex.live.databinding.LayoutImNofityGuideBindingImpl;
import com.quarovex.live.databinding.LayoutLiveDebugBindingImpl;
import com.quarovex.live.databinding.LayoutLivePartyDebugBindingImpl;
import com.quarovex.live.databinding.LayoutLivePartyGridBindingImpl;
import com.quarovex.live.databinding.LayoutLivePartyGridItemBindingImpl;

/**
 * Maps an internal layout id plus the tag on its root view to one binding class. Each id is paired
 * with exactly one tag string and one constructor, so adding, renaming or removing a layout means
 * changing the id, the tag and the class together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles internal ids 251 through 300 only. A null result means the id is outside that range,
   * never that the tag was wrong. The component and view are passed on to the binding constructor
   * unchanged.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws, and none falls through. The only way to
    // reach the final null is an id with no case here.
    switch(internalId) {
      case 251: {
        // The constant is the receiver of equals, so a null tag is never dereferenced: it compares
        // false, reaches the throw, and the message reads "Received: null". The match is exact and
        // case-sensitive, and the trailing "_0" is part of the expected tag, so a root tagged with
        // any other suffix is rejected.
        if ("layout/item_profile_image_0".equals(tag)) {
          // Each match builds a new binding with new. Nothing is cached, so two calls for the same
          // view return two distinct objects.
          return new ItemProfileImageBindingImpl(component, view);
        }
        // Throwing here ties the id to the view. A view inflated from a different layout, or one
        // whose tag was removed or overwritten, cannot be bound to the wrong class. The message
        // names the layout so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for item_profile_image is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/item_profile_video_0".equals(tag)) {
          return new ItemProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_video is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/item_push_add_friend_0".equals(tag)) {
          return new ItemPushAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_add_friend is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/item_push_multi_recommend_0".equals(tag)) {
          return new ItemPushMultiRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_multi_recommend is invalid. Received: " + tag);
      }
      case 255: {
        // Exact equality keeps this tag apart from item_push_multi_recommend_0 in case 254, even
        // though one name begins with the other. A prefix or contains test would let each layout
        // bind to the other's class.
        if ("layout/item_push_multi_recommend_two_0".equals(tag)) {
          return new ItemPushMultiRecommendTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_multi_recommend_two is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/item_random_match_history_0".equals(tag)) {
          return new ItemRandomMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_random_match_history is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/item_rank_0".equals(tag)) {
          return new ItemRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/item_rank_header_0".equals(tag)) {
          return new ItemRankHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_header is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/item_setting_switch_0".equals(tag)) {
          return new ItemSettingSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/item_setting_terms_0".equals(tag)) {
          return new ItemSettingTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_terms is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/item_setting_text_0".equals(tag)) {
          return new ItemSettingTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/item_speak_language_0".equals(tag)) {
          return new ItemSpeakLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speak_language is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/item_task_daily_0".equals(tag)) {
          return new ItemTaskDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_daily is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/item_task_novice_0".equals(tag)) {
          return new ItemTaskNoviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_novice is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/item_title_friend_0".equals(tag)) {
          return new ItemTitleFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_friend is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/item_translate_language_0".equals(tag)) {
          return new ItemTranslateLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/item_visitor_banner_0".equals(tag)) {
          return new ItemVisitorBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visitor_banner is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/item_visitor_list_0".equals(tag)) {
          return new ItemVisitorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visitor_list is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/layout_card_match_0".equals(tag)) {
          return new LayoutCardMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_match is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/layout_contact_snapchat_0".equals(tag)) {
          return new LayoutContactSnapchatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_snapchat is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/layout_contact_whatsapp_0".equals(tag)) {
          return new LayoutContactWhatsappBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_whatsapp is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/layout_daily_task_0".equals(tag)) {
          return new LayoutDailyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_task is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/layout_dialog_profile_video_0".equals(tag)) {
          return new LayoutDialogProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_profile_video is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/layout_discover_marquee_0".equals(tag)) {
          return new LayoutDiscoverMarqueeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_marquee is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/layout_dream_lover_preview_guide_0".equals(tag)) {
          return new LayoutDreamLoverPreviewGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dream_lover_preview_guide is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/layout_email_login_item_0".equals(tag)) {
          return new LayoutEmailLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_email_login_item is invalid. Received: " + tag);
      }
      // Cases 277 to 280 are four separate empty-loading layouts, each with its own tag and class.
      // A view from one of them is rejected under another's id, however alike the layouts are.
      case 277: {
        if ("layout/layout_empty_fairy_board_loading_0".equals(tag)) {
          return new LayoutEmptyFairyBoardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_fairy_board_loading is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/layout_empty_list_loading_0".equals(tag)) {
          return new LayoutEmptyListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list_loading is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/layout_empty_loading_0".equals(tag)) {
          return new LayoutEmptyLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_loading is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/layout_empty_rank_list_loading_0".equals(tag)) {
          return new LayoutEmptyRankListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_rank_list_loading is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/layout_fb_login_item_0".equals(tag)) {
          return new LayoutFbLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fb_login_item is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/layout_feed_debug_0".equals(tag)) {
          return new LayoutFeedDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_debug is invalid. Received: " + tag);
      }
      // layout_gender_new_wrapper and layout_gender_wrapper in case 284 are distinct entries. A
      // view tagged for one throws under the other's id, so the two cannot be swapped without
      // changing both the id and the tag.
      case 283: {
        if ("layout/layout_gender_new_wrapper_0".equals(tag)) {
          return new LayoutGenderNewWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gender_new_wrapper is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/layout_gender_wrapper_0".equals(tag)) {
          return new LayoutGenderWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gender_wrapper is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/layout_google_login_item_0".equals(tag)) {
          return new LayoutGoogleLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_google_login_item is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/layout_group_match_image_0".equals(tag)) {
          return new LayoutGroupMatchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_match_image is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/layout_group_match_video_0".equals(tag)) {
          return new LayoutGroupMatchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_match_video is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/layout_heart_match_limit_0".equals(tag)) {
          return new LayoutHeartMatchLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_match_limit is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/layout_heart_match_success_0".equals(tag)) {
          return new LayoutHeartMatchSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_match_success is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/layout_heart_matching_0".equals(tag)) {
          return new LayoutHeartMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_matching is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/layout_home_bottom_controller_0".equals(tag)) {
          return new LayoutHomeBottomControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_bottom_controller is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/layout_home_group_avatar_wrapper_0".equals(tag)) {
          return new LayoutHomeGroupAvatarWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_group_avatar_wrapper is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/layout_home_store_test_b_0".equals(tag)) {
          return new LayoutHomeStoreTestBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_store_test_b is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/layout_im_disconnect_0".equals(tag)) {
          return new LayoutImDisconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_disconnect is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/layout_im_friend_float_banner_0".equals(tag)) {
          return new LayoutImFriendFloatBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_friend_float_banner is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/layout_im_nofity_guide_0".equals(tag)) {
          return new LayoutImNofityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_nofity_guide is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/layout_live_debug_0".equals(tag)) {
          return new LayoutLiveDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_debug is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/layout_live_party_debug_0".equals(tag)) {
          return new LayoutLivePartyDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_debug is invalid. Received: " + tag);
      }
      // Cases 299 and 300 follow the same rule as 254 and 255. layout_live_party_grid_0 and
      // layout_live_party_grid_item_0 share a prefix but match only their own id.
      case 299: {
        if ("layout/layout_live_party_grid_0".equals(tag)) {
          return new LayoutLivePartyGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_grid is invalid. Received: " + tag);
      }
      // This is the last id handled here. An id of 301 or higher, like any id below 251, skips
      // every case and gets null.
      case 300: {
        if ("layout/layout_live_party_grid_item_0".equals(tag)) {
          return new LayoutLivePartyGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_grid_item is invalid. Received: " + tag);
      }
    }
    // Only an id outside 251 to 300 reaches this line. A known id with a bad tag never gets here,
    // because its case throws first.
    return null;
  }

}
