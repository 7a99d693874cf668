/*
 * Gives callers one object for both server requests and stored values. Each forwarded server
 * method returns the call object built by the HTTP source without starting it, and each
 * stored-value method reads or writes through the local source. One instance is kept in a static
 * field; it is created by the first getInstance call, and its two sources are fixed from then on.
 * Fetching and storing are separate steps, so a caller that wants a server answer kept must pass
 * it to the matching setter. loadUserConfig is the one method here that fetches and stores in one
 * go, and the class adds no locking beyond getInstance.
 */
package com.quarovex.live.data;

import android.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.HttpDataSource;
import com.quarovex.live.data.source.LocalDataSource;
import com.quarovex.live.data.source.http.request.AdConfigRequest;
import com.quarovex.live.data.source.http.request.AddFriendRequest;
import com.quarovex.live.data.source.http.request.BigShopRequest;
import com.quarovex.live.data.source.http.request.BlackFriendRequest;
import com.quarovex.live.data.source.http.request.ConsumeCoinsRequest;
import com.quarovex.live.data.source.http.request.EmailCodeRequest;
import com.quarovex.live.data.source.http.request.EvaluationRequest;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.request.FeedbackRequest;
import com.quarovex.live.data.source.http.request.FyberAdConfigRequest;
import com.quarovex.live.data.source.http.request.HeartMatchLikeRequest;
import com.quarovex.live.data.source.http.request.HeartbeatUnlockRequest;
import com.quarovex.live.data.source.http.request.IMStrategyRequest;
import com.quarovex.live.data.source.http.request.InvitationCodeRequest;
import com.quarovex.live.data.source.http.request.KitOutRequest;
import com.quarovex.live.data.source.http.request.LiveImageRequest;
import com.quarovex.live.data.source.http.request.LiveRecordRequest;
import com.quarovex.live.data.source.http.request.MatchPCRequest;
import com.quarovex.live.data.source.http.request.MomentsCommentRequest;
import com.quarovex.live.data.source.http.request.MomentsLikeRequest;
import com.quarovex.live.data.source.http.request.MomentsPublishRequest;
import com.quarovex.live.data.source.http.request.NotifyStatusRequest;
import com.quarovex.live.data.source.http.request.PostFriendRequest;
import com.quarovex.live.data.source.http.request.PrivatePicRequest;
import com.quarovex.live.data.source.http.request.PushAwardRequest;
import com.quarovex.live.data.source.http.request.PushExploreRequest;
import com.quarovex.live.data.source.http.request.PushSettingRequest;
import com.quarovex.live.data.source.http.request.PushTokenRequest;
import com.quarovex.live.data.source.http.request.ReportGuideRequest;
import com.quarovex.live.data.source.http.request.SayHiRequest;
import com.quarovex.live.data.source.http.request.UnlockDreamLoverRequest;
import com.quarovex.live.data.source.http.request.VideoCallStartRequest;
import com.quarovex.live.data.source.http.request.VipPostRequest;
import com.quarovex.live.data.source.http.response.AdConfigResponse;
import com.quarovex.live.data.source.http.response.AdConfigSceneResponse;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.data.source.http.response.AddFriendResponse;
import com.quarovex.live.data.source.http.response.AdsVipResponse;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.AppVersionResponse;
import com.quarovex.live.data.source.http.response.AwardResponse;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.BigShopAdResponse;
import com.quarovex.live.data.source.http.response.BindEmailResponse;
import com.quarovex.live.data.source.http.response.BlackListResponse;
import com.quarovex.live.data.source.http.response.BlackUserResponse;
import com.quarovex.live.data.source.http.response.CardNumberResponse;
import com.quarovex.live.data.source.http.response.CollectFriendResponse;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.ConsumeCoinsResponse;
import com.quarovex.live.data.source.http.response.DailyTaskResponse;
import com.quarovex.live.data.source.http.response.DreamLoverResponseData;
import com.quarovex.live.data.source.http.response.EmptyResponse;
import com.quarovex.live.data.source.http.response.FairyBoardResponseData;
import com.quarovex.live.data.source.http.response.FreeCallResponse;
import com.quarovex.live.data.source.http.response.FriendCollectResponse;
import com.quarovex.live.data.source.http.response.FriendListResponse;
import com.quarovex.live.data.source.http.response.FriendRecommendListResponse;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.FyberAdConfigResponse;
import com.quarovex.live.data.source.http.response.GetAwardResponse;
import com.quarovex.live.data.source.http.response.GetFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.GooglePurchaseResponse;
import com.quarovex.live.data.source.http.response.GoogleSubscriptionResponse;
import com.quarovex.live.data.source.http.response.GroupMatchCountResponse;
import com.quarovex.live.data.source.http.response.HeartMatchCountResponse;
import com.quarovex.live.data.source.http.response.HeartMatchData;
import com.quarovex.live.data.source.http.response.HeartMatchLikeResponse;
import com.quarovex.live.data.source.http.response.HeartMatchResponse;
import com.quarovex.live.data.source.http.response.ImageOrderResponse;
import com.quarovex.live.data.source.http.response.InterestResponse;
import com.quarovex.live.data.source.http.response.InvitationResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;
import com.quarovex.live.data.source.http.response.MatchAvatarResponse;
import com.quarovex.live.data.source.http.response.MatchPCResponse;
import com.quarovex.live.data.source.http.response.MediaUploadResponse;
import com.quarovex.live.data.source.http.response.MomentsCommentsResponse;
import com.quarovex.live.data.source.http.response.MomentsIntegerResponse;
import com.quarovex.live.data.source.http.response.MomentsLikesResponse;
import com.quarovex.live.data.source.http.response.MomentsListResponse;
import com.quarovex.live.data.source.http.response.MomentsMessageResponse;
import com.quarovex.live.data.source.http.response.MomentsNotifyResponse;
import com.quarovex.live.data.source.http.response.MomentsTagsResponse;
import com.quarovex.live.data.source.http.response.MsgFreeCountResponse;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.OrderCountResponse;
import com.quarovex.live.data.source.http.response.OrderResponse;
import com.quarovex.live.data.source.http.response.PartyFriendListResponse;
import com.quarovex.live.data.source.http.response.PartyFriendRelationResponse;
import com.quarovex.live.data.source.http.response.PostFirstDiscountResponse;
import com.quarovex.live.data.source.http.response.PostFriendResponse;
import com.quarovex.live.data.source.http.response.PostVipDailyRewardResponse;
import com.quarovex.live.data.source.http.response.PrivatePicResponse;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.PushConfigListResponse;
import com.quarovex.live.data.source.http.response.PushConfigResponse;
import com.quarovex.live.data.source.http.response.PushSettingResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.RankResponse;
import com.quarovex.live.data.source.http.response.SensitiveFilterResponse;
import com.quarovex.live.data.source.http.response.SensitiveWordResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.ShopProductResponse;
import com.quarovex.live.data.source.http.response.ShopProductResponse2;
import com.quarovex.live.data.source.http.response.ShopShowResponse;
import com.quarovex.live.data.source.http.response.TaskResultResponse;
import com.quarovex.live.data.source.http.response.TemplateResponse;
import com.quarovex.live.data.source.http.response.TranslateResponse;
import com.quarovex.live.data.source.http.response.TypingResponse;
import com.quarovex.live.data.source.http.response.UploadImageResponse;
import com.quarovex.live.data.source.http.response.UploadMediaResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserGoldResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.UserTotalPayResponse;
import com.quarovex.live.data.source.http.response.VideoCallStartResponse;
import com.quarovex.live.data.source.http.response.VideoCallTimeResponse;
import com.quarovex.live.data.source.http.response.VipDailyRewardResponse;
import com.quarovex.live.data.source.http.response.VipDiscountConfigResponse;
import com.quarovex.live.data.source.http.response.VipDiscountPopupResponse;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.data.source.http.response.VisitorCountResponse;
import com.quarovex.live.data.source.http.response.VisitorListResponse;
import com.quarovex.live.module.developer.IMDevConfig;
import com.quarovex.live.module.friend.CloseFriendBean;
import com.quarovex.live.module.friend.CloseFriendDetailRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespDto;
import com.quarovex.live.module.friend.IntimacyInitConfigBean;
import com.quarovex.live.module.moments.MomentsDraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * The one data source of the view models: server calls go to the HTTP source and stored values to
 * the local source.
 */
public class DataRepository implements HttpDataSource, LocalDataSource {
    /**
     * Holds the shared instance. It is volatile so a thread that reads it outside the lock in
     * getInstance sees a fully built object, which double-checked locking needs to work.
     */
    private static volatile DataRepository INSTANCE;

    /**
     * Receives every server request. It is set once in the constructor and never replaced, so all
     * server calls go to the source passed to the first getInstance call.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * Receives every read and write of stored values, including the write loadUserConfig makes
     * after a successful fetch. Like the HTTP source, it is fixed at construction.
     */
    private final LocalDataSource mLocalDataSource;

    /**
     * Private, so getInstance is the only way to build a repository. No null check is made here,
     * so a null source only shows up as a NullPointerException at the first call forwarded to it.
     */
    private DataRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Builds the instance on the first call and returns it on every later one. The null test runs
     * twice: once without the lock to keep later calls cheap, and once inside it so two threads
     * racing on the first call still create only one object. Arguments passed after the first call
     * are ignored, so calling this later with different sources still returns the repository wired
     * to the first pair.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Server form of getAppConfig, told apart by its three string arguments; the no-argument
     * getAppConfig further down reads the stored copy instead. The call comes back unstarted, and
     * the caller binds and enqueues it as loadUserConfig does. Nothing here stores the answer, so
     * a caller that wants it kept must pass it to setAppConfig.
     */
    @Override
    public HttpCall<BaseResponse<AppConfigResponse>> getAppConfig(String version, String country, String campaign) {
        return mHttpDataSource.getAppConfig(version, country, campaign);
    }

    /**
     * getEmailCode and bindEmailCode take the same EmailCodeRequest type. This one's response has
     * no body (Void), while bindEmailCode returns a BindEmailResponse, so callers should not
     * expect data from this call.
     */
    @Override
    public HttpCall<BaseResponse<Void>> getEmailCode(String version, EmailCodeRequest request) {
        return mHttpDataSource.getEmailCode(version, request);
    }

    /**
     * Sends a caller-built RequestBody plus one multipart part and returns the user. Nothing here
     * saves that user, so the caller must pass the result to saveUserInfo before isUserLogin or
     * the no-argument getUserInfo can see it.
     */
    @Override
    public HttpCall<BaseResponse<UserInfoEntity>> userLogin(String version, RequestBody body, MultipartBody.Part image) {
        return mHttpDataSource.userLogin(version, body, image);
    }

    /**
     * Same shape as userLogin: a body plus one multipart part. This one also returns a
     * UserInfoEntity that is not stored here, so the stored user stays as it was until
     * saveUserInfo is called with the new one.
     */
    @Override
    public HttpCall<BaseResponse<UserInfoEntity>> updateUserInfo(String version, RequestBody body, MultipartBody.Part coverImg) {
        return mHttpDataSource.updateUserInfo(version, body, coverImg);
    }

    /**
     * Has the same name as the stored-config getter getUserConfig() and is told apart only by the
     * version argument. loadUserConfig calls this one with "V1" and writes the result through
     * setUserConfig.
     */
    @Override
    public HttpCall<BaseResponse<UserConfigResponse>> getUserConfig(String version) {
        return mHttpDataSource.getUserConfig(version);
    }

    /**
     * The sender comes before the receiver: fromUid, then toUid, both long. Swapping them compiles
     * without warning, so check the order at the call site.
     */
    @Override
    public HttpCall<BaseResponse<EmptyResponse>> uploadOtherUserLog(String version, long fromUid, long toUid) {
        return mHttpDataSource.uploadOtherUserLog(version, fromUid, toUid);
    }

    @Override
    public HttpCall<BaseResponse<UploadImageResponse>> uploadImage(String version, MultipartBody.Part image) {
        return mHttpDataSource.uploadImage(version, image);
    }

    /**
     * The query goes as a map of string pairs, unlike getShopList and getShopList2, which take
     * Map<String, Object>. The map is passed through as given, with no copying or checks here.
     */
    @Override
    public HttpCall<BaseResponse<RandomMatchEntity>> getMatch(String version, Map<String, String> map) {
        return mHttpDataSource.getMatch(version, map);
    }

    /**
     * Unlike most server methods, this takes no version string and goes through with just the
     * request. The same holds for sendPushToken, getInterest, updateInterest, the moments calls,
     * the two sensitive-word calls, sendVideoAdReward and the two VIP discount calls.
     */
    @Override
    public HttpCall<BaseResponse<Void>> userEvaluation(EvaluationRequest request) {
        return mHttpDataSource.userEvaluation(request);
    }

    @Override
    public HttpCall<BaseResponse<Void>> feedback(String version, FeedbackRequest request) {
        return mHttpDataSource.feedback(version, request);
    }

    /**
     * Takes only the version. Nothing stored locally is cleared here, so removing the stored user
     * and resetting setLoggedIn are left to the caller.
     */
    @Override
    public HttpCall<BaseResponse<EmptyResponse>> destroyUser(String version) {
        return mHttpDataSource.destroyUser(version);
    }

    @Override
    public HttpCall<BaseResponse<EmptyResponse>> reportIMStrategy(String version, IMStrategyRequest request) {
        return mHttpDataSource.reportIMStrategy(version, request);
    }

