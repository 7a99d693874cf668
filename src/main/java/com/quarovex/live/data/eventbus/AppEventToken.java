/*
 * Collects string keys that name app-wide events such as payment results, match start and stop,
 * dialog show and dismiss, and tab visibility. Every member is a public static final String set
 * from a literal, so Java treats each one as a constant expression and classes that use it keep
 * their own copy of the value. After a value changes, those classes must be rebuilt too. A
 * receiver that matches on the string can't tell apart two keys with the same value, so each new
 * key needs a value no other constant here uses.
 */
package com.quarovex.live.data.eventbus;

/**
 * Declares no methods or instance fields, only the static string keys below.
 */
public class AppEventToken {

    /**
     * Most values are the constant's name in lower case. Where a value differs from its name, code
     * that holds the literal string must use the value, so search by value as well as by name.
     */
    public static final String TOKEN_CHARGE_CHAT_SUCCESS              = "token_charge_chat_success";
    public static final String TOKEN_SHOW_REWARD_DIALOG               = "token_show_reward_dialog";
    public static final String TOKEN_ENTER_CALL_PAGE                  = "token_enter_call_page";
    public static final String TOKEN_GET_USER_INFO                    = "token_get_user_info";
    public static final String TOKEN_GET_USER_GOLD                    = "token_get_user_gold";
    public static final String TOKEN_GOOGLE_PAY_SUCCESS               = "token_google_pay_success";
    public static final String TOKEN_FINISH_ALL_ACTIVITY              = "token_finish_all_activity";
    /**
     * This key and the failure key below form a pair, and each carries only its name and no
     * payload.
     */
    public static final String TOKEN_TIME_UPDATE_SUCCESS              = "token_time_update_success";
    public static final String TOKEN_TIME_UPDATE_FAILURE              = "token_time_update_failure";
    public static final String TOKEN_CONVERSATION_EMPTY               = "token_conversation_empty";
    public static final String TOKEN_APP_BACKGROUND                   = "token_app_background";
    public static final String TOKEN_APP_BACK                         = "token_app_back";
    public static final String TOKEN_LOGIN_OUT                        = "token_login_out";
    public static final String TOKEN_RANDOM_PAY_FAILURE               = "token_random_pay_failure";
    /**
     * Unlike most keys here, the value is upper case and identical to the constant name.
     */
    public static final String REFRESH_LANGUAGE_EVENT                 = "REFRESH_LANGUAGE_EVENT";                   //切换语言
    public static final String TOKEN_GET_APP_CONFIG                   = "token_get_app_config";
    public static final String TOKEN_ZG_SDK_INIT                      = "token_zg_sdk_init";
    public static final String TOKEN_GET_USER_VIP                     = "token_get_user_vip";                       //vip等级
    public static final String TOKEN_START_AUTO_MATCH                 = "token_start_auto_match";
    public static final String TOKEN_BANNER_UPDATE                    = "token_banner_update";
    public static final String TOKEN_REWARD_DIAMOND                   = "token_reward_diamond";
    /**
     * The value drops the trailing _EVENT of the name, so it is "token_show_gender_dialog".
     */
    public static final String TOKEN_SHOW_GENDER_DIALOG_EVENT         = "token_show_gender_dialog";
    public static final String TOKEN_GET_DAILY_SUCCESS                = "token_get_daily_success";
    public static final String TOKEN_REMOVE_DAILY_TIPS                = "token_remove_daily_tips";
    public static final String TOKEN_RANDOM_MATCH_LOAD_FAIL           = "token_random_match_load_fail";
    /**
     * This key is the stop half of heart matching. The start key below keeps a _new suffix, and
     * the list has no plain start key.
     */
    public static final String TOKEN_STOP_HEART_MATCH                 = "token_stop_heart_match";
    public static final String TOKEN_START_HEART_MATCH_NEW            = "token_start_heart_match_new";
    public static final String TOKEN_HEART_MATCH_LIMIT_NEW            = "token_heart_match_limit_new";
    /**
     * Random match has its own start and stop keys, separate from the heart match keys above and
     * from TOKEN_CHECK_STOP_MATCH further down.
     */
    public static final String TOKEN_START_RANDOM_MATCH               = "token_start_random_match";
    public static final String TOKEN_STOP_RANDOM_MATCH                = "token_stop_random_match";
    public static final String TOKEN_FINISH_RANDOM_BY_MEDIA_CALL      = "token_finish_random_by_media_call";
    public static final String TOKEN_VIP_DISCOUNT_ALLOWED             = "token_vip_discount_allowed";               //vip 是否有折扣
    public static final String TOKEN_GET_FYBER_CONFIG_END             = "token_get_fyber_config_end";
    public static final String TOKEN_PAUSE_HEART_CAMERA               = "token_pause_heart_camera";
    public static final String TOKEN_HIDE_ADS_VIP_ENTRY               = "token_hide_ads_vip_entry";
    public static final String TOKEN_CHECK_INTIMACY                   = "token_check_intimacy";
    public static final String TOKEN_PROFILE_MEDIA_POSITION           = "token_profile_media_position";
    public static final String TOKEN_GUIDE_NEXT_CHECK                 = "token_guide_next_check";
    public static final String TOKEN_AF_FIRST_ATTRIBUTE               = "token_af_first_attribute";
    /**
     * This key and the next form an on/off pair for scrolling. The off key is spelled "dis_enable"
     * in both its name and its value.
     */
    public static final String TOKEN_ENABLE_SCROLL                    = "token_enable_scroll";
    public static final String TOKEN_DIS_ENABLE_SCROLL                = "token_dis_enable_scroll";
    public static final String TOKEN_ADULT_PICTURE                    = "token_adult_picture";
    public static final String TOKEN_MEDIA_CALL_END_CLOSE_QUESTION    = "token_media_call_end_close_question";
    public static final String TOKEN_HEART_MATCH_LIMIT_UPDATE_LOCK    = "token_heart_match_limit_update_lock";
    public static final String TOKEN_FLOAT_PASSIVE_DISMISS            = "token_float_passive_dismiss";
    public static final String TOKEN_HOME_TO_MESSAGE                  = "token_home_to_message";
    public static final String TOKEN_UPDATE_USER_CONFIG               = "token_update_user_config";
    public static final String TOKEN_CHECK_MOMENTS_COUNT              = "token_check_moments_count";
    public static final String TOKEN_GUIDE_NEXT_LONG_CHECK            = "token_guide_next_long_check";
    public static final String TOKEN_ASYNC_SPARK_IMITATE              = "token_async_spark_imitate";
    public static final String TOKEN_SHOW_ADS_VIP_ENTRY               = "token_show_ads_vip_entry";
    public static final String TOKEN_CHECK_STOP_MATCH                 = "token_check_stop_match";
    /**
     * The hide and start keys for the fairy board animator are two separate strings, so each needs
     * its own handling.
     */
    public static final String TOKEN_FAIRY_BOARD_HIDE_ANIMATOR        = "token_fairy_board_hide_animator";
    public static final String TOKEN_FAIRY_BOARD_START_ANIMATOR       = "token_fairy_board_start_animator";
    public static final String TOKEN_CLOSE_DISCOVER_MARQUEE           = "token_close_discover_marquee";
    public static final String TOKEN_CHECK_PERMISSION                 = "token_check_permission";
    public static final String TOKEN_ENTER_LIVE                       = "token_enter_live";
    public static final String TOKEN_DISMISS_DREAM_LOVER_PREVIEW_GUIDE= "token_dismiss_dream_lover_preview_guide";
    public static final String TOKEN_REFRESH_CARD_PAGE                = "token_refresh_card_page";
    /**
     * Show, dismiss and force dismiss are three distinct keys, so listening for one of them does
     * not catch the others.
     */
    public static final String TOKEN_DIALOG_SHOW                      = "token_dialog_show";
    public static final String TOKEN_DIALOG_DISMISS                   = "token_dialog_dismiss";
    /**
     * The value is "token_user_force_dismiss", which does not follow the constant name.
     */
    public static final String TOKEN_DIALOG_FORCE_DISMISS             = "token_user_force_dismiss";
    public static final String TOKEN_STRATEGY_PAY_FINISH              = "token_strategy_pay_finish";
    public static final String TOKEN_MOMENTS_SHOWED                   = "token_moments_showed";
    public static final String TOKEN_BIND_EMAIL_SUCCESS               = "token_bind_email_success";
    public static final String TOKEN_STRATEGY_PAY_EXTEND_FINISH       = "token_strategy_pay_extend_finish";
    public static final String TOKEN_USER_GENDER_CHANGED              = "token_user_gender_changed";
    public static final String TOKEN_SPLASH_FINISH                    = "token_splash_finish";
    public static final String TOKEN_REFRESH_DISCOVER_PAGE            = "token_refresh_discover_page";
    public static final String TOKEN_MOMENTS_DOUBLE_CLICK             = "token_moments_double_click";
    public static final String TOKEN_DELETE_MOMENTS_MESSAGES          = "token_delete_moments_messages";
    public static final String TOKEN_USER_PAY_CANCEL                  = "token_user_pay_cancel";
    /**
     * TOKEN_PAY_SUCCESS and TOKEN_GOOGLE_PAY_SUCCESS have different values, so a receiver of one
     * does not see the other. The same holds for the two strategy pay finish keys.
     */
    public static final String TOKEN_PAY_SUCCESS                      = "token_pay_success";
    public static final String TOKEN_PAY_FAIL                         = "token_pay_fail";
    public static final String TOKEN_MESSAGE_TRANSLATE_UPDATE         = "token_message_translate_update";
    /**
     * The conversation find guide and the live add friend guide each use a dismiss key and a show
     * key, and the two guides share no value.
     */
    public static final String TOKEN_CONVERSATION_FIND_GUIDE_DISMISS  = "token_conversation_find_guide_dismiss";
    public static final String TOKEN_CONVERSATION_FIND_GUIDE_SHOW     = "token_conversation_find_guide_show";
    public static final String TOKEN_LIVE_ADD_FRIEND_GUIDE_SHOW       = "token_live_add_friend_guide_show";
    public static final String TOKEN_LIVE_ADD_FRIEND_GUIDE_DISMISS    = "token_live_add_friend_guide_dismiss";
    /**
     * The value holds "check", which the constant name leaves out:
     * "token_check_gender_select_changed".
     */
    public static final String TOKEN_GENDER_SELECT_CHANGED            = "token_check_gender_select_changed";
    public static final String TOKEN_BIG_SHOP_RV_CONFIG_SUCCESS       = "token_big_shop_rv_config_success";
    public static final String TOKEN_GROUP_MATCH_REFRESH_AVATAR       = "token_group_match_refresh_avatar";
    public static final String TOKEN_SHOW_GROUP_MATCH_GUIDE_TO_MAIN   = "token_show_group_match_guide_to_main";
    public static final String TOKEN_ON_GROUP_MATCH_PAGE_CREATED      = "token_on_group_match_page_created";
    public static final String TOKEN_MOMENTS_NO_CARD_CONFIG           = "token_moments_no_card_config";
    public static final String TOKEN_SET_HOME_PAGE                    = "token_set_home_page";
    /**
     * Main tab show and hide are two separate keys rather than one key with a flag.
     */
    public static final String TOKEN_MAIN_TAB_SHOW                    = "token_main_tab_show";
    public static final String TOKEN_MAIN_TAB_HIDE                    = "token_main_tab_hide";
    public static final String TOKEN_GO_DISCOVER                      = "token_go_discover";
    /**
     * Like REFRESH_LANGUAGE_EVENT, this value is upper case and equal to the constant name.
     */
    public static final String TOKEN_SHOW_HISTORY_MATCH               = "TOKEN_SHOW_HISTORY_MATCH";
    public static final String TOKEN_EXECUTE_HEART_MATCH_STOP         = "token_execute_heart_match_stop";
    /**
     * Match page show and hide form a pair, kept apart from the main tab pair above.
     */
    public static final String TOKEN_ON_MATCH_PAGE_SHOW               = "token_on_match_page_show";
    public static final String TOKEN_ON_MATCH_PAGE_HIDE               = "token_on_match_page_hide";
    public static final String TOKEN_MAIN_ANIM_END                    = "token_main_anim_end";

}
