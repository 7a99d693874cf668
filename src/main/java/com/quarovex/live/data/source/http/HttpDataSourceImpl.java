/*
 * Exposes the app's HTTP calls through one process-wide object, and each of its methods hands its
 * arguments to the same-named method of a ServerApiService in the same order and returns that
 * method's HttpCall. The service object is built lazily. The constructor registers a
 * ServerApiServiceFactory in a ServiceFactoryRegistry, and getService asks the registry for a
 * factory the first time a class is requested, then keeps the product in a map keyed by class
 * name. getInstance creates the singleton with double-checked locking, and destroyInstance drops
 * it so the next getInstance builds a fresh registry and an empty cache. No method here adds
 * headers, retries or inspects responses.
 */
package com.quarovex.live.data.source.http;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.source.HttpDataSource;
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
import com.quarovex.live.data.source.http.response.PushConfigListResponse;
import com.quarovex.live.data.source.http.response.PushConfigResponse;
import com.quarovex.live.data.source.http.response.PushSettingResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.RankResponse;
import com.quarovex.live.data.source.http.response.SensitiveFilterResponse;
import com.quarovex.live.data.source.http.response.SensitiveWordResponse;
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
import com.quarovex.live.data.source.http.service.ServerApiService;
import com.quarovex.live.data.source.http.service.ServerApiServiceFactory;
import com.quarovex.live.data.source.http.service.ServiceFactory;
import com.quarovex.live.data.source.http.service.ServiceFactoryRegistry;
import com.quarovex.live.module.friend.CloseFriendBean;
import com.quarovex.live.module.friend.CloseFriendDetailRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespDto;
import com.quarovex.live.module.friend.IntimacyInitConfigBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.HttpCall;

public class HttpDataSourceImpl implements HttpDataSource {

  /**
   * Cache of created service objects, keyed by Class.getName() rather than by the Class itself, so
   * two classes with the same name from different class loaders would share one slot. getService's
   * isAssignableFrom check stops the wrong one from being handed back. The map is only read and
   * written inside the synchronized getService, which is what lets a plain HashMap be shared
   * across threads here.
   */
  private Map<String, Object> mService = new HashMap<>();
  /**
   * Maps a service class to the factory that builds it. It is filled only in the constructor, with
   * one entry for ServerApiService, so that is the only class getService can produce without
   * throwing.
   */
  private ServiceFactoryRegistry serviceFactoryRegistry = new ServiceFactoryRegistry();
  /**
   * volatile is what makes the double-checked locking in getInstance sound. Without it another
   * thread could see a non-null reference before the constructor's writes, such as the registry
   * append, became visible to it.
   */
  private static volatile HttpDataSourceImpl INSTANCE;

  /**
   * Private so instances come only from getInstance. The registration must happen here, before any
   * getService call, because getService throws a RuntimeException for any class the registry has
   * no factory for.
   */
  private HttpDataSourceImpl() {
    serviceFactoryRegistry.append(ServerApiService.class, new ServerApiServiceFactory());
  }

  /**
   * Clears the shared reference without taking the class lock. Code that already holds the old
   * instance keeps using it along with its cached service. The next getInstance builds a new
   * instance with its own registry and empty cache, so the first request after that creates a new
   * ServerApiService through the factory.
   */
  public static void destroyInstance() {
    INSTANCE = null;
  }

