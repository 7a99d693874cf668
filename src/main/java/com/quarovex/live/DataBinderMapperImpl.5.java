package com.quarovex.live;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovex.live.databinding.ItemCardProfileVideoBindingImpl;
import com.quarovex.live.databinding.ItemCashCurrencyBindingImpl;
import com.quarovex.live.databinding.ItemCommonBannerImageBindingImpl;
import com.quarovex.live.databinding.ItemCommonImageBindingImpl;
import com.quarovex.live.databinding.ItemDiamondShopBindingImpl;
import com.quarovex.live.databinding.ItemDiamondShopStyle2BindingImpl;
import com.quarovex.live.databinding.ItemDiamondShopStyle3BindingImpl;
import com.quarovex.live.databinding.ItemDiamondShopStyle4BindingImpl;
import com.quarovex.live.databinding.ItemDreamBannerProfileImageBindingImpl;
import com.quarovex.live.databinding.ItemDreamLoverBBindingImpl;
import com.quarovex.live.databinding.ItemDreamLoverBindingImpl;
import com.quarovex.live.databinding.ItemDreamNearbyBindingImpl;
import com.quarovex.live.databinding.ItemFairyBoardStyleAvatarBindingImpl;
import com.quarovex.live.databinding.ItemFairyBoardStyleVideoBindingImpl;
import com.quarovex.live.databinding.ItemFragmentShopBindingImpl;
import com.quarovex.live.databinding.ItemFragmentShopStyle2BindingImpl;
import com.quarovex.live.databinding.ItemFriendBindingImpl;
import com.quarovex.live.databinding.ItemFriendsTitleBindingImpl;
import com.quarovex.live.databinding.ItemFullProfileImageBindingImpl;
import com.quarovex.live.databinding.ItemGroupMatchDialogAvaterBindingImpl;
import com.quarovex.live.databinding.ItemGroupMatchReportDialogAvaterBindingImpl;
import com.quarovex.live.databinding.ItemHeartMatchHistoryBindingImpl;
import com.quarovex.live.databinding.ItemMomentBindingImpl;
import com.quarovex.live.databinding.ItemMomentCommentBindingImpl;
import com.quarovex.live.databinding.ItemMomentCommentSubBindingImpl;
import com.quarovex.live.databinding.ItemMomentDetailImageBindingImpl;
import com.quarovex.live.databinding.ItemMomentFriendBindingImpl;
import com.quarovex.live.databinding.ItemMomentImageBindingImpl;
import com.quarovex.live.databinding.ItemMomentImageChildBindingImpl;
import com.quarovex.live.databinding.ItemMomentLikeAvatarBindingImpl;
import com.quarovex.live.databinding.ItemMomentLikeBindingImpl;
import com.quarovex.live.databinding.ItemMomentMessageBindingImpl;
import com.quarovex.live.databinding.ItemMomentMultiPhotoBindingImpl;
import com.quarovex.live.databinding.ItemMomentNewBindingImpl;
import com.quarovex.live.databinding.ItemMomentPhoto1BindingImpl;
import com.quarovex.live.databinding.ItemMomentPhoto2BindingImpl;
import com.quarovex.live.databinding.ItemMomentPhoto3BindingImpl;
import com.quarovex.live.databinding.ItemMomentPhoto4BindingImpl;
import com.quarovex.live.databinding.ItemMomentPhoto5BindingImpl;
import com.quarovex.live.databinding.ItemMomentPhotoBindingImpl;
import com.quarovex.live.databinding.ItemMomentPhotoRvBindingImpl;
import com.quarovex.live.databinding.ItemMomentPhotoRvItemBindingImpl;
import com.quarovex.live.databinding.ItemMomentPreviewImageBindingImpl;
import com.quarovex.live.databinding.ItemMomentStarBindingImpl;
import com.quarovex.live.databinding.ItemMomentStarPhotoRvItemBindingImpl;
import com.quarovex.live.databinding.ItemMomentVideoBindingImpl;
import com.quarovex.live.databinding.ItemOfficialMessageBindingImpl;
import com.quarovex.live.databinding.ItemPartyCloseFriendBindingImpl;
import com.quarovex.live.databinding.ItemPartyFriendBindingImpl;
import com.quarovex.live.databinding.ItemProfileGridPhotoBindingImpl;