    /**
     * Server form of the message templates, where language, count and type select them. The stored
     * list is read and written by getMessageTemplate() and setMessageTemplate further down, and
     * this call does not fill that list.
     */
    @Override
    public HttpCall<BaseResponse<TemplateResponse>> getMessageTemplate(String version, String language, int count, int type) {
        return mHttpDataSource.getMessageTemplate(version, language, count, type);
    }

    /**
     * checkMessageFreeCount and getMessageFreeCount take the same arguments and return the same
     * response type. They are two distinct HTTP-source methods, and this class does not merge or
     * order them.
     */
    @Override
    public HttpCall<BaseResponse<MsgFreeCountResponse>> checkMessageFreeCount(String version, long uid) {
        return mHttpDataSource.checkMessageFreeCount(version, uid);
    }

    @Override
    public HttpCall<BaseResponse<MsgFreeCountResponse>> getMessageFreeCount(String version, long uid) {
        return mHttpDataSource.getMessageFreeCount(version, uid);
    }

    /**
     * The peer is identified by a long target, as in buyContact and buyLocation.
     */
    @Override
    public HttpCall<BaseResponse<TypingResponse>> getTypingState(String version, long target) {
        return mHttpDataSource.getTypingState(version, target);
    }

    /**
     * uploadMedia and uploadImage each send one multipart part but return different response
     * types. getMediaUploadUrl below is a separate call that takes a type int instead of a file.
     */
    @Override
    public HttpCall<BaseResponse<UploadMediaResponse>> uploadMedia(String version, MultipartBody.Part file) {
        return mHttpDataSource.uploadMedia(version, file);
    }

    @Override
    public HttpCall<BaseResponse<DailyTaskResponse>> getDailyTask(String version, long uid) {
        return mHttpDataSource.getDailyTask(version, uid);
    }

    /**
     * Reports one task option, by its code string, for the given user. The returned
     * TaskResultResponse is the caller's to read, and the stored task unread count is not changed
     * here.
     */
    @Override
    public HttpCall<BaseResponse<TaskResultResponse>> postDailyTask(String version, long uid, String taskOptionCode) {
        return mHttpDataSource.postDailyTask(version, uid, taskOptionCode);
    }

    /**
     * getExposureUsers and getNewFeedUsers each take only a type int. The feed users can be kept
     * with setFeedUserResponseData, which the caller must call itself.
     */
    @Override
    public HttpCall<BaseResponse<CardNumberResponse>> getExposureUsers(String version, int type) {
        return mHttpDataSource.getExposureUsers(version, type);
    }

    @Override
    public HttpCall<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(String version, int type) {
        return mHttpDataSource.getNewFeedUsers(version, type);
    }