  /**
   * DCL
   */
  public static HttpDataSourceImpl getInstance() {
    // The first check runs without the lock, so once the instance exists the common path never
    // synchronizes.
    if (INSTANCE == null) {
      synchronized (HttpDataSourceImpl.class) {
        // The second check under the lock is needed because two threads can both pass the first
        // check. Only the one that enters first constructs, and the other then sees the volatile
        // write and skips construction.
        if (INSTANCE == null) {
          INSTANCE = new HttpDataSourceImpl();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Returns the cached service for clazz, or builds and caches one. It is synchronized on the
   * instance, so concurrent first calls from several threads yield a single service object. Every
   * forwarding method below briefly takes this lock on each call. Example: the first addFriend
   * call finds no entry under ServerApiService's name, gets ServerApiServiceFactory, calls
   * create() and stores the result. Every later call returns the stored object from the first
   * branch without touching the factory.
   */
  @SuppressWarnings("unchecked")
  private synchronized <Service> Service getService(Class<Service> clazz) {
    Object result = mService.get(clazz.getName());
    // A missing entry falls through to creation and is then replaced, and so does an entry whose
    // runtime class is not clazz or a subtype of it. If create() ever returned null, that null
    // would be stored, and the next request would find it and call the factory again.
    if (result != null && clazz.isAssignableFrom(result.getClass())) {
      return (Service) result;
    }

    // Looked up by the Class object, unlike the cache, which uses the class name.
    ServiceFactory factory = serviceFactoryRegistry.getFactory(clazz);
    if (factory == null) {
      // Nothing is cached on this path, so the exception is thrown again on every call for an
      // unregistered class. The message names the constructor as the place to register a factory.
      throw new RuntimeException(String.format("Need to registry service factory for %s in "
          + "constructor", clazz.getName()));
    }
    // The new product overwrites any stale entry stored under the same name.
    result = factory.create();
    mService.put(clazz.getName(), result);
    // This cast is unchecked because of erasure. A factory product of the wrong type would only
    // fail where the caller uses it as the requested interface.
    return (Service) result;
  }

  /**
   * Every method from here to the end follows one pattern: fetch the ServerApiService through
   * getService, which creates it on the first call of any of these methods, and delegate with
   * identical arguments. Return values, nulls and exceptions pass straight through, and nothing is
   * validated, copied or caught here. A failure in service creation therefore surfaces from
   * whichever method happens to be called first.
   */
  @Override
  public HttpCall<BaseResponse<AddFriendResponse>> addFriend(String token, AddFriendRequest request) {
    return getService(ServerApiService.class).addFriend(token, request);
  }

  @Override
  public HttpCall<BaseResponse<BindEmailResponse>> bindEmailCode(String token, EmailCodeRequest request) {
    return getService(ServerApiService.class).bindEmailCode(token, request);
  }

  /**
   * buyContact and the buyLocation method below take a version string rather than a token, plus
   * the target userId. Their body type is Void, so callers get only the BaseResponse wrapper.
   */
  @Override
  public HttpCall<BaseResponse<Void>> buyContact(String version, long userId) {
    return getService(ServerApiService.class).buyContact(version, userId);
  }

  @Override
  public HttpCall<BaseResponse<Void>> buyLocation(String version, long userId) {
    return getService(ServerApiService.class).buyLocation(version, userId);
  }

  @Override
  public HttpCall<BaseResponse<PrivatePicResponse>> buyPrivatePhoto(String token,
      PrivatePicRequest request) {
    return getService(ServerApiService.class).buyPrivatePhoto(token, request);
  }

  /**
   * Takes only the token; nothing identifies which match is cancelled beyond what the token
   * carries to the service.
   */
  @Override
  public HttpCall<BaseResponse<Void>> cancelMatch(String token) {
    return getService(ServerApiService.class).cancelMatch(token);
  }

  /**
   * checkMessageFreeCount queries by the IM target id. getMessageFreeCount further down, with the
   * same response type, pages by a cursor instead.
   */
  @Override
  public HttpCall<BaseResponse<MsgFreeCountResponse>> checkMessageFreeCount(String token,
      long imTargetId) {
    return getService(ServerApiService.class).checkMessageFreeCount(token, imTargetId);
  }

  @Override
  public HttpCall<BaseResponse<ConsumeCoinsResponse>> consumeCoins(String token,
      ConsumeCoinsRequest request) {
    return getService(ServerApiService.class).consumeCoins(token, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> delVisitorCount(String token) {
    return getService(ServerApiService.class).delVisitorCount(token);
  }

  /**
   * commentId is forwarded before momentId. Both are long, so swapped arguments would still
   * compile, and the order must match the service's signature exactly.
   */
  @Override
  public HttpCall<BaseResponse<Void>> deleteComment(long commentId, long momentId) {
    return getService(ServerApiService.class).deleteComment(commentId, momentId);
  }

  /**
   * Identifies the user by username rather than by token, and passes a long cursor and a callType
   * string alongside it.
   */
  @Override
  public HttpCall<BaseResponse<EmptyResponse>> deleteFreeCalls(String username, long cursor,
      String callType) {
    return getService(ServerApiService.class).deleteFreeCalls(username, cursor, callType);
  }

  @Override
  public HttpCall<BaseResponse<Void>> deleteFriend(String token, long userId) {
    return getService(ServerApiService.class).deleteFriend(token, userId);
  }

  /**
   * The image id is an int here, while user and moment ids elsewhere in this class are long.
   */
  @Override
  public HttpCall<BaseResponse<Void>> deleteImage(String token, int id) {
    return getService(ServerApiService.class).deleteImage(token, id);
  }

  /**
   * deleteMoment and the deleteMomentsMessages method after it take no token parameter at all.
   */
  @Override
  public HttpCall<BaseResponse<Void>> deleteMoment(long momentId) {
    return getService(ServerApiService.class).deleteMoment(momentId);
  }

  @Override
  public HttpCall<BaseResponse<Void>> deleteMomentsMessages() {
    return getService(ServerApiService.class).deleteMomentsMessages();
  }

  @Override
  public HttpCall<BaseResponse<EmptyResponse>> destroyUser(String token) {
    return getService(ServerApiService.class).destroyUser(token);
  }

  @Override
  public HttpCall<BaseResponse<Void>> feedback(String token, FeedbackRequest request) {
    return getService(ServerApiService.class).feedback(token, request);
  }

  /**
   * Sends an int type selector together with the single word to check. getSensitiveWords further
   * down fetches a whole word list and takes no arguments.
   */
  @Override
  public HttpCall<BaseResponse<SensitiveFilterResponse>> filterSensitiveWords(int type,
      String word) {
    return getService(ServerApiService.class).filterSensitiveWords(type, word);
  }

  @Override
  public HttpCall<BaseResponse<FreeCallResponse>> freeCalls(String callType, long callTime) {
    return getService(ServerApiService.class).freeCalls(callType, callTime);
  }

  /**
   * This and the next three ad-related reads are parameterised only by packageName. getAdReward
   * adds an AdConfigRequest body to the same key.
   */
  @Override
  public HttpCall<BaseResponse<AdConfigResponse>> getAdConfig(String packageName) {
    return getService(ServerApiService.class).getAdConfig(packageName);
  }

  @Override
  public HttpCall<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String packageName) {
    return getService(ServerApiService.class).getAdConfigScene(packageName);
  }

  @Override
  public HttpCall<BaseResponse<AdRewardResponse>> getAdReward(String packageName,
      AdConfigRequest request) {
    return getService(ServerApiService.class).getAdReward(packageName, request);
  }

  @Override
  public HttpCall<BaseResponse<AdsVipResponse>> getAdsVipCount(String packageName) {
    return getService(ServerApiService.class).getAdsVipCount(packageName);
  }

  @Override
  public HttpCall<BaseResponse<AppConfigResponse>> getAppConfig(String token, String packageName,
      String channel) {
    return getService(ServerApiService.class).getAppConfig(token, packageName, channel);
  }

  /**
   * The channel is an int here, while getBanner and getFyberAdConfig take a long channel, so
   * callers must pass the width each signature declares.
   */
  @Override
  public HttpCall<BaseResponse<AppVersionResponse>> getAppVersionInfo(String platform,
      String packageName, int channel) {
    return getService(ServerApiService.class).getAppVersionInfo(platform, packageName, channel);
  }

  @Override
  public HttpCall<BaseResponse<GetAwardResponse>> getAward(String versionName) {
    return getService(ServerApiService.class).getAward(versionName);
  }

  @Override
  public HttpCall<BaseResponse<BannerResponse>> getBanner(String platform, long channelId) {
    return getService(ServerApiService.class).getBanner(platform, channelId);
  }

  /**
   * The snake_case parameter language_id is forwarded as the second argument, after the token.
   */
  @Override
  public HttpCall<BaseResponse<BigShopAdResponse>> getBigShop(String token, long language_id) {
    return getService(ServerApiService.class).getBigShop(token, language_id);
  }

  /**
   * Shares AdRewardResponse with getAdReward and getFyberAdReward, but its body is a
   * BigShopRequest keyed by packageName.
   */
  @Override
  public HttpCall<BaseResponse<AdRewardResponse>> getBigShopReward(String packageName,
      BigShopRequest request) {
    return getService(ServerApiService.class).getBigShopReward(packageName, request);
  }

  @Override
  public HttpCall<BaseResponse<BlackListResponse>> getBlackListUser(String token, int page,
      int pageSize) {
    return getService(ServerApiService.class).getBlackListUser(token, page, pageSize);
  }

  @Override
  public HttpCall<BaseResponse<CloseFriendBean>> getCloseFriend(String token, int page, int pageSize) {
    return getService(ServerApiService.class).getCloseFriend(token, page, pageSize);
  }

  /**
   * enemyImTargetId is forwarded before id, and both are long, so their order must match the
   * service method exactly.
   */
  @Override
  public HttpCall<BaseResponse<CloseFriendDetailRespDto>> getCloseFriendInfo(String token, long enemyImTargetId, long id) {
    return getService(ServerApiService.class).getCloseFriendInfo(token, enemyImTargetId,id);
  }

  /**
   * readStartTime is passed through as a String with no parsing or formatting here.
   */
  @Override
  public HttpCall<BaseResponse<CloseFriendItemRespDto>> getCloseFriendIntimacyList(String token, long id, String readStartTime) {
    return getService(ServerApiService.class).getCloseFriendIntimacyList(token, id, readStartTime);
  }

  /**
   * getCommodityPrice takes os as a String, whereas getContactPrice and getGenderPrice take an int
   * os. All three return CommodityResponse.
   */
  @Override
  public HttpCall<BaseResponse<CommodityResponse>> getCommodityPrice(String packageName, String os) {
    return getService(ServerApiService.class).getCommodityPrice(packageName, os);
  }

  @Override
  public HttpCall<BaseResponse<CommodityResponse>> getContactPrice(String packageName, int os) {
    return getService(ServerApiService.class).getContactPrice(packageName, os);
  }

  @Override
  public HttpCall<BaseResponse<DailyTaskResponse>> getDailyTask(String token, long userId) {
    return getService(ServerApiService.class).getDailyTask(token, userId);
  }

  /**
   * The query map is handed on by reference and is not copied in this class.
   */
  @Override
  public HttpCall<BaseResponse<DreamLoverResponseData>> getDreamLover(String token,
      Map<String, String> queries) {
    return getService(ServerApiService.class).getDreamLover(token, queries);
  }

  @Override
  public HttpCall<BaseResponse<Void>> getEmailCode(String token, EmailCodeRequest request) {
    return getService(ServerApiService.class).getEmailCode(token, request);
  }

  /**
   * The first argument is named packetToken here, and several methods below use that name too. It
   * occupies the same position a token does elsewhere.
   */
  @Override
  public HttpCall<BaseResponse<CardNumberResponse>> getExposureUsers(String packetToken,
      int userId) {
    return getService(ServerApiService.class).getExposureUsers(packetToken, userId);
  }

  /**
   * The three FairyBoard reads take different argument lists: Hot takes token, userId, rx, zy;
   * List takes packetToken, userId, name, zn, rx; Push takes packetToken, rx, zn. Each list is
   * forwarded in exactly its declared order.
   */
  @Override
  public HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String token,
      int userId, String rx, String zy) {
    return getService(ServerApiService.class).getFairyBoardHot(token, userId, rx, zy);
  }

  @Override
  public HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String packetToken, int userId,
      String name, String zn, String rx) {
    return getService(ServerApiService.class).getFairyBoardList(packetToken, userId, name, zn, rx);
  }

  @Override
  public HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(String packetToken,
      String rx, String zn) {
    return getService(ServerApiService.class).getFairyBoardPush(packetToken, rx, zn);
  }

  /**
   * Returns an untyped HashMap of String to Object rather than a dedicated response class, so
   * callers must read and cast the entries themselves.
   */
  @Override
  public HttpCall<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String platform) {
    return getService(ServerApiService.class).getFirebaseEvent(platform);
  }

  @Override
  public HttpCall<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(String packageName) {
    return getService(ServerApiService.class).getFirstDiscount(packageName);
  }

  @Override
  public HttpCall<BaseResponse<FriendRelationResponse>> getFriend(String gender, long userId) {
    return getService(ServerApiService.class).getFriend(gender, userId);
  }

  @Override
  public HttpCall<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String token,
      long userId) {
    return getService(ServerApiService.class).getFriendCollectStatus(token, userId);
  }

  @Override
  public HttpCall<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(String token,
      int page, int pageSize) {
    return getService(ServerApiService.class).getFriendRecommend(token, page, pageSize);
  }

  /**
   * As with getDreamLover, the query map is forwarded without copying.
   */
  @Override
  public HttpCall<BaseResponse<FriendListResponse>> getFriends(String token,
      Map<String, String> queries) {
    return getService(ServerApiService.class).getFriends(token, queries);
  }

  @Override
  public HttpCall<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(String platform,
      long channel) {
    return getService(ServerApiService.class).getFyberAdConfig(platform, channel);
  }

  /**
   * The first argument is an os string rather than a package name, unlike the other ad reward
   * calls.
   */
  @Override
  public HttpCall<BaseResponse<AdRewardResponse>> getFyberAdReward(String os,
      FyberAdConfigRequest request) {
    return getService(ServerApiService.class).getFyberAdReward(os, request);
  }

  @Override
  public HttpCall<BaseResponse<CommodityResponse>>  getGenderPrice(String packageName,  int os) {
    return getService(ServerApiService.class).getGenderPrice(packageName, os);
  }

  @Override
  public HttpCall<BaseResponse<GroupMatchCountResponse>> getGroupMatchAccelerationCount(
      String token) {
    return getService(ServerApiService.class).getGroupMatchAccelerationCount(token);
  }

  @Override
  public HttpCall<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String token) {
    return getService(ServerApiService.class).getHeartMatchCount(token);
  }

