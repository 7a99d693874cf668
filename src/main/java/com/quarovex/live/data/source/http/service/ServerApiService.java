/*
 * Declares the client-side HTTP API of the app as one Retrofit interface, covering accounts,
 * matching, messaging, friends, payments and coins, ads, push settings, moments and visitors.
 * Retrofit builds the implementation from the annotations, so each method describes exactly one
 * request: its verb, its path, its query, path or multipart parts, and its body. Every method
 * returns an HttpCall wrapping a BaseResponse whose type parameter is the payload the caller gets
 * back. Most paths contain a {version} segment, which callers fill through the "version" argument
 * on each call. Several paths are shared between methods that differ only in verb, query or cache
 * header.
 */
package com.quarovex.live.data.source.http.service;

import com.common.architecture.http.base.BaseResponse;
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
import com.quarovex.live.module.friend.CloseFriendBean;
import com.quarovex.live.module.friend.CloseFriendDetailRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespDto;
import com.quarovex.live.module.friend.IntimacyInitConfigBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.HttpCall;
import unnamed.JsonAssets;

/**
 * Retrofit reads each method's annotations to build the request. A path without a leading slash,
 * like "api/user/...", is resolved against the whole base URL. A path starting with "/" keeps only
 * the base URL's host and drops any path segments it has. Both forms appear here, so they point at
 * the same prefix only when the base URL has no path of its own. The same resource is often
 * reached with different verbs: GET, PUT, PATCH and DELETE on "users" map to profile fetch,
 * update, auto sign-in and log-out. Changing one path string therefore affects only that single
 * method.
 */
public interface ServerApiService {
    /**
     * 获取配置
     *
     * @param country
     * @param campaign
     * @return
     */
    @GET("api/user/app/{version}/config")
    HttpCall<BaseResponse<AppConfigResponse>> getAppConfig(@Path("version") String version, @Query("country") String country,
                                                           @Query("campaign") String campaign);

    /**
     * 验证码
     *
     * @param request
     * @return
     */
    @POST("api/user/app/{version}/email")
    HttpCall<BaseResponse<Void>> getEmailCode(@Path("version") String version, @Body EmailCodeRequest request);

    /**
     * 用户登录
     *
     * @param body
     * @param image
     * @return
     */
    @JsonAssets(assets = "userLogin.json")
    @POST("api/user/app/{version}/users")
    @Multipart
    HttpCall<BaseResponse<UserInfoEntity>> userLogin(@Path("version") String version, @Part("data") RequestBody body,
                                                     @Part MultipartBody.Part image);

    /**
     * 用户信息更新
     *
     * @param body
     * @param coverImg
     * @return
     */
    @PUT("api/user/app/{version}/users")
    @Multipart
    HttpCall<BaseResponse<UserInfoEntity>> updateUserInfo(@Path("version") String version, @Part("data") RequestBody body,
                                                          @Part MultipartBody.Part coverImg);

    /**
     * 获取配置
     * @param version
     * @return
     */
    @GET("api/user/app/{version}/user/config")
    HttpCall<BaseResponse<UserConfigResponse>> getUserConfig(@Path("version") String version);

    /**
     * 用户消息送达事件回传
     */
    @GET("/api/message/app/{version}/message/notify/log")
    HttpCall<BaseResponse<EmptyResponse>> uploadOtherUserLog(@Path("version") String version, @Query("fromUid") long fromUid,
                                                             @Query("toUid") long toUid);

    /**
     * 上传头像
     *
     * @param image
     * @return
     */
    @POST("api/user/app/{version}/users/image")
    @Multipart
    HttpCall<BaseResponse<UploadImageResponse>> uploadImage(@Path("version") String version, @Part MultipartBody.Part image);

