package com.quarovex.live;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Maps data binding layout tags to their layout resource ids.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This separate table maps int keys to int values. It stores them in parallel sorted arrays
   * without boxing, and 350 is only the starting size before those arrays grow. Lookups use binary
   * search, so a get on 350 entries takes at most 9 comparisons. get(key) returns 0 for an absent
   * key. A reader that must tell a missing key from a stored 0 has to use get(key, default) or
   * indexOfKey.
   */
  public static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(350);

  // Holder of layout-tag-to-id entries.
  public static class LayoutIdHolder {
    /**
     * The initial capacity of 350 matches the 350 puts in the static block below. HashMap rounds
     * it up to a table of 512 buckets, and with the default load factor of 0.75 the resize
     * threshold is 384, so filling the map never triggers a rehash. If 35 or more entries are
     * added without raising this number, the map still works but resizes once while it is filled.
     * The field is final, so the reference cannot be reassigned, but the map contents can still be
     * changed with put or remove.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(350);

    static {
      // This block runs when LayoutIdHolder is first initialized. The language delays that until
      // layoutIds is first used, not when DataBinderMapperImpl loads, so the entries cost nothing
      // until the first lookup. Class initialization also ensures every put here completes before
      // any thread can read the map through this class. Each key is "layout/" plus the layout file
      // name plus "_0", so activity_black_list gives "layout/activity_black_list_0". For a key not
      // listed here, get returns null rather than an id. A caller that unboxes that result into an
      // int without checking for null throws NullPointerException.
      layoutIds.put("layout/activity_black_list_0", com.quarovex.live.R.layout.activity_black_list);
      // Entries are kept in alphabetical order of layout name only to make them easier to read.
      // HashMap ignores insertion order, so where a line sits has no effect on lookups. If a key
      // were repeated, the later put would replace the earlier one without any error, so each
      // layout name must appear exactly once.
      layoutIds.put("layout/activity_burn_image_0", com.quarovex.live.R.layout.activity_burn_image);
      layoutIds.put("layout/activity_close_friends_0", com.quarovex.live.R.layout.activity_close_friends);
      // The key string must match the layout file name character for character, exactly as written
      // here, including activity_develoer. If the layout file is renamed, the R.layout reference
      // stops compiling and must change. The string key must also be changed by hand, or it
      // silently stops matching the tag.
      layoutIds.put("layout/activity_develoer_0", com.quarovex.live.R.layout.activity_develoer);
      layoutIds.put("layout/activity_edit_profile_0", com.quarovex.live.R.layout.activity_edit_profile);
      layoutIds.put("layout/activity_email_login_0", com.quarovex.live.R.layout.activity_email_login);
      layoutIds.put("layout/activity_feedback_0", com.quarovex.live.R.layout.activity_feedback);
      layoutIds.put("layout/activity_im_chat_0", com.quarovex.live.R.layout.activity_im_chat);
      layoutIds.put("layout/activity_interest_edit_0", com.quarovex.live.R.layout.activity_interest_edit);
      layoutIds.put("layout/activity_invitation_code_0", com.quarovex.live.R.layout.activity_invitation_code);
      layoutIds.put("layout/activity_login_0", com.quarovex.live.R.layout.activity_login);
      layoutIds.put("layout/activity_main_0", com.quarovex.live.R.layout.activity_main);
      layoutIds.put("layout/activity_match_history_0", com.quarovex.live.R.layout.activity_match_history);
      layoutIds.put("layout/activity_member_0", com.quarovex.live.R.layout.activity_member);
      // The "_0" suffix is added even when the layout name already ends in a digit, so
      // activity_member_2 becomes "layout/activity_member_2_0". That key is separate from
      // "layout/activity_member_0" on the line above. Lookup uses the exact string, never a
      // prefix, so one entry never stands in for the other.
      layoutIds.put("layout/activity_member_2_0", com.quarovex.live.R.layout.activity_member_2);
      layoutIds.put("layout/activity_mine_profile_0", com.quarovex.live.R.layout.activity_mine_profile);
      layoutIds.put("layout/activity_mission_rewards_0", com.quarovex.live.R.layout.activity_mission_rewards);
      layoutIds.put("layout/activity_moment_create_0", com.quarovex.live.R.layout.activity_moment_create);
      layoutIds.put("layout/activity_moment_detail_0", com.quarovex.live.R.layout.activity_moment_detail);
      layoutIds.put("layout/activity_moment_user_dynamic_0", com.quarovex.live.R.layout.activity_moment_user_dynamic);
      layoutIds.put("layout/activity_register_0", com.quarovex.live.R.layout.activity_register);
      layoutIds.put("layout/activity_register_b_0", com.quarovex.live.R.layout.activity_register_b);
      layoutIds.put("layout/activity_resume_splash_ads_0", com.quarovex.live.R.layout.activity_resume_splash_ads);
      layoutIds.put("layout/activity_settings_0", com.quarovex.live.R.layout.activity_settings);
      layoutIds.put("layout/activity_shop_0", com.quarovex.live.R.layout.activity_shop);
      // shop and shop_2 are two separate layouts with separate ids, so each needs its own entry.
      // The same holds for fragment_shop and fragment_shop_2 further down.
      layoutIds.put("layout/activity_shop_2_0", com.quarovex.live.R.layout.activity_shop_2);
      layoutIds.put("layout/activity_splash_acitivity_0", com.quarovex.live.R.layout.activity_splash_acitivity);
      layoutIds.put("layout/activity_webview_0", com.quarovex.live.R.layout.activity_webview);
      layoutIds.put("layout/adapter_item_card_0", com.quarovex.live.R.layout.adapter_item_card);
      layoutIds.put("layout/adapter_item_pay_list_0", com.quarovex.live.R.layout.adapter_item_pay_list);
      layoutIds.put("layout/adapter_library_0", com.quarovex.live.R.layout.adapter_library);
      layoutIds.put("layout/alpha_mp4_layout_0", com.quarovex.live.R.layout.alpha_mp4_layout);
      layoutIds.put("layout/approach_view_layout_0", com.quarovex.live.R.layout.approach_view_layout);
      layoutIds.put("layout/charge_gift_layout_0", com.quarovex.live.R.layout.charge_gift_layout);
      layoutIds.put("layout/close_friend_pop_item_body_0", com.quarovex.live.R.layout.close_friend_pop_item_body);
      layoutIds.put("layout/close_friend_pop_item_body_item_0", com.quarovex.live.R.layout.close_friend_pop_item_body_item);
      layoutIds.put("layout/close_friend_pop_item_foot_0", com.quarovex.live.R.layout.close_friend_pop_item_foot);
      layoutIds.put("layout/close_friend_pop_item_foot_item_0", com.quarovex.live.R.layout.close_friend_pop_item_foot_item);
      layoutIds.put("layout/close_friend_pop_item_head_0", com.quarovex.live.R.layout.close_friend_pop_item_head);
      layoutIds.put("layout/close_friend_pop_layout_0", com.quarovex.live.R.layout.close_friend_pop_layout);
      layoutIds.put("layout/close_friend_pop_tips_layout_0", com.quarovex.live.R.layout.close_friend_pop_tips_layout);
      layoutIds.put("layout/close_friends_item_0", com.quarovex.live.R.layout.close_friends_item);
      layoutIds.put("layout/common_banner_0", com.quarovex.live.R.layout.common_banner);
      layoutIds.put("layout/common_banner_no_margin_0", com.quarovex.live.R.layout.common_banner_no_margin);
      layoutIds.put("layout/conversation_banner_0", com.quarovex.live.R.layout.conversation_banner);
      layoutIds.put("layout/conversation_close_friends_0", com.quarovex.live.R.layout.conversation_close_friends);
      layoutIds.put("layout/conversation_fiery_0", com.quarovex.live.R.layout.conversation_fiery);
      layoutIds.put("layout/conversation_moments_0", com.quarovex.live.R.layout.conversation_moments);
      layoutIds.put("layout/conversation_nofity_0", com.quarovex.live.R.layout.conversation_nofity);
      layoutIds.put("layout/conversation_reward_0", com.quarovex.live.R.layout.conversation_reward);
      layoutIds.put("layout/conversation_reward_free_vip_0", com.quarovex.live.R.layout.conversation_reward_free_vip);
      layoutIds.put("layout/dialog_ads_vip_0", com.quarovex.live.R.layout.dialog_ads_vip);
      layoutIds.put("layout/dialog_avatar_tips_0", com.quarovex.live.R.layout.dialog_avatar_tips);
      layoutIds.put("layout/dialog_base_bottom_web_dialog_0", com.quarovex.live.R.layout.dialog_base_bottom_web_dialog);
      layoutIds.put("layout/dialog_beauty_control_0", com.quarovex.live.R.layout.dialog_beauty_control);
      layoutIds.put("layout/dialog_call_transfer_0", com.quarovex.live.R.layout.dialog_call_transfer);
      layoutIds.put("layout/dialog_card_match_0", com.quarovex.live.R.layout.dialog_card_match);
      layoutIds.put("layout/dialog_cash_common_params_0", com.quarovex.live.R.layout.dialog_cash_common_params);
      layoutIds.put("layout/dialog_charge_active_chat_0", com.quarovex.live.R.layout.dialog_charge_active_chat);
      layoutIds.put("layout/dialog_edit_bio_0", com.quarovex.live.R.layout.dialog_edit_bio);
      layoutIds.put("layout/dialog_edit_name_0", com.quarovex.live.R.layout.dialog_edit_name);
      layoutIds.put("layout/dialog_evaluation_0", com.quarovex.live.R.layout.dialog_evaluation);
      layoutIds.put("layout/dialog_female_gender_c_guide_0", com.quarovex.live.R.layout.dialog_female_gender_c_guide);
      layoutIds.put("layout/dialog_free_diamond_0", com.quarovex.live.R.layout.dialog_free_diamond);
      layoutIds.put("layout/dialog_gender_diamond_0", com.quarovex.live.R.layout.dialog_gender_diamond);
      layoutIds.put("layout/dialog_gender_guide_0", com.quarovex.live.R.layout.dialog_gender_guide);
      layoutIds.put("layout/dialog_gender_guide_match_0", com.quarovex.live.R.layout.dialog_gender_guide_match);
      layoutIds.put("layout/dialog_gift_0", com.quarovex.live.R.layout.dialog_gift);
      layoutIds.put("layout/dialog_gift_send_purchase_limit_0", com.quarovex.live.R.layout.dialog_gift_send_purchase_limit);
      layoutIds.put("layout/dialog_gold_not_enough_0", com.quarovex.live.R.layout.dialog_gold_not_enough);
      layoutIds.put("layout/dialog_group_match_input_0", com.quarovex.live.R.layout.dialog_group_match_input);
      layoutIds.put("layout/dialog_group_match_live_gift_0", com.quarovex.live.R.layout.dialog_group_match_live_gift);
      layoutIds.put("layout/dialog_group_match_report_0", com.quarovex.live.R.layout.dialog_group_match_report);
      layoutIds.put("layout/dialog_limited_discount_0", com.quarovex.live.R.layout.dialog_limited_discount);
      // Each numbered style is its own layout file and needs its own key. If a style layout has no
      // entry here, it has no tag-to-id mapping, even when the base dialog_limited_discount has
      // one.
      layoutIds.put("layout/dialog_limited_discount_style2_0", com.quarovex.live.R.layout.dialog_limited_discount_style2);
      layoutIds.put("layout/dialog_limited_discount_style3_0", com.quarovex.live.R.layout.dialog_limited_discount_style3);
      layoutIds.put("layout/dialog_limited_discount_style4_0", com.quarovex.live.R.layout.dialog_limited_discount_style4);
      layoutIds.put("layout/dialog_live_charge_0", com.quarovex.live.R.layout.dialog_live_charge);
      layoutIds.put("layout/dialog_live_gender_filter_0", com.quarovex.live.R.layout.dialog_live_gender_filter);
      layoutIds.put("layout/dialog_live_gift_0", com.quarovex.live.R.layout.dialog_live_gift);
      layoutIds.put("layout/dialog_message_delete_0", com.quarovex.live.R.layout.dialog_message_delete);
      layoutIds.put("layout/dialog_mission_week_0", com.quarovex.live.R.layout.dialog_mission_week);
      layoutIds.put("layout/dialog_moment_delete_0", com.quarovex.live.R.layout.dialog_moment_delete);
      layoutIds.put("layout/dialog_moment_send_comment_0", com.quarovex.live.R.layout.dialog_moment_send_comment);
      layoutIds.put("layout/dialog_new_say_hi_tips_0", com.quarovex.live.R.layout.dialog_new_say_hi_tips);
      layoutIds.put("layout/dialog_party_call_0", com.quarovex.live.R.layout.dialog_party_call);
      layoutIds.put("layout/dialog_pay_0", com.quarovex.live.R.layout.dialog_pay);
      layoutIds.put("layout/dialog_pay_diamond_0", com.quarovex.live.R.layout.dialog_pay_diamond);
      layoutIds.put("layout/dialog_permission_0", com.quarovex.live.R.layout.dialog_permission);
      layoutIds.put("layout/dialog_price_confirm_0", com.quarovex.live.R.layout.dialog_price_confirm);
      layoutIds.put("layout/dialog_profile_menu_0", com.quarovex.live.R.layout.dialog_profile_menu);
      layoutIds.put("layout/dialog_profile_video_list_0", com.quarovex.live.R.layout.dialog_profile_video_list);
      layoutIds.put("layout/dialog_push_add_firend_0", com.quarovex.live.R.layout.dialog_push_add_firend);
      layoutIds.put("layout/dialog_push_analog_call_0", com.quarovex.live.R.layout.dialog_push_analog_call);
      layoutIds.put("layout/dialog_push_fiery_video_0", com.quarovex.live.R.layout.dialog_push_fiery_video);
      layoutIds.put("layout/dialog_push_heart_match_0", com.quarovex.live.R.layout.dialog_push_heart_match);
      layoutIds.put("layout/dialog_push_multi_recommend_0", com.quarovex.live.R.layout.dialog_push_multi_recommend);
      layoutIds.put("layout/dialog_push_simulation_call_0", com.quarovex.live.R.layout.dialog_push_simulation_call);
      layoutIds.put("layout/dialog_push_single_recommend_0", com.quarovex.live.R.layout.dialog_push_single_recommend);
      layoutIds.put("layout/dialog_rate_0", com.quarovex.live.R.layout.dialog_rate);
      layoutIds.put("layout/dialog_register_vip_0", com.quarovex.live.R.layout.dialog_register_vip);
      layoutIds.put("layout/dialog_request_call_price_0", com.quarovex.live.R.layout.dialog_request_call_price);
      layoutIds.put("layout/dialog_reward_diamond_0", com.quarovex.live.R.layout.dialog_reward_diamond);
      layoutIds.put("layout/dialog_say_hi_tips_0", com.quarovex.live.R.layout.dialog_say_hi_tips);
      layoutIds.put("layout/dialog_select_date_0", com.quarovex.live.R.layout.dialog_select_date);
      layoutIds.put("layout/dialog_select_picture_0", com.quarovex.live.R.layout.dialog_select_picture);
      layoutIds.put("layout/dialog_shop_0", com.quarovex.live.R.layout.dialog_shop);
      layoutIds.put("layout/dialog_strategy_0", com.quarovex.live.R.layout.dialog_strategy);
      layoutIds.put("layout/dialog_super_reward_0", com.quarovex.live.R.layout.dialog_super_reward);
      layoutIds.put("layout/dialog_unlock_contact_0", com.quarovex.live.R.layout.dialog_unlock_contact);
      layoutIds.put("layout/dialog_unlock_location_0", com.quarovex.live.R.layout.dialog_unlock_location);
      layoutIds.put("layout/dialog_user_report_0", com.quarovex.live.R.layout.dialog_user_report);
      layoutIds.put("layout/dialog_video_call_confirm_0", com.quarovex.live.R.layout.dialog_video_call_confirm);
      layoutIds.put("layout/dialog_vip_discount_0", com.quarovex.live.R.layout.dialog_vip_discount);
      layoutIds.put("layout/fragment_b_gender_filter_0", com.quarovex.live.R.layout.fragment_b_gender_filter);
      layoutIds.put("layout/fragment_base_pager_0", com.quarovex.live.R.layout.fragment_base_pager);
      layoutIds.put("layout/fragment_c_gender_filter_0", com.quarovex.live.R.layout.fragment_c_gender_filter);
      // The key repeats the file name exactly, including fragment_call_abalog_friend next to the
      // "analog" names that follow. Any change to the spelling must be made in the layout file
      // name, the R.layout field and this string together.
      layoutIds.put("layout/fragment_call_abalog_friend_0", com.quarovex.live.R.layout.fragment_call_abalog_friend);
      layoutIds.put("layout/fragment_call_analog_imitate_0", com.quarovex.live.R.layout.fragment_call_analog_imitate);
      layoutIds.put("layout/fragment_call_analog_super_0", com.quarovex.live.R.layout.fragment_call_analog_super);
      layoutIds.put("layout/fragment_call_connect_0", com.quarovex.live.R.layout.fragment_call_connect);
      layoutIds.put("layout/fragment_card_0", com.quarovex.live.R.layout.fragment_card);
      layoutIds.put("layout/fragment_d_gender_filter_0", com.quarovex.live.R.layout.fragment_d_gender_filter);
      layoutIds.put("layout/fragment_dream_lover_0", com.quarovex.live.R.layout.fragment_dream_lover);
      layoutIds.put("layout/fragment_dream_lover_b_0", com.quarovex.live.R.layout.fragment_dream_lover_b);
      layoutIds.put("layout/fragment_dream_lover_child_0", com.quarovex.live.R.layout.fragment_dream_lover_child);
      layoutIds.put("layout/fragment_dream_lover_nearby_0", com.quarovex.live.R.layout.fragment_dream_lover_nearby);
      layoutIds.put("layout/fragment_dream_video_list_0", com.quarovex.live.R.layout.fragment_dream_video_list);
      layoutIds.put("layout/fragment_dream_video_preview_0", com.quarovex.live.R.layout.fragment_dream_video_preview);
      layoutIds.put("layout/fragment_fairy_board_0", com.quarovex.live.R.layout.fragment_fairy_board);
      layoutIds.put("layout/fragment_fairy_board_child_0", com.quarovex.live.R.layout.fragment_fairy_board_child);
      layoutIds.put("layout/fragment_fairy_board_video_im_list_0", com.quarovex.live.R.layout.fragment_fairy_board_video_im_list);
      layoutIds.put("layout/fragment_fairy_board_video_im_preview_0", com.quarovex.live.R.layout.fragment_fairy_board_video_im_preview);
      layoutIds.put("layout/fragment_fairy_board_video_list_0", com.quarovex.live.R.layout.fragment_fairy_board_video_list);
      layoutIds.put("layout/fragment_fairy_board_video_preview_0", com.quarovex.live.R.layout.fragment_fairy_board_video_preview);
      layoutIds.put("layout/fragment_friends_0", com.quarovex.live.R.layout.fragment_friends);
      layoutIds.put("layout/fragment_gender_filter_0", com.quarovex.live.R.layout.fragment_gender_filter);
      layoutIds.put("layout/fragment_group_match_0", com.quarovex.live.R.layout.fragment_group_match);
      layoutIds.put("layout/fragment_group_match_living_0", com.quarovex.live.R.layout.fragment_group_match_living);
      layoutIds.put("layout/fragment_heart_beat_like_0", com.quarovex.live.R.layout.fragment_heart_beat_like);
      layoutIds.put("layout/fragment_heart_match_0", com.quarovex.live.R.layout.fragment_heart_match);
      layoutIds.put("layout/fragment_heartbeat_match_history_0", com.quarovex.live.R.layout.fragment_heartbeat_match_history);
      layoutIds.put("layout/fragment_home_0", com.quarovex.live.R.layout.fragment_home);
      layoutIds.put("layout/fragment_hot_video_list_0", com.quarovex.live.R.layout.fragment_hot_video_list);
      layoutIds.put("layout/fragment_im_developer_0", com.quarovex.live.R.layout.fragment_im_developer);
      layoutIds.put("layout/fragment_language_0", com.quarovex.live.R.layout.fragment_language);
      layoutIds.put("layout/fragment_language_setting_0", com.quarovex.live.R.layout.fragment_language_setting);
      layoutIds.put("layout/fragment_live_match_0", com.quarovex.live.R.layout.fragment_live_match);
      layoutIds.put("layout/fragment_living_analog_imitate_0", com.quarovex.live.R.layout.fragment_living_analog_imitate);
      layoutIds.put("layout/fragment_living_party_0", com.quarovex.live.R.layout.fragment_living_party);
      layoutIds.put("layout/fragment_living_strategy_0", com.quarovex.live.R.layout.fragment_living_strategy);
      layoutIds.put("layout/fragment_member_2_0", com.quarovex.live.R.layout.fragment_member_2);
      layoutIds.put("layout/fragment_message_0", com.quarovex.live.R.layout.fragment_message);
      layoutIds.put("layout/fragment_mine_profile_0", com.quarovex.live.R.layout.fragment_mine_profile);
      layoutIds.put("layout/fragment_mission_rule_0", com.quarovex.live.R.layout.fragment_mission_rule);
      layoutIds.put("layout/fragment_moment_user_dynamic_more_0", com.quarovex.live.R.layout.fragment_moment_user_dynamic_more);
      layoutIds.put("layout/fragment_moment_user_dynamic_picture_item_0", com.quarovex.live.R.layout.fragment_moment_user_dynamic_picture_item);
      layoutIds.put("layout/fragment_moment_user_dynamic_preview_0", com.quarovex.live.R.layout.fragment_moment_user_dynamic_preview);
      layoutIds.put("layout/fragment_moments_0", com.quarovex.live.R.layout.fragment_moments);
      layoutIds.put("layout/fragment_moments_child_0", com.quarovex.live.R.layout.fragment_moments_child);
      layoutIds.put("layout/fragment_moments_likes_0", com.quarovex.live.R.layout.fragment_moments_likes);
      layoutIds.put("layout/fragment_moments_messagess_0", com.quarovex.live.R.layout.fragment_moments_messagess);
      layoutIds.put("layout/fragment_moments_preview_0", com.quarovex.live.R.layout.fragment_moments_preview);
      layoutIds.put("layout/fragment_moments_tab_0", com.quarovex.live.R.layout.fragment_moments_tab);
      layoutIds.put("layout/fragment_new_style_shop_0", com.quarovex.live.R.layout.fragment_new_style_shop);
      layoutIds.put("layout/fragment_official_message_0", com.quarovex.live.R.layout.fragment_official_message);
      layoutIds.put("layout/fragment_party_call_list_0", com.quarovex.live.R.layout.fragment_party_call_list);
      layoutIds.put("layout/fragment_party_close_friends_0", com.quarovex.live.R.layout.fragment_party_close_friends);
      layoutIds.put("layout/fragment_party_friends_0", com.quarovex.live.R.layout.fragment_party_friends);
      layoutIds.put("layout/fragment_party_user_list_0", com.quarovex.live.R.layout.fragment_party_user_list);
      layoutIds.put("layout/fragment_passive_party_0", com.quarovex.live.R.layout.fragment_passive_party);
      layoutIds.put("layout/fragment_profile_0", com.quarovex.live.R.layout.fragment_profile);
      layoutIds.put("layout/fragment_profile_full_0", com.quarovex.live.R.layout.fragment_profile_full);
      layoutIds.put("layout/fragment_profile_info_0", com.quarovex.live.R.layout.fragment_profile_info);
      layoutIds.put("layout/fragment_profile_video_list_0", com.quarovex.live.R.layout.fragment_profile_video_list);
      layoutIds.put("layout/fragment_profile_video_preview_0", com.quarovex.live.R.layout.fragment_profile_video_preview);
      layoutIds.put("layout/fragment_random_match_history_0", com.quarovex.live.R.layout.fragment_random_match_history);
      layoutIds.put("layout/fragment_rank_0", com.quarovex.live.R.layout.fragment_rank);
      layoutIds.put("layout/fragment_rank_child_0", com.quarovex.live.R.layout.fragment_rank_child);
      layoutIds.put("layout/fragment_rank_video_list_0", com.quarovex.live.R.layout.fragment_rank_video_list);
      layoutIds.put("layout/fragment_shop_0", com.quarovex.live.R.layout.fragment_shop);
      layoutIds.put("layout/fragment_shop_2_0", com.quarovex.live.R.layout.fragment_shop_2);
      layoutIds.put("layout/fragment_shop_style2_0", com.quarovex.live.R.layout.fragment_shop_style2);
      layoutIds.put("layout/fragment_three_style_shop_0", com.quarovex.live.R.layout.fragment_three_style_shop);
      layoutIds.put("layout/fragment_translate_language_0", com.quarovex.live.R.layout.fragment_translate_language);
      layoutIds.put("layout/fragment_video_living_0", com.quarovex.live.R.layout.fragment_video_living);
      layoutIds.put("layout/fragment_video_match_0", com.quarovex.live.R.layout.fragment_video_match);
      layoutIds.put("layout/fragment_visitor_list_0", com.quarovex.live.R.layout.fragment_visitor_list);
      layoutIds.put("layout/friend_header_item_0", com.quarovex.live.R.layout.friend_header_item);
      layoutIds.put("layout/gift_layout_0", com.quarovex.live.R.layout.gift_layout);
      // gift_layout2 has no underscore before its digit, so its key is "layout/gift_layout2_0",
      // not "layout/gift_layout_2_0". Keys are built from the file name as written, with nothing
      // normalized.
      layoutIds.put("layout/gift_layout2_0", com.quarovex.live.R.layout.gift_layout2);
      layoutIds.put("layout/group_match_input_view_0", com.quarovex.live.R.layout.group_match_input_view);
      layoutIds.put("layout/group_match_video_add_friend_guide_new_0", com.quarovex.live.R.layout.group_match_video_add_friend_guide_new);
      layoutIds.put("layout/heart_match_item_0", com.quarovex.live.R.layout.heart_match_item);
      layoutIds.put("layout/im_gift_layout_0", com.quarovex.live.R.layout.im_gift_layout);
      layoutIds.put("layout/input_emoji_gif_item_0", com.quarovex.live.R.layout.input_emoji_gif_item);
      layoutIds.put("layout/input_emoji_net_error_0", com.quarovex.live.R.layout.input_emoji_net_error);
      layoutIds.put("layout/item_account_setting_0", com.quarovex.live.R.layout.item_account_setting);
      layoutIds.put("layout/item_black_user_0", com.quarovex.live.R.layout.item_black_user);
      layoutIds.put("layout/item_card_profile_image_0", com.quarovex.live.R.layout.item_card_profile_image);
      layoutIds.put("layout/item_card_profile_video_0", com.quarovex.live.R.layout.item_card_profile_video);
      layoutIds.put("layout/item_cash_currency_0", com.quarovex.live.R.layout.item_cash_currency);
      layoutIds.put("layout/item_common_banner_image_0", com.quarovex.live.R.layout.item_common_banner_image);
      layoutIds.put("layout/item_common_image_0", com.quarovex.live.R.layout.item_common_image);
      layoutIds.put("layout/item_diamond_shop_0", com.quarovex.live.R.layout.item_diamond_shop);
      // The style2, style3 and style4 shop items are four layouts apart from item_diamond_shop,
      // each with its own key and id. Adding a style5 layout requires a matching put here.
      layoutIds.put("layout/item_diamond_shop_style2_0", com.quarovex.live.R.layout.item_diamond_shop_style2);
      layoutIds.put("layout/item_diamond_shop_style3_0", com.quarovex.live.R.layout.item_diamond_shop_style3);
      layoutIds.put("layout/item_diamond_shop_style4_0", com.quarovex.live.R.layout.item_diamond_shop_style4);
      layoutIds.put("layout/item_dream_banner_profile_image_0", com.quarovex.live.R.layout.item_dream_banner_profile_image);
      layoutIds.put("layout/item_dream_lover_0", com.quarovex.live.R.layout.item_dream_lover);
      layoutIds.put("layout/item_dream_lover_b_0", com.quarovex.live.R.layout.item_dream_lover_b);
      layoutIds.put("layout/item_dream_nearby_0", com.quarovex.live.R.layout.item_dream_nearby);
      layoutIds.put("layout/item_fairy_board_style_avatar_0", com.quarovex.live.R.layout.item_fairy_board_style_avatar);
      layoutIds.put("layout/item_fairy_board_style_video_0", com.quarovex.live.R.layout.item_fairy_board_style_video);
      layoutIds.put("layout/item_fragment_shop_0", com.quarovex.live.R.layout.item_fragment_shop);
      layoutIds.put("layout/item_fragment_shop_style2_0", com.quarovex.live.R.layout.item_fragment_shop_style2);
      layoutIds.put("layout/item_friend_0", com.quarovex.live.R.layout.item_friend);
      layoutIds.put("layout/item_friends_title_0", com.quarovex.live.R.layout.item_friends_title);
      layoutIds.put("layout/item_full_profile_image_0", com.quarovex.live.R.layout.item_full_profile_image);
      layoutIds.put("layout/item_group_match_dialog_avater_0", com.quarovex.live.R.layout.item_group_match_dialog_avater);
      layoutIds.put("layout/item_group_match_report_dialog_avater_0", com.quarovex.live.R.layout.item_group_match_report_dialog_avater);
      layoutIds.put("layout/item_heart_match_history_0", com.quarovex.live.R.layout.item_heart_match_history);
      layoutIds.put("layout/item_moment_0", com.quarovex.live.R.layout.item_moment);
      layoutIds.put("layout/item_moment_comment_0", com.quarovex.live.R.layout.item_moment_comment);
      layoutIds.put("layout/item_moment_comment_sub_0", com.quarovex.live.R.layout.item_moment_comment_sub);
      layoutIds.put("layout/item_moment_detail_image_0", com.quarovex.live.R.layout.item_moment_detail_image);
      layoutIds.put("layout/item_moment_friend_0", com.quarovex.live.R.layout.item_moment_friend);
      layoutIds.put("layout/item_moment_image_0", com.quarovex.live.R.layout.item_moment_image);
      layoutIds.put("layout/item_moment_image_child_0", com.quarovex.live.R.layout.item_moment_image_child);
      layoutIds.put("layout/item_moment_like_0", com.quarovex.live.R.layout.item_moment_like);
      layoutIds.put("layout/item_moment_like_avatar_0", com.quarovex.live.R.layout.item_moment_like_avatar);
      layoutIds.put("layout/item_moment_message_0", com.quarovex.live.R.layout.item_moment_message);
      layoutIds.put("layout/item_moment_multi_photo_0", com.quarovex.live.R.layout.item_moment_multi_photo);
      layoutIds.put("layout/item_moment_new_0", com.quarovex.live.R.layout.item_moment_new);
      layoutIds.put("layout/item_moment_photo_0", com.quarovex.live.R.layout.item_moment_photo);
      // item_moment_photo and its numbered forms 1 to 5 are six separate keys. The number is part
      // of the layout name, not a parameter, so "layout/item_moment_photo_3_0" maps to
      // item_moment_photo_3 only.
      layoutIds.put("layout/item_moment_photo_1_0", com.quarovex.live.R.layout.item_moment_photo_1);
      layoutIds.put("layout/item_moment_photo_2_0", com.quarovex.live.R.layout.item_moment_photo_2);
      layoutIds.put("layout/item_moment_photo_3_0", com.quarovex.live.R.layout.item_moment_photo_3);
      layoutIds.put("layout/item_moment_photo_4_0", com.quarovex.live.R.layout.item_moment_photo_4);
      layoutIds.put("layout/item_moment_photo_5_0", com.quarovex.live.R.layout.item_moment_photo_5);
      // item_moment_photo_rv and item_moment_photo_rv_item are separate keys. The longer name does
      // not fall back to the shorter one.
      layoutIds.put("layout/item_moment_photo_rv_0", com.quarovex.live.R.layout.item_moment_photo_rv);
      layoutIds.put("layout/item_moment_photo_rv_item_0", com.quarovex.live.R.layout.item_moment_photo_rv_item);
      layoutIds.put("layout/item_moment_preview_image_0", com.quarovex.live.R.layout.item_moment_preview_image);
      layoutIds.put("layout/item_moment_star_0", com.quarovex.live.R.layout.item_moment_star);
      layoutIds.put("layout/item_moment_star_photo_rv_item_0", com.quarovex.live.R.layout.item_moment_star_photo_rv_item);
      layoutIds.put("layout/item_moment_video_0", com.quarovex.live.R.layout.item_moment_video);
      layoutIds.put("layout/item_official_message_0", com.quarovex.live.R.layout.item_official_message);
      layoutIds.put("layout/item_party_close_friend_0", com.quarovex.live.R.layout.item_party_close_friend);
      layoutIds.put("layout/item_party_friend_0", com.quarovex.live.R.layout.item_party_friend);
      layoutIds.put("layout/item_profile_grid_photo_0", com.quarovex.live.R.layout.item_profile_grid_photo);
      layoutIds.put("layout/item_profile_image_0", com.quarovex.live.R.layout.item_profile_image);
      layoutIds.put("layout/item_profile_video_0", com.quarovex.live.R.layout.item_profile_video);
      layoutIds.put("layout/item_push_add_friend_0", com.quarovex.live.R.layout.item_push_add_friend);
      layoutIds.put("layout/item_push_multi_recommend_0", com.quarovex.live.R.layout.item_push_multi_recommend);
      layoutIds.put("layout/item_push_multi_recommend_two_0", com.quarovex.live.R.layout.item_push_multi_recommend_two);
      layoutIds.put("layout/item_random_match_history_0", com.quarovex.live.R.layout.item_random_match_history);
      layoutIds.put("layout/item_rank_0", com.quarovex.live.R.layout.item_rank);
      layoutIds.put("layout/item_rank_header_0", com.quarovex.live.R.layout.item_rank_header);
      layoutIds.put("layout/item_setting_switch_0", com.quarovex.live.R.layout.item_setting_switch);
      layoutIds.put("layout/item_setting_terms_0", com.quarovex.live.R.layout.item_setting_terms);
      layoutIds.put("layout/item_setting_text_0", com.quarovex.live.R.layout.item_setting_text);
      layoutIds.put("layout/item_speak_language_0", com.quarovex.live.R.layout.item_speak_language);
      layoutIds.put("layout/item_task_daily_0", com.quarovex.live.R.layout.item_task_daily);
      layoutIds.put("layout/item_task_novice_0", com.quarovex.live.R.layout.item_task_novice);
      layoutIds.put("layout/item_title_friend_0", com.quarovex.live.R.layout.item_title_friend);
      layoutIds.put("layout/item_translate_language_0", com.quarovex.live.R.layout.item_translate_language);
      layoutIds.put("layout/item_visitor_banner_0", com.quarovex.live.R.layout.item_visitor_banner);
      layoutIds.put("layout/item_visitor_list_0", com.quarovex.live.R.layout.item_visitor_list);
      layoutIds.put("layout/layout_card_match_0", com.quarovex.live.R.layout.layout_card_match);
      layoutIds.put("layout/layout_contact_snapchat_0", com.quarovex.live.R.layout.layout_contact_snapchat);
      layoutIds.put("layout/layout_contact_whatsapp_0", com.quarovex.live.R.layout.layout_contact_whatsapp);
      layoutIds.put("layout/layout_daily_task_0", com.quarovex.live.R.layout.layout_daily_task);
      layoutIds.put("layout/layout_dialog_profile_video_0", com.quarovex.live.R.layout.layout_dialog_profile_video);
      layoutIds.put("layout/layout_discover_marquee_0", com.quarovex.live.R.layout.layout_discover_marquee);
      layoutIds.put("layout/layout_dream_lover_preview_guide_0", com.quarovex.live.R.layout.layout_dream_lover_preview_guide);
      layoutIds.put("layout/layout_email_login_item_0", com.quarovex.live.R.layout.layout_email_login_item);
      layoutIds.put("layout/layout_empty_fairy_board_loading_0", com.quarovex.live.R.layout.layout_empty_fairy_board_loading);
      layoutIds.put("layout/layout_empty_list_loading_0", com.quarovex.live.R.layout.layout_empty_list_loading);
      // The four empty-loading layouts share a prefix but are separate keys. Each one resolves
      // only its own id.
      layoutIds.put("layout/layout_empty_loading_0", com.quarovex.live.R.layout.layout_empty_loading);
      layoutIds.put("layout/layout_empty_rank_list_loading_0", com.quarovex.live.R.layout.layout_empty_rank_list_loading);
      layoutIds.put("layout/layout_fb_login_item_0", com.quarovex.live.R.layout.layout_fb_login_item);
      layoutIds.put("layout/layout_feed_debug_0", com.quarovex.live.R.layout.layout_feed_debug);
      layoutIds.put("layout/layout_gender_new_wrapper_0", com.quarovex.live.R.layout.layout_gender_new_wrapper);
      layoutIds.put("layout/layout_gender_wrapper_0", com.quarovex.live.R.layout.layout_gender_wrapper);
      layoutIds.put("layout/layout_google_login_item_0", com.quarovex.live.R.layout.layout_google_login_item);
      layoutIds.put("layout/layout_group_match_image_0", com.quarovex.live.R.layout.layout_group_match_image);
      layoutIds.put("layout/layout_group_match_video_0", com.quarovex.live.R.layout.layout_group_match_video);
      layoutIds.put("layout/layout_heart_match_limit_0", com.quarovex.live.R.layout.layout_heart_match_limit);
      layoutIds.put("layout/layout_heart_match_success_0", com.quarovex.live.R.layout.layout_heart_match_success);
      layoutIds.put("layout/layout_heart_matching_0", com.quarovex.live.R.layout.layout_heart_matching);
      layoutIds.put("layout/layout_home_bottom_controller_0", com.quarovex.live.R.layout.layout_home_bottom_controller);
      layoutIds.put("layout/layout_home_group_avatar_wrapper_0", com.quarovex.live.R.layout.layout_home_group_avatar_wrapper);
      layoutIds.put("layout/layout_home_store_test_b_0", com.quarovex.live.R.layout.layout_home_store_test_b);
      layoutIds.put("layout/layout_im_disconnect_0", com.quarovex.live.R.layout.layout_im_disconnect);
      layoutIds.put("layout/layout_im_friend_float_banner_0", com.quarovex.live.R.layout.layout_im_friend_float_banner);
      layoutIds.put("layout/layout_im_nofity_guide_0", com.quarovex.live.R.layout.layout_im_nofity_guide);
      layoutIds.put("layout/layout_live_debug_0", com.quarovex.live.R.layout.layout_live_debug);
      layoutIds.put("layout/layout_live_party_debug_0", com.quarovex.live.R.layout.layout_live_party_debug);
      layoutIds.put("layout/layout_live_party_grid_0", com.quarovex.live.R.layout.layout_live_party_grid);
      layoutIds.put("layout/layout_live_party_grid_item_0", com.quarovex.live.R.layout.layout_live_party_grid_item);
      layoutIds.put("layout/layout_live_party_hide_camera_mask_0", com.quarovex.live.R.layout.layout_live_party_hide_camera_mask);
      layoutIds.put("layout/layout_live_party_multi_0", com.quarovex.live.R.layout.layout_live_party_multi);
      layoutIds.put("layout/layout_live_party_multi_item_0", com.quarovex.live.R.layout.layout_live_party_multi_item);
      layoutIds.put("layout/layout_live_party_single_0", com.quarovex.live.R.layout.layout_live_party_single);
      layoutIds.put("layout/layout_loading_fairy_board_loading_0", com.quarovex.live.R.layout.layout_loading_fairy_board_loading);
      layoutIds.put("layout/layout_login_item_0", com.quarovex.live.R.layout.layout_login_item);
      layoutIds.put("layout/layout_match_pc_count_down_0", com.quarovex.live.R.layout.layout_match_pc_count_down);
      layoutIds.put("layout/layout_match_pc_guide_0", com.quarovex.live.R.layout.layout_match_pc_guide);
      layoutIds.put("layout/layout_member_wrapper_0", com.quarovex.live.R.layout.layout_member_wrapper);
      layoutIds.put("layout/layout_message_empty_guide_0", com.quarovex.live.R.layout.layout_message_empty_guide);
      layoutIds.put("layout/layout_novice_task_0", com.quarovex.live.R.layout.layout_novice_task);
      layoutIds.put("layout/layout_other_part_0", com.quarovex.live.R.layout.layout_other_part);
      layoutIds.put("layout/layout_page_node_test_0", com.quarovex.live.R.layout.layout_page_node_test);
      layoutIds.put("layout/layout_party_call_item_0", com.quarovex.live.R.layout.layout_party_call_item);
      layoutIds.put("layout/layout_party_invite_button_0", com.quarovex.live.R.layout.layout_party_invite_button);
      layoutIds.put("layout/layout_party_item_title_0", com.quarovex.live.R.layout.layout_party_item_title);
      layoutIds.put("layout/layout_party_no_face_content_0", com.quarovex.live.R.layout.layout_party_no_face_content);
      layoutIds.put("layout/layout_photo_part_0", com.quarovex.live.R.layout.layout_photo_part);
      layoutIds.put("layout/layout_profile_video_0", com.quarovex.live.R.layout.layout_profile_video);
      layoutIds.put("layout/layout_purchase_guide_0", com.quarovex.live.R.layout.layout_purchase_guide);
      layoutIds.put("layout/layout_question_answer_0", com.quarovex.live.R.layout.layout_question_answer);
      layoutIds.put("layout/layout_random_limit_0", com.quarovex.live.R.layout.layout_random_limit);
      layoutIds.put("layout/layout_random_matching_0", com.quarovex.live.R.layout.layout_random_matching);
      // The trailing digit belongs to the layout name here too: layout_shop_item_2 gives
      // "layout/layout_shop_item_2_0". A layout_shop_item without the digit would need its own
      // entry.
      layoutIds.put("layout/layout_shop_item_2_0", com.quarovex.live.R.layout.layout_shop_item_2);
      layoutIds.put("layout/layout_sign_task_0", com.quarovex.live.R.layout.layout_sign_task);
      layoutIds.put("layout/layout_task_bottom_0", com.quarovex.live.R.layout.layout_task_bottom);
      layoutIds.put("layout/layout_video_part_0", com.quarovex.live.R.layout.layout_video_part);
      layoutIds.put("layout/layout_vip_banner_item_2_0", com.quarovex.live.R.layout.layout_vip_banner_item_2);
      layoutIds.put("layout/layout_vip_item_2_0", com.quarovex.live.R.layout.layout_vip_item_2);
      layoutIds.put("layout/layout_vip_item_wrapper_0", com.quarovex.live.R.layout.layout_vip_item_wrapper);
      layoutIds.put("layout/live_room_fragment_0", com.quarovex.live.R.layout.live_room_fragment);
      layoutIds.put("layout/live_video_add_friend_guide_new_0", com.quarovex.live.R.layout.live_video_add_friend_guide_new);
      layoutIds.put("layout/message_item_friend_status_with_avatar_0", com.quarovex.live.R.layout.message_item_friend_status_with_avatar);
      layoutIds.put("layout/moment_user_dynamic_picture_item_0", com.quarovex.live.R.layout.moment_user_dynamic_picture_item);
      layoutIds.put("layout/moment_user_dynamic_picture_more_item_0", com.quarovex.live.R.layout.moment_user_dynamic_picture_more_item);
      layoutIds.put("layout/moments_comments_input_view_0", com.quarovex.live.R.layout.moments_comments_input_view);
      layoutIds.put("layout/moments_detail_header_0", com.quarovex.live.R.layout.moments_detail_header);
      layoutIds.put("layout/moments_input_view_0", com.quarovex.live.R.layout.moments_input_view);
      layoutIds.put("layout/moments_tags_dialog_0", com.quarovex.live.R.layout.moments_tags_dialog);
      layoutIds.put("layout/moments_tags_item_0", com.quarovex.live.R.layout.moments_tags_item);
      layoutIds.put("layout/pop_moment_user_dynamic_comments_0", com.quarovex.live.R.layout.pop_moment_user_dynamic_comments);
      layoutIds.put("layout/print_item_0", com.quarovex.live.R.layout.print_item);
      layoutIds.put("layout/status_view_0", com.quarovex.live.R.layout.status_view);
      layoutIds.put("layout/strategy_living_countdown_guide_0", com.quarovex.live.R.layout.strategy_living_countdown_guide);
      layoutIds.put("layout/tightness_view_layout_0", com.quarovex.live.R.layout.tightness_view_layout);
      layoutIds.put("layout/view_net_error_0", com.quarovex.live.R.layout.view_net_error);
      layoutIds.put("layout/view_net_error_new_0", com.quarovex.live.R.layout.view_net_error_new);
      layoutIds.put("layout/view_no_friend_0", com.quarovex.live.R.layout.view_no_friend);
      layoutIds.put("layout/view_week_rewards_0", com.quarovex.live.R.layout.view_week_rewards);
      // This is the last entry. There are 350 puts from the first line of the block to here, the
      // number both initial capacities above are sized for. When entries are added or removed,
      // update those two numbers to match.
      layoutIds.put("layout/view_week_rewards_dialog_0", com.quarovex.live.R.layout.view_week_rewards_dialog);
    }
  }
}