  @Override
  public HttpCall<BaseResponse<InterestResponse>> getInterest() {
    return getService(ServerApiService.class).getInterest();
  }

  @Override
  public HttpCall<BaseResponse<IntimacyInitConfigBean>> getIntimacyInitConfig(String packageName) {
    return getService(ServerApiService.class).getIntimacyInitConfig(packageName);
  }

  /**
   * The three strings are forwarded as version, os, packageName. All are Strings, so swapped
   * values would compile unnoticed.
   */
  @Override
  public HttpCall<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String version,
      String os, String packageName) {
    return getService(ServerApiService.class).getLiveVideoConfig(version, os, packageName);
  }

  /**
   * The match query map is passed by reference, as with the other map-based reads.
   */
  @Override
  public HttpCall<BaseResponse<RandomMatchEntity>> getMatch(String token,
      Map<String, String> queryMap) {
    return getService(ServerApiService.class).getMatch(token, queryMap);
  }

  @Override
  public HttpCall<BaseResponse<MatchAvatarResponse>> getMatchAvatar(String packageName) {
    return getService(ServerApiService.class).getMatchAvatar(packageName);
  }

  /**
   * Forwarded as packageName, int os, long type, int callTime. The type is the only long among
   * them.
   */
  @Override
  public HttpCall<BaseResponse<CommodityResponse>> getMediaCallPrice(String packageName,
      int os, long type, int callTime) {
    return getService(ServerApiService.class).getMediaCallPrice(packageName, os, type, callTime);
  }

  /**
   * imageCount is an int forwarded as is; this class applies no lower or upper bound to it.
   */
  @Override
  public HttpCall<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String token,
      int imageCount) {
    return getService(ServerApiService.class).getMediaUploadUrl(token, imageCount);
  }

  @Override
  public HttpCall<BaseResponse<MsgFreeCountResponse>> getMessageFreeCount(String token,
      long cursor) {
    return getService(ServerApiService.class).getMessageFreeCount(token, cursor);
  }

  @Override
  public HttpCall<BaseResponse<TemplateResponse>> getMessageTemplate(String token, String gender,
      int packetId, int limit) {
    return getService(ServerApiService.class).getMessageTemplate(token, gender, packetId, limit);
  }

  /**
   * Returns a single MomentsListResponse.Moment rather than a list response.
   */
  @Override
  public HttpCall<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(long momentId) {
    return getService(ServerApiService.class).getMomentDetail(momentId);
  }

  @Override
  public HttpCall<BaseResponse<MomentsListResponse>> getMoments(String token, Map<String, String> queries) {
    return getService(ServerApiService.class).getMoments(token, queries);
  }

  /**
   * Comment pages take page, amount, momentId, offset, os. getMomentsLikes below takes the same
   * arguments minus os.
   */
  @Override
  public HttpCall<BaseResponse<MomentsCommentsResponse>> getMomentsComments(int page,
      int amount, long momentId, String offset, String os) {
    return getService(ServerApiService.class).getMomentsComments(page, amount, momentId, offset, os);
  }

  @Override
  public HttpCall<BaseResponse<MomentsNotifyResponse>> getMomentsForArray(String gender) {
    return getService(ServerApiService.class).getMomentsForArray(gender);
  }

  @Override
  public HttpCall<BaseResponse<MomentsLikesResponse>> getMomentsLikes(int page, int amount,
      long momentId, String offset) {
    return getService(ServerApiService.class).getMomentsLikes(page, amount, momentId, offset);
  }

  /**
   * This overload passes an offset between amount and os. The overload near the end of the class
   * omits offset, and Java picks between them by argument count.
   */
  @Override
  public HttpCall<BaseResponse<MomentsListResponse>> getMomentsList(int page, int amount,
      String offset, String os) {
    return getService(ServerApiService.class).getMomentsList(page, amount, offset, os);
  }

  @Override
  public HttpCall<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount() {
    return getService(ServerApiService.class).getMomentsMessageCount();
  }

  /**
   * userId is an int here, as it is in getUserMomentsList and getVisitorList, unlike the long
   * userId used by the friend and user-info calls.
   */
  @Override
  public HttpCall<BaseResponse<MomentsMessageResponse>> getMomentsMessages(int userId,
      int page) {
    return getService(ServerApiService.class).getMomentsMessages(userId, page);
  }

  /**
   * Takes only paging values; whose moments are listed is not passed from here.
   */
  @Override
  public HttpCall<BaseResponse<MomentsListResponse>> getMyMomentsList(int page, int amount) {
    return getService(ServerApiService.class).getMyMomentsList(page, amount);
  }

  @Override
  public HttpCall<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(String token, int channel) {
    return getService(ServerApiService.class).getNewFeedUsers(token, channel);
  }

  @Override
  public HttpCall<BaseResponse<OrderCountResponse>> getOrderCount(String platform, int status) {
    return getService(ServerApiService.class).getOrderCount(platform, status);
  }

  @Override
  public HttpCall<BaseResponse<PartyFriendListResponse>> getPartyRecentFriendCall(String os,
      int page) {
    return getService(ServerApiService.class).getPartyRecentFriendCall(os, page);
  }

  @Override
  public HttpCall<BaseResponse<PartyFriendRelationResponse>> getPartyRelations(String os,
      String address) {
    return getService(ServerApiService.class).getPartyRelations(os, address);
  }

  /**
   * Keyed by an os string with a PushAwardRequest body. postAward and putAward below use raw
   * RequestBody bodies instead.
   */
  @Override
  public HttpCall<BaseResponse<AwardResponse>> getPushAward(String os, PushAwardRequest request) {
    return getService(ServerApiService.class).getPushAward(os, request);
  }

  @Override
  public HttpCall<BaseResponse<PushConfigResponse>> getPushConfig(String packageName) {
    return getService(ServerApiService.class).getPushConfig(packageName);
  }

  @Override
  public HttpCall<BaseResponse<PushConfigListResponse>> getPushConfigList(String packageName) {
    return getService(ServerApiService.class).getPushConfigList(packageName);
  }

  @Override
  public HttpCall<BaseResponse<PushSettingResponse>> getPushSetting(String token) {
    return getService(ServerApiService.class).getPushSetting(token);
  }

  @Override
  public HttpCall<BaseResponse<RankResponse>> getRank(String token, int type) {
    return getService(ServerApiService.class).getRank(token, type);
  }

  @Override
  public HttpCall<BaseResponse<SensitiveWordResponse>> getSensitiveWords() {
    return getService(ServerApiService.class).getSensitiveWords();
  }

  /**
   * The shop list maps carry Object values, unlike the String-valued query maps of the friend,
   * match and moment calls. Both variants forward the map without copying.
   */
  @Override
  public HttpCall<BaseResponse<ShopProductResponse>> getShopList(String token,
      Map<String, Object> queries) {
    return getService(ServerApiService.class).getShopList(token, queries);
  }

  @Override
  public HttpCall<BaseResponse<ShopProductResponse2>> getShopList2(String token,
      Map<String, Object> queries) {
    return getService(ServerApiService.class).getShopList2(token, queries);
  }

  /**
   * Forwards token, long userId and an int type selector in that order.
   */
  @Override
  public HttpCall<BaseResponse<ShopShowResponse>> getShopShow(String token, long userId,
      int type) {
    return getService(ServerApiService.class).getShopShow(token, userId, type);
  }

  @Override
  public HttpCall<BaseResponse<MomentsTagsResponse>> getTags(int channel, int type) {
    return getService(ServerApiService.class).getTags(channel, type);
  }

  @Override
  public HttpCall<BaseResponse<TypingResponse>> getTypingState(String token, long userId) {
    return getService(ServerApiService.class).getTypingState(token, userId);
  }

  @Override
  public HttpCall<BaseResponse<UserConfigResponse>> getUserConfig(String versionName) {
    return getService(ServerApiService.class).getUserConfig(versionName);
  }

  @Override
  public HttpCall<BaseResponse<UserGoldResponse>> getUserGold(String packageName) {
    return getService(ServerApiService.class).getUserGold(packageName);
  }

  @Override
  public HttpCall<BaseResponse<UserInfoEntity>> getUserInfo(String token, long userId) {
    return getService(ServerApiService.class).getUserInfo(token, userId);
  }

  @Override
  public HttpCall<BaseResponse<MomentsListResponse>> getUserMomentsList(int userId, int page,
      int amount) {
    return getService(ServerApiService.class).getUserMomentsList(userId, page, amount);
  }

  @Override
  public HttpCall<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String token) {
    return getService(ServerApiService.class).getUserTotalPay(token);
  }

  /**
   * startTime is a String forwarded untouched.
   */
  @Override
  public HttpCall<BaseResponse<VideoCallTimeResponse>> getVideoCallTime(String packetToken,
      String startTime) {
    return getService(ServerApiService.class).getVideoCallTime(packetToken, startTime);
  }

  @Override
  public HttpCall<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(String token) {
    return getService(ServerApiService.class).getVipDailyReward(token);
  }

  @Override
  public HttpCall<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig() {
    return getService(ServerApiService.class).getVipDiscountConfig();
  }

  @Override
  public HttpCall<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup() {
    return getService(ServerApiService.class).getVipDiscountPopup();
  }

  @Override
  public HttpCall<BaseResponse<VipStatusResponse>> getVipStatus(String packageName) {
    return getService(ServerApiService.class).getVipStatus(packageName);
  }

  @Override
  public HttpCall<BaseResponse<VisitorCountResponse>> getVisitorCount(String token) {
    return getService(ServerApiService.class).getVisitorCount(token);
  }

  @Override
  public HttpCall<BaseResponse<VisitorListResponse>> getVisitorList(String token, int userId,
      int page) {
    return getService(ServerApiService.class).getVisitorList(token, userId, page);
  }

  /**
   * The heatMatch family keeps its spelling. heatMatch and heatMatchList take a token and an
   * options map, while heatMatchLike and heatMatchUnlock take a packageName and a typed request
   * body.
   */
  @Override
  public HttpCall<BaseResponse<HeartMatchData>> heatMatch(String token,
      Map<String, String> options) {
    return getService(ServerApiService.class).heatMatch(token, options);
  }

  @Override
  public HttpCall<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String packageName,
      HeartMatchLikeRequest request) {
    return getService(ServerApiService.class).heatMatchLike(packageName, request);
  }

  @Override
  public HttpCall<BaseResponse<HeartMatchResponse>> heatMatchList(String token,
      Map<String, String> options) {
    return getService(ServerApiService.class).heatMatchList(token, options);
  }

  @Override
  public HttpCall<BaseResponse<Void>> heatMatchUnlock(String packageName,
      HeartbeatUnlockRequest request) {
    return getService(ServerApiService.class).heatMatchUnlock(packageName, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> kitOutLivingUser(String version, KitOutRequest request) {
    return getService(ServerApiService.class).kitOutLivingUser(version, request);
  }

  @Override
  public HttpCall<BaseResponse<MomentsIntegerResponse>> likeMoment(MomentsLikeRequest request) {
    return getService(ServerApiService.class).likeMoment(request);
  }

  /**
   * The body is a prebuilt okhttp RequestBody, so the caller is responsible for its content and
   * media type. The response body type is Void.
   */
  @Override
  public HttpCall<BaseResponse<Void>> postAward(String token, RequestBody request) {
    return getService(ServerApiService.class).postAward(token, request);
  }

  @Override
  public HttpCall<BaseResponse<BlackUserResponse>> postBlackUser(String packetToken,
     BlackFriendRequest request) {
    return getService(ServerApiService.class).postBlackUser(packetToken, request);
  }

  /**
   * taskId is a long and os is a String; both follow the token in this order.
   */
  @Override
  public HttpCall<BaseResponse<TaskResultResponse>> postDailyTask(String token, long taskId,
      String os) {
    return getService(ServerApiService.class).postDailyTask(token, taskId, os);
  }

  @Override
  public HttpCall<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(String os) {
    return getService(ServerApiService.class).postFirstDiscount(os);
  }

  @Override
  public HttpCall<BaseResponse<PostFriendResponse>> postFriend(String token, PostFriendRequest request) {
    return getService(ServerApiService.class).postFriend(token, request);
  }

  /**
   * Google product orders, subscription orders and plain orders all take a versionName and a
   * caller-built RequestBody, and differ only in their response types.
   */
  @Override
  public HttpCall<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String versionName,
    RequestBody request) {
    return getService(ServerApiService.class).postGoogleProductOrder(versionName, request);
  }

  @Override
  public HttpCall<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(
      String versionName, RequestBody request) {
    return getService(ServerApiService.class).postGoogleSubscriptionOrder(versionName, request);
  }

  @Override
  public HttpCall<BaseResponse<InvitationResponse>> postInvitationCode(String token,
      InvitationCodeRequest request) {
    return getService(ServerApiService.class).postInvitationCode(token, request);
  }

  @Override
  public HttpCall<BaseResponse<OrderResponse>> postOrder(String versionName, RequestBody request) {
    return getService(ServerApiService.class).postOrder(versionName, request);
  }

  @Override
  public HttpCall<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(String token,
      VipPostRequest request) {
    return getService(ServerApiService.class).postVipDailyReward(token, request);
  }

  /**
   * Returns the single created comment as MomentsCommentsResponse.Comment. publishMoment likewise
   * returns one Moment.
   */
  @Override
  public HttpCall<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(
      MomentsCommentRequest request) {
    return getService(ServerApiService.class).publishComment(request);
  }

  @Override
  public HttpCall<BaseResponse<MomentsListResponse.Moment>> publishMoment(MomentsPublishRequest request) {
    return getService(ServerApiService.class).publishMoment(request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> pushExplore(String token, PushExploreRequest request) {
    return getService(ServerApiService.class).pushExplore(token, request);
  }

  @Override
  public HttpCall<BaseResponse<AdsVipResponse>> putAdsVipCount(String token) {
    return getService(ServerApiService.class).putAdsVipCount(token);
  }

  /**
   * Unlike postAward, putAward is keyed by versionName and returns an AwardResponse instead of
   * Void.
   */
  @Override
  public HttpCall<BaseResponse<AwardResponse>> putAward(String versionName, RequestBody request) {
    return getService(ServerApiService.class).putAward(versionName, request);
  }

  /**
   * The body is a caller-built RequestBody with a token, and the call returns
   * CollectFriendResponse.
   */
  @Override
  public HttpCall<BaseResponse<CollectFriendResponse>> putCollectFriend(String token,
      RequestBody request) {
    return getService(ServerApiService.class).putCollectFriend(token, request);
  }

  @Override
  public HttpCall<BaseResponse<OrderResponse>> putOrder(String versionName, RequestBody request) {
    return getService(ServerApiService.class).putOrder(versionName, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> removeBlackUser(String token, long userId) {
    return getService(ServerApiService.class).removeBlackUser(token, userId);
  }

  @Override
  public HttpCall<BaseResponse<EmptyResponse>> reportGuide(String token,  ReportGuideRequest request) {
    return getService(ServerApiService.class).reportGuide(token, request);
  }

  @Override
  public HttpCall<BaseResponse<EmptyResponse>> reportIMStrategy(String token, IMStrategyRequest request) {
    return getService(ServerApiService.class).reportIMStrategy(token, request);
  }

  /**
   * This two-argument reportUser sends only a body. The three-argument overload at the end of the
   * class adds a MultipartBody.Part, and Java chooses between them by argument count.
   */
  @Override
  public HttpCall<BaseResponse<Void>>  reportUser(String token, RequestBody request) {
    return getService(ServerApiService.class).reportUser(token, request);
  }

  /**
   * Forwards os, page, type and isDreamer. The last three are ints, so their order carries their
   * meaning.
   */
  @Override
  public HttpCall<BaseResponse<CommodityResponse>>  requestGiftGuideList(String os, int page, int type, int isDreamer) {
    return getService(ServerApiService.class).requestGiftGuideList(os, page, type, isDreamer);
  }

  @Override
  public HttpCall<BaseResponse<CommodityResponse>> requestGiftList(String lang, int os, int category) {
    return getService(ServerApiService.class).requestGiftList(lang, os, category);
  }

  /**
   * Takes the same lang, os and category as requestGiftList. The two differ only in which service
   * method they call.
   */
  @Override
  public HttpCall<BaseResponse<CommodityResponse>> requestGiftListWithoutCache(String lang, int os,
      int category) {
    return getService(ServerApiService.class).requestGiftListWithoutCache(lang, os, category);
  }

  /**
   * requestMatchTransformPC and requestSuperTransformFriend share MatchPCRequest and
   * MatchPCResponse and differ only in the service method they reach.
   */
  @Override
  public HttpCall<BaseResponse<MatchPCResponse>> requestMatchTransformPC(String token, MatchPCRequest request) {
    return getService(ServerApiService.class).requestMatchTransformPC(token, request);
  }

  @Override
  public HttpCall<BaseResponse<CommodityResponse>>  requestSlot(String token, int os) {
    return getService(ServerApiService.class).requestSlot(token, os);
  }

  @Override
  public HttpCall<BaseResponse<MatchPCResponse>>  requestSuperTransformFriend(String token, MatchPCRequest request) {
    return getService(ServerApiService.class).requestSuperTransformFriend(token, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> sayHi(String version, SayHiRequest request) {
    return getService(ServerApiService.class).sayHi(version, request);
  }

  /**
   * The id is a String here, unlike the numeric ids of most other calls.
   */
  @Override
  public HttpCall<BaseResponse<Void>> sendAnchorExposure(String token, String id) {
    return getService(ServerApiService.class).sendAnchorExposure(token, id);
  }

  @Override
  public HttpCall<BaseResponse<EmptyResponse>> sendFeedExposure(String versionName,
      FeedExposureRequest request) {
    return getService(ServerApiService.class).sendFeedExposure(versionName, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> sendLiveImage(String token, LiveImageRequest request) {
    return getService(ServerApiService.class).sendLiveImage(token, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> sendLiveVideo(String token, LiveRecordRequest request) {
    return getService(ServerApiService.class).sendLiveVideo(token, request);
  }

  /**
   * Both notify-status and push settings return PushSettingResponse, but each takes its own
   * request type.
   */
  @Override
  public HttpCall<BaseResponse<PushSettingResponse>> sendNotifyStatusSetting(String token,
      NotifyStatusRequest request) {
    return getService(ServerApiService.class).sendNotifyStatusSetting(token, request);
  }

  @Override
  public HttpCall<BaseResponse<PushSettingResponse>> sendPushSetting(String token,
      PushSettingRequest request) {
    return getService(ServerApiService.class).sendPushSetting(token, request);
  }

  /**
   * sendPushToken takes no token argument, only the request. sendVideoAdReward below takes no
   * arguments at all.
   */
  @Override
  public HttpCall<BaseResponse<Void>> sendPushToken(PushTokenRequest request) {
    return getService(ServerApiService.class).sendPushToken(request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> sendVideoAdReward() {
    return getService(ServerApiService.class).sendVideoAdReward();
  }

  @Override
  public HttpCall<BaseResponse<VideoCallStartResponse>> sendVideoCallStart(String versionName,
      VideoCallStartRequest request) {
    return getService(ServerApiService.class).sendVideoCallStart(versionName, request);
  }

  /**
   * Forwards token, lang, text in that order. All three are Strings, so a swapped argument would
   * compile.
   */
  @Override
  public HttpCall<BaseResponse<TranslateResponse>> translate(String token, String lang, String text) {
    return getService(ServerApiService.class).translate(token, lang, text);
  }

  /**
   * Unlike likeMoment, which takes a request body, unLikeMoment takes only the moment id. Both
   * return MomentsIntegerResponse.
   */
  @Override
  public HttpCall<BaseResponse<MomentsIntegerResponse>> unLikeMoment(long momentId) {
    return getService(ServerApiService.class).unLikeMoment(momentId);
  }

  @Override
  public HttpCall<BaseResponse<Void>> unlockDreamLover(String packetToken,
      UnlockDreamLoverRequest request) {
    return getService(ServerApiService.class).unlockDreamLover(packetToken, request);
  }

  @Override
  public HttpCall<BaseResponse<EmptyResponse>> unlockRandomMatch(String packetToken) {
    return getService(ServerApiService.class).unlockRandomMatch(packetToken);
  }

  /**
   * The new image order travels in a caller-built RequestBody alongside packetToken.
   */
  @Override
  public HttpCall<BaseResponse<ImageOrderResponse>> updateImageOrder(String packetToken,
      RequestBody request) {
    return getService(ServerApiService.class).updateImageOrder(packetToken, request);
  }

  @Override
  public HttpCall<BaseResponse<Void>> updateInterest(RequestBody request) {
    return getService(ServerApiService.class).updateInterest(request);
  }

  /**
   * updatePhotoImage sends one multipart part plus an int id. uploadImage below sends the part
   * without an id.
   */
  @Override
  public HttpCall<BaseResponse<UploadImageResponse>> updatePhotoImage(String packetToken,
      MultipartBody.Part part, int id) {
    return getService(ServerApiService.class).updatePhotoImage(packetToken, part, id);
  }

  /**
   * Combines a JSON RequestBody with a file part in one call. The caller builds both parts and
   * this class forwards them as given.
   */
  @Override
  public HttpCall<BaseResponse<UserInfoEntity>> updateUserInfo(String token, RequestBody json, MultipartBody.Part file) {
    return getService(ServerApiService.class).updateUserInfo(token, json, file);
  }

  @Override
  public HttpCall<BaseResponse<UploadImageResponse>> uploadImage(String packetToken,
      MultipartBody.Part part) {
    return getService(ServerApiService.class).uploadImage(packetToken, part);
  }

  /**
   * Unlike uploadImage, this upload uses a plain token and returns UploadMediaResponse.
   */
  @Override
  public HttpCall<BaseResponse<UploadMediaResponse>> uploadMedia(String token,
      MultipartBody.Part part) {
    return getService(ServerApiService.class).uploadMedia(token, part);
  }

  /**
   * callId and callTime are both long, so their order must match the service signature.
   */
  @Override
  public HttpCall<BaseResponse<EmptyResponse>> uploadOtherUserLog(String version, long callId, long callTime) {
    return getService(ServerApiService.class).uploadOtherUserLog(version, callId, callTime);
  }

  /**
   * Auto sign-in, log-out and login all return UserInfoEntity. Auto sign-in needs only the token.
   */
  @Override
  public HttpCall<BaseResponse<UserInfoEntity>> userAutoSignIn(String token) {
    return getService(ServerApiService.class).userAutoSignIn(token);
  }

  @Override
  public HttpCall<BaseResponse<Void>> userEvaluation(EvaluationRequest request) {
    return getService(ServerApiService.class).userEvaluation(request);
  }

  @Override
  public HttpCall<BaseResponse<UserInfoEntity>> userLogOut(String packetToken) {
    return getService(ServerApiService.class).userLogOut(packetToken);
  }

  /**
   * Login takes packetToken, a JSON RequestBody and an image part, in the same shape as
   * updateUserInfo.
   */
  @Override
  public HttpCall<BaseResponse<UserInfoEntity>> userLogin(String packetToken, RequestBody json,
      MultipartBody.Part img) {
    return getService(ServerApiService.class).userLogin(packetToken, json, img);
  }

  /**
   * This overload omits offset and forwards page, amount, os to the service's matching
   * three-argument method.
   */
  @Override
  public HttpCall<BaseResponse<MomentsListResponse>> getMomentsList(int page, int amount,
      String os) {
    return getService(ServerApiService.class).getMomentsList(page, amount, os);
  }

  /**
   * This overload adds a MultipartBody.Part after the body. The part is forwarded as given with no
   * checks in this class.
   */
  @Override
  public HttpCall<BaseResponse<Void>> reportUser(String token, RequestBody request,
      MultipartBody.Part part) {
    return getService(ServerApiService.class).reportUser(token, request, part);
  }

}
