package com.quarovex.live;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovex.live.databinding.LayoutLivePartyHideCameraMaskBindingImpl;
import com.quarovex.live.databinding.LayoutLivePartyMultiBindingImpl;
import com.quarovex.live.databinding.LayoutLivePartyMultiItemBindingImpl;
import com.quarovex.live.databinding.LayoutLivePartySingleBindingImpl;
import com.quarovex.live.databinding.LayoutLoadingFairyBoardLoadingBindingImpl;
import com.quarovex.live.databinding.LayoutLoginItemBindingImpl;
import com.quarovex.live.databinding.LayoutMatchPcCountDownBindingImpl;
import com.quarovex.live.databinding.LayoutMatchPcGuideBindingImpl;
import com.quarovex.live.databinding.LayoutMemberWrapperBindingImpl;
import com.quarovex.live.databinding.LayoutMessageEmptyGuideBindingImpl;
import com.quarovex.live.databinding.LayoutNoviceTaskBindingImpl;
import com.quarovex.live.databinding.LayoutOtherPartBindingImpl;
import com.quarovex.live.databinding.LayoutPageNodeTestBindingImpl;
import com.quarovex.live.databinding.LayoutPartyCallItemBindingImpl;
import com.quarovex.live.databinding.LayoutPartyInviteButtonBindingImpl;
import com.quarovex.live.databinding.LayoutPartyItemTitleBindingImpl;
import com.quarovex.live.databinding.LayoutPartyNoFaceContentBindingImpl;
import com.quarovex.live.databinding.LayoutPhotoPartBindingImpl;
import com.quarovex.live.databinding.LayoutProfileVideoBindingImpl;
import com.quarovex.live.databinding.LayoutPurchaseGuideBindingImpl;
import com.quarovex.live.databinding.LayoutQuestionAnswerBindingImpl;
import com.quarovex.live.databinding.LayoutRandomLimitBindingImpl;
import com.quarovex.live.databinding.LayoutRandomMatchingBindingImpl;
import com.quarovex.live.databinding.LayoutShopItem2BindingImpl;
import com.quarovex.live.databinding.LayoutSignTaskBindingImpl;
import com.quarovex.live.databinding.LayoutTaskBottomBindingImpl;
import com.quarovex.live.databinding.LayoutVideoPartBindingImpl;
import com.quarovex.live.databinding.LayoutVipBannerItem2BindingImpl;
import com.quarovex.live.databinding.LayoutVipItem2BindingImpl;
import com.quarovex.live.databinding.LayoutVipItemWrapperBindingImpl;
import com.quarovex.live.databinding.LiveRoomFragmentBindingImpl;
import com.quarovex.live.databinding.LiveVideoAddFriendGuideNewBindingImpl;
import com.quarovex.live.databinding.MessageItemFriendStatusWithAvatarBindingImpl;
import com.quarovex.live.databinding.MomentUserDynamicPictureItemBindingImpl;
import com.quarovex.live.databinding.MomentUserDynamicPictureMoreItemBindingImpl;
import com.quarovex.live.databinding.MomentsCommentsInputViewBindingImpl;
import com.quarovex.live.databinding.MomentsDetailHeaderBindingImpl;
import com.quarovex.live.databinding.MomentsInputViewBindingImpl;
import com.quarovex.live.databinding.MomentsTagsDialogBindingImpl;
import com.quarovex.live.databinding.MomentsTagsItemBindingImpl;
import com.quarovex.live.databinding.PopMomentUserDynamicCommentsBindingImpl;
import com.quarovex.live.databinding.PrintItemBindingImpl;
import com.quarovex.live.databinding.StatusViewBindingImpl;
import com.quarovex.live.databinding.StrategyLivingCountdownGuideBindingImpl;
import com.quarovex.live.databinding.TightnessViewLayoutBindingImpl;
import com.quarovex.live.databinding.ViewNetErrorBindingImpl;
import com.quarovex.live.databinding.ViewNetErrorNewBindingImpl;
import com.quarovex.live.databinding.ViewNoFriendBindingImpl;
import com.quarovex.live.databinding.ViewWeekRewardsBindingImpl;
import com.quarovex.live.databinding.ViewWeekRewardsDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding classes for this module. Layouts are numbered
 * 1 to 350 and split over internalGetViewDataBinding0 to 6, with 50 ids per method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local ids from 1 to 350. The initial capacity of
   * 350 matches the number of local ids, so adding layouts means raising it, or the array will
   * grow.
   */
  public static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(350);

  /**
   * Serves local ids 301 to 350, the seventh block of 50. Each case builds a binding only when the
   * view tag is exactly "layout/<layout name>_0". A known id with any other tag throws
   * IllegalArgumentException. An id outside this range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 301: {
        // The constant's equals is called on the tag, so a non-String or mismatched tag only fails
        // the comparison and never throws here.
        if ("layout/layout_live_party_hide_camera_mask_0".equals(tag)) {
          return new LayoutLivePartyHideCameraMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_hide_camera_mask is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/layout_live_party_multi_0".equals(tag)) {
          return new LayoutLivePartyMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_multi is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/layout_live_party_multi_item_0".equals(tag)) {
          return new LayoutLivePartyMultiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_multi_item is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/layout_live_party_single_0".equals(tag)) {
          return new LayoutLivePartySingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_single is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/layout_loading_fairy_board_loading_0".equals(tag)) {
          return new LayoutLoadingFairyBoardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_fairy_board_loading is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/layout_login_item_0".equals(tag)) {
          return new LayoutLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_item is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/layout_match_pc_count_down_0".equals(tag)) {
          return new LayoutMatchPcCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_pc_count_down is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/layout_match_pc_guide_0".equals(tag)) {
          return new LayoutMatchPcGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_pc_guide is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/layout_member_wrapper_0".equals(tag)) {
          return new LayoutMemberWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_wrapper is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_message_empty_guide_0".equals(tag)) {
          return new LayoutMessageEmptyGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_empty_guide is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_novice_task_0".equals(tag)) {
          return new LayoutNoviceTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_novice_task is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_other_part_0".equals(tag)) {
          return new LayoutOtherPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_part is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_page_node_test_0".equals(tag)) {
          return new LayoutPageNodeTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_node_test is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_party_call_item_0".equals(tag)) {
          return new LayoutPartyCallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_party_call_item is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_party_invite_button_0".equals(tag)) {
          return new LayoutPartyInviteButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_party_invite_button is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_party_item_title_0".equals(tag)) {
          return new LayoutPartyItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_party_item_title is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_party_no_face_content_0".equals(tag)) {
          return new LayoutPartyNoFaceContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_party_no_face_content is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_photo_part_0".equals(tag)) {
          return new LayoutPhotoPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_part is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/layout_profile_video_0".equals(tag)) {
          return new LayoutProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_video is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_purchase_guide_0".equals(tag)) {
          return new LayoutPurchaseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchase_guide is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_question_answer_0".equals(tag)) {
          return new LayoutQuestionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_question_answer is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_random_limit_0".equals(tag)) {
          return new LayoutRandomLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_random_limit is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_random_matching_0".equals(tag)) {
          return new LayoutRandomMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_random_matching is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_shop_item_2_0".equals(tag)) {
          return new LayoutShopItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_item_2 is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_sign_task_0".equals(tag)) {
          return new LayoutSignTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign_task is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_task_bottom_0".equals(tag)) {
          return new LayoutTaskBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_bottom is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_video_part_0".equals(tag)) {
          return new LayoutVideoPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_part is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_vip_banner_item_2_0".equals(tag)) {
          return new LayoutVipBannerItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_banner_item_2 is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_vip_item_2_0".equals(tag)) {
          return new LayoutVipItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_item_2 is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_vip_item_wrapper_0".equals(tag)) {
          return new LayoutVipItemWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_item_wrapper is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/live_room_fragment_0".equals(tag)) {
          return new LiveRoomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_fragment is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/live_video_add_friend_guide_new_0".equals(tag)) {
          return new LiveVideoAddFriendGuideNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_video_add_friend_guide_new is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/message_item_friend_status_with_avatar_0".equals(tag)) {
          return new MessageItemFriendStatusWithAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_friend_status_with_avatar is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/moment_user_dynamic_picture_item_0".equals(tag)) {
          return new MomentUserDynamicPictureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moment_user_dynamic_picture_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/moment_user_dynamic_picture_more_item_0".equals(tag)) {
          return new MomentUserDynamicPictureMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moment_user_dynamic_picture_more_item is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/moments_comments_input_view_0".equals(tag)) {
          return new MomentsCommentsInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_comments_input_view is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/moments_detail_header_0".equals(tag)) {
          return new MomentsDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_detail_header is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/moments_input_view_0".equals(tag)) {
          return new MomentsInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_input_view is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/moments_tags_dialog_0".equals(tag)) {
          return new MomentsTagsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_tags_dialog is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/moments_tags_item_0".equals(tag)) {
          return new MomentsTagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_tags_item is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/pop_moment_user_dynamic_comments_0".equals(tag)) {
          return new PopMomentUserDynamicCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_moment_user_dynamic_comments is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/print_item_0".equals(tag)) {
          return new PrintItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/status_view_0".equals(tag)) {
          return new StatusViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for status_view is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/strategy_living_countdown_guide_0".equals(tag)) {
          return new StrategyLivingCountdownGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for strategy_living_countdown_guide is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/tightness_view_layout_0".equals(tag)) {
          return new TightnessViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tightness_view_layout is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/view_net_error_0".equals(tag)) {
          return new ViewNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/view_net_error_new_0".equals(tag)) {
          return new ViewNetErrorNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error_new is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/view_no_friend_0".equals(tag)) {
          return new ViewNoFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_friend is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/view_week_rewards_0".equals(tag)) {
          return new ViewWeekRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_rewards is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/view_week_rewards_dialog_0".equals(tag)) {
          return new ViewWeekRewardsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_rewards_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 301 to 350. getDataBinder routes only ids whose (id - 1) / 50
    // is 6, so this indicates a routing mismatch.
    return null;
  }

  /**
   * Returns the mappers of the libraries this module's layouts depend on, so their bindings are
   * found too. A new dependency must be added here as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.architecture.DataBinderMapperImpl());
    result.add(new com.common.debugmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id back into its name through BrIdLookup.sKeys. The result for an
   * unknown id depends on that lookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.sKeys.get(localId);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not in
   * internalLayoutIdLookup. Throws when the view has no tag, or when the tag does not match the
   * layout registered for that id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so local ids must start at 1. A
    // layout id this module does not map yields 0 and falls through to the null return below.
    if (localizedLayoutId > 0) {
      // The tag is needed to check which layout variant the view was inflated from. A view without
      // one cannot be bound, so this throws instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        // Covers local ids 301 to 350. A local id above 350 gives methodIndex 7 or more, matches
        // no case, and returns null.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Resolves a tag such as "layout/view_no_friend_0" to its layout id, or returns 0 when no entry
   * exists.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // A missing key gives null, which is mapped to 0 so the int return never unboxes a null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. Returns null for a null or empty array, and for a layout id this module
   * does not map. When the first view has no tag it throws, as the single-view version does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check must come before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view path: 0 means the layout id is absent, and only
    // positive local ids are mapped.
    if (internalLayoutIdLookup.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null){
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Static nested holder: the JVM initializes layoutIds only when this class is first used, not
   * when the mapper is loaded.
   */
  public static class LayoutIdHolder {
    /**
     * Keyed by full tag strings in the "layout/<name>_0" form checked above. The capacity of 350
     * matches the number of local layout ids.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(350);
  }
}
