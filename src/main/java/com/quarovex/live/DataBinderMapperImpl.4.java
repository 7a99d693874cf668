package com.quarovex.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovex.live.databinding.FragmentLivingStrategyBindingImpl;
import com.quarovex.live.databinding.FragmentMember2BindingImpl;
import com.quarovex.live.databinding.FragmentMessageBindingImpl;
import com.quarovex.live.databinding.FragmentMineProfileBindingImpl;
import com.quarovex.live.databinding.FragmentMissionRuleBindingImpl;
import com.quarovex.live.databinding.FragmentMomentUserDynamicMoreBindingImpl;
import com.quarovex.live.databinding.FragmentMomentUserDynamicPictureItemBindingImpl;
import com.quarovex.live.databinding.FragmentMomentUserDynamicPreviewBindingImpl;
import com.quarovex.live.databinding.FragmentMomentsBindingImpl;
import com.quarovex.live.databinding.FragmentMomentsChildBindingImpl;
import com.quarovex.live.databinding.FragmentMomentsLikesBindingImpl;
import com.quarovex.live.databinding.FragmentMomentsMessagessBindingImpl;
import com.quarovex.live.databinding.FragmentMomentsPreviewBindingImpl;
import com.quarovex.live.databinding.FragmentMomentsTabBindingImpl;
import com.quarovex.live.databinding.FragmentNewStyleShopBindingImpl;
import com.quarovex.live.databinding.FragmentOfficialMessageBindingImpl;
import com.quarovex.live.databinding.FragmentPartyCallListBindingImpl;
import com.quarovex.live.databinding.FragmentPartyCloseFriendsBindingImpl;
import com.quarovex.live.databinding.FragmentPartyFriendsBindingImpl;
import com.quarovex.live.databinding.FragmentPartyUserListBindingImpl;
import com.quarovex.live.databinding.FragmentPassivePartyBindingImpl;
import com.quarovex.live.databinding.FragmentProfileBindingImpl;
import com.quarovex.live.databinding.FragmentProfileFullBindingImpl;
import com.quarovex.live.databinding.FragmentProfileInfoBindingImpl;
import com.quarovex.live.databinding.FragmentProfileVideoListBindingImpl;
import com.quarovex.live.databinding.FragmentProfileVideoPreviewBindingImpl;
import com.quarovex.live.databinding.FragmentRandomMatchHistoryBindingImpl;
import com.quarovex.live.databinding.FragmentRankBindingImpl;
import com.quarovex.live.databinding.FragmentRankChildBindingImpl;
import com.quarovex.live.databinding.FragmentRankVideoListBindingImpl;
import com.quarovex.live.databinding.FragmentShop2BindingImpl;
import com.quarovex.live.databinding.FragmentShopBindingImpl;
import com.quarovex.live.databinding.FragmentShopStyle2BindingImpl;
import com.quarovex.live.databinding.FragmentThreeStyleShopBindingImpl;
import com.quarovex.live.databinding.FragmentTranslateLanguageBindingImpl;
import com.quarovex.live.databinding.FragmentVideoLivingBindingImpl;
import com.quarovex.live.databinding.FragmentVideoMatchBindingImpl;
import com.quarovex.live.databinding.FragmentVisitorListBindingImpl;
import com.quarovex.live.databinding.FriendHeaderItemBindingImpl;
import com.quarovex.live.databinding.GiftLayout2BindingImpl;
import com.quarovex.live.databinding.GiftLayoutBindingImpl;
import com.quarovex.live.databinding.GroupMatchInputViewBindingImpl;
import com.quarovex.live.databinding.GroupMatchVideoAddFriendGuideNewBindingImpl;
import com.quarovex.live.databinding.HeartMatchItemBindingImpl;
import com.quarovex.live.databinding.ImGiftLayoutBindingImpl;
import com.quarovex.live.databinding.InputEmojiGifItemBindingImpl;
import com.quarovex.live.databinding.InputEmojiNetErrorBindingImpl;
import com.quarovex.live.databinding.ItemAccountSettingBindingImpl;
import com.quarovex.live.databinding.ItemBlackUserBindingImpl;
import com.quarovex.live.databinding.ItemCardProfileImageBindingImpl;