/**
 * Mapper from layout ids to generated binding classes. The method shown handles ids 201 to 250,
 * one case per item layout, with ids running in the alphabetical order of the layout names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Turns a layout id into the matching view binding for one range of item layouts,
   * checking the layout tag and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns a new binding or throws, so no case falls through into the next. An
    // id outside 201 to 250 reaches no case and ends at the null return below. Switch labels must
    // be distinct, so a new layout needs an id not already used here.
    switch (internalId) {
      // Each case first checks the root view's tag against the expected string, then builds the
      // binding class for that layout. A wrong tag throws instead of returning a binding built on
      // the wrong view tree.
      case 201: {
        // The literal is the receiver, so a null tag makes equals return false and the case throws
        // IllegalArgumentException, not NullPointerException. The tag is an Object, so a
        // non-String tag also fails the match. The match is exact: the "layout/" prefix, the
        // layout name and the "_0" suffix must all be present. For example,
        // "layout/item_card_profile_video" without "_0" is rejected.
        if ("layout/item_card_profile_video_0".equals(tag)) {
          return new ItemCardProfileVideoBindingImpl(component, view);
        }
        // The message names the layout and the received tag. String concatenation prints a null
        // tag as "null", so a missing tag and a mismatched one are both visible in the exception
        // text.
        throw new IllegalArgumentException("The tag for item_card_profile_video is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_cash_currency_0".equals(tag)) {
          return new ItemCashCurrencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_currency is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_common_banner_image_0".equals(tag)) {
          return new ItemCommonBannerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_banner_image is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_common_image_0".equals(tag)) {
          return new ItemCommonImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_image is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_diamond_shop_0".equals(tag)) {
          return new ItemDiamondShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_diamond_shop_style2_0".equals(tag)) {
          return new ItemDiamondShopStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop_style2 is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_diamond_shop_style3_0".equals(tag)) {
          return new ItemDiamondShopStyle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop_style3 is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_diamond_shop_style4_0".equals(tag)) {
          return new ItemDiamondShopStyle4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop_style4 is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_dream_banner_profile_image_0".equals(tag)) {
          return new ItemDreamBannerProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dream_banner_profile_image is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_dream_lover_0".equals(tag)) {
          return new ItemDreamLoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dream_lover is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_dream_lover_b_0".equals(tag)) {
          return new ItemDreamLoverBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dream_lover_b is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_dream_nearby_0".equals(tag)) {
          return new ItemDreamNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dream_nearby is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_fairy_board_style_avatar_0".equals(tag)) {
          return new ItemFairyBoardStyleAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fairy_board_style_avatar is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_fairy_board_style_video_0".equals(tag)) {
          return new ItemFairyBoardStyleVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fairy_board_style_video is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_fragment_shop_0".equals(tag)) {
          return new ItemFragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_shop is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_fragment_shop_style2_0".equals(tag)) {
          return new ItemFragmentShopStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_shop_style2 is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_friend_0".equals(tag)) {
          return new ItemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_friends_title_0".equals(tag)) {
          return new ItemFriendsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_title is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_full_profile_image_0".equals(tag)) {
          return new ItemFullProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_full_profile_image is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_group_match_dialog_avater_0".equals(tag)) {
          return new ItemGroupMatchDialogAvaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_match_dialog_avater is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_group_match_report_dialog_avater_0".equals(tag)) {
          return new ItemGroupMatchReportDialogAvaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_match_report_dialog_avater is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_heart_match_history_0".equals(tag)) {
          return new ItemHeartMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_match_history is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_moment_0".equals(tag)) {
          return new ItemMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_moment_comment_0".equals(tag)) {
          return new ItemMomentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_comment is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_moment_comment_sub_0".equals(tag)) {
          return new ItemMomentCommentSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_comment_sub is invalid. Received: " + tag);
      }
      // The name here is "friends_title", with an "s", while 217 is "friend". Tag and class must
      // stay consistent with each other, because a one-letter slip in either string breaks the
      // match.
      case 226: {
        if ("layout/item_moment_detail_image_0".equals(tag)) {
          // The spelling "avater" is part of the tag string and the class name. The check compares
          // the exact characters, so changing the spelling in only one place makes every inflation
          // of this layout throw.
          return new ItemMomentDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_detail_image is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_moment_friend_0".equals(tag)) {
          return new ItemMomentFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_friend is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_moment_image_0".equals(tag)) {
          return new ItemMomentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_image is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_moment_image_child_0".equals(tag)) {
          return new ItemMomentImageChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_image_child is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_moment_like_0".equals(tag)) {
          return new ItemMomentLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_like is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_moment_like_avatar_0".equals(tag)) {
          // This is the last id in this method's range. An id of 251 or above finds no case and
          // returns null.
          return new ItemMomentLikeAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_like_avatar is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_moment_message_0".equals(tag)) {
          return new ItemMomentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_message is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_moment_multi_photo_0".equals(tag)) {
          return new ItemMomentMultiPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_multi_photo is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_moment_new_0".equals(tag)) {
          return new ItemMomentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_new is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_moment_photo_0".equals(tag)) {
          return new ItemMomentPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_moment_photo_1_0".equals(tag)) {
          return new ItemMomentPhoto1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_1 is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_moment_photo_2_0".equals(tag)) {
          return new ItemMomentPhoto2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_2 is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_moment_photo_3_0".equals(tag)) {
          return new ItemMomentPhoto3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_3 is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_moment_photo_4_0".equals(tag)) {
          return new ItemMomentPhoto4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_4 is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_moment_photo_5_0".equals(tag)) {
          return new ItemMomentPhoto5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_5 is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_moment_photo_rv_0".equals(tag)) {
          return new ItemMomentPhotoRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_rv is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_moment_photo_rv_item_0".equals(tag)) {
          return new ItemMomentPhotoRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo_rv_item is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_moment_preview_image_0".equals(tag)) {
          return new ItemMomentPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_preview_image is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_moment_star_0".equals(tag)) {
          return new ItemMomentStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_star is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_moment_star_photo_rv_item_0".equals(tag)) {
          return new ItemMomentStarPhotoRvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_star_photo_rv_item is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_moment_video_0".equals(tag)) {
          return new ItemMomentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_video is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_official_message_0".equals(tag)) {
          return new ItemOfficialMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_message is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_party_close_friend_0".equals(tag)) {
          return new ItemPartyCloseFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_party_close_friend is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_party_friend_0".equals(tag)) {
          return new ItemPartyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_party_friend is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/item_profile_grid_photo_0".equals(tag)) {
          return new ItemProfileGridPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_grid_photo is invalid. Received: " + tag);
      }
    }
    // Null here means the id belongs to none of the layouts in this method. It does not mean the
    // tag failed the check, because a failed tag check always throws inside its case.
    return null;
  }

}