    @Override
    public HttpCall<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String version, int type) {
        return mHttpDataSource.getMediaUploadUrl(version, type);
    }

    /**
     * sayHi returns no body. Any free-count bookkeeping is left to checkMessageFreeCount and
     * getMessageFreeCount; this method does not consult them.
     */
    @Override
    public HttpCall<BaseResponse<Void>> sayHi(String version, SayHiRequest request) {
        return mHttpDataSource.sayHi(version, request);
    }

    @Override
    public HttpCall<BaseResponse<EmptyResponse>> unlockRandomMatch(String version) {
        return mHttpDataSource.unlockRandomMatch(version);
    }

    /**
     * sendPushSetting and sendNotifyStatusSetting take different request types but return the same
     * PushSettingResponse. Neither writes the stored setting, which savePushSetting replaces.
     */
    @Override
    public HttpCall<BaseResponse<PushSettingResponse>> sendPushSetting(String version, PushSettingRequest request) {
        return mHttpDataSource.sendPushSetting(version, request);
    }

    @Override
    public HttpCall<BaseResponse<PushSettingResponse>> sendNotifyStatusSetting(String version, NotifyStatusRequest request) {
        return mHttpDataSource.sendNotifyStatusSetting(version, request);
    }

    /**
     * Takes neither a version nor a user id, only the request object.
     */
    @Override
    public HttpCall<BaseResponse<Void>> sendPushToken(PushTokenRequest request) {
        return mHttpDataSource.sendPushToken(request);
    }

    @Override
    public HttpCall<BaseResponse<EmptyResponse>> reportGuide(String version, ReportGuideRequest request) {
        return mHttpDataSource.reportGuide(version, request);
    }

    /**
     * Both strings are passed as given, with no trimming or length check here, so an empty text
     * still goes out as a request.
     */
    @Override
    public HttpCall<BaseResponse<TranslateResponse>> translate(String version, String text, String target) {
        return mHttpDataSource.translate(version, text, target);
    }

    @Override
    public HttpCall<BaseResponse<Void>> cancelMatch(String version) {
        return mHttpDataSource.cancelMatch(version);
    }

    /**
     * Fetches the scene config. The stored copy is read with getAdConfigScene() and written with
     * setAdConfigScene, and this method writes neither.
     */
    @Override
    public HttpCall<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String version) {
        return mHttpDataSource.getAdConfigScene(version);
    }

    /**
     * The paging arguments here are page, then size. getBlackListUser takes them the other way
     * round, and because both are int a swapped call compiles silently.
     */
    @Override
    public HttpCall<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(String version, int page, int size) {
        return mHttpDataSource.getFriendRecommend(version, page, size);
    }

    /**
     * getFriend, getFriendCollectStatus and deleteFriend all identify the friend by the same long
     * friendUid. putCollectFriend instead takes a raw RequestBody that the caller must build.
     */
    @Override
    public HttpCall<BaseResponse<FriendRelationResponse>> getFriend(String version, long friendUid) {
        return mHttpDataSource.getFriend(version, friendUid);
    }

    @Override
    public HttpCall<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String version, long friendUid) {
        return mHttpDataSource.getFriendCollectStatus(version, friendUid);
    }

    @Override
    public HttpCall<BaseResponse<Void>> deleteFriend(String version, long friendUid) {
        return mHttpDataSource.deleteFriend(version, friendUid);
    }

    @Override
    public HttpCall<BaseResponse<CollectFriendResponse>> putCollectFriend(String version, RequestBody request) {
        return mHttpDataSource.putCollectFriend(version, request);
    }

    /**
     * The three board calls (list, hot and push) return the same FairyBoardResponseData but take
     * different filters. List takes a page, a media type and two language strings; hot takes a
     * page, a media type and a source; push takes a scene and a media type.
     */
    @Override
    public HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String version, int page, String mediaType, String tabLanguage, String allLanguage) {
        return mHttpDataSource.getFairyBoardList(version, page, mediaType, tabLanguage, allLanguage);
    }

    /**
     * Server form of getUserInfo, picked by its two arguments; the no-argument getUserInfo()
     * returns the stored signed-in user instead. This method does not store what it fetches, so
     * looking up another user leaves the stored one alone.
     */
    @Override
    public HttpCall<BaseResponse<UserInfoEntity>> getUserInfo(String version, long uid) {
        return mHttpDataSource.getUserInfo(version, uid);
    }

    @Override
    public HttpCall<BaseResponse<MatchAvatarResponse>> getMatchAvatar(String version) {
        return mHttpDataSource.getMatchAvatar(version);
    }

    /**
     * Takes only the version. The stored group match price, free count and last use time further
     * down are not updated from this answer here.
     */
    @Override
    public HttpCall<BaseResponse<GroupMatchCountResponse>> getGroupMatchAccelerationCount(String version) {
        return mHttpDataSource.getGroupMatchAccelerationCount(version);
    }

    /**
     * Sends the request object only. The locally stored invitation code is not read or written by
     * this method.
     */
    @Override
    public HttpCall<BaseResponse<InvitationResponse>> postInvitationCode(String version, InvitationCodeRequest request) {
        return mHttpDataSource.postInvitationCode(version, request);
    }

    @Override
    public HttpCall<BaseResponse<BindEmailResponse>> bindEmailCode(String version, EmailCodeRequest request) {
        return mHttpDataSource.bindEmailCode(version, request);
    }

    /**
     * postOrder and putOrder each send a caller-built RequestBody and share OrderResponse. Which
     * one fits a given step is decided by the caller, not here.
     */
    @Override
    public HttpCall<BaseResponse<OrderResponse>> postOrder(String version, RequestBody body) {
        return mHttpDataSource.postOrder(version, body);
    }

    @Override
    public HttpCall<BaseResponse<OrderResponse>> putOrder(String version, RequestBody body) {
        return mHttpDataSource.putOrder(version, body);
    }

    /**
     * hours is passed as given, so zero or a negative value reaches the HTTP source unchecked.
     */
    @Override
    public HttpCall<BaseResponse<OrderCountResponse>> getOrderCount(String version, int hours) {
        return mHttpDataSource.getOrderCount(version, hours);
    }

    /**
     * getShopList and getShopList2 take the same map type but return different types,
     * ShopProductResponse and ShopProductResponse2. The stored product lists also come in two
     * sets, the plain and the 2-suffixed ones, and this call writes neither.
     */
    @Override
    public HttpCall<BaseResponse<ShopProductResponse>> getShopList(String version, Map<String, Object> map) {
        return mHttpDataSource.getShopList(version, map);
    }

    @Override
    public HttpCall<BaseResponse<ShopProductResponse2>> getShopList2(String version, Map<String, Object> map) {
        return mHttpDataSource.getShopList2(version, map);
    }

    /**
     * Exposure reporting comes in two forms: this one takes a request object, while
     * sendAnchorExposure takes one id string.
     */
    @Override
    public HttpCall<BaseResponse<EmptyResponse>> sendFeedExposure(String version, FeedExposureRequest request) {
        return mHttpDataSource.sendFeedExposure(version, request);
    }

    /**
     * sendLiveVideo and sendLiveImage take different request types and both return no body.
     */
    @Override
    public HttpCall<BaseResponse<Void>> sendLiveVideo(String version, LiveRecordRequest request) {
        return mHttpDataSource.sendLiveVideo(version, request);
    }

    @Override
    public HttpCall<BaseResponse<Void>> sendLiveImage(String version, LiveImageRequest request) {
        return mHttpDataSource.sendLiveImage(version, request);
    }

    /**
     * getCommodityPrice takes its types as a String, while getContactPrice, getGenderPrice and the
     * other price calls take an int. Check the signature before passing a value.
     */
    @Override
    public HttpCall<BaseResponse<CommodityResponse>> getCommodityPrice(String version, String types) {
        return mHttpDataSource.getCommodityPrice(version, types);
    }

    @Override
    public HttpCall<BaseResponse<CommodityResponse>> getContactPrice(String version, int types) {
        return mHttpDataSource.getContactPrice(version, types);
    }

    /**
     * Server form of getGenderPrice. The no-argument getGenderPrice() reads a stored price written
     * by setGenderPrice, and nothing here links the two.
     */
    @Override
    public HttpCall<BaseResponse<CommodityResponse>> getGenderPrice(String version, int types) {
        return mHttpDataSource.getGenderPrice(version, types);
    }

    @Override
    public HttpCall<BaseResponse<FriendListResponse>> getFriends(String version, Map<String, String> map) {
        return mHttpDataSource.getFriends(version, map);
    }

    /**
     * Server gold balance. The stored asset read by getUserAsset and getLiveUserAsset is only
     * changed through saveUserAsset, which this call does not invoke.
     */
    @Override
    public HttpCall<BaseResponse<UserGoldResponse>> getUserGold(String version) {
        return mHttpDataSource.getUserGold(version);
    }

    /**
     * Spends coins through the HTTP source. The stored asset count is not changed by this method,
     * so a caller that keeps the balance in step must call saveUserAsset with the new figure.
     */
    @Override
    public HttpCall<BaseResponse<ConsumeCoinsResponse>> consumeCoins(String version, ConsumeCoinsRequest request) {
        return mHttpDataSource.consumeCoins(version, request);
    }

    /**
     * deleteFreeCalls takes the target plus a string flag, while freeCalls takes only the target.
     * Both use a long target id.
     */
    @Override
    public HttpCall<BaseResponse<EmptyResponse>> deleteFreeCalls(String version, long targetId, String showVideo) {
        return mHttpDataSource.deleteFreeCalls(version, targetId, showVideo);
    }

    @Override
    public HttpCall<BaseResponse<FreeCallResponse>> freeCalls(String version, long targetId) {
        return mHttpDataSource.freeCalls(version, targetId);
    }

    /**
     * Call time is looked up by a session id string, not by a user id.
     */
    @Override
    public HttpCall<BaseResponse<VideoCallTimeResponse>> getVideoCallTime(String version, String sid) {
        return mHttpDataSource.getVideoCallTime(version, sid);
    }

    /**
     * The paging order is size, then page. This is the only paged call in the class with size
     * first, so copying an argument list from another paged call here swaps the values.
     */
    @Override
    public HttpCall<BaseResponse<BlackListResponse>> getBlackListUser(String version, int size, int page) {
        return mHttpDataSource.getBlackListUser(version, size, page);
    }

    /**
     * postBlackUser takes a request object and returns the block record. removeBlackUser takes
     * only the blocked user's id and returns no body.
     */
    @Override
    public HttpCall<BaseResponse<BlackUserResponse>> postBlackUser(String version, BlackFriendRequest request) {
        return mHttpDataSource.postBlackUser(version, request);
    }

    @Override
    public HttpCall<BaseResponse<Void>> removeBlackUser(String version, long blockUid) {
        return mHttpDataSource.removeBlackUser(version, blockUid);
    }

    /**
     * Server moments feed, queried by a string map. It is unrelated to the paged moments calls
     * further down and to the stored list read by getMomentsList().
     */
    @Override
    public HttpCall<BaseResponse<MomentsListResponse>> getMoments(String version, Map<String, String> map) {
        return mHttpDataSource.getMoments(version, map);
    }

    /**
     * The daily reward is read with getVipDailyReward and claimed with postVipDailyReward. These
     * are separate calls, and the repository keeps no state between them.
     */
    @Override
    public HttpCall<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(String version) {
        return mHttpDataSource.getVipDailyReward(version);
    }

    @Override
    public HttpCall<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(String version, VipPostRequest request) {
        return mHttpDataSource.postVipDailyReward(version, request);
    }

    /**
     * Sends the version argument that every call here takes, plus currentVersion and a platform
     * int. The stored version code int is separate and not read here.
     */
    @Override
    public HttpCall<BaseResponse<AppVersionResponse>> getAppVersionInfo(String version, String currentVersion, int platform) {
        return mHttpDataSource.getAppVersionInfo(version, currentVersion, platform);
    }

    /**
     * getAdsVipCount and putAdsVipCount return the same AdsVipResponse. The put takes no body
     * beyond the version.
     */
    @Override
    public HttpCall<BaseResponse<AdsVipResponse>> getAdsVipCount(String version) {
        return mHttpDataSource.getAdsVipCount(version);
    }

    @Override
    public HttpCall<BaseResponse<AdsVipResponse>> putAdsVipCount(String version) {
        return mHttpDataSource.putAdsVipCount(version);
    }

    /**
     * Server list of push configs. The stored copy is handled by getPushConfigData and
     * setPushConfigData, which this call does not touch. getPushConfig just below is a separate
     * call with its own response type.
     */
    @Override
    public HttpCall<BaseResponse<PushConfigListResponse>> getPushConfigList(String version) {
        return mHttpDataSource.getPushConfigList(version);
    }

    @Override
    public HttpCall<BaseResponse<Void>> pushExplore(String version, PushExploreRequest request) {
        return mHttpDataSource.pushExplore(version, request);
    }

    @Override
    public HttpCall<BaseResponse<PushConfigResponse>> getPushConfig(String version) {
        return mHttpDataSource.getPushConfig(version);
    }

    /**
     * Server VIP status. The stored status is written with setVipResult and observed through
     * getVipLiveResult, and this call writes neither.
     */
    @Override
    public HttpCall<BaseResponse<VipStatusResponse>> getVipStatus(String version) {
        return mHttpDataSource.getVipStatus(version);
    }

    /**
     * Sends the start request and returns the start response; the stored video call price is not
     * consulted here.
     */
    @Override
    public HttpCall<BaseResponse<VideoCallStartResponse>> sendVideoCallStart(String version, VideoCallStartRequest payload) {
        return mHttpDataSource.sendVideoCallStart(version, payload);
    }

    @Override
    public HttpCall<BaseResponse<Void>> kitOutLivingUser(String version, KitOutRequest exitCallRequest) {
        return mHttpDataSource.kitOutLivingUser(version, exitCallRequest);
    }

    /**
     * Auto sign-in and logout each take only a version and return a UserInfoEntity. Neither stores
     * nor clears the local user here, so saveUserInfo and setLoggedIn are left to the caller.
     */
    @Override
    public HttpCall<BaseResponse<UserInfoEntity>> userAutoSignIn(String version) {
        return mHttpDataSource.userAutoSignIn(version);
    }

    @Override
    public HttpCall<BaseResponse<UserInfoEntity>> userLogOut(String version) {
        return mHttpDataSource.userLogOut(version);
    }

    /**
     * The data comes back as a plain map from string to object rather than as a typed response.
     */
    @Override
    public HttpCall<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String version) {
        return mHttpDataSource.getFirebaseEvent(version);
    }

    /**
     * getDreamLover takes a string map, while unlockDreamLover sends a request and returns no
     * body. The locally stored dream lover price is separate and is not set from either call.
     */
    @Override
    public HttpCall<BaseResponse<DreamLoverResponseData>> getDreamLover(String version, Map<String, String> map) {
        return mHttpDataSource.getDreamLover(version, map);
    }

    @Override
    public HttpCall<BaseResponse<Void>> unlockDreamLover(String version, UnlockDreamLoverRequest request) {
        return mHttpDataSource.unlockDreamLover(version, request);
    }

    @Override
    public HttpCall<BaseResponse<AdConfigResponse>> getAdConfig(String version) {
        return mHttpDataSource.getAdConfig(version);
    }

    /**
     * Three reward calls, getAdReward, getBigShopReward and getFyberAdReward, share
     * AdRewardResponse, but each takes its own request type.
     */
    @Override
    public HttpCall<BaseResponse<AdRewardResponse>> getAdReward(String version, AdConfigRequest adConfigRequest) {
        return mHttpDataSource.getAdReward(version, adConfigRequest);
    }

    /**
     * getShopShow needs both the user id and an ad id. getBigShop, getBanner and getFyberAdConfig
     * take only the user id.
     */
    @Override
    public HttpCall<BaseResponse<ShopShowResponse>> getShopShow(String version, long uid, int adId) {
        return mHttpDataSource.getShopShow(version, uid, adId);
    }

    /**
     * The answer has the same BigShopAdResponse type that saveBigShopRVConfig takes, but this call
     * does not save it.
     */
    @Override
    public HttpCall<BaseResponse<BigShopAdResponse>> getBigShop(String version, long uid) {
        return mHttpDataSource.getBigShop(version, uid);
    }

    @Override
    public HttpCall<BaseResponse<AdRewardResponse>> getBigShopReward(String version, BigShopRequest request) {
        return mHttpDataSource.getBigShopReward(version, request);
    }

    /**
     * The banner answer has the type that setBannerData stores, and keeping it is up to the
     * caller.
     */
    @Override
    public HttpCall<BaseResponse<BannerResponse>> getBanner(String version, long uid) {
        return mHttpDataSource.getBanner(version, uid);
    }

    /**
     * The config type here matches what setFyberAdConfigScene stores locally, but this call does
     * not store it.
     */
    @Override
    public HttpCall<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(String version, long uid) {
        return mHttpDataSource.getFyberAdConfig(version, uid);
    }

    @Override
    public HttpCall<BaseResponse<AdRewardResponse>> getFyberAdReward(String version, FyberAdConfigRequest request) {
        return mHttpDataSource.getFyberAdReward(version, request);
    }

    /**
     * Takes no arguments at all, not even the version string that most calls carry.
     */
    @Override
    public HttpCall<BaseResponse<Void>> sendVideoAdReward() {
        return mHttpDataSource.sendVideoAdReward();
    }

    /**
     * Purchase and subscription orders each post a caller-built RequestBody but return different
     * response types.
     */
    @Override
    public HttpCall<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String version, RequestBody request) {
        return mHttpDataSource.postGoogleProductOrder(version, request);
    }

    @Override
    public HttpCall<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String version, RequestBody request) {
        return mHttpDataSource.postGoogleSubscriptionOrder(version, request);
    }

    /**
     * getFirstDiscount reads and postFirstDiscount submits, and both take just the version. The
     * stored discount left time is not updated from either.
     */
    @Override
    public HttpCall<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(String version) {
        return mHttpDataSource.getFirstDiscount(version);
    }

    @Override
    public HttpCall<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(String version) {
        return mHttpDataSource.postFirstDiscount(version);
    }

    @Override
    public HttpCall<BaseResponse<AddFriendResponse>> addFriend(String version, AddFriendRequest addFriendRequest) {
        return mHttpDataSource.addFriend(version, addFriendRequest);
    }

    /**
     * The four award calls differ. getAward reads; putAward and postAward send a caller-built
     * RequestBody; getPushAward sends a typed PushAwardRequest. putAward and getPushAward share
     * AwardResponse, while postAward returns no body.
     */
    @Override
    public HttpCall<BaseResponse<GetAwardResponse>> getAward(String version) {
        return mHttpDataSource.getAward(version);
    }

    @Override
    public HttpCall<BaseResponse<AwardResponse>> putAward(String version, RequestBody body) {
        return mHttpDataSource.putAward(version, body);
    }

    @Override
    public HttpCall<BaseResponse<AwardResponse>> getPushAward(String version, PushAwardRequest body) {
        return mHttpDataSource.getPushAward(version, body);
    }

    @Override
    public HttpCall<BaseResponse<Void>> postAward(String version, RequestBody body) {
        return mHttpDataSource.postAward(version, body);
    }

    /**
     * Server match count. The stored count is the int read by getHeartMatchCount() and written by
     * setHeartMatchCount, so the two same-named getters return different things.
     */
    @Override
    public HttpCall<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String version) {
        return mHttpDataSource.getHeartMatchCount(version);
    }

    /**
     * heatMatch and heatMatchList both take a string map but return different types,
     * HeartMatchData and HeartMatchResponse.
     */
    @Override
    public HttpCall<BaseResponse<HeartMatchData>> heatMatch(String version, Map<String, String> map) {
        return mHttpDataSource.heatMatch(version, map);
    }

    /**
     * heatMatchLike returns a response, while heatMatchUnlock returns no body. The stored unlock
     * price and auto-unlock flag are not read here.
     */
    @Override
    public HttpCall<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String version, HeartMatchLikeRequest request) {
        return mHttpDataSource.heatMatchLike(version, request);
    }

    @Override
    public HttpCall<BaseResponse<HeartMatchResponse>> heatMatchList(String version, Map<String, String> map) {
        return mHttpDataSource.heatMatchList(version, map);
    }

    @Override
    public HttpCall<BaseResponse<Void>> heatMatchUnlock(String version, HeartbeatUnlockRequest request) {
        return mHttpDataSource.heatMatchUnlock(version, request);
    }

    /**
     * Takes no version argument; updateInterest likewise sends only a RequestBody.
     */
    @Override
    public HttpCall<BaseResponse<InterestResponse>> getInterest() {
        return mHttpDataSource.getInterest();
    }

    @Override
    public HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String version, int page, String mediaType, String source) {
        return mHttpDataSource.getFairyBoardHot(version, page, mediaType, source);
    }

    @Override
    public HttpCall<BaseResponse<Void>> updateInterest(RequestBody body) {
        return mHttpDataSource.updateInterest(body);
    }

    @Override
    public HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(String version, String scene, String mediaType) {
        return mHttpDataSource.getFairyBoardPush(version, scene, mediaType);
    }

    /**
     * type selects the rank list and is passed as given.
     */
    @Override
    public HttpCall<BaseResponse<RankResponse>> getRank(String version, int type) {
        return mHttpDataSource.getRank(version, type);
    }

    /**
     * The close-friend list is paged page first, then size.
     */
    @Override
    public HttpCall<BaseResponse<CloseFriendBean>> getCloseFriend(String version, int page, int size) {
        return mHttpDataSource.getCloseFriend(version, page, size);
    }

    /**
     * Both ids are long, with uid before otherUid, so a swapped call compiles silently.
     */
    @Override
    public HttpCall<BaseResponse<CloseFriendDetailRespDto>> getCloseFriendInfo(String version, long uid, long otherUid) {
        return mHttpDataSource.getCloseFriendInfo(version, uid, otherUid);
    }

    /**
     * friendList is a single String, not a list. The caller builds that string, and nothing here
     * formats it.
     */
    @Override
    public HttpCall<BaseResponse<CloseFriendItemRespDto>> getCloseFriendIntimacyList(String version, long uid, String friendList) {
        return mHttpDataSource.getCloseFriendIntimacyList(version, uid, friendList);
    }

    @Override
    public HttpCall<BaseResponse<PartyFriendListResponse>> getPartyRecentFriendCall(String version, int page) {
        return mHttpDataSource.getPartyRecentFriendCall(version, page);
    }

    /**
     * uids is likewise one String that the caller builds.
     */
    @Override
    public HttpCall<BaseResponse<PartyFriendRelationResponse>> getPartyRelations(String version, String uids) {
        return mHttpDataSource.getPartyRelations(version, uids);
    }

    /**
     * Sends content with a type int to be checked, while getSensitiveWords fetches the word list.
     * Neither takes a version.
     */
    @Override
    public HttpCall<BaseResponse<SensitiveFilterResponse>> filterSensitiveWords(int type, String content) {
        return mHttpDataSource.filterSensitiveWords(type, content);
    }

    @Override
    public HttpCall<BaseResponse<SensitiveWordResponse>> getSensitiveWords() {
        return mHttpDataSource.getSensitiveWords();
    }

    /**
     * Server push setting. The stored setting is read with getPushSetting() and replaced with
     * savePushSetting, and this call writes neither.
     */
    @Override
    public HttpCall<BaseResponse<PushSettingResponse>> getPushSetting(String version) {
        return mHttpDataSource.getPushSetting(version);
    }

    @Override
    public HttpCall<BaseResponse<IntimacyInitConfigBean>> getIntimacyInitConfig(String version) {
        return mHttpDataSource.getIntimacyInitConfig(version);
    }

    /**
     * roomId and otherUid are Strings here, while most calls pass user ids as long.
     */
    @Override
    public HttpCall<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String version, String roomId, String otherUid) {
        return mHttpDataSource.getLiveVideoConfig(version, roomId, otherUid);
    }

    /**
     * Returns the created Moment. The locally kept new moment (setNewMoment) and draft
     * (setMomentsDraft) are separate and are not touched by this call.
     */
    @Override
    public HttpCall<BaseResponse<MomentsListResponse.Moment>> publishMoment(MomentsPublishRequest requestBody) {
        return mHttpDataSource.publishMoment(requestBody);
    }

    /**
     * deleteMoment and getMomentDetail take the moment id as a long.
     */
    @Override
    public HttpCall<BaseResponse<Void>> deleteMoment(long id) {
        return mHttpDataSource.deleteMoment(id);
    }

    @Override
    public HttpCall<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(long id) {
        return mHttpDataSource.getMomentDetail(id);
    }

    @Override
    public HttpCall<BaseResponse<MomentsListResponse>> getMyMomentsList(int page, int size) {
        return mHttpDataSource.getMyMomentsList(page, size);
    }

    /**
     * There are two server overloads: this one has no content filter, and the next adds
     * contentTypes. Both take uid as a String. Neither is the no-argument getMomentsList(), which
     * reads the stored list.
     */
    @Override
    public HttpCall<BaseResponse<MomentsListResponse>> getMomentsList(int page, int size, String uid) {
        return mHttpDataSource.getMomentsList(page, size, uid);
    }

    @Override
    public HttpCall<BaseResponse<MomentsListResponse>> getMomentsList(int page, int size, String uid, String contentTypes) {
        return mHttpDataSource.getMomentsList(page, size, uid, contentTypes);
    }

    @Override
    public HttpCall<BaseResponse<MomentsNotifyResponse>> getMomentsForArray(String uid) {
        return mHttpDataSource.getMomentsForArray(uid);
    }

    /**
     * Returns the created Comment. getMomentsComments pages through comments using a long uid and
     * String parentId and id.
     */
    @Override
    public HttpCall<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(MomentsCommentRequest requestBody) {
        return mHttpDataSource.publishComment(requestBody);
    }

    @Override
    public HttpCall<BaseResponse<MomentsCommentsResponse>> getMomentsComments(int page, int size, long uid, String parentId, String id) {
        return mHttpDataSource.getMomentsComments(page, size, uid, parentId, id);
    }

    /**
     * Takes two longs, the comment id first and then the moment id; a swapped call compiles
     * silently.
     */
    @Override
    public HttpCall<BaseResponse<Void>> deleteComment(long id, long momentId) {
        return mHttpDataSource.deleteComment(id, momentId);
    }

    /**
     * likeMoment sends a request object, while unLikeMoment takes only the moment id. Both return
     * MomentsIntegerResponse.
     */
    @Override
    public HttpCall<BaseResponse<MomentsIntegerResponse>> likeMoment(MomentsLikeRequest request) {
        return mHttpDataSource.likeMoment(request);
    }

    @Override
    public HttpCall<BaseResponse<MomentsLikesResponse>> getMomentsLikes(int page, int size, long momentId, String id) {
        return mHttpDataSource.getMomentsLikes(page, size, momentId, id);
    }

    @Override
    public HttpCall<BaseResponse<MomentsTagsResponse>> getTags(int page, int size) {
        return mHttpDataSource.getTags(page, size);
    }

    /**
     * getMomentsMessages pages, getMomentsMessageCount returns a count, and deleteMomentsMessages
     * removes them. None of them takes a moment id.
     */
    @Override
    public HttpCall<BaseResponse<MomentsMessageResponse>> getMomentsMessages(int page, int size) {
        return mHttpDataSource.getMomentsMessages(page, size);
    }

    @Override
    public HttpCall<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount() {
        return mHttpDataSource.getMomentsMessageCount();
    }

    @Override
    public HttpCall<BaseResponse<Void>> deleteMomentsMessages() {
        return mHttpDataSource.deleteMomentsMessages();
    }

    @Override
    public HttpCall<BaseResponse<MomentsIntegerResponse>> unLikeMoment(long momentId) {
        return mHttpDataSource.unLikeMoment(momentId);
    }

    @Override
    public HttpCall<BaseResponse<MomentsListResponse>> getUserMomentsList(int page, int size, int type) {
        return mHttpDataSource.getUserMomentsList(page, size, type);
    }

    /**
     * The photo id here is an int, unlike the long ids used for users and moments.
     */
    @Override
    public HttpCall<BaseResponse<Void>> deleteImage(String version, int id) {
        return mHttpDataSource.deleteImage(version, id);
    }

    @Override
    public HttpCall<BaseResponse<ImageOrderResponse>> updateImageOrder(String version, RequestBody body) {
        return mHttpDataSource.updateImageOrder(version, body);
    }

    /**
     * Sends the new image part together with the int id of an existing photo.
     */
    @Override
    public HttpCall<BaseResponse<UploadImageResponse>> updatePhotoImage(String version, MultipartBody.Part image, int id) {
        return mHttpDataSource.updatePhotoImage(version, image, id);
    }

    /**
     * There are two overloads: one sends only the RequestBody, and the other adds an image part.
     * The choice is made by argument count.
     */
    @Override
    public HttpCall<BaseResponse<Void>> reportUser(String version, RequestBody body) {
        return mHttpDataSource.reportUser(version, body);
    }

    @Override
    public HttpCall<BaseResponse<Void>> reportUser(String version, RequestBody body, MultipartBody.Part image) {
        return mHttpDataSource.reportUser(version, body, image);
    }

    /**
     * buyPrivatePhoto sends a request and returns PrivatePicResponse. buyContact and buyLocation
     * take just the target's long id and return no body.
     */
    @Override
    public HttpCall<BaseResponse<PrivatePicResponse>> buyPrivatePhoto(String version, PrivatePicRequest request) {
        return mHttpDataSource.buyPrivatePhoto(version, request);
    }

    @Override
    public HttpCall<BaseResponse<Void>> buyContact(String version, long target) {
        return mHttpDataSource.buyContact(version, target);
    }

    @Override
    public HttpCall<BaseResponse<Void>> buyLocation(String version, long target) {
        return mHttpDataSource.buyLocation(version, target);
    }

    /**
     * getVisitorCount reads and delVisitorCount deletes. getVisitorList pages page first, then
     * size.
     */
    @Override
    public HttpCall<BaseResponse<VisitorCountResponse>> getVisitorCount(String version) {
        return mHttpDataSource.getVisitorCount(version);
    }

    @Override
    public HttpCall<BaseResponse<Void>> delVisitorCount(String version) {
        return mHttpDataSource.delVisitorCount(version);
    }

    @Override
    public HttpCall<BaseResponse<VisitorListResponse>> getVisitorList(String version, int page, int size) {
        return mHttpDataSource.getVisitorList(version, page, size);
    }

    /**
     * Besides the type, this takes the assigned user id and a source int, all passed as given.
     */
    @Override
    public HttpCall<BaseResponse<CommodityResponse>> getMediaCallPrice(String version, int types, long assignUid, int source) {
        return mHttpDataSource.getMediaCallPrice(version, types, assignUid, source);
    }

    @Override
    public HttpCall<BaseResponse<CommodityResponse>> requestGiftGuideList(String version, int type, int source, int scene) {
        return mHttpDataSource.requestGiftGuideList(version, type, source, scene);
    }

    /**
     * requestGiftList and requestGiftListWithoutCache take the same arguments and are separate
     * HTTP-source methods. This class adds no cache to either.
     */
    @Override
    public HttpCall<BaseResponse<CommodityResponse>> requestGiftList(String version, int typ, int scene) {
        return mHttpDataSource.requestGiftList(version, typ, scene);
    }

    @Override
    public HttpCall<BaseResponse<CommodityResponse>> requestGiftListWithoutCache(String version, int typ, int scene) {
        return mHttpDataSource.requestGiftListWithoutCache(version, typ, scene);
    }

    @Override
    public HttpCall<BaseResponse<CommodityResponse>> requestSlot(String version, int types) {
        return mHttpDataSource.requestSlot(version, types);
    }

    /**
     * Both transform calls take MatchPCRequest and return MatchPCResponse. The local
     * isMatchToPCAvailable check is separate and is not consulted here.
     */
    @Override
    public HttpCall<BaseResponse<MatchPCResponse>> requestSuperTransformFriend(String version, MatchPCRequest request) {
        return mHttpDataSource.requestSuperTransformFriend(version, request);
    }

    @Override
    public HttpCall<BaseResponse<MatchPCResponse>> requestMatchTransformPC(String version, MatchPCRequest request) {
        return mHttpDataSource.requestMatchTransformPC(version, request);
    }

    @Override
    public HttpCall<BaseResponse<PostFriendResponse>> postFriend(String version, PostFriendRequest request) {
        return mHttpDataSource.postFriend(version, request);
    }

    @Override
    public HttpCall<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String version) {
        return mHttpDataSource.getUserTotalPay(version);
    }

    /**
     * Takes no version. The stored pop times, last pop time and update time further down are not
     * touched by this call.
     */
    @Override
    public HttpCall<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup() {
        return mHttpDataSource.getVipDiscountPopup();
    }

    @Override
    public HttpCall<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig() {
        return mHttpDataSource.getVipDiscountConfig();
    }

    /**
     * anchorIds is one String that the caller builds.
     */
    @Override
    public HttpCall<BaseResponse<Void>> sendAnchorExposure(String version, String anchorIds) {
        return mHttpDataSource.sendAnchorExposure(version, anchorIds);
    }

    /**
     * From here on, methods go to the local source. saveIMDevConfig and getIMDevConfig form a
     * pair.
     */
    @Override
    public void saveIMDevConfig(IMDevConfig devConfig) {
        mLocalDataSource.saveIMDevConfig(devConfig);
    }

    @Override
    public IMDevConfig getIMDevConfig() {
        return mLocalDataSource.getIMDevConfig();
    }

    /**
     * Stores the signed-in user. isUserLogin reads this same stored user and checks its access
     * token.
     */
    @Override
    public void saveUserInfo(UserInfoEntity userData) {
        mLocalDataSource.saveUserInfo(userData);
    }

    /**
     * Local form of getUserInfo. isUserLogin treats a null from here as signed out.
     */
    @Override
    public UserInfoEntity getUserInfo() {
        return mLocalDataSource.getUserInfo();
    }

    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        return mLocalDataSource.getLiveFriendGuide();
    }

    /**
     * Local counterpart of getUserConfig(version). loadUserConfig refreshes what this returns.
     */
    @Override
    public UserConfigResponse getUserConfig() {
        return mLocalDataSource.getUserConfig();
    }

    /**
     * Fetches the signed-in user's config and stores it, then goes on; without an answer the
     * stored config stays. The request ends with the owner.
     */
    public void loadUserConfig(LifecycleOwner owner, Runnable then) {
        // The version is fixed at "V1". bindUntilDestroy ties the request to the owner, and
        // enqueue runs it, so the result arrives through the callbacks below rather than as a
        // return value.
        getUserConfig("V1").bindUntilDestroy(owner).enqueue(new HttpCallback<BaseResponse<UserConfigResponse>>() {
            // Nothing needs doing when the request starts.
            @Override
            public void onStart(HttpCall<BaseResponse<UserConfigResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserConfigResponse>> call,
                    BaseResponse<UserConfigResponse> response) {
                // The stored config is replaced only when the response reports success and carries
                // data. A failure flag, or a success flag with null data, leaves the old config in
                // place.
                if (response.isSuccess() && response.getData() != null) {
                    setUserConfig(response.getData());
                }
                // then runs on every answer that reaches onSuccess, whether or not the config was
                // stored. Callers therefore cannot treat it as a sign of fresh config.
                then.run();
            }

            @Override
            public void onError(HttpCall<BaseResponse<UserConfigResponse>> call, HttpError httpError) {
                // An error still runs then, so the caller's next step happens whatever the outcome
                // of the request.
                then.run();
            }
        });
    }

    /**
     * Written by loadUserConfig on a successful answer and also callable directly. getUserConfig()
     * reads what was last set.
     */
    @Override
    public void setUserConfig(UserConfigResponse userConfig) {
        mLocalDataSource.setUserConfig(userConfig);
    }

    /**
     * Observable form of the user asset. saveUserAsset writes the count, and getUserAsset reads it
     * once.
     */
    @Override
    public LiveData<Integer> getLiveUserAsset() {
        return mLocalDataSource.getLiveUserAsset();
    }

    /**
     * Observable form of the stored user; getUserInfo() gives a one-off read.
     */
    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() {
        return mLocalDataSource.getLiveUserInfo();
    }

    /**
     * The IM ad limits and rate below are get and set int pairs, stored and returned without range
     * checks here.
     */
    @Override
    public int getImAdRewardedClickLimit() {
        return mLocalDataSource.getImAdRewardedClickLimit();
    }

    @Override
    public void setImAdRewardedClickLimit(int count) {
        mLocalDataSource.setImAdRewardedClickLimit(count);
    }

    @Override
    public int getImAdBannerClickLimit() {
        return mLocalDataSource.getImAdBannerClickLimit();
    }

    @Override
    public void setImAdBannerClickLimit(int count) {
        mLocalDataSource.setImAdBannerClickLimit(count);
    }

    @Override
    public int getImAdBannerClickShowRate() {
        return mLocalDataSource.getImAdBannerClickShowRate();
    }

    @Override
    public void setImAdBannerClickShowRate(int count) {
        mLocalDataSource.setImAdBannerClickShowRate(count);
    }

    /**
     * The local template list. It is not filled by the server getMessageTemplate.
     */
    @Override
    public void setMessageTemplate(List<String> messageTemplate) {
        mLocalDataSource.setMessageTemplate(messageTemplate);
    }

    @Override
    public List<String> getMessageTemplate() {
        return mLocalDataSource.getMessageTemplate();
    }

    /**
     * LiveData of the stored app config. getAppConfig() reads it once, and setAppConfig replaces
     * it.
     */
    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() {
        return mLocalDataSource.getLiveAppConfig();
    }

    @Override
    public AppConfigResponse getAppConfig() {
        return mLocalDataSource.getAppConfig();
    }

    @Override
    public void setAppConfig(AppConfigResponse appConfigResponse) {
        mLocalDataSource.setAppConfig(appConfigResponse);
    }

    @Override
    public void saveUserAsset(int count) {
        mLocalDataSource.saveUserAsset(count);
    }

    @Override
    public int getUserAsset() {
        return mLocalDataSource.getUserAsset();
    }

    /**
     * getRandomMatchCount reads and addRandomMatchCount increments. This class has no setter or
     * reset for the count.
     */
    @Override
    public int getRandomMatchCount() {
        return mLocalDataSource.getRandomMatchCount();
    }

    @Override
    public void addRandomMatchCount() {
        mLocalDataSource.addRandomMatchCount();
    }

    /**
     * Local gender price, written by setGenderPrice further down.
     */
    @Override
    public int getGenderPrice() {
        return mLocalDataSource.getGenderPrice();
    }

    /**
     * The manual translation switch has its own setter and is separate from
     * isVipTranslationSwitchOn.
     */
    @Override
    public boolean isManualVipTranslationSwitchOn() {
        return mLocalDataSource.isManualVipTranslationSwitchOn();
    }

    @Override
    public void setManualVipTranslationSwitch(boolean isVipTranslationSwitchOn) {
        mLocalDataSource.setManualVipTranslationSwitch(isVipTranslationSwitchOn);
    }

    /**
     * Each ad switch is a separate read from the local source with no setter here, and they come
     * as a plain flag plus a Cache variant. This class never combines them.
     */
    @Override
    public boolean isMessageAdCacheEnable() {
        return mLocalDataSource.isMessageAdCacheEnable();
    }

    @Override
    public boolean isRandomMatchAdCacheEnable() {
        return mLocalDataSource.isRandomMatchAdCacheEnable();
    }

    @Override
    public boolean isProfileInterstitialCacheAdEnable() {
        return mLocalDataSource.isProfileInterstitialCacheAdEnable();
    }

    @Override
    public boolean isEnterProfileInterstitialCacheAdEnable() {
        return mLocalDataSource.isEnterProfileInterstitialCacheAdEnable();
    }

    @Override
    public boolean isQuitProfileInterstitialCacheAdEnable() {
        return mLocalDataSource.isQuitProfileInterstitialCacheAdEnable();
    }

    @Override
    public boolean isEnterChatPageInterstitialCacheAdEnable() {
        return mLocalDataSource.isEnterChatPageInterstitialCacheAdEnable();
    }

    @Override
    public boolean isQuitChatPageInterstitialCacheAdEnable() {
        return mLocalDataSource.isQuitChatPageInterstitialCacheAdEnable();
    }

    @Override
    public boolean isVipInterstitialAdCacheEnable() {
        return mLocalDataSource.isVipInterstitialAdCacheEnable();
    }

    @Override
    public boolean isMessageAdEnable() {
        return mLocalDataSource.isMessageAdEnable();
    }

    @Override
    public boolean isRandomMatchAdEnable() {
        return mLocalDataSource.isRandomMatchAdEnable();
    }

    @Override
    public boolean isProfileInterstitialAdEnable() {
        return mLocalDataSource.isProfileInterstitialAdEnable();
    }

    @Override
    public boolean isEnterProfileInterstitialAdEnable() {
        return mLocalDataSource.isEnterProfileInterstitialAdEnable();
    }

    @Override
    public boolean isQuitProfileInterstitialAdEnable() {
        return mLocalDataSource.isQuitProfileInterstitialAdEnable();
    }

    @Override
    public boolean isEnterChatPageInterstitialAdEnable() {
        return mLocalDataSource.isEnterChatPageInterstitialAdEnable();
    }

    @Override
    public boolean isQuitChatPageInterstitialAdEnable() {
        return mLocalDataSource.isQuitChatPageInterstitialAdEnable();
    }

    @Override
    public boolean isVipInterstitialAdEnable() {
        return mLocalDataSource.isVipInterstitialAdEnable();
    }

    /**
     * This VIP pop-close pair is distinct from isAdVipPopupCloseInterstitialAdEnable and its cache
     * variant further down.
     */
    @Override
    public boolean isVipPopCloseInterstitialAdEnable() {
        return mLocalDataSource.isVipPopCloseInterstitialAdEnable();
    }

    @Override
    public boolean isVipPopCloseInterstitialCacheAdEnable() {
        return mLocalDataSource.isVipPopCloseInterstitialCacheAdEnable();
    }

    @Override
    public boolean isFreeGemsCloseInterstitialAdEnable() {
        return mLocalDataSource.isFreeGemsCloseInterstitialAdEnable();
    }

    @Override
    public boolean isFreeGemsCloseInterstitialCacheAdEnable() {
        return mLocalDataSource.isFreeGemsCloseInterstitialCacheAdEnable();
    }

    @Override
    public boolean isCloseFakeVideoInterstitialAdEnable() {
        return mLocalDataSource.isCloseFakeVideoInterstitialAdEnable();
    }

    @Override
    public boolean isCloseFakeVideoInterstitialCacheAdEnable() {
        return mLocalDataSource.isCloseFakeVideoInterstitialCacheAdEnable();
    }

    /**
     * A keyed string list store; getList reads by the same key that saveList wrote.
     */
    @Override
    public void saveList(String key, List<String> list) {
        mLocalDataSource.saveList(key, list);
    }

    @Override
    public List<String> getList(String key) {
        return mLocalDataSource.getList(key);
    }

    /**
     * Video call price get and set. The confirm-price flags below are stored apart from it.
     */
    @Override
    public int getVideoCallPrice() {
        return mLocalDataSource.getVideoCallPrice();
    }

    @Override
    public void setVideoCallPrice(int price) {
        mLocalDataSource.setVideoCallPrice(price);
    }

    @Override
    public void setDreamLoverPrice(int price) {
        mLocalDataSource.setDreamLoverPrice(price);
    }

    @Override
    public int getDreamLoverPrice() {
        return mLocalDataSource.getDreamLoverPrice();
    }

    /**
     * The dream lover, moments and push add-friend confirm-price flags are read with an is method
     * and set by a no-argument complete or finish call. This class offers no way to turn them
     * back.
     */
    @Override
    public boolean isDreamLoverCallConfirmPrice() {
        return mLocalDataSource.isDreamLoverCallConfirmPrice();
    }

    @Override
    public void completeDreamLoverCallConfirmPrice() {
        mLocalDataSource.completeDreamLoverCallConfirmPrice();
    }

    @Override
    public boolean isMomentsCallConfirmPrice() {
        return mLocalDataSource.isMomentsCallConfirmPrice();
    }

    @Override
    public void finishMomentsCallConfirmPrice() {
        mLocalDataSource.finishMomentsCallConfirmPrice();
    }

    /**
     * Video call has two distinct flags: a selected flag, and the confirm flag with its own pair
     * below. Set the one you mean.
     */
    @Override
    public boolean isVideoCallConfirmPriceSelected() {
        return mLocalDataSource.isVideoCallConfirmPriceSelected();
    }

    @Override
    public void setVideoCallConfirmPriceSelected(boolean b) {
        mLocalDataSource.setVideoCallConfirmPriceSelected(b);
    }

    @Override
    public void setVideoCallConfirmPrice(boolean isdial) {
        mLocalDataSource.setVideoCallConfirmPrice(isdial);
    }

    @Override
    public boolean isVideoCallConfirmPrice() {
        return mLocalDataSource.isVideoCallConfirmPrice();
    }

    @Override
    public boolean isPushAddFriendConfirmPrice() {
        return mLocalDataSource.isPushAddFriendConfirmPrice();
    }

    @Override
    public void completePushAddFriendConfirmPrice() {
        mLocalDataSource.completePushAddFriendConfirmPrice();
    }

    /**
     * Gift guides are tracked by a string key: addShowedGiftGuide marks one, and isGiftGuideShowed
     * checks the same key.
     */
    @Override
    public void addShowedGiftGuide(String data) {
        mLocalDataSource.addShowedGiftGuide(data);
    }

    @Override
    public boolean isGiftGuideShowed(String data) {
        return mLocalDataSource.isGiftGuideShowed(data);
    }

    /**
     * Heart-match settings are get and set pairs of prices, flags, counts and times. The counts
     * here are the stored ones, separate from the server call getHeartMatchCount(version).
     */
    @Override
    public void setHeartUserUnlockPrice(int price) {
        mLocalDataSource.setHeartUserUnlockPrice(price);
    }

    @Override
    public int getHeartUserUnlockPrice() {
        return mLocalDataSource.getHeartUserUnlockPrice();
    }

    @Override
    public boolean isHeartDailyLimit() {
        return mLocalDataSource.isHeartDailyLimit();
    }

    @Override
    public void setHeartDailyLimit(boolean b) {
        mLocalDataSource.setHeartDailyLimit(b);
    }

    @Override
    public boolean isHeartAddFriendLimit() {
        return mLocalDataSource.isHeartAddFriendLimit();
    }

    @Override
    public void setHeartAddFriendLimit(boolean enabled) {
        mLocalDataSource.setHeartAddFriendLimit(enabled);
    }

    /**
     * Times are stored as long and returned as given. The unit is whatever the caller used when
     * setting them.
     */
    @Override
    public long getHeartDailyOpenTime() {
        return mLocalDataSource.getHeartDailyOpenTime();
    }

    @Override
    public void setHeartDailyOpenTime(long value) {
        mLocalDataSource.setHeartDailyOpenTime(value);
    }

    @Override
    public int getHeartMatchCount() {
        return mLocalDataSource.getHeartMatchCount();
    }

    @Override
    public void setHeartMatchCount(int count) {
        mLocalDataSource.setHeartMatchCount(count);
    }

    @Override
    public long getHeartMatchFirstTime() {
        return mLocalDataSource.getHeartMatchFirstTime();
    }

    @Override
    public void setHeartMatchFirstTime(long time) {
        mLocalDataSource.setHeartMatchFirstTime(time);
    }

    /**
     * The like guide has a show flag, a duration int and a completion call. The duration has no
     * setter here.
     */
    @Override
    public boolean isShowHeartLikeGuide() {
        return mLocalDataSource.isShowHeartLikeGuide();
    }

    @Override
    public int getHeartLikeGuideDuration() {
        return mLocalDataSource.getHeartLikeGuideDuration();
    }

    @Override
    public void completeHeartLikeGuide() {
        mLocalDataSource.completeHeartLikeGuide();
    }

    @Override
    public long getHeartMatchLimitTime() {
        return mLocalDataSource.getHeartMatchLimitTime();
    }

    @Override
    public void setHeartMatchLimitTime(long time) {
        mLocalDataSource.setHeartMatchLimitTime(time);
    }

    /**
     * Takes two ints, and getNotifyDialogGuide returns them as a Pair. The local source decides
     * which slot holds which value.
     */
    @Override
    public void saveNotifyDialogGuide(int count, int time) {
        mLocalDataSource.saveNotifyDialogGuide(count, time);
    }

    @Override
    public Pair<Integer, Integer> getNotifyDialogGuide() {
        return mLocalDataSource.getNotifyDialogGuide();
    }

    @Override
    public int getMatchAnchorCount() {
        return mLocalDataSource.getMatchAnchorCount();
    }

    @Override
    public void setMatchAnchorCount(int anchorCount) {
        mLocalDataSource.setMatchAnchorCount(anchorCount);
    }

    @Override
    public void setGenderPrice(int price) {
        mLocalDataSource.setGenderPrice(price);
    }

    @Override
    public int getMatchPCFreezeCount() {
        return mLocalDataSource.getMatchPCFreezeCount();
    }

    @Override
    public void setMatchPCFreezeCount(int count) {
        mLocalDataSource.setMatchPCFreezeCount(count);
    }

    @Override
    public void setCurrentGuideAvatarCount(int count) {
        mLocalDataSource.setCurrentGuideAvatarCount(count);
    }

    @Override
    public int getCurrentGuideAvatarCount() {
        return mLocalDataSource.getCurrentGuideAvatarCount();
    }

    @Override
    public void setLastGuideNotifyTime(long timeMillis) {
        mLocalDataSource.setLastGuideNotifyTime(timeMillis);
    }

    @Override
    public long getLastGuideNotifyTime() {
        return mLocalDataSource.getLastGuideNotifyTime();
    }

    @Override
    public void setTaskLastUnreadCount(int count) {
        mLocalDataSource.setTaskLastUnreadCount(count);
    }

    @Override
    public int getTaskLastUnreadCount() {
        return mLocalDataSource.getTaskLastUnreadCount();
    }

    @Override
    public void setGiftPreloadDiamond(int giftPreloadDiamond) {
        mLocalDataSource.setGiftPreloadDiamond(giftPreloadDiamond);
    }

    @Override
    public int getGiftPreloadDiamond() {
        return mLocalDataSource.getGiftPreloadDiamond();
    }

    @Override
    public boolean isHeartWarning() {
        return mLocalDataSource.isHeartWarning();
    }

    @Override
    public void completeHeartWarning() {
        mLocalDataSource.completeHeartWarning();
    }

    @Override
    public void setHuaWeiPushToken(String token) {
        mLocalDataSource.setHuaWeiPushToken(token);
    }

    @Override
    public String getHuaWeiPushToken() {
        return mLocalDataSource.getHuaWeiPushToken();
    }

    @Override
    public void setPermissionGuide(boolean b) {
        mLocalDataSource.setPermissionGuide(b);
    }

    /**
     * needFirstGuide reads the first-guide state, and completeFirstGuide and setNeedFirstGuide are
     * the two writes. Neither write takes an argument.
     */
    @Override
    public boolean needFirstGuide() {
        return mLocalDataSource.needFirstGuide();
    }

    @Override
    public void completeFirstGuide() {
        mLocalDataSource.completeFirstGuide();
    }

    @Override
    public boolean isShowDreamLoverGuide() {
        return mLocalDataSource.isShowDreamLoverGuide();
    }

    @Override
    public void completeShowDreamLoverGuide() {
        mLocalDataSource.completeShowDreamLoverGuide();
    }

    @Override
    public void setNeedFirstGuide() {
        mLocalDataSource.setNeedFirstGuide();
    }

    @Override
    public void setHasRandomMatch(boolean result) {
        mLocalDataSource.setHasRandomMatch(result);
    }

    @Override
    public boolean hasRandomMatch() {
        return mLocalDataSource.hasRandomMatch();
    }

    @Override
    public boolean isAutoUnlockHeartbeatUser() {
        return mLocalDataSource.isAutoUnlockHeartbeatUser();
    }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean b) {
        mLocalDataSource.setAutoUnlockHeartbeatUser(b);
    }

    /**
     * The bind-email prompt has a total count, a shown count and, further down, a shown time, each
     * with its own get and set.
     */
    @Override
    public void setTotalBindEmailCount(int count) {
        mLocalDataSource.setTotalBindEmailCount(count);
    }

    @Override
    public int getTotalBindEmailCount() {
        return mLocalDataSource.getTotalBindEmailCount();
    }

    @Override
    public void setShowBindEmailCount(int count) {
        mLocalDataSource.setShowBindEmailCount(count);
    }

    @Override
    public int getShowBindEmailCount() {
        return mLocalDataSource.getShowBindEmailCount();
    }

    @Override
    public void setDiscountLeftTime(long time) {
        mLocalDataSource.setDiscountLeftTime(time);
    }

    @Override
    public long getDiscountLeftTime() {
        return mLocalDataSource.getDiscountLeftTime();
    }

    @Override
    public void setLatestMomentsTime(long time) {
        mLocalDataSource.setLatestMomentsTime(time);
    }

    @Override
    public long getLatestMomentsTime() {
        return mLocalDataSource.getLatestMomentsTime();
    }

    @Override
    public String getAdvertisingId() {
        return mLocalDataSource.getAdvertisingId();
    }

    @Override
    public void setAdvertisingId(String gaid) {
        mLocalDataSource.setAdvertisingId(gaid);
    }

    @Override
    public void setLastRandomMatchTime(long time) {
        mLocalDataSource.setLastRandomMatchTime(time);
    }

    @Override
    public long getLastRandomMatchTime() {
        return mLocalDataSource.getLastRandomMatchTime();
    }

    /**
     * The random and heart match indices can only be increased through add methods. There is no
     * set or reset here.
     */
    @Override
    public int getRandomMatchIndex() {
        return mLocalDataSource.getRandomMatchIndex();
    }

    @Override
    public void addRandomMatchIndex() {
        mLocalDataSource.addRandomMatchIndex();
    }

    @Override
    public int getHeartMatchIndex() {
        return mLocalDataSource.getHeartMatchIndex();
    }

    @Override
    public void addHeartMatchIndex() {
        mLocalDataSource.addHeartMatchIndex();
    }

    /**
     * addHistoryGuide and removeHistoryGuide take an int type, getHistoryGuide returns one int,
     * and showHistoryGuide returns a flag. completeHistoryGuide further down is a third write.
     */
    @Override
    public void addHistoryGuide(int type) {
        mLocalDataSource.addHistoryGuide(type);
    }

    @Override
    public void removeHistoryGuide(int type) {
        mLocalDataSource.removeHistoryGuide(type);
    }

    @Override
    public int getHistoryGuide() {
        return mLocalDataSource.getHistoryGuide();
    }

    @Override
    public boolean showHistoryGuide() {
        return mLocalDataSource.showHistoryGuide();
    }

    /**
     * The VIP show count can only be increased here, through addVipShowCount.
     */
    @Override
    public void addVipShowCount() {
        mLocalDataSource.addVipShowCount();
    }

    @Override
    public int getVipShowCount() {
        return mLocalDataSource.getVipShowCount();
    }

    @Override
    public boolean isNeedShowCardGuide() {
        return mLocalDataSource.isNeedShowCardGuide();
    }

    @Override
    public void setNeedShowCardGuide(boolean needShowCardGuide) {
        mLocalDataSource.setNeedShowCardGuide(needShowCardGuide);
    }

    @Override
    public void setShowSlotTips(boolean b) {
        mLocalDataSource.setShowSlotTips(b);
    }

    @Override
    public boolean isShowSlotTips() {
        return mLocalDataSource.isShowSlotTips();
    }

    @Override
    public boolean isReferrerPlay() {
        return mLocalDataSource.isReferrerPlay();
    }

    /**
     * The writer for the isReferrerPlay flag; it stores the boolean passed in.
     */
    @Override
    public void hasReferrerPlay(boolean hi) {
        mLocalDataSource.hasReferrerPlay(hi);
    }

    @Override
    public boolean isShowRate() {
        return mLocalDataSource.isShowRate();
    }

    /**
     * Completion takes no argument, so this class cannot turn the rate prompt back on.
     */
    @Override
    public void completeRate() {
        mLocalDataSource.completeRate();
    }

    @Override
    public void saveBigShopRVConfig(BigShopAdResponse config) {
        mLocalDataSource.saveBigShopRVConfig(config);
    }

    @Override
    public BigShopAdResponse getBigShopRVConfig() {
        return mLocalDataSource.getBigShopRVConfig();
    }

    /**
     * Stored product lists for discount, VIP and gold items, held as ShopProductInfo lists. The
     * 2-suffixed VIP and gold methods further down keep ProductChannels lists separately.
     */
    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() {
        return mLocalDataSource.getDiscountHttpResponse();
    }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> discountHttpResponse) {
        mLocalDataSource.saveDiscountHttpResponse(discountHttpResponse);
    }

    @Override
    public List<ShopProductInfo> getVipHttpResponse() {
        return mLocalDataSource.getVipHttpResponse();
    }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> vipHttpResponse) {
        mLocalDataSource.saveVipHttpResponse(vipHttpResponse);
    }

    @Override
    public List<ShopProductInfo> getGoldHttpResponse() {
        return mLocalDataSource.getGoldHttpResponse();
    }

    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> goldHttpResponse) {
        mLocalDataSource.saveGoldHttpResponse(goldHttpResponse);
    }

    /**
     * Stored push config list, the same type that the getPushConfigList response carries.
     */
    @Override
    public PushConfigListResponse getPushConfigData() {
        return mLocalDataSource.getPushConfigData();
    }

    @Override
    public void setPushConfigData(PushConfigListResponse config) {
        mLocalDataSource.setPushConfigData(config);
    }

    @Override
    public void setMediaSource(String s) {
        mLocalDataSource.setMediaSource(s);
    }

    @Override
    public String getMediaSource() {
        return mLocalDataSource.getMediaSource();
    }

    /**
     * The stored campaign is separate from the campaign argument of the server getAppConfig, which
     * does not read it.
     */
    @Override
    public void setCampaign(String s) {
        mLocalDataSource.setCampaign(s);
    }

    @Override
    public String getCampaign() {
        return mLocalDataSource.getCampaign();
    }

    @Override
    public void setVipDiscountConfigUpdateTime(long time) {
        mLocalDataSource.setVipDiscountConfigUpdateTime(time);
    }

    @Override
    public long getVipDiscountConfigUpdateTime() {
        return mLocalDataSource.getVipDiscountConfigUpdateTime();
    }

    /**
     * Looks up language data by the given string; there is no setter for it here.
     */
    @Override
    public LanguageResponse getGiftGuideLanguage(String renderScript) {
        return mLocalDataSource.getGiftGuideLanguage(renderScript);
    }

    @Override
    public boolean isSnackBarEnable() {
        return mLocalDataSource.isSnackBarEnable();
    }

    @Override
    public void setSnackBarEnable(boolean b) {
        mLocalDataSource.setSnackBarEnable(b);
    }

    @Override
    public boolean getVideosPreviewAddFriend() {
        return mLocalDataSource.getVideosPreviewAddFriend();
    }

    @Override
    public void setVideosPreviewAddFriend(boolean b) {
        mLocalDataSource.setVideosPreviewAddFriend(b);
    }

    @Override
    public void setAfConversionData(Map<String, Object> conversionData) {
        mLocalDataSource.setAfConversionData(conversionData);
    }

    @Override
    public Map<String, Object> getAfConversionData() {
        return mLocalDataSource.getAfConversionData();
    }

    @Override
    public String getAfAttribute() {
        return mLocalDataSource.getAfAttribute();
    }

    /**
     * setAfAttribute takes a map but getAfAttribute returns a String. The local source converts
     * between them, so what is read back is not the map that was set.
     */
    @Override
    public void setAfAttribute(Map<String, Object> attributionData) {
        mLocalDataSource.setAfAttribute(attributionData);
    }

    /**
     * The invitation code is stored locally. postInvitationCode sends its own request object and
     * does not read this value.
     */
    @Override
    public String getInvitationCode() {
        return mLocalDataSource.getInvitationCode();
    }

    @Override
    public void setInvitationCode(String referrerStr) {
        mLocalDataSource.setInvitationCode(referrerStr);
    }

    @Override
    public void setBlurEffect(boolean isSelected) {
        mLocalDataSource.setBlurEffect(isSelected);
    }

    @Override
    public boolean isBlurEffect() {
        return mLocalDataSource.isBlurEffect();
    }

    /**
     * The notification guide keeps days, a max count, a shown count and a shown time, each with a
     * get and set that pass values through as given.
     */
    @Override
    public int getNotificationOpenGuideDays() {
        return mLocalDataSource.getNotificationOpenGuideDays();
    }

    @Override
    public void setNotificationOpenGuideDays(int i) {
        mLocalDataSource.setNotificationOpenGuideDays(i);
    }

    @Override
    public int getNotificationOpenGuideMaxCount() {
        return mLocalDataSource.getNotificationOpenGuideMaxCount();
    }

    @Override
    public void setNotificationOpenGuideMaxCount(int count) {
        mLocalDataSource.setNotificationOpenGuideMaxCount(count);
    }

    @Override
    public int getNotificationGuideShowCount() {
        return mLocalDataSource.getNotificationGuideShowCount();
    }

    @Override
    public void setNotificationGuideShowCount(int count) {
        mLocalDataSource.setNotificationGuideShowCount(count);
    }

    @Override
    public void setXiaoMiPushToken(String regId) {
        mLocalDataSource.setXiaoMiPushToken(regId);
    }

    @Override
    public String getXiaoMiPushToken() {
        return mLocalDataSource.getXiaoMiPushToken();
    }

    @Override
    public void setNotificationGuideShowTime(long timeMillis) {
        mLocalDataSource.setNotificationGuideShowTime(timeMillis);
    }

    @Override
    public long getNotificationGuideShowTime() {
        return mLocalDataSource.getNotificationGuideShowTime();
    }

    @Override
    public void setDiamondShowTime(long time) {
        mLocalDataSource.setDiamondShowTime(time);
    }

    @Override
    public long getDiamondShowTime() {
        return mLocalDataSource.getDiamondShowTime();
    }

    @Override
    public void setDiamondExpireTime(long time) {
        mLocalDataSource.setDiamondExpireTime(time);
    }

    @Override
    public long getDiamondExpireTime() {
        return mLocalDataSource.getDiamondExpireTime();
    }

    @Override
    public List<String> getUpiPkgList() {
        return mLocalDataSource.getUpiPkgList();
    }

    @Override
    public void setUpiPkgList(List<String> result) {
        mLocalDataSource.setUpiPkgList(result);
    }

    @Override
    public void setAutoTranslate(boolean isX) {
        mLocalDataSource.setAutoTranslate(isX);
    }

    @Override
    public boolean isAutoTranslate() {
        return mLocalDataSource.isAutoTranslate();
    }

    @Override
    public boolean isSendTGAReg() {
        return mLocalDataSource.isSendTGAReg();
    }

    @Override
    public void setSendTGAReg(boolean b) {
        mLocalDataSource.setSendTGAReg(b);
    }

    @Override
    public void setAppStartTime(long timeMinute) {
        mLocalDataSource.setAppStartTime(timeMinute);
    }

    @Override
    public long getAppStartTime() {
        return mLocalDataSource.getAppStartTime();
    }

    /**
     * Draft get and set. publishMoment does not clear the draft, so the caller does that if
     * needed.
     */
    @Override
    public void setMomentsDraft(MomentsDraft momentsDraft) {
        mLocalDataSource.setMomentsDraft(momentsDraft);
    }

    @Override
    public MomentsDraft getMomentsDraft() {
        return mLocalDataSource.getMomentsDraft();
    }

    /**
     * A generic cache: saveCache takes any object under a key, and getCache and getCacheList read
     * it back as the class passed in. The type asked for must suit what was saved, because this
     * class makes no check.
     */
    @Override
    public void saveCache(String key, Object object) {
        mLocalDataSource.saveCache(key, object);
    }

    @Override
    public <T> T getCache(String key, Class<T> classType) {
        return mLocalDataSource.getCache(key, classType);
    }

    @Override
    public <T> List<T> getCacheList(String key, Class<T> classType) {
        return mLocalDataSource.getCacheList(key, classType);
    }

    /**
     * Local moments list, the no-argument form. The server overloads of getMomentsList take paging
     * arguments.
     */
    @Override
    public List<MomentsListResponse.Moment> getMomentsList() {
        return mLocalDataSource.getMomentsList();
    }

    @Override
    public void setMomentsList(List<MomentsListResponse.Moment> momentList) {
        mLocalDataSource.setMomentsList(momentList);
    }

    /**
     * A single new moment, kept apart from the stored list.
     */
    @Override
    public MomentsListResponse.Moment getNewMoment() {
        return mLocalDataSource.getNewMoment();
    }

    @Override
    public void setNewMoment(MomentsListResponse.Moment newMoment) {
        mLocalDataSource.setNewMoment(newMoment);
    }

    @Override
    public String getLanguageCode() {
        return mLocalDataSource.getLanguageCode();
    }

    @Override
    public void setLanguageCode(String value) {
        mLocalDataSource.setLanguageCode(value);
    }

    @Override
    public String getStatusValue() {
        return mLocalDataSource.getStatusValue();
    }

    @Override
    public void setStatusValue(String value) {
        mLocalDataSource.setStatusValue(value);
    }

    /**
     * Recent friend-call ids are added one at a time, read all at once, and removed in a batch by
     * list.
     */
    @Override
    public void addRecentFriendCallUserId(long userId) {
        mLocalDataSource.addRecentFriendCallUserId(userId);
    }

    @Override
    public List<Long> getRecentFriendCallUserIds() {
        return mLocalDataSource.getRecentFriendCallUserIds();
    }

    @Override
    public void removeRecentFriendCallUserIds(List<Long> userIds) {
        mLocalDataSource.removeRecentFriendCallUserIds(userIds);
    }

    @Override
    public boolean isRandomKeepGuideShow() {
        return mLocalDataSource.isRandomKeepGuideShow();
    }

    @Override
    public void setRandomKeepGuideShow(boolean b) {
        mLocalDataSource.setRandomKeepGuideShow(b);
    }

    /**
     * isVipUser and getPrivilege have no setter here. Each VIP switch does have one, and each
     * manual switch is separate from its plain counterpart.
     */
    @Override
    public boolean isVipUser() {
        return mLocalDataSource.isVipUser();
    }

    @Override
    public List<Integer> getPrivilege() {
        return mLocalDataSource.getPrivilege();
    }

    @Override
    public boolean isVipNoAdsSwitchOn() {
        return mLocalDataSource.isVipNoAdsSwitchOn();
    }

    @Override
    public boolean isVipBadgeSwitchOn() {
        return mLocalDataSource.isVipBadgeSwitchOn();
    }

    @Override
    public boolean isVipCameraSwitchOn() {
        return mLocalDataSource.isVipCameraSwitchOn();
    }

    @Override
    public boolean isVipTranslationSwitchOn() {
        return mLocalDataSource.isVipTranslationSwitchOn();
    }

    @Override
    public boolean isManualVipBadgeSwitchOn() {
        return mLocalDataSource.isManualVipBadgeSwitchOn();
    }

    @Override
    public boolean isManualVipCameraSwitchOn() {
        return mLocalDataSource.isManualVipCameraSwitchOn();
    }

    @Override
    public boolean isAdVipPopupCloseInterstitialAdEnable() {
        return mLocalDataSource.isAdVipPopupCloseInterstitialAdEnable();
    }

    @Override
    public boolean isAdVipPopupCloseInterstitialCacheAdEnable() {
        return mLocalDataSource.isAdVipPopupCloseInterstitialCacheAdEnable();
    }

    /**
     * Takes the user wrapper and answers from the local source; no server call is made.
     */
    @Override
    public boolean isSuperToFriendEnable(IMLiveUserWrapper user) {
        return mLocalDataSource.isSuperToFriendEnable(user);
    }

    @Override
    public void setVipNoAdsSwitch(boolean vipNoAdsSwitch) {
        mLocalDataSource.setVipNoAdsSwitch(vipNoAdsSwitch);
    }

    @Override
    public void setVipBadgeSwitch(boolean vipBadgeSwitch) {
        mLocalDataSource.setVipBadgeSwitch(vipBadgeSwitch);
    }

    @Override
    public void setVipCameraSwitch(boolean vipCameraSwitch) {
        mLocalDataSource.setVipCameraSwitch(vipCameraSwitch);
    }

    @Override
    public void setVipTranslationSwitch(boolean vipTranslationSwitch) {
        mLocalDataSource.setVipTranslationSwitch(vipTranslationSwitch);
    }

    @Override
    public void setManualVipBadgeSwitch(boolean manualvipBadgeSwitch) {
        mLocalDataSource.setManualVipBadgeSwitch(manualvipBadgeSwitch);
    }

    @Override
    public void setManualVipCameraSwitch(boolean manualVipCameraSwitch) {
        mLocalDataSource.setManualVipCameraSwitch(manualVipCameraSwitch);
    }

    /**
     * Stored scene config, the same type the server getAdConfigScene returns.
     */
    @Override
    public void setAdConfigScene(AdConfigSceneResponse adConfigScene) {
        mLocalDataSource.setAdConfigScene(adConfigScene);
    }

    @Override
    public AdConfigSceneResponse getAdConfigScene() {
        return mLocalDataSource.getAdConfigScene();
    }

    @Override
    public void setShowCardTime(long timeMillis) {
        mLocalDataSource.setShowCardTime(timeMillis);
    }

    @Override
    public long getShowCardTime() {
        return mLocalDataSource.getShowCardTime();
    }

    @Override
    public int getShowCardCount() {
        return mLocalDataSource.getShowCardCount();
    }

    @Override
    public void setShowCardCount(int showCardCount) {
        mLocalDataSource.setShowCardCount(showCardCount);
    }

    @Override
    public int getUploadAvatarCount() {
        return mLocalDataSource.getUploadAvatarCount();
    }

    @Override
    public void setUploadAvatarCount(int count) {
        mLocalDataSource.setUploadAvatarCount(count);
    }

    @Override
    public boolean isWelcomeCheck() {
        return mLocalDataSource.isWelcomeCheck();
    }

    @Override
    public void completeWelcomeCheck() {
        mLocalDataSource.completeWelcomeCheck();
    }

    /**
     * Shown discount number and time get and set; the number's setter parameter is named index.
     */
    @Override
    public int getShownDiscountNum() {
        return mLocalDataSource.getShownDiscountNum();
    }

    @Override
    public void setShownDiscountNum(int index) {
        mLocalDataSource.setShownDiscountNum(index);
    }

    @Override
    public long getShownDiscountTime() {
        return mLocalDataSource.getShownDiscountTime();
    }

    @Override
    public void setShownDiscountTime(long shownDiscountTime) {
        mLocalDataSource.setShownDiscountTime(shownDiscountTime);
    }

    /**
     * The 2-suffixed lists hold ProductChannels and are separate from the ShopProductInfo lists
     * above.
     */
    @Override
    public void saveVipHttpResponse2(List<ProductChannels> vipHttpResponse2) {
        mLocalDataSource.saveVipHttpResponse2(vipHttpResponse2);
    }

    @Override
    public void saveGoldHttpResponse2(List<ProductChannels> goldHttpResponse2) {
        mLocalDataSource.saveGoldHttpResponse2(goldHttpResponse2);
    }

    @Override
    public List<ProductChannels> getVipHttpResponse2() {
        return mLocalDataSource.getVipHttpResponse2();
    }

    @Override
    public List<ProductChannels> getGoldHttpResponse2() {
        return mLocalDataSource.getGoldHttpResponse2();
    }

    @Override
    public long getFirebaseUpdateTime() {
        return mLocalDataSource.getFirebaseUpdateTime();
    }

    @Override
    public void setFirebaseUpdateTime(long time) {
        mLocalDataSource.setFirebaseUpdateTime(time);
    }

    @Override
    public void completeGiftGuidePreview() {
        mLocalDataSource.completeGiftGuidePreview();
    }

    @Override
    public boolean showGiftGuidePreview() {
        return mLocalDataSource.showGiftGuidePreview();
    }

    @Override
    public int getDisPageIndex() {
        return mLocalDataSource.getDisPageIndex();
    }

    @Override
    public void setDisPageIndex(int disPageIndex) {
        mLocalDataSource.setDisPageIndex(disPageIndex);
    }

    /**
     * The online reminder max count and current count are stored separately, and comparing them is
     * left to callers.
     */
    @Override
    public void setOnlineReminderGuideMaxCount(int onlineReminderGuideMaxCount) {
        mLocalDataSource.setOnlineReminderGuideMaxCount(onlineReminderGuideMaxCount);
    }

    @Override
    public int getOnlineReminderGuideMaxCount() {
        return mLocalDataSource.getOnlineReminderGuideMaxCount();
    }

    @Override
    public void setOnlineReminderGuideCount(int onlineReminderGuideCount) {
        mLocalDataSource.setOnlineReminderGuideCount(onlineReminderGuideCount);
    }

    @Override
    public int getOnlineReminderGuideCount() {
        return mLocalDataSource.getOnlineReminderGuideCount();
    }

    @Override
    public boolean isFriendOnlineNotifyEnable() {
        return mLocalDataSource.isFriendOnlineNotifyEnable();
    }

    @Override
    public void setChargeChatPrice(int price) {
        mLocalDataSource.setChargeChatPrice(price);
    }

    @Override
    public int getChargeChatPrice() {
        return mLocalDataSource.getChargeChatPrice();
    }

    /**
     * Read only here; no setter for the active type is exposed.
     */
    @Override
    public int getChargeActiveType() {
        return mLocalDataSource.getChargeActiveType();
    }

    /**
     * Group match price, free multiple count and last use time come as pairs. The last use time
     * getter comes after the guide methods.
     */
    @Override
    public void setGroupMatchPrice(int price) {
        mLocalDataSource.setGroupMatchPrice(price);
    }

    @Override
    public int getGroupMatchPrice() {
        return mLocalDataSource.getGroupMatchPrice();
    }

    @Override
    public void setGroupMatchFreeMultipleCount(int count) {
        mLocalDataSource.setGroupMatchFreeMultipleCount(count);
    }

    @Override
    public int getGroupMatchFreeMultipleCount() {
        return mLocalDataSource.getGroupMatchFreeMultipleCount();
    }

    @Override
    public void setGroupMatchLastUseTime(long lastUseTime) {
        mLocalDataSource.setGroupMatchLastUseTime(lastUseTime);
    }

    @Override
    public boolean isNeedGroupMatchGuide() {
        return mLocalDataSource.isNeedGroupMatchGuide();
    }

    @Override
    public void setGroupMatchGuide(boolean guide) {
        mLocalDataSource.setGroupMatchGuide(guide);
    }

    @Override
    public long getGroupMatchLastUseTime() {
        return mLocalDataSource.getGroupMatchLastUseTime();
    }

    /**
     * setChatAttach and isChatAttached are a pair despite their different stems.
     */
    @Override
    public void setChatAttach(boolean isChatAttach) {
        mLocalDataSource.setChatAttach(isChatAttach);
    }

    @Override
    public boolean isChatAttached() {
        return mLocalDataSource.isChatAttached();
    }

    /**
     * Reads the flag written by setPermissionGuide.
     */
    @Override
    public boolean isPermissionGuide() {
        return mLocalDataSource.isPermissionGuide();
    }

    @Override
    public int getVideoCallPurchaseGuideTime() {
        return mLocalDataSource.getVideoCallPurchaseGuideTime();
    }

    @Override
    public void setVideoCallPurchaseGuideTime(int videoCallPurchaseGuideTime) {
        mLocalDataSource.setVideoCallPurchaseGuideTime(videoCallPurchaseGuideTime);
    }

    @Override
    public void setShowBindEmailTime(long showBindEmailTime) {
        mLocalDataSource.setShowBindEmailTime(showBindEmailTime);
    }

    @Override
    public long getShowBindEmailTime() {
        return mLocalDataSource.getShowBindEmailTime();
    }

    /**
     * The banner close status is a map from string to boolean. cleanBannerCloseStatus clears it
     * without taking a map.
     */
    @Override
    public void saveBannerCloseStatus(Map<String, Boolean> bannerCloseStatus) {
        mLocalDataSource.saveBannerCloseStatus(bannerCloseStatus);
    }

    @Override
    public Map<String, Boolean> getBannerCloseStatus() {
        return mLocalDataSource.getBannerCloseStatus();
    }

    @Override
    public void cleanBannerCloseStatus() {
        mLocalDataSource.cleanBannerCloseStatus();
    }

    @Override
    public void setSelectPosition(int position) {
        mLocalDataSource.setSelectPosition(position);
    }

    @Override
    public int getSelectPosition() {
        return mLocalDataSource.getSelectPosition();
    }

    /**
     * Stored banner data, the type the getBanner response carries.
     */
    @Override
    public BannerResponse getBannerData() {
        return mLocalDataSource.getBannerData();
    }

    @Override
    public void setBannerData(BannerResponse bannerData) {
        mLocalDataSource.setBannerData(bannerData);
    }

    @Override
    public boolean isLivePartyGuideEnable() {
        return mLocalDataSource.isLivePartyGuideEnable();
    }

    @Override
    public void disableLivePartyGuide() {
        mLocalDataSource.disableLivePartyGuide();
    }

    /**
     * The ad config values here are stored separately: a click flag, the scene config, a count, a
     * max count and an update time, each with its own getter and setter.
     */
    @Override
    public boolean hasClickFyberIcon() {
        return mLocalDataSource.hasClickFyberIcon();
    }

    @Override
    public void setClickFyberIcon(boolean click) {
        mLocalDataSource.setClickFyberIcon(click);
    }

    @Override
    public void setFyberAdConfigScene(FyberAdConfigResponse adConfigScene) {
        mLocalDataSource.setFyberAdConfigScene(adConfigScene);
    }

    @Override
    public FyberAdConfigResponse getFyberAdConfigScene() {
        return mLocalDataSource.getFyberAdConfigScene();
    }

    @Override
    public int getFyberAdConfigRVCount() {
        return mLocalDataSource.getFyberAdConfigRVCount();
    }

    @Override
    public boolean hasFirstClickFieryVideo() {
        return mLocalDataSource.hasFirstClickFieryVideo();
    }

    @Override
    public void setFirstClickFieryVideo(boolean firstClick) {
        mLocalDataSource.setFirstClickFieryVideo(firstClick);
    }

    @Override
    public void setFyberAdConfigRVCount(int count) {
        mLocalDataSource.setFyberAdConfigRVCount(count);
    }

    @Override
    public int getFyberAdConfigMaxRVCount() {
        return mLocalDataSource.getFyberAdConfigMaxRVCount();
    }

    @Override
    public void setFyberAdConfigMaxRVCount(int count) {
        mLocalDataSource.setFyberAdConfigMaxRVCount(count);
    }

    @Override
    public void setFyberAdConfigUpdateTime(long time) {
        mLocalDataSource.setFyberAdConfigUpdateTime(time);
    }

    @Override
    public long getFyberAdConfigUpdateTime() {
        return mLocalDataSource.getFyberAdConfigUpdateTime();
    }

    @Override
    public void setShowOptimizeCount(int count) {
        mLocalDataSource.setShowOptimizeCount(count);
    }

    @Override
    public int getShowOptimizeCount() {
        return mLocalDataSource.getShowOptimizeCount();
    }

    @Override
    public void setShowOptimizeTime(long time) {
        mLocalDataSource.setShowOptimizeTime(time);
    }

    @Override
    public long getShowOptimizeTime() {
        return mLocalDataSource.getShowOptimizeTime();
    }

    @Override
    public int getPartyLayoutType() {
        return mLocalDataSource.getPartyLayoutType();
    }

    @Override
    public void setPartyLayoutType(int type) {
        mLocalDataSource.setPartyLayoutType(type);
    }

    @Override
    public void completeHistoryGuide() {
        mLocalDataSource.completeHistoryGuide();
    }

    /**
     * The dot, back, exit and enter times are separate stored longs.
     */
    @Override
    public void setLastShowDotTime(long timeMillis) {
        mLocalDataSource.setLastShowDotTime(timeMillis);
    }

    @Override
    public long getLastShowDotTime() {
        return mLocalDataSource.getLastShowDotTime();
    }

    @Override
    public void setAppBackTime(long timeMillis) {
        mLocalDataSource.setAppBackTime(timeMillis);
    }

    @Override
    public long getAppBackTime() {
        return mLocalDataSource.getAppBackTime();
    }

    /**
     * Read only; there is no setter for the translate max count here.
     */
    @Override
    public int getTranslateMaxCount() {
        return mLocalDataSource.getTranslateMaxCount();
    }

    @Override
    public void setExitAppTime(long time) {
        mLocalDataSource.setExitAppTime(time);
    }

    @Override
    public void setEnterAppTime(long time) {
        mLocalDataSource.setEnterAppTime(time);
    }

    @Override
    public long getExitAppTime() {
        return mLocalDataSource.getExitAppTime();
    }

    @Override
    public long getEnterAppTime() {
        return mLocalDataSource.getEnterAppTime();
    }

    /**
     * The refresh-ads value is read only, while match reward exposures and the show time have
     * setters.
     */
    @Override
    public int getMatchTimesRefreshAds() {
        return mLocalDataSource.getMatchTimesRefreshAds();
    }

    @Override
    public int getMatchRewardExposures() {
        return mLocalDataSource.getMatchRewardExposures();
    }

    @Override
    public void setMatchRewardExposures(int exposures) {
        mLocalDataSource.setMatchRewardExposures(exposures);
    }

    @Override
    public long getShowMatchRewardTime() {
        return mLocalDataSource.getShowMatchRewardTime();
    }

    @Override
    public void setShowMatchRewardTime(long timeMillis) {
        mLocalDataSource.setShowMatchRewardTime(timeMillis);
    }

    @Override
    public boolean isHeartUnlockConfirmDialogShowed() {
        return mLocalDataSource.isHeartUnlockConfirmDialogShowed();
    }

    /**
     * Set by a no-argument call, with no way to unset it here.
     */
    @Override
    public void setHeartUnlockConfirmDialogShowed() {
        mLocalDataSource.setHeartUnlockConfirmDialogShowed();
    }

    @Override
    public int getPayChannelType() {
        return mLocalDataSource.getPayChannelType();
    }

    @Override
    public void setPayChannelType(int type) {
        mLocalDataSource.setPayChannelType(type);
    }

    @Override
    public boolean isSendGiftAllowed() {
        return mLocalDataSource.isSendGiftAllowed();
    }

    /**
     * The stored feed user records. getNewFeedUsers does not write into them.
     */
    @Override
    public void setFeedUserResponseData(List<NewFeedUserResponse.Records> data) {
        mLocalDataSource.setFeedUserResponseData(data);
    }

    @Override
    public List<NewFeedUserResponse.Records> getFeedUserResponseData() {
        return mLocalDataSource.getFeedUserResponseData();
    }

    /**
     * The moments tips and post guide flags are each set by a no-argument call.
     */
    @Override
    public void setMomentsTipsShowed() {
        mLocalDataSource.setMomentsTipsShowed();
    }

    @Override
    public boolean isMomentsTipsShowed() {
        return mLocalDataSource.isMomentsTipsShowed();
    }

    @Override
    public void setMomentsPostGuideShowed() {
        mLocalDataSource.setMomentsPostGuideShowed();
    }

    @Override
    public boolean isMomentsPostGuideShowed() {
        return mLocalDataSource.isMomentsPostGuideShowed();
    }

    @Override
    public boolean hasGuideSimulationCall() {
        return mLocalDataSource.hasGuideSimulationCall();
    }

    @Override
    public void setGuideSimulationCall(boolean b) {
        mLocalDataSource.setGuideSimulationCall(b);
    }

    @Override
    public boolean getTaskNotificationSwitch() {
        return mLocalDataSource.getTaskNotificationSwitch();
    }

    @Override
    public void setTaskNotificationSwitch(boolean b) {
        mLocalDataSource.setTaskNotificationSwitch(b);
    }

    /**
     * Each of these removes by key through its own local method; this class does not map keys
     * between them.
     */
    @Override
    public void removeAppData(String key) {
        mLocalDataSource.removeAppData(key);
    }

    @Override
    public void removeUserData(String key) {
        mLocalDataSource.removeUserData(key);
    }

    @Override
    public void removeChatData(String key) {
        mLocalDataSource.removeChatData(key);
    }

    /**
     * Version code int, separate from the version strings passed to server calls.
     */
    @Override
    public int getVersionCode() {
        return mLocalDataSource.getVersionCode();
    }

    @Override
    public void setVersionCode(int versionCode) {
        mLocalDataSource.setVersionCode(versionCode);
    }

    /**
     * Answered by the local source from the flag written by setLoggedIn. isUserLogin below checks
     * the stored user's access token instead, so the two answers come from different data.
     */
    @Override
    public boolean isLoggedIn() {
        return mLocalDataSource.isLoggedIn();
    }

    /**
     * Whether a signed-in user is stored: one with an access token, which the requests carry.
     */
    public boolean isUserLogin() {
        // Reads the stored user once, so the checks below work on a single object.
        UserInfoEntity userInfo = mLocalDataSource.getUserInfo();
        // The null checks run before isEmpty, so a missing user or token returns false instead of
        // throwing. An empty token string also counts as signed out.
        return userInfo != null && userInfo.getAccessToken() != null && !userInfo.getAccessToken().isEmpty();
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        mLocalDataSource.setLoggedIn(loggedIn);
    }

    @Override
    public long getLastLoginTime() {
        return mLocalDataSource.getLastLoginTime();
    }

    @Override
    public void setLastLoginTime(long time) {
        mLocalDataSource.setLastLoginTime(time);
    }

    @Override
    public void setLastGuideWeekReceiveTime(long lastReceiveTime) {
        mLocalDataSource.setLastGuideWeekReceiveTime(lastReceiveTime);
    }

    @Override
    public long getLastGuideWeekReceiveTime() {
        return mLocalDataSource.getLastGuideWeekReceiveTime();
    }

    /**
     * The intimacy flag and the intimacy map are stored apart; the map's keys are strings and its
     * values are longs.
     */
    @Override
    public void setShowIntimacy(boolean showIntimacy) {
        mLocalDataSource.setShowIntimacy(showIntimacy);
    }

    @Override
    public boolean isShowIntimacy() {
        return mLocalDataSource.isShowIntimacy();
    }

    @Override
    public Map<String, Long> getIntimacyNum() {
        return mLocalDataSource.getIntimacyNum();
    }

    @Override
    public void setIntimacyNum(Map<String, Long> intimacyMap) {
        mLocalDataSource.setIntimacyNum(intimacyMap);
    }

    /**
     * setVipResult writes the VIP result, getVipResult reads it once, and getVipLiveResult gives
     * an observable form.
     */
    @Override
    public VipStatusResponse getVipResult() {
        return mLocalDataSource.getVipResult();
    }

    @Override
    public void setVipResult(VipStatusResponse result) {
        mLocalDataSource.setVipResult(result);
    }

    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mLocalDataSource.getVipLiveResult();
    }

    /**
     * Local push setting; savePushSetting replaces it.
     */
    @Override
    public PushSettingResponse getPushSetting() {
        return mLocalDataSource.getPushSetting();
    }

    @Override
    public void savePushSetting(PushSettingResponse pushSetting) {
        mLocalDataSource.savePushSetting(pushSetting);
    }

    @Override
    public void setDownloadUrl(String str) {
        mLocalDataSource.setDownloadUrl(str);
    }

    @Override
    public String getDownloadUrl() {
        return mLocalDataSource.getDownloadUrl();
    }

    @Override
    public boolean isTestUser() {
        return mLocalDataSource.isTestUser();
    }

    @Override
    public void setBuyDiscountProduct(boolean b) {
        mLocalDataSource.setBuyDiscountProduct(b);
    }

    @Override
    public boolean hasBuyDiscountProduct() {
        return mLocalDataSource.hasBuyDiscountProduct();
    }

    /**
     * checkCount is passed through, and the answer comes from the local source.
     */
    @Override
    public boolean isMatchToPCAvailable(IMLiveUserWrapper anchor, boolean checkCount) {
        return mLocalDataSource.isMatchToPCAvailable(anchor, checkCount);
    }

    /**
     * Each pop-tracking method that takes a source string also takes disPopLimit.
     */
    @Override
    public void addVipDiscountPopTimes(String discountType, int disPopLimit) {
        mLocalDataSource.addVipDiscountPopTimes(discountType, disPopLimit);
    }

    /**
     * Takes the whole discount config response rather than a key.
     */
    @Override
    public void clearVipDiscountRemovedConfigs(VipDiscountConfigResponse vipDiscountConfig) {
        mLocalDataSource.clearVipDiscountRemovedConfigs(vipDiscountConfig);
    }

    @Override
    public int getVipDiscountPopTimes(String source, int disPopLimit) {
        return mLocalDataSource.getVipDiscountPopTimes(source, disPopLimit);
    }

    @Override
    public int getVipDiscountPopTotalTimes() {
        return mLocalDataSource.getVipDiscountPopTotalTimes();
    }

    @Override
    public long getVipDiscountLastPopTime(String source, int disPopLimit) {
        return mLocalDataSource.getVipDiscountLastPopTime(source, disPopLimit);
    }

    /**
     * The time sits between the source and the limit (source, time, disPopLimit), unlike the other
     * pop methods, which have only the two.
     */
    @Override
    public void setVipDiscountLastPopTime(String source, long time, int disPopLimit) {
        mLocalDataSource.setVipDiscountLastPopTime(source, time, disPopLimit);
    }

    @Override
    public void resetVipDiscountPopTimes() {
        mLocalDataSource.resetVipDiscountPopTimes();
    }
}
