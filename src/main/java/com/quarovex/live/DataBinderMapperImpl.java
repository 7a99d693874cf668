/*
 * Looks up the generated data binding class for a layout id and constructs it around an inflated
 * root view. A static block sorts every tag in LayoutIdHolder.layoutIds by its bare layout name
 * and stores each layout id's 1-based rank in internalLayoutIdLookup. getDataBinder divides that
 * rank into one of seven switch methods, each holding fifty ranks. The matching case builds the
 * binding only when the view's tag equals the expected "layout/<name>_0" string, and throws
 * IllegalArgumentException when it does not. One layout that is not in the table gets its own
 * check after the switch. getLayoutId and convertBrIdToString read the LayoutIdHolder and
 * BrIdLookup tables directly.
 */
package com.quarovex.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.quarovex.live.databinding.DialogPushDiamondBindingImpl;
import com.quarovex.live.databinding.DialogPushFieryVideoBindingImpl;
import com.quarovex.live.databinding.DialogPushHeartMatchBindingImpl;
import com.quarovex.live.databinding.DialogPushMultiRecommendBindingImpl;
import com.quarovex.live.databinding.DialogPushSimulationCallBindingImpl;
import com.quarovex.live.databinding.DialogPushSingleRecommendBindingImpl;
import com.quarovex.live.databinding.DialogRateBindingImpl;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every lookup goes through the static tables, so separate instances
 * give identical answers. The numbers the private methods switch on are ranks, not layout ids.
 * They stay valid only while the set of tags in LayoutIdHolder is unchanged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants name local ranks 151 to 200, the range internalGetViewDataBinding3 switches
   * on; the other six methods use bare numbers. Each value must equal the rank the static block
   * gives that layout name. Adding or removing a layout that sorts earlier shifts all of these by
   * one. fragment_living_strategy is 151 because fragment_living_party sorts just before it ('p' <
   * 's') and takes 150.
   */
  private static final int LAYOUT_FRAGMENTLIVINGSTRATEGY = 151;

  private static final int LAYOUT_FRAGMENTMEMBER2 = 152;

  private static final int LAYOUT_FRAGMENTMESSAGE = 153;

  /**
   * fragment_mine_profile ranks between fragment_message (153) and fragment_mission_rule (155),
   * because "mes" < "min" < "mis" when compared character by character.
   */
  private static final int LAYOUT_FRAGMENTMINEPROFILE = 154;

  private static final int LAYOUT_FRAGMENTMISSIONRULE = 155;

  /**
   * The three fragment_moment_user_dynamic_* layouts take 156 to 158, ahead of fragment_moments at
   * 159. After the shared "fragment_moment", the underscore (code 95) sorts before 's' (code 115).
   */
  private static final int LAYOUT_FRAGMENTMOMENTUSERDYNAMICMORE = 156;

  private static final int LAYOUT_FRAGMENTMOMENTUSERDYNAMICPICTUREITEM = 157;

  private static final int LAYOUT_FRAGMENTMOMENTUSERDYNAMICPREVIEW = 158;

  /**
   * fragment_moments is a prefix of the five names that follow it (160 to 164), so it ranks first
   * among them. Under String.compareTo, a name that matches the start of a longer one always sorts
   * before the longer one.
   */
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

  /**
   * fragment_passive_party comes after the four fragment_party_* names (167 to 170) because "par"
   * < "pas".
   */
  private static final int LAYOUT_FRAGMENTPASSIVEPARTY = 171;

  /**
   * fragment_profile is a prefix of fragment_profile_full, _info, _video_list and _video_preview,
   * which take 173 to 176 in that order.
   */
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

  /**
   * The order fragment_shop (181), fragment_shop_2 (182), fragment_shop_style2 (183) holds
   * because, after "fragment_shop_", the digit '2' (code 50) sorts before 's'.
   */
  private static final int LAYOUT_FRAGMENTSHOP2 = 182;

  private static final int LAYOUT_FRAGMENTSHOPSTYLE2 = 183;

  private static final int LAYOUT_FRAGMENTTHREESTYLESHOP = 184;

  private static final int LAYOUT_FRAGMENTTRANSLATELANGUAGE = 185;

  private static final int LAYOUT_FRAGMENTVIDEOLIVING = 186;

  private static final int LAYOUT_FRAGMENTVIDEOMATCH = 187;

  private static final int LAYOUT_FRAGMENTVISITORLIST = 188;

  /**
   * friend_header_item follows fragment_visitor_list (188) because "fra" < "fri". A range of fifty
   * can therefore mix fragment layouts with others, since ranks follow names and not kinds of
   * layout.
   */
  private static final int LAYOUT_FRIENDHEADERITEM = 189;

  /**
   * gift_layout takes 190 and gift_layout2 takes 191 only because the static block compares bare
   * names rather than whole tags.
   */
  private static final int LAYOUT_GIFTLAYOUT = 190;

  private static final int LAYOUT_GIFTLAYOUT2 = 191;

  private static final int LAYOUT_GROUPMATCHINPUTVIEW = 192;

  private static final int LAYOUT_GROUPMATCHVIDEOADDFRIENDGUIDENEW = 193;

  private static final int LAYOUT_HEARTMATCHITEM = 194;

  private static final int LAYOUT_IMGIFTLAYOUT = 195;

  private static final int LAYOUT_INPUTEMOJIGIFITEM = 196;

  private static final int LAYOUT_INPUTEMOJINETERROR = 197;

  /**
   * This is the first item_* layout. The input_emoji_* layouts (196, 197) sort before it because
   * "inp" < "ite".
   */
  private static final int LAYOUT_ITEMACCOUNTSETTING = 198;

  private static final int LAYOUT_ITEMBLACKUSER = 199;

  /**
   * 200 is the last rank internalGetViewDataBinding3 handles: (200 - 1) / 50 = 3, while 201 gives
   * 4 and goes to internalGetViewDataBinding4.
   */
  private static final int LAYOUT_ITEMCARDPROFILEIMAGE = 200;

  /**
   * Maps a layout id to its local rank, 1 to 350. SparseIntArray.get returns 0 for a key it does
   * not hold, and ranks start at 1, so 0 means "not a layout of this table" in both getDataBinder
   * methods. The capacity of 350 matches the number of tags put into LayoutIdHolder.layoutIds.
   * Nothing in this class writes to it after the static block.
   */
  public static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(350);

  static {
    // Local ids follow the layout names in alphabetical order, starting at 1, as the cases below
    // number them.
    List<String> tags = new ArrayList<String>(LayoutIdHolder.layoutIds.keySet());
    // Sorting on layoutName rather than the whole tag matters when one name is another plus a
    // character. "gift_layout" is a prefix of "gift_layout2", so it ranks first (190, then 191).
    // The full tags "layout/gift_layout_0" and "layout/gift_layout2_0" first differ at '_' (95)
    // versus '2' (50), and would rank the other way, swapping the two bindings.
    Collections.sort(tags, (a, b) -> layoutName(a).compareTo(layoutName(b)));
    // The key set of a HashMap has no defined order, so ranks depend only on the sort, not on the
    // order of the put calls. Adding or removing a layout in LayoutIdHolder renumbers every layout
    // that sorts after it. The case labels and LAYOUT_ constants must move with it, or a case
    // builds the wrong class or rejects a valid tag.
    for (int i = 0; i < tags.size(); i++) {
      // Stores i + 1 so the first name gets 1, leaving 0 free as SparseIntArray's missing-key
      // default. With 350 tags, the last gets 350. The first read of LayoutIdHolder.layoutIds in
      // this block initializes that nested class, so its map is already full when the sort runs.
      internalLayoutIdLookup.put(LayoutIdHolder.layoutIds.get(tags.get(i)), i + 1);
    }
  }

  // "layout/name_0" gives "name".
  private static String layoutName(String tag) {
    // For "layout/activity_member_2_0", the start index is 7 and lastIndexOf finds the underscore
    // before the final "0", giving "activity_member_2". Splitting at the first underscore would
    // cut it to "activity". A tag with no underscore makes lastIndexOf return -1, so substring
    // throws and class initialization fails. Every key in layoutIds must keep this shape.
    return tag.substring("layout/".length(), tag.lastIndexOf('_'));
  }

  /**
   * Builds the binding for ranks 1 to 50. Each case accepts exactly one tag string. Any other
   * value, such as another layout's tag or the same name with a different suffix, ends in an
   * IllegalArgumentException that names the expected layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // activity_black_list ranks first of all names because "activity_b" sorts earliest. Calling
      // equals on the string literal also handles a tag that is not a String: it simply fails to
      // match and reaches the exception.
      case 1: {
        if ("layout/activity_black_list_0".equals(tag)) {
          // component and view go straight to the generated constructor; this method only chooses
          // which class to build.
          return new ActivityBlackListBindingImpl(component, view);
        }
        // The message concatenates the tag, so a tag that is not a String appears through its
        // toString() value after "Received: ".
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
      // Names are compared exactly as spelled, so "activity_develoer" ranks by those letters.
      // Renaming the layout changes this tag string and can change its rank.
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
      // activity_member is a prefix of activity_member_2, so it takes 14 and the longer name takes
      // 15.
      case 14: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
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
      // activity_register_b sits right after activity_register (21) for the same prefix reason,
      // and before activity_resume_splash_ads because "reg" < "res".
      case 22: {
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
      // Ranks pass from activity_ names to adapter_ names here because "ac" < "ad"; all 28
      // activity layouts come first.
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
      // The close_friend_pop_* layouts take 35 to 41 and close_friends_item takes 42. After the
      // shared "close_friend", the underscore (95) sorts before 's' (115).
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
      // close_friend_pop_layout comes after the close_friend_pop_item_* names because 'i' < 'l'.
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
      // common_banner is a prefix of common_banner_no_margin, which therefore takes 44.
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
      // conversation_reward is the 50th name and the last this method handles. Its longer relative
      // conversation_reward_free_vip gets 51 and lands in internalGetViewDataBinding1, because (51
      // - 1) / 50 = 1.
      case 50: {
        if ("layout/conversation_reward_0".equals(tag)) {
          return new ConversationRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_reward is invalid. Received: " + tag);
      }
    }
    // Every case above either returns or throws, so only a rank outside 1 to 50 reaches this line.
    return null;
  }


  // Builds the binding for layout ids 51 to 100, checking that the view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases run from 51 to 100. In getDataBinder, (rank - 1) / 50 equals 1 for exactly this range.
    switch(internalId) {
      case  51: {
        if ("layout/conversation_reward_free_vip_0".equals(tag)) {
          return new ConversationRewardFreeVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_reward_free_vip is invalid. Received: " + tag);
      }
      // dialog_ads_vip is the first dialog_ name; every conversation_ name sorts before it because
      // 'c' < 'd'.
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
      // dialog_base_bottom_web_dialog ranks before dialog_beauty_control because "ba" < "be".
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
      // dialog_female_gender_c_guide follows dialog_evaluation ('e' < 'f') and precedes
      // dialog_free_diamond ("fe" < "fr").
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
      // dialog_gender_guide is a prefix of dialog_gender_guide_match, so they take 66 and 67 in
      // that order.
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
      // dialog_gift (68) and dialog_gift_send_purchase_limit (69) both precede
      // dialog_gold_not_enough (70) because "gi" < "go".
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
      // dialog_limited_discount and its style2, style3 and style4 variants take 74 to 77. The base
      // name is a prefix, and the digits 2, 3, 4 sort in numeric order.
      case  74: {
        if ("layout/dialog_limited_discount_0".equals(tag)) {
          return new DialogLimitedDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount is invalid. Received: " + tag);
      }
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
      // dialog_live_charge follows the limited_discount group because "lim" < "liv".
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
      // dialog_party_call (86) precedes dialog_pay because 'r' < 'y' in "par"/"pay".
      // dialog_pay_diamond extends "dialog_pay", so it follows at 88.
      case  87: {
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
      // The seven dialog_push_* layouts in the table take 93 to 99. dialog_push_diamond is not a
      // key of LayoutIdHolder.layoutIds. If it were added, it would rank 95 (between
      // push_analog_call and push_fiery_video, 'a' < 'd' < 'f') and every later rank would rise by
      // one.
      case  93: {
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
      // dialog_rate is rank 100, the last for this method; 101 goes to internalGetViewDataBinding2
      // because (101 - 1) / 50 = 2.
      case  100: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new DialogRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Creates the binding for the layouts numbered 101 to 150 after checking the view's tag;
   * returns null for any other number.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Unlike the other six methods, this one returns null from a default branch instead of after
      // the switch; the result for an out-of-range rank is the same.
      switch(localizedLayoutId) {
        case 101: {
          if ("layout/dialog_register_vip_0".equals(tag)) {
            return new DialogRegisterVipBindingImpl(component, view);
          }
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
        // fragment_ layouts start here, after the last dialog_ name dialog_vip_discount (114).
        // fragment_b_gender_filter precedes fragment_base_pager because the underscore after
        // "fragment_b" (95) sorts before 'a' (97).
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
        // fragment_c_gender_filter precedes the fragment_call_* names for the same reason: '_'
        // sorts before 'a' after "fragment_c".
        case 117: {
          if ("layout/fragment_c_gender_filter_0".equals(tag)) {
            return new FragmentCGenderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_c_gender_filter is invalid. Received: " + tag);
        }
        // "abalog" sorts before "analog" because 'b' < 'n', so fragment_call_abalog_friend takes
        // 118.
        case 118: {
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
        // fragment_card follows the fragment_call_* names because "cal" < "car".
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
        // fragment_dream_lover is a prefix of _b, _child and _nearby, which take 125 to 127.
        // fragment_dream_video_list follows at 128 because 'l' < 'v'.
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
        // fragment_fairy_board is a prefix of the five names after it. The video_im_list and
        // video_im_preview layouts (132, 133) precede video_list (134) because 'i' < 'l'.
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
        // fragment_heart_beat_like (140) and fragment_heart_match (141) precede
        // fragment_heartbeat_match_history (142): after "fragment_heart", '_' (95) sorts before
        // 'b' (98).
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
        // fragment_live_match precedes the fragment_living_* names because, after "fragment_liv",
        // "e_" and "in" compare first on 'e' < 'i'.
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
        case 150: {
          if ("layout/fragment_living_party_0".equals(tag)) {
            return new FragmentLivingPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_living_party is invalid. Received: " + tag);
        }
        default:
          return null;
      }
  }

  /**
   * Builds bindings for ranks 151 to 200 using the LAYOUT_ constants as case labels. They are
   * compile-time constants, so the switch behaves exactly as if the numbers were written out. A
   * rank outside this range reaches the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The constant only names the rank; the tag string below ties the case to a layout. Both
      // must agree with where fragment_living_strategy falls in the sorted order.
      case  LAYOUT_FRAGMENTLIVINGSTRATEGY: {
        if ("layout/fragment_living_strategy_0".equals(tag)) {
          return new FragmentLivingStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_living_strategy is invalid. Received: " + tag);
      }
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
    return null;
  }


  /**
   * Turns a layout id into the matching view binding for one range of item layouts,
   * checking the layout tag and returning null for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles ranks 201 to 250, where (rank - 1) / 50 = 4. This range covers item_ layouts from
    // item_card_profile_video to item_profile_grid_photo.
    switch (internalId) {
      // item_card_profile_video follows item_card_profile_image (200) because 'i' < 'v'. That is
      // why two layouts of one family can fall into different methods.
      case 201: {
        if ("layout/item_card_profile_video_0".equals(tag)) {
          return new ItemCardProfileVideoBindingImpl(component, view);
        }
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
      // item_common_banner_image (203) precedes item_common_image because 'b' < 'i'.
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
      // item_dream_banner_profile_image follows the item_diamond_shop* group because "di" < "dr".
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
      // item_friend is a prefix of item_friends_title, which therefore takes 218.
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
      // item_moment is a prefix of the 23 names after it (224 to 246), so it ranks first. Those
      // names then order by their next characters, for example item_moment_comment (224) before
      // item_moment_detail_image (226).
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
      case 226: {
        if ("layout/item_moment_detail_image_0".equals(tag)) {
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
      // item_moment_photo is followed by its numbered variants _1 to _5 (236 to 240), then _rv
      // (241). The digits '1' to '5' (49 to 53) all sort before 'r' (114).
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
      // item_moment_preview_image follows item_moment_photo_rv_item because "ph" < "pr".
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
      // item_official_message follows the last item_moment_ name, item_moment_video, because 'm' <
      // 'o'.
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
    return null;
  }

  /**
   * Handles ranks 251 to 300. The view parameter is written as android.view.View, the same type as
   * the imported View used by the other methods.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      android.view.View view, int internalId, Object tag) {
    switch(internalId) {
      case 251: {
        if ("layout/item_profile_image_0".equals(tag)) {
          return new ItemProfileImageBindingImpl(component, view);
        }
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
      // item_push_multi_recommend is a prefix of item_push_multi_recommend_two, which takes 255.
      case 254: {
        if ("layout/item_push_multi_recommend_0".equals(tag)) {
          return new ItemPushMultiRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_multi_recommend is invalid. Received: " + tag);
      }
      case 255: {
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
      // item_setting_terms precedes item_setting_text because "ter" < "tex".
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
      // layout_ names begin at 269, after the last item_ name item_visitor_list (268), because 'i'
      // < 'l'.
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
      // layout_gender_new_wrapper precedes layout_gender_wrapper because 'n' < 'w'.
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
      // layout_heart_match_limit (288) and layout_heart_match_success (289) precede
      // layout_heart_matching (290): after "layout_heart_match", '_' (95) sorts before 'i' (105).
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
      case 299: {
        if ("layout/layout_live_party_grid_0".equals(tag)) {
          return new LayoutLivePartyGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_grid is invalid. Received: " + tag);
      }
      // layout_live_party_grid_item is rank 300, the last for this method, since (300 - 1) / 50 =
      // 5. The next name, layout_live_party_hide_camera_mask, gets 301 and goes to method 6.
      case 300: {
        if ("layout/layout_live_party_grid_item_0".equals(tag)) {
          return new LayoutLivePartyGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_party_grid_item is invalid. Received: " + tag);
      }
    }
    return null;
  }


  /**
   * Handles ranks 301 to 350, the end of the table. 350 equals the number of tags in
   * LayoutIdHolder.layoutIds, so with the current map no rank is higher.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 301: {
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
      // layout_loading_fairy_board_loading precedes layout_login_item because "loa" < "log".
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
      // live_room_fragment follows layout_vip_item_wrapper because "la" < "li". It precedes
      // live_video_add_friend_guide_new because 'r' < 'v'.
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
      // print_item follows pop_moment_user_dynamic_comments because "po" < "pr".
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
      // strategy_living_countdown_guide follows status_view because "sta" < "str".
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
      // view_net_error is a prefix of view_net_error_new, so they take 346 and 347.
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
      // view_week_rewards_dialog is last in name order and so has the highest rank. A layout
      // sorting after it would get 351, giving (351 - 1) / 50 = 7, a methodIndex getDataBinder has
      // no case for. That view would then reach the trailing return null.
      case 350: {
        if ("layout/view_week_rewards_dialog_0".equals(tag)) {
          return new ViewWeekRewardsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_rewards_dialog is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns mappers defined in other packages for the data binding runtime to merge with this one,
   * so bindings and variable ids from those packages can be resolved too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and four new mapper objects are built on every call; the capacity of 4 matches
    // the four adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.architecture.DataBinderMapperImpl());
    result.add(new com.common.debugmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id back into its name through BrIdLookup.variableNames. The result for an
   * unknown id depends on that lookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold: id 3 gives "viewModel", while 5 or
    // -1 give null.
    return BrIdLookup.variableNames.get(localId);
  }

  /**
   * Entry point for a single root view. It converts the layout id to a rank, picks the method
   * holding that rank, and lets the case check the tag. A missing tag throws RuntimeException
   * before any case runs. A wrong tag throws IllegalArgumentException inside the case. An id
   * unknown to the table returns null unless it is the one layout checked at the end.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any id not in the table, including ids from other packages and
    // com.quarovex.live.R.layout.dialog_push_diamond.
    int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read once and passed down, so the case compares that same value.
      final Object tag = view.getTag();
      // Checking here means no case ever sees null. Without this check, a null tag would fail
      // every equals and surface as an IllegalArgumentException ending in "Received: null".
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: rank 50 gives 49 / 50 = 0, rank 51 gives 1, rank 151 gives 3, and rank 350
      // gives 6. A rank above 350 would give 7 or more, match no case, and drop to the check
      // below.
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
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // DiamondPushDialog's layout, which the tables above do not list.
    if (layoutId == com.quarovex.live.R.layout.dialog_push_diamond
        && "layout/dialog_push_diamond_0".equals(view.getTag())) {
      // Reached only when the table lookup gave 0 or an out-of-range rank, because every table
      // case returns or throws first.
      return new DialogPushDiamondBindingImpl(component, view);
    }
    // Ids from other packages, and this module's ids with no matching case, end here with null.
    return null;
  }

  /**
   * Reverse of the binding lookup: takes a tag such as "layout/activity_main_0" and returns the
   * layout id stored for it. A null tag and an unknown tag both give 0, so a caller cannot tell
   * the two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but none is stored, so the guard returns the same 0 without
    // doing the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check. A tag
    // with the right name but another suffix, such as "_1", is not a key and also gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * and for ids not in the table, and throws when the first view has no tag. Past those checks it
   * returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so the read of views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // "<= 0" treats the missing-key default 0 as unknown; the static block never stores a rank
    // below 1.
    if (internalLayoutIdLookup.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected; no other element of the array is read.
    if (views[0].getTag() == null){
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // Maps data binding layout tags to their layout resource ids.
  public static class LayoutIdHolder {
    // Holder of layout-tag-to-id entries.
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(350);

    static {
      // Each key is "layout/" + layout name + "_0", and the same strings appear in the switch
      // cases, so a key and its case string must match character for character. The order of these
      // puts has no effect on ranks, since the HashMap is unordered and the static block sorts the
      // keys by name.
      layoutIds.put("layout/activity_black_list_0", com.quarovex.live.R.layout.activity_black_list);
      layoutIds.put("layout/activity_burn_image_0", com.quarovex.live.R.layout.activity_burn_image);
      layoutIds.put("layout/activity_close_friends_0", com.quarovex.live.R.layout.activity_close_friends);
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
      // No put for dialog_push_diamond appears among these keys, which is why getDataBinder checks
      // that layout separately after the table.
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
      // gift_layout2 is put right after gift_layout, but its rank of 191 comes from the name sort,
      // not from this position.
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
      layoutIds.put("layout/item_moment_photo_1_0", com.quarovex.live.R.layout.item_moment_photo_1);
      layoutIds.put("layout/item_moment_photo_2_0", com.quarovex.live.R.layout.item_moment_photo_2);
      layoutIds.put("layout/item_moment_photo_3_0", com.quarovex.live.R.layout.item_moment_photo_3);
      layoutIds.put("layout/item_moment_photo_4_0", com.quarovex.live.R.layout.item_moment_photo_4);
      layoutIds.put("layout/item_moment_photo_5_0", com.quarovex.live.R.layout.item_moment_photo_5);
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
      // This is the 350th put. The map's size sets the highest rank, so it must stay equal to the
      // largest case label in the switch methods.
      layoutIds.put("layout/view_week_rewards_dialog_0", com.quarovex.live.R.layout.view_week_rewards_dialog);
    }

    /**
     * Private, so the holder is used only through its static map.
     */
    private LayoutIdHolder() {
    }
  }

  // Maps binding variable ids to their names.
  public static class BrIdLookup {
    /**
     * Indexed by binding-variable id, with the variable's name as the value; the five entries
     * cover ids 0 to 4.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(5);

    static {
      // The five names are in alphabetical order by id, with "_all" first because '_' (95) sorts
      // before any lowercase letter.
      variableNames.put(0, "_all");
      variableNames.put(1, "blockUserEntity");
      variableNames.put(2, "coinProductInfo");
      variableNames.put(3, "viewModel");
      // Id 4 is the highest stored, so convertBrIdToString gives null for any id of 5 or more.
      variableNames.put(4, "vm");
    }

    /**
     * Private, so the lookup is used only through its static array.
     */
    private BrIdLookup() {
    }
  }

}