    /**
     * 获取匹配用户信息
     *
     * @param map
     * @return
     */
    @GET("api/match/app/{version}/random/match")
    @Headers("Cache-Control: no-cache")
    HttpCall<BaseResponse<RandomMatchEntity>> getMatch(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * 用户评价
     *
     * @param request
     * @return
     */
    @POST("api/user/app/evaluation")
    HttpCall<BaseResponse<Void>> userEvaluation(@Body EvaluationRequest request);

    /**
     * 用户反馈
     */
    @PUT("/api/user/app/{version}/user/feedback")
    HttpCall<BaseResponse<Void>> feedback(@Path("version") String version, @Body FeedbackRequest request);

    /**
     * 注销用户
     *
     * @return
     */
    @DELETE("/api/user/app/{version}/destroy")
    HttpCall<BaseResponse<EmptyResponse>> destroyUser(@Path("version") String version);

    /**
     * IM 策略事件上报
     *
     * @param request
     * @return
     */
    @POST("/api/message/app/{version}/event/report")
    HttpCall<BaseResponse<EmptyResponse>> reportIMStrategy(@Path("version") String version, @Body IMStrategyRequest request);

    /**
     * 获取会话消息-模版文案/欢迎信/左滑
     */
    @GET("api/message/app/{version}/message/template")
    HttpCall<BaseResponse<TemplateResponse>> getMessageTemplate(@Path("version") String version, @Query("language") String language, @Query("count") int count, @Query("type") int type);

    /**
     * 获取会话消息-免费条数
     *
     * @param uid
     * @return
     */
    @PUT("/api/user/app/{version}/user/desc/participants")
    HttpCall<BaseResponse<MsgFreeCountResponse>> checkMessageFreeCount(@Path("version") String version, @Query("targetId") long uid);

    /**
     * 获取会话消息-免费条数
     *
     * @param uid
     * @return
     */
    @GET("/api/user/app/{version}/user/free/count")
    HttpCall<BaseResponse<MsgFreeCountResponse>> getMessageFreeCount(@Path("version") String version, @Query("targetId") long uid);

    /**
     * 获取输入状态
     *
     * @param target
     * @return
     */
    @GET("/api/message/app/{version}/strategy/status")
    HttpCall<BaseResponse<TypingResponse>> getTypingState(@Path("version") String version, @Query("target") long target);

    /**
     * 上传 media 文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/api/message/app/{version}/media")
    HttpCall<BaseResponse<UploadMediaResponse>> uploadMedia(@Path("version") String version, @Part MultipartBody.Part file);

    /**
     * 获取每日任务
     *
     * @return
     */
    @GET("/api/asset/app/{version}/user/daily/task")
    HttpCall<BaseResponse<DailyTaskResponse>> getDailyTask(@Path("version") String version, @Query("uid") long uid);

    /**
     * 领取每日任务奖励
     */
    @POST("/api/asset/app/{version}/user/daily/task")
    HttpCall<BaseResponse<TaskResultResponse>> postDailyTask(@Path("version") String version, @Query("uid") long uid,
                                                             @Query("taskOptionCode") String taskOptionCode);

    /**
     * 获取曝光用户数量
     *
     * @param version
     * @param type
     * @return
     */
    @GET("api/feed/app/{version}/strategy/users/number")
    HttpCall<BaseResponse<CardNumberResponse>> getExposureUsers(@Path("version") String version, @Query("type") int type);

    /**
     * 获取曝光用户
     */
    @GET("api/feed/app/{version}/strategy/users")
    HttpCall<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(@Path("version") String version, @Query("type") int type);

    /**
     * 获取媒体配置
     */
    @GET("api/video/app/{version}/media/url")
    HttpCall<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(@Path("version") String version, @Query("type") int type);

    /**
     * 打招呼
     *
     * @param request
     * @return
     */
    @POST("/api/hi/app/{version}/user/hi")
    HttpCall<BaseResponse<Void>> sayHi(@Path("version") String version, @Body SayHiRequest request);

    /**
     * 解锁随机匹配
     *
     * @param version
     * @return
     */
    @PUT("api/match/app/{version}/random/match/unblock")
    HttpCall<BaseResponse<EmptyResponse>> unlockRandomMatch(@Path("version") String version);

    /**
     * 保存推送设置
     */
    @POST("api/push/app/{version}/setting")
    HttpCall<BaseResponse<PushSettingResponse>> sendPushSetting(@Path("version") String version, @Body PushSettingRequest request);

    /**
     * 保存/修改 开关状态
     */
    @POST("api/push/app/{version}/setting")
    HttpCall<BaseResponse<PushSettingResponse>> sendNotifyStatusSetting(@Path("version") String version, @Body NotifyStatusRequest request);

    /**
     * 上报推送 token
     */
    @POST("api/push/app/token")
    HttpCall<BaseResponse<Void>> sendPushToken(@Body PushTokenRequest request);


    /**
     * 上报引导
     */
    @POST("api/video/app/{version}/report/guide")
    HttpCall<BaseResponse<EmptyResponse>> reportGuide(@Path("version") String version, @Body ReportGuideRequest request);

    /**
     * 翻译内容
     */
    @GET("api/message/app/{version}/translate")
    HttpCall<BaseResponse<TranslateResponse>> translate(@Path("version") String version, @Query("text") String text, @Query("target") String target);


    /**
     * 随机配对停用/取消配对
     */
    @DELETE("api/match/app/{version}/random/match")
    HttpCall<BaseResponse<Void>> cancelMatch(@Path("version") String version);

    /**
     * 获取广告场景配置
     */
    @GET("api/user/app/{version}/ad/config/scene")
    HttpCall<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(@Path("version") String version);

    /**
     * 获取推荐好友
     */
    @GET("api/friend/app/{version}/friend/recommend")
    HttpCall<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(@Path("version") String version, @Query("page") int page,
                                                                           @Query("size") int size);

    /**
     * 查询好友关系
     */
    @GET("api/friend/app/{version}/friend/{friendUid}")
    HttpCall<BaseResponse<FriendRelationResponse>> getFriend(@Path("version") String version,
                                                             @Path("friendUid") long friendUid);

    /**
     * 查询是否已收藏好友
     */
    @GET("api/friend/app/{version}/friend/collect/{friendUid}")
    HttpCall<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(@Path("version") String version,
                                                                         @Path("friendUid") long friendUid);

    /**
     * 删除好友
     */
    @DELETE("api/friend/app/{version}/friend/{friendUid}")
    HttpCall<BaseResponse<Void>> deleteFriend(@Path("version") String version,
                                              @Path("friendUid") long friendUid);

    /**
     * 收藏朋友
     */
    @PUT("api/friend/app/{version}/friend")
    HttpCall<BaseResponse<CollectFriendResponse>> putCollectFriend(@Path("version") String version, @Body RequestBody request);

    /**
     * 按语言获取列表
     */
    @GET("api/feed/app/{version}/recommend/fb/language")
    HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardList(@Path("version") String version, @Query("page") int page, @Query("mediaType") String mediaType,
                                                                     @Query("tabLanguage") String tabLanguage, @Query("allTabLanguage") String allLanguage);


    /**
     * 获取普通用户详情
     */
    @Headers("Cache-Control: no-cache")
    @GET("api/user/app/{version}/users")
    HttpCall<BaseResponse<UserInfoEntity>> getUserInfo(@Path("version") String version, @Query("uid") long uid);

    /**
     * 获取匹配头像
     */
    @GET("/api/match/app/{version}/random/match/avatar")
    HttpCall<BaseResponse<MatchAvatarResponse>> getMatchAvatar(@Path("version") String version);

    /**
     * 获取随机匹配加速次数
     */
    @GET("/api/match/app/{version}/random/match/acceleration/count")
    HttpCall<BaseResponse<GroupMatchCountResponse>> getGroupMatchAccelerationCount(@Path("version") String version);

    /**
     * 提交邀请码
     */
    @POST("api/user/app/{version}/anchor/invitation/record")
    HttpCall<BaseResponse<InvitationResponse>> postInvitationCode(@Path("version") String version, @Body InvitationCodeRequest request);

    /**
     * 绑定邮箱
     *
     * @param request
     * @return
     */
    @PUT("api/user/app/{version}/email")
    HttpCall<BaseResponse<BindEmailResponse>> bindEmailCode(@Path("version") String version, @Body EmailCodeRequest request);

    /**
     * 订单保存
     */
    @POST("api/payment/app/{version}/order")
    HttpCall<BaseResponse<OrderResponse>> postOrder(@Path("version") String version, @Body RequestBody body);

    /**
     * 订单更新
     */
    @PUT("api/payment/app/{version}/order")
    HttpCall<BaseResponse<OrderResponse>> putOrder(@Path("version") String version, @Body RequestBody body);

    /**
     * 查询指定小时数内的订单数量
     */
    @GET("/api/payment/app/{version}/order/count")
    HttpCall<BaseResponse<OrderCountResponse>> getOrderCount(@Path("version") String version, @Query("hours") int hours);

    /**
     * 查询商品列表
     */
    @GET("api/payment/app/{version}/product")
    @JsonAssets(assets = "product.json")
    HttpCall<BaseResponse<ShopProductResponse>> getShopList(@Path("version") String version, @QueryMap Map<String, Object> map);


    @GET("/api/payment/app/{version}/payment/method")
    HttpCall<BaseResponse<ShopProductResponse2>> getShopList2(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * 上报 feed 曝光
     *
     * @param request
     * @return
     */
    @POST("api/feed/app/{version}/exposure/fb")
    HttpCall<BaseResponse<EmptyResponse>> sendFeedExposure(@Path("version") String version, @Body FeedExposureRequest request);


    /**
     * 上传录制视频信息
     *
     * @param request
     * @return
     */
    @POST("api/video/app/{version}/record")
    HttpCall<BaseResponse<Void>> sendLiveVideo(@Path("version") String version, @Body LiveRecordRequest request);

    /**
     * 上传直播过程中截图
     *
     * @param request
     * @return
     */
    @POST("api/video/app/{version}/image")
    HttpCall<BaseResponse<Void>> sendLiveImage(@Path("version") String version, @Body LiveImageRequest request);

    /**
     * 获取商品价格
     */
    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: public, max-stale=600")
    HttpCall<BaseResponse<CommodityResponse>> getCommodityPrice(@Path("version") String version, @Query("types") String types);

    /**
     * 获取查看联系方式金额
     */
    @GET("api/asset/app/{version}/commodity")
    HttpCall<BaseResponse<CommodityResponse>> getContactPrice(@Path("version") String version, @Query("types") int types);

    /**
     * 获取性别价格
     */
    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: public, max-stale=600")
    HttpCall<BaseResponse<CommodityResponse>> getGenderPrice(@Path("version") String version, @Query("types") int types);

    /**
     * 获取好友列表
     */
    @GET("api/friend/app/{version}/friend")
    @Headers("Cache-Control: no-cache")
    HttpCall<BaseResponse<FriendListResponse>> getFriends(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * 获取用户金币
     */
    @GET("api/asset/app/{version}/user/gold")
    HttpCall<BaseResponse<UserGoldResponse>> getUserGold(@Path("version") String version);

    /**
     * 消耗金币
     */
    @POST("api/asset/app/{version}/user/gold")
    HttpCall<BaseResponse<ConsumeCoinsResponse>> consumeCoins(@Path("version") String version, @Body ConsumeCoinsRequest request);

    /**
     * 删除免费通话次数
     *
     * @param version
     * @param targetId
     * @param showVideo
     * @return
     */
    @DELETE("/api/asset/app/{version}/free/calls")
    HttpCall<BaseResponse<EmptyResponse>> deleteFreeCalls(@Path("version") String version, @Query("targetId") long targetId, @Query("showVideo") String showVideo);

    /**
     * 查询免费通话次数
     *
     * @param version
     * @return
     */
    @GET("/api/asset/app/{version}/free/calls")
    HttpCall<BaseResponse<FreeCallResponse>> freeCalls(@Path("version") String version, @Query("targetId") long targetId);

    /**
     * 查询视频通话时长
     *
     * @param version
     * @return
     */
    @GET("/api/video/app/{version}/video")
    HttpCall<BaseResponse<VideoCallTimeResponse>> getVideoCallTime(@Path("version") String version, @Query("roomId") String sid);

    /**
     * 拉黑名单用户列表
     *
     * @param version
     * @param size
     * @param page
     * @return
     */
    @GET("api/friend/app/{version}/blacklist")
    HttpCall<BaseResponse<BlackListResponse>> getBlackListUser(@Path("version") String version, @Query("size") int size, @Query("page") int page);

    /**
     * 拉黑/解除拉黑用户
     *
     * @param request body
     * @return
     */
    @POST("api/friend/app/{version}/blacklist")
    HttpCall<BaseResponse<BlackUserResponse>> postBlackUser(@Path("version") String version, @Body BlackFriendRequest request);

    /**
     * 移出黑名单
     */
    @DELETE("api/friend/app/{version}/blacklist/{blockUid}")
    HttpCall<BaseResponse<Void>> removeBlackUser(@Path("version") String version, @Path("blockUid") long blockUid);


    /**
     * 获取最新时间线
     */
    @GET("api/friend/app/{version}/moment")
    HttpCall<BaseResponse<MomentsListResponse>> getMoments(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * 获取 VIP 每日奖励
     */
    @GET("api/asset/app/{version}/user/vip/page")
    HttpCall<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(@Path("version") String version);

    /**
     * 领取 VIP 每日奖励
     */
    @PUT("api/asset/app/{version}/vip/daily/reward")
    HttpCall<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(@Path("version") String version, @Body VipPostRequest request);

    /**
     * 获取版本信息
     */
    @GET("api/user/app/{version}/version")
    HttpCall<BaseResponse<AppVersionResponse>> getAppVersionInfo(@Path("version") String version, @Query("version") String currentVersion,
                                                                 @Query("platform") int platform);

    /**
     * 查询广告 VIP 次数
     */
    @GET("/api/payment/app/{version}/reward/ad/count")
    HttpCall<BaseResponse<AdsVipResponse>> getAdsVipCount(@Path("version") String version);

    @PUT("/api/payment/app/{version}/reward/ad/count")
    HttpCall<BaseResponse<AdsVipResponse>> putAdsVipCount(@Path("version") String version);

    /**
     * 获取弹窗推送规则列表
     *
     * @param version
     * @return
     */
    @GET("api/push/app/{version}/popup/push/rule/list")
    HttpCall<BaseResponse<PushConfigListResponse>> getPushConfigList(@Path("version") String version);

    /**
     * 上报推送展示
     */
    @PUT("/api/payment/app/{version}/push/exhibition")
    HttpCall<BaseResponse<Void>> pushExplore(@Path("version") String version, @Body PushExploreRequest request);

    /**
     * 获取弹窗推送规则
     */
    @GET("api/push/app/{version}/popup/push/rule")
    HttpCall<BaseResponse<PushConfigResponse>> getPushConfig(@Path("version") String version);

    /**
     * 获取 VIP 状态
     */
    @GET("api/asset/app/{version}/user/vip")
    @JsonAssets(assets = "vip.json")
    HttpCall<BaseResponse<VipStatusResponse>> getVipStatus(@Path("version") String version);

    /**
     * 视频通话请求
     *
     * @param version
     * @param payload
     * @return
     */
    @PUT("/api/video/app/{version}/video")
    HttpCall<BaseResponse<VideoCallStartResponse>> sendVideoCallStart(@Path("version") String version, @Body VideoCallStartRequest payload);

    /**
     * 退出直播间
     *
     * @return
     */
    @POST("/api/video/app/{version}/video/exit")
    HttpCall<BaseResponse<Void>> kitOutLivingUser(@Path("version") String version, @Body KitOutRequest exitCallRequest);

    /**
     * 自动登录
     *
     * @return
     */
    @PATCH("api/user/app/{version}/users")
    HttpCall<BaseResponse<UserInfoEntity>> userAutoSignIn(@Path("version") String version);

    /**
     * 退出登录
     */
    @DELETE("api/user/app/{version}/users")
    HttpCall<BaseResponse<UserInfoEntity>> userLogOut(@Path("version") String version);

    /**
     * 获取 Firebase 事件配置
     *
     * @return
     */

    @GET("api/data/app/{version}/firebase")
    HttpCall<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(@Path("version") String version);

    /**
     * 获取 dream lover 数据
     *
     * @param version
     * @param map
     * @return
     */
    @GET("api/feed/app/{version}/dream/lover")
    HttpCall<BaseResponse<DreamLoverResponseData>> getDreamLover(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * 解锁 dream lover
     *
     * @param version
     * @param request
     * @return
     */
    @POST("api/feed/app/{version}/dream/lover")
    HttpCall<BaseResponse<Void>> unlockDreamLover(@Path("version") String version, @Body UnlockDreamLoverRequest request);

    /**
     * 获取广告配置
     *
     * @param version
     * @return
     */
    @GET("api/user/app/{version}/ad/config")
    HttpCall<BaseResponse<AdConfigResponse>> getAdConfig(@Path("version") String version);

    /**
     * 领取广告奖励
     *
     * @param version
     * @return
     */
    @POST("api/user/app/{version}/ad/config")
    HttpCall<BaseResponse<AdRewardResponse>> getAdReward(@Path("version") String version, @Body AdConfigRequest adConfigRequest);

    /**
     * 获取商店展示配置
     *
     * @param version
     * @param uid
     * @param adId
     * @return
     */
    @GET("/api/user/app/{version}/ad/config/shop/show")
    HttpCall<BaseResponse<ShopShowResponse>> getShopShow(@Path("version") String version, @Query("uid") long uid, @Query("adId") int adId);

    /**
     * 获取商店广告配置
     *
     * @param version
     * @param uid
     * @return
     */
    @GET("/api/user/app/{version}/ad/config/shop")
    HttpCall<BaseResponse<BigShopAdResponse>> getBigShop(@Path("version") String version, @Query("uid") long uid);

    /**
     * 领取商店广告奖励
     *
     * @param version
     * @param request
     * @return
     */
    @POST("/api/user/app/{version}/ad/config/shop")
    HttpCall<BaseResponse<AdRewardResponse>> getBigShopReward(@Path("version") String version, @Body BigShopRequest request);

    /**
     * 获取 banner 配置
     *
     * @param version
     * @param uid
     * @return
     */
    @GET("/api/user/app/{version}/banner/config")
    HttpCall<BaseResponse<BannerResponse>> getBanner(@Path("version") String version, @Query("uid") long uid);

    /**
     * 获取第三方视频广告配置
     *
     * @param version
     * @param uid
     * @return
     */
    @GET("/api/user/app/{version}/ad/config/video")
    HttpCall<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(@Path("version") String version, @Query("uid") long uid);

    /**
     * 领取视频广告奖励
     *
     * @param version
     * @param request
     * @return
     */
    @POST("/api/user/app/{version}/ad/config/video")
    HttpCall<BaseResponse<AdRewardResponse>> getFyberAdReward(@Path("version") String version, @Body FyberAdConfigRequest request);

    /**
     * 上报视频广告奖励
     */
    @POST("api/user/app/video/reward")
    HttpCall<BaseResponse<Void>> sendVideoAdReward();

    /**
     * Google 商品订单提交
     *
     * @param version
     * @param request
     * @return
     */
    @POST("api/payment/app/{version}/google/order/product")
    HttpCall<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(@Path("version") String version, @Body RequestBody request);

    /**
     * Google 订阅订单提交
     *
     * @param version
     * @param request
     * @return
     */
    @POST("api/payment/app/{version}/google/order/subscription")
    HttpCall<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(@Path("version") String version, @Body RequestBody request);

    /**
     * 查询首充优惠
     *
     * @param version
     * @return
     */
    @GET("api/payment/app/{version}/award")
    HttpCall<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(@Path("version") String version);

    /**
     * 领取首充优惠
     *
     * @param version
     * @return
     */
    @POST("/api/payment/app/{version}/award")
    HttpCall<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(@Path("version") String version);

    /**
     * 添加好友
     */
    @POST("api/friend/app/{version}/type/friend")
    HttpCall<BaseResponse<AddFriendResponse>> addFriend(@Path("version") String version, @Body AddFriendRequest addFriendRequest);


    /**
     * 获取奖励
     */
    @GET("api/asset/app/{version}/user/award")
    @JsonAssets(assets = "getAward.json")
    HttpCall<BaseResponse<GetAwardResponse>> getAward(@Path("version") String version);

    /**
     * 领取奖品
     */
    @PUT("api/asset/app/{version}/user/award")
    @JsonAssets(assets = "putAward.json")
    HttpCall<BaseResponse<AwardResponse>> putAward(@Path("version") String version, @Body RequestBody body);

    /**
     * 领取推送奖励
     */
    @PUT("/api/asset/app/{version}/user/award/push")
    HttpCall<BaseResponse<AwardResponse>> getPushAward(@Path("version") String version, @Body PushAwardRequest body);

    /**
     * 领取奖品
     */
    @POST("api/asset/app/{version}/user/award")
    @JsonAssets(assets = "postAward.json")
    HttpCall<BaseResponse<Void>> postAward(@Path("version") String version, @Body RequestBody body);

    /**
     * 获取心动匹配次数
     */
    @GET("api/match/app/{version}/heat/beat/count")
    @Headers("Cache-Control: no-cache")
    HttpCall<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(@Path("version") String version);

    /**
     * 心动匹配
     */
    @GET("api/match/app/{version}/heat/beat/match")
    @Headers("Cache-Control: no-cache")
    HttpCall<BaseResponse<HeartMatchData>> heatMatch(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * 心动匹配-喜欢
     */
    @POST("api/match/app/{version}/heat/beat/like")
    HttpCall<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(@Path("version") String version, @Body HeartMatchLikeRequest request);

    /**
     * 心动匹配列表
     */
    @GET("/api/match/app/{version}/heat/beat/match/list")
    @Headers("Cache-Control: no-cache")
    HttpCall<BaseResponse<HeartMatchResponse>> heatMatchList(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * 心动匹配-解锁
     */
    @POST("api/match/app/{version}/heat/beat/unlock")
    HttpCall<BaseResponse<Void>> heatMatchUnlock(@Path("version") String version, @Body HeartbeatUnlockRequest request);

    /**
     * 获取兴趣标签
     */
    @GET("api/portrayal/app/tag/interest")
    HttpCall<BaseResponse<InterestResponse>> getInterest();

    /**
     * 获取热门列表
     */
    @GET("api/feed/app/{version}/recommend/fb/hot")
    HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(@Path("version") String version, @Query("page") int page,
                                                                    @Query("mediaType") String mediaType, @Query("source") String source);

    /**
     * 更新兴趣标签
     */
    @POST("api/portrayal/app/tag/user/interest")
    HttpCall<BaseResponse<Void>> updateInterest(@Body RequestBody body);

    /**
     * 获取推送列表
     */
    @GET("api/feed/app/{version}/recommend/fb/push")
    HttpCall<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(@Path("version") String version, @Query("scene") String scene,
                                                                     @Query("mediaType") String mediaType);

    /**
     * 查询排名
     */
    @GET("/api/feed/app/{version}/videos/rank")
    HttpCall<BaseResponse<RankResponse>> getRank(@Path("version") String version, @Query("type") int type);

    /**
     * 获取亲密好友列表
     *
     * @param version
     * @param page
     * @param size
     * @return
     */
    @GET("/api/friend/app/{version}/close/friend")
    HttpCall<BaseResponse<CloseFriendBean>> getCloseFriend(@Path("version") String version,
                                                           @Query("page") int page,
                                                           @Query("size") int size);

    /**
     * 获取详情
     *
     * @param version
     * @param uid
     * @return
     */
    @GET("/api/friend/app/{version}/close/friend/detail")
    HttpCall<BaseResponse<CloseFriendDetailRespDto>> getCloseFriendInfo(@Path("version") String version,
                                                                        @Query("uid") long uid,
                                                                        @Query("otherUid") long otherUid);

    /**
     * Asks for intimacy values between one user and a batch of others in a single request. The
     * batch travels as one String query parameter, "otherUidList", not as repeated parameters. The
     * caller must therefore join the ids into one string in the format the server expects before
     * calling. Retrofit URL-encodes the whole value as a single query component, so any separator
     * characters are escaped in the URL. The reply is one CloseFriendItemRespDto for the whole
     * batch, not one object per id.
     */
    @GET("/api/friend/app/{version}/close/friend/intimacy/batch")
    HttpCall<BaseResponse<CloseFriendItemRespDto>> getCloseFriendIntimacyList(@Path("version") String version,
                                                                              @Query("uid") long uid,
                                                                              @Query("otherUidList") String friendList);

    /**
     * Party 拉取近期联系人接口
     *
     * @param version
     * @param page
     * @return
     */
    @GET("/api/friend/app/{version}/friend/recentness")
    HttpCall<BaseResponse<PartyFriendListResponse>> getPartyRecentFriendCall(@Path("version") String version,
                                                                             @Query("page") int page);

    /**
     * Party 查询用户关系接口(黑名单、好友等)
     *
     * @param version
     * @param uids
     * @return
     */
    @GET("/api/friend/app/{version}/friend/relations")
    HttpCall<BaseResponse<PartyFriendRelationResponse>> getPartyRelations(@Path("version") String version, @Query("friends") String uids);

    /**
     * 过滤敏感词
     **/
    @GET("/api/user/app/sensitive/word/filter")
    HttpCall<BaseResponse<SensitiveFilterResponse>> filterSensitiveWords(@Query("type") int type, @Query("content") String content);

    /**
     * 获取敏感词列表
     **/
    @GET("/api/user/app/sensitive/word/list")
    HttpCall<BaseResponse<SensitiveWordResponse>> getSensitiveWords();

    /**
     * 获取推送通知设置
     **/
    @GET("api/push/app/{version}/setting")
    HttpCall<BaseResponse<PushSettingResponse>> getPushSetting(@Path("version") String version);

    /**
     * 获取亲密度门槛表数据
     **/
    @GET("/api/friend/app/{version}/close/friend/intimacy/config")
    HttpCall<BaseResponse<IntimacyInitConfigBean>> getIntimacyInitConfig(@Path("version") String version);

    /**
     * 获取直播前判断配置
     **/
    @GET("api/video/app/{version}/video/config")
    HttpCall<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(@Path("version") String version, @Query("roomId") String roomId, @Query("otherUid") String otherUid);

    /**
     * 发布动态
     */
    @POST("/api/moment/app/moment")
    HttpCall<BaseResponse<MomentsListResponse.Moment>> publishMoment(@Body MomentsPublishRequest requestBody);

    /**
     * 删除动态
     */
    @DELETE("/api/moment/app/moment/{id}")
    HttpCall<BaseResponse<Void>> deleteMoment(@Path("id") long id);

    /**
     * 获取动态详情
     */
    @GET("/api/moment/app/moment/{id}")
    HttpCall<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(@Path("id") long id);

    /**
     * 查询自己所有动态
     */
    @GET("/api/moment/app/moment")
    HttpCall<BaseResponse<MomentsListResponse>> getMyMomentsList(@Query("page") int page, @Query("size") int size);

    /**
     * 查询用户所有动态
     */
    @GET("/api/moment/app/moment")
    HttpCall<BaseResponse<MomentsListResponse>> getMomentsList(@Query("page") int page, @Query("size") int size, @Query("uid") String uid);

    /**
     * 查询用户所有动态
     */
    @GET("/api/moment/app/moment")
    HttpCall<BaseResponse<MomentsListResponse>> getMomentsList(@Query("page") int page, @Query("size") int size, @Query("uid") String uid, @Query("contentTypes") String contentTypes);

    /**
     * 根据动态 id 列表获取动态
     */
    @GET("/api/moment/app/moment/list")
    HttpCall<BaseResponse<MomentsNotifyResponse>> getMomentsForArray(@Query("momentIdList") String uid);

    /**
     * 上传说说评论或回复
     */
    @POST("/api/moment/app/moment/comment")
    HttpCall<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(@Body MomentsCommentRequest requestBody);

    /**
     * 获取说说评论和回复
     */
    @GET("/api/moment/app/moment/comment")
    HttpCall<BaseResponse<MomentsCommentsResponse>> getMomentsComments(@Query("page") int page, @Query("size") int size, @Query("momentId") long uid,
                                                                       @Query("parentId") String parentId, @Query("id") String id);

    /**
     * 删除评论
     */
    @DELETE("/api/moment/app/moment/comment/{id}")
    HttpCall<BaseResponse<Void>> deleteComment(@Path("id") long id, @Query("momentId") long momentId);

    /**
     * 点赞动态/评论/回复
     */
    @POST("/api/moment/app/moment/like")
    HttpCall<BaseResponse<MomentsIntegerResponse>> likeMoment(@Body MomentsLikeRequest request);

    /**
     * 获取点赞列表
     */
    @GET("/api/moment/app/moment/like")
    HttpCall<BaseResponse<MomentsLikesResponse>> getMomentsLikes(@Query("page") int page, @Query("size") int size, @Query("momentId") long momentId,
                                                                 @Query("id") String id);

    /**
     * 获取标签
     */
    @GET("/api/moment/app/moment/")
    HttpCall<BaseResponse<MomentsTagsResponse>> getTags(@Query("page") int page, @Query("size") int size);

    /**
     * 获取所有点赞信息
     */
    @GET("/api/moment/app/moment/comment/like")
    HttpCall<BaseResponse<MomentsMessageResponse>> getMomentsMessages(@Query("page") int page, @Query("size") int size);

    /**
     * 获取点赞未读数
     */
    @GET("/api/moment/app/moment/comment/like/count")
    HttpCall<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount();

    /**
     * 删除所有点赞信息
     */
    @DELETE("/api/moment/app/moment/comment/like")
    HttpCall<BaseResponse<Void>> deleteMomentsMessages();

    /**
     * 取消点赞
     */
    @DELETE("/api/moment/app/moment/like/{momentId}")
    HttpCall<BaseResponse<MomentsIntegerResponse>> unLikeMoment(@Path("momentId") long momentId);


    /**
     * 查询用户动态
     */
    @GET("/api/moment/app/moment/user")
    HttpCall<BaseResponse<MomentsListResponse>> getUserMomentsList(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    /**
     * 删除用户照片
     */
    @DELETE("api/user/app/{version}/users/image/{id}")
    HttpCall<BaseResponse<Void>> deleteImage(@Path("version") String version, @Path("id") int id);

    /**
     * 更新照片顺序
     */
    @PUT("api/user/app/{version}/users/image")
    HttpCall<BaseResponse<ImageOrderResponse>> updateImageOrder(@Path("version") String version, @Body RequestBody body);

    /**
     * 替换用户照片
     */
    @Multipart
    @PUT("/api/user/app/{version}/users/image/{id}")
    HttpCall<BaseResponse<UploadImageResponse>> updatePhotoImage(@Path("version") String version, @Part MultipartBody.Part image,
                                                                 @Path("id") int id);

    /**
     * 举报用户
     */
    @POST("api/video/app/{version}/report")
    @Multipart
    HttpCall<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("data") RequestBody body);

    /**
     * 举报用户
     */
    @POST("api/video/app/{version}/report")
    @Multipart
    HttpCall<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("data") RequestBody body, @Part MultipartBody.Part image);

    /**
     * 购买私密照
     */
    @POST("/api/asset/app/{version}/user/private/photo")
    HttpCall<BaseResponse<PrivatePicResponse>> buyPrivatePhoto(@Path("version") String version, @Body PrivatePicRequest request);

    /**
     * 购买联系方式
     */
    @GET("/api/asset/app/{version}/commodityContact")
    HttpCall<BaseResponse<Void>> buyContact(@Path("version") String version, @Query("target") long target);

    /**
     * 购买位置
     */
    @GET("/api/asset/app/{version}/commodityLocation")
    HttpCall<BaseResponse<Void>> buyLocation(@Path("version") String version, @Query("target") long target);

    /**
     * 获取访客数量
     *
     * @return
     */
    @GET("/api/look/app/{version}/count/look")
    HttpCall<BaseResponse<VisitorCountResponse>> getVisitorCount(@Path("version") String version);

    /**
     * 清空访客数量
     *
     * @return
     */
    @DELETE("/api/look/app/{version}/count/look")
    HttpCall<BaseResponse<Void>> delVisitorCount(@Path("version") String version);

    /**
     * 查询访客
     *
     * @param page
     * @param size
     * @return
     */
    @GET("/api/look/app/{version}/list/look")
    HttpCall<BaseResponse<VisitorListResponse>> getVisitorList(@Path("version") String version, @Query("page") int page, @Query("size") int size);

    /**
     * 查询通话价格
     */
    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: no-cache")
    HttpCall<BaseResponse<CommodityResponse>> getMediaCallPrice(@Path("version") String version, @Query("types") int types, @Query("assignUid") long assignUid, @Query("source") int source);

    /**
     * Targets the "commodity/chat" path rather than the plain "commodity" path used by the other
     * gift and price methods. It sends three integer filters: "types", "source" and "scene". The
     * Cache-Control request header carries max-stale=300, so an HTTP cache may answer with a
     * stored response up to 300 seconds past its freshness instead of contacting the server. Two
     * calls with different source or scene values have different URLs, so they are cached
     * separately.
     */
    @GET("api/asset/app/{version}/commodity/chat")
    @Headers({"Cache-Control: public, max-stale=300"})
    HttpCall<BaseResponse<CommodityResponse>> requestGiftGuideList(@Path("version") String version, @Query("types") int type, @Query("source") int source, @Query("scene") int scene);


    @GET("api/asset/app/{version}/commodity")
    @Headers({"Cache-Control: public, max-stale=300"})
    HttpCall<BaseResponse<CommodityResponse>> requestGiftList(@Path("version") String version, @Query("types") int typ, @Query("scene") int scene);

    /**
     * 礼物列表（不使用缓存）
     *
     * @param version
     * @param typ
     * @param scene
     * @return
     */
    @GET("api/asset/app/{version}/commodity")
    HttpCall<BaseResponse<CommodityResponse>> requestGiftListWithoutCache(@Path("version") String version, @Query("types") int typ, @Query("scene") int scene);

    /**
     * 请求速配通讯卡牌
     *
     * @param version
     * @param types
     * @return
     */
    @GET("api/asset/app/{version}/commodity")
    @Headers({"Cache-Control: public, max-stale=600"})
    HttpCall<BaseResponse<CommodityResponse>> requestSlot(@Path("version") String version, @Query("types") int types);

    /**
     * 请求速配传送好友
     *
     * @param version
     * @return
     */
    @POST("api/video/app/{version}/video/transform/friend")
    HttpCall<BaseResponse<MatchPCResponse>> requestSuperTransformFriend(@Path("version") String version, @Body MatchPCRequest request);

    /**
     * 请求随机传送PC
     *
     * @param version
     * @return
     */
    @POST("api/video/app/{version}/video/transform")
    HttpCall<BaseResponse<MatchPCResponse>> requestMatchTransformPC(@Path("version") String version, @Body MatchPCRequest request);

    /**
     * Party 添加好友
     *
     * @param version
     * @param request
     * @return
     */
    @POST("api/friend/app/{version}/friend")
    HttpCall<BaseResponse<PostFriendResponse>> postFriend(@Path("version") String version, @Body PostFriendRequest request);

    /**
     * Fetches the signed-in user's payment summary. The only input is the version path segment, so
     * the server must identify the user from the request context rather than from any argument. No
     * cache header is set, so the normal client caching rules apply to this GET.
     */
    @GET("api/payment/app/{version}/user/payment/data")
    HttpCall<BaseResponse<UserTotalPayResponse>> getUserTotalPay(@Path("version") String version);

    /**
     * 获取 VIP 优惠弹窗
     */
    @POST("api/payment/app/product/discount/popup")
    HttpCall<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup();

    /**
     * 获取 VIP 优惠弹窗配置
     */
    @GET("api/payment/app/product/discount/popup/config")
    HttpCall<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig();

    /**
     * 上报主播曝光
     */
    @POST("api/feed/app/{version}/recommend/fb/exposure")
    HttpCall<BaseResponse<Void>> sendAnchorExposure(@Path("version") String version, @Query("anchorIds") String anchorIds);

}