/**
 * Maps the integer layout ids 151 to 200 to their binding classes. Each id gets exactly one
 * binding class and one expected root tag. The ids follow the layout names in alphabetical order:
 * fragment_shop (181) comes before fragment_shop_2 (182), and friend_header_item (189) follows
 * fragment_visitor_list (188). Keep that order when adding a layout, or a lookup by name and a
 * lookup by id will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids double as case labels below. Java accepts them as labels only because they are
   * static final int constants. Two constants with the same value would fail to compile as
   * duplicate case labels, so every new layout needs an unused number.
   */
  private static final int LAYOUT_FRAGMENTLIVINGSTRATEGY = 151;

  private static final int LAYOUT_FRAGMENTMEMBER2 = 152;

  private static final int LAYOUT_FRAGMENTMESSAGE = 153;

  private static final int LAYOUT_FRAGMENTMINEPROFILE = 154;

  private static final int LAYOUT_FRAGMENTMISSIONRULE = 155;

  private static final int LAYOUT_FRAGMENTMOMENTUSERDYNAMICMORE = 156;

  private static final int LAYOUT_FRAGMENTMOMENTUSERDYNAMICPICTUREITEM = 157;

  private static final int LAYOUT_FRAGMENTMOMENTUSERDYNAMICPREVIEW = 158;

  private static final int LAYOUT_FRAGMENTMOMENTS = 159;

  private static final int LAYOUT_FRAGMENTMOMENTSCHILD = 160;

  private static final int LAYOUT_FRAGMENTMOMENTSLIKES = 161;

  private static final int LAYOUT_FRAGMENTMOMENTSMESSAGESS = 162;

  private static final int LAYOUT_FRAGMENTMOMENTSPREVIEW = 163;

  private static final int LAYOUT_FRAGMENTMOMENTSTAB = 164;

  private static final int LAYOUT_FRAGMENTNEWSTYLESHOP = 165;

  private static final int LAYOUT_FRAGMENTOFFICIALMESSAGE = 166;

  private static final int LAYOUT_FRAGMENTPARTYCALLLIST = 167;

  private static final int LAYOUT_FRAGMENTPARTYCLOSEFRIENDS = 168;

  private static final int LAYOUT_FRAGMENTPARTYFRIENDS = 169;

  private static final int LAYOUT_FRAGMENTPARTYUSERLIST = 170;

  private static final int LAYOUT_FRAGMENTPASSIVEPARTY = 171;

  private static final int LAYOUT_FRAGMENTPROFILE = 172;

  private static final int LAYOUT_FRAGMENTPROFILEFULL = 173;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 174;

  private static final int LAYOUT_FRAGMENTPROFILEVIDEOLIST = 175;

  private static final int LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW = 176;

  private static final int LAYOUT_FRAGMENTRANDOMMATCHHISTORY = 177;

  private static final int LAYOUT_FRAGMENTRANK = 178;

  private static final int LAYOUT_FRAGMENTRANKCHILD = 179;

  private static final int LAYOUT_FRAGMENTRANKVIDEOLIST = 180;

  private static final int LAYOUT_FRAGMENTSHOP = 181;

  private static final int LAYOUT_FRAGMENTSHOP2 = 182;

  private static final int LAYOUT_FRAGMENTSHOPSTYLE2 = 183;

  private static final int LAYOUT_FRAGMENTTHREESTYLESHOP = 184;

  private static final int LAYOUT_FRAGMENTTRANSLATELANGUAGE = 185;

  private static final int LAYOUT_FRAGMENTVIDEOLIVING = 186;

  private static final int LAYOUT_FRAGMENTVIDEOMATCH = 187;

  private static final int LAYOUT_FRAGMENTVISITORLIST = 188;

  private static final int LAYOUT_FRIENDHEADERITEM = 189;

  private static final int LAYOUT_GIFTLAYOUT = 190;

  private static final int LAYOUT_GIFTLAYOUT2 = 191;

  private static final int LAYOUT_GROUPMATCHINPUTVIEW = 192;

  private static final int LAYOUT_GROUPMATCHVIDEOADDFRIENDGUIDENEW = 193;

  private static final int LAYOUT_HEARTMATCHITEM = 194;

  private static final int LAYOUT_IMGIFTLAYOUT = 195;

  private static final int LAYOUT_INPUTEMOJIGIFITEM = 196;

  private static final int LAYOUT_INPUTEMOJINETERROR = 197;

  private static final int LAYOUT_ITEMACCOUNTSETTING = 198;

  private static final int LAYOUT_ITEMBLACKUSER = 199;

  private static final int LAYOUT_ITEMCARDPROFILEIMAGE = 200;

  /**
   * Builds the binding for a view inflated from one of the layouts numbered 151 to 200. Each call
   * returns a new binding instance; nothing is cached here. An id outside this band returns null
   * instead of throwing, so callers must treat null as "not handled here". An id inside the band
   * with a wrong tag throws instead.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the numeric id alone. The tag is checked only after a case is picked, so a
    // view with a valid tag for another layout still fails if the id does not match it.
    switch(internalId) {
      // Every case below repeats the same two steps: compare the tag, then either construct or
      // throw. Changing one case's layout name means changing its constant, tag string and message
      // together.
      case  LAYOUT_FRAGMENTLIVINGSTRATEGY: {
        // The tag is the root view's layout tag, "layout/" plus the layout file name plus "_0",
        // and must match exactly. Calling equals on the literal keeps a null tag from causing a
        // NullPointerException. A null tag simply fails the check, and the message then reads
        // "Received: null".
        if ("layout/fragment_living_strategy_0".equals(tag)) {
          return new FragmentLivingStrategyBindingImpl(component, view);
        }
        // A tag mismatch means the view was not inflated from this layout, or its tag was changed
        // after inflation. Throwing here stops a binding from being attached to a view tree that
        // lacks the views it expects.
        throw new IllegalArgumentException("The tag for fragment_living_strategy is invalid. Received: " + tag);
      }
      // The tag keeps the underscore from the file name, "fragment_member_2_0", while the class
      // and constant drop it. Only the string is compared at runtime, so the class name is not a
      // guide to the expected tag.
      case  LAYOUT_FRAGMENTMEMBER2: {
        if ("layout/fragment_member_2_0".equals(tag)) {
          return new FragmentMember2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEPROFILE: {
        if ("layout/fragment_mine_profile_0".equals(tag)) {
          return new FragmentMineProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMISSIONRULE: {
        if ("layout/fragment_mission_rule_0".equals(tag)) {
          return new FragmentMissionRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mission_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTUSERDYNAMICMORE: {
        if ("layout/fragment_moment_user_dynamic_more_0".equals(tag)) {
          return new FragmentMomentUserDynamicMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_user_dynamic_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTUSERDYNAMICPICTUREITEM: {
        if ("layout/fragment_moment_user_dynamic_picture_item_0".equals(tag)) {
          return new FragmentMomentUserDynamicPictureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_user_dynamic_picture_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTUSERDYNAMICPREVIEW: {
        if ("layout/fragment_moment_user_dynamic_preview_0".equals(tag)) {
          return new FragmentMomentUserDynamicPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_user_dynamic_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTS: {
        if ("layout/fragment_moments_0".equals(tag)) {
          return new FragmentMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSCHILD: {
        if ("layout/fragment_moments_child_0".equals(tag)) {
          return new FragmentMomentsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSLIKES: {
        if ("layout/fragment_moments_likes_0".equals(tag)) {
          return new FragmentMomentsLikesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_likes is invalid. Received: " + tag);
      }
      // The tag string must keep the file's "messagess" spelling exactly as it stands. Changing
      // the spelling here alone makes every view from that layout throw.
      case  LAYOUT_FRAGMENTMOMENTSMESSAGESS: {
        if ("layout/fragment_moments_messagess_0".equals(tag)) {
          return new FragmentMomentsMessagessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_messagess is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSPREVIEW: {
        if ("layout/fragment_moments_preview_0".equals(tag)) {
          return new FragmentMomentsPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSTAB: {
        if ("layout/fragment_moments_tab_0".equals(tag)) {
          return new FragmentMomentsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTYLESHOP: {
        if ("layout/fragment_new_style_shop_0".equals(tag)) {
          return new FragmentNewStyleShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_style_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIALMESSAGE: {
        if ("layout/fragment_official_message_0".equals(tag)) {
          return new FragmentOfficialMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTYCALLLIST: {
        if ("layout/fragment_party_call_list_0".equals(tag)) {
          return new FragmentPartyCallListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party_call_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTYCLOSEFRIENDS: {
        if ("layout/fragment_party_close_friends_0".equals(tag)) {
          return new FragmentPartyCloseFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party_close_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTYFRIENDS: {
        if ("layout/fragment_party_friends_0".equals(tag)) {
          return new FragmentPartyFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTYUSERLIST: {
        if ("layout/fragment_party_user_list_0".equals(tag)) {
          return new FragmentPartyUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSIVEPARTY: {
        if ("layout/fragment_passive_party_0".equals(tag)) {
          return new FragmentPassivePartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passive_party is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEFULL: {
        if ("layout/fragment_profile_full_0".equals(tag)) {
          return new FragmentProfileFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_full is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINFO: {
        if ("layout/fragment_profile_info_0".equals(tag)) {
          return new FragmentProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEVIDEOLIST: {
        if ("layout/fragment_profile_video_list_0".equals(tag)) {
          return new FragmentProfileVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW: {
        if ("layout/fragment_profile_video_preview_0".equals(tag)) {
          return new FragmentProfileVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANDOMMATCHHISTORY: {
        if ("layout/fragment_random_match_history_0".equals(tag)) {
          return new FragmentRandomMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_random_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKCHILD: {
        if ("layout/fragment_rank_child_0".equals(tag)) {
          return new FragmentRankChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKVIDEOLIST: {
        if ("layout/fragment_rank_video_list_0".equals(tag)) {
          return new FragmentRankVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_video_list is invalid. Received: " + tag);
      }
      // fragment_shop (181), fragment_shop_2 (182) and fragment_shop_style2 (183) are three
      // separate layouts with three separate bindings. A tag for one is rejected by the others,
      // for example "layout/fragment_shop_0" under id 182.
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP2: {
        if ("layout/fragment_shop_2_0".equals(tag)) {
          return new FragmentShop2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_2 is invalid. Received: " + tag);
      }
      // No underscore comes before the 2 here: the expected tag is
      // "layout/fragment_shop_style2_0", not "layout/fragment_shop_style_2_0".
      case  LAYOUT_FRAGMENTSHOPSTYLE2: {
        if ("layout/fragment_shop_style2_0".equals(tag)) {
          return new FragmentShopStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_style2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHREESTYLESHOP: {
        if ("layout/fragment_three_style_shop_0".equals(tag)) {
          return new FragmentThreeStyleShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_three_style_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATELANGUAGE: {
        if ("layout/fragment_translate_language_0".equals(tag)) {
          return new FragmentTranslateLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIVING: {
        if ("layout/fragment_video_living_0".equals(tag)) {
          return new FragmentVideoLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_living is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOMATCH: {
        if ("layout/fragment_video_match_0".equals(tag)) {
          return new FragmentVideoMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_match is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITORLIST: {
        if ("layout/fragment_visitor_list_0".equals(tag)) {
          return new FragmentVisitorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visitor_list is invalid. Received: " + tag);
      }
      // From here on the layouts do not start with "fragment_", but the same tag rule applies. For
      // example, friend_header_item expects "layout/friend_header_item_0".
      case  LAYOUT_FRIENDHEADERITEM: {
        if ("layout/friend_header_item_0".equals(tag)) {
          return new FriendHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTLAYOUT: {
        if ("layout/gift_layout_0".equals(tag)) {
          return new GiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_layout is invalid. Received: " + tag);
      }
      // gift_layout (190) and gift_layout2 (191) are distinct. "layout/gift_layout2_0" is accepted
      // only under id 191, and "layout/gift_layout_0" only under id 190.
      case  LAYOUT_GIFTLAYOUT2: {
        if ("layout/gift_layout2_0".equals(tag)) {
          return new GiftLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPMATCHINPUTVIEW: {
        if ("layout/group_match_input_view_0".equals(tag)) {
          return new GroupMatchInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_match_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPMATCHVIDEOADDFRIENDGUIDENEW: {
        if ("layout/group_match_video_add_friend_guide_new_0".equals(tag)) {
          return new GroupMatchVideoAddFriendGuideNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_match_video_add_friend_guide_new is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARTMATCHITEM: {
        if ("layout/heart_match_item_0".equals(tag)) {
          return new HeartMatchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heart_match_item is invalid. Received: " + tag);
      }
      // im_gift_layout (195) has its own id and tag, separate from both gift layouts above. Its
      // tag is not accepted under 190 or 191.
      case  LAYOUT_IMGIFTLAYOUT: {
        if ("layout/im_gift_layout_0".equals(tag)) {
          return new ImGiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_gift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTEMOJIGIFITEM: {
        if ("layout/input_emoji_gif_item_0".equals(tag)) {
          return new InputEmojiGifItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_emoji_gif_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTEMOJINETERROR: {
        if ("layout/input_emoji_net_error_0".equals(tag)) {
          return new InputEmojiNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_emoji_net_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTSETTING: {
        if ("layout/item_account_setting_0".equals(tag)) {
          return new ItemAccountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLACKUSER: {
        if ("layout/item_black_user_0".equals(tag)) {
          return new ItemBlackUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDPROFILEIMAGE: {
        if ("layout/item_card_profile_image_0".equals(tag)) {
          return new ItemCardProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_profile_image is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 cases, since every matched case either
    // returns or throws. Returning null lets the caller try another mapping instead of failing
    // here.
    return null;
  }

}
