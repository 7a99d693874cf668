/*
 * Backs a user profile screen by turning one target uid into observable state. setUserData records
 * the uid and seeds the IM user; fetchUserInfo loads the full profile, and handleUserInfo spreads
 * it into LiveData, a country lookup, an online-status subscription, local IM cache sync and, when
 * enabled, a free-call check. The userId field is shared by the status subscription, the status
 * listener and the HTTP requests, so setUserData must run before fetchUserInfo or
 * checkFriendStatus. onPause unsubscribes and onResume resubscribes only after a subscription was
 * made; onDestroy removes the status handler and stops the one-second timer.
 */
package com.quarovex.live.module.profile.detail;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.DeleteFriendEvent;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.request.SayHiRequest;
import com.quarovex.live.data.source.http.response.FreeCallResponse;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.manager.CountryProvider;
import com.quarovex.live.manager.UserOnlineStatusManager;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import unnamed.AppLog;
import unnamed.ActionTracker;
import unnamed.BackgroundTask;
import unnamed.ChatStateManager;
import unnamed.Conversation;
import unnamed.ConversationItem;
import unnamed.ConversationManager;
import unnamed.DrawableUtil;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.IMUserManager;
import unnamed.LiveMessageSender;
import unnamed.OnlineStatusHandler;
import unnamed.ServerClock;
import unnamed.TaskExecutor;
import unnamed.ToastUtil;

public class ProfileViewModel extends CommonViewModel<DataRepository> {
  public final static String TAG = ProfileViewModel.class.getSimpleName();

  /**
   * Target uid; it filters incoming status batches and is sent with the profile and friend
   * requests.
   */
  public long userId;

  public SingleLiveEvent<IMUser> imUser = new SingleLiveEvent<>();
  public SingleLiveEvent<UserInfoEntity> userInfo = new SingleLiveEvent<>();
  public SingleLiveEvent<UserInfoEntity> userInfoUpdate = new SingleLiveEvent<>();
  public SingleLiveEvent<FriendRelationResponse> friendRelation = new SingleLiveEvent<>();
  /**
   * Starts at -1 until a status arrives or the value is forced to 1 for the own profile or a user
   * of type 1.
   */
  public MutableLiveData<Integer> onlineStatus = new MutableLiveData<>(-1);
  public MutableLiveData<CountryProvider.CountryInfo> country = new MutableLiveData<>(null);
  /**
   * Stays -1 until startTimer's runnable first runs.
   */
  public MutableLiveData<Long> currentTime = new MutableLiveData<>(-1L);
  public Handler handler = new Handler();
  /**
   * Taken from the repository in the constructor; getVipLiveData substitutes an empty
   * MutableLiveData if it is null.
   */
  public LiveData<VipStatusResponse> vipLiveData;

  public static String getTag() {
    return TAG;
  }

  /**
   * Emitted only when the say-hi response code is 50004, together with sayHiFailure.
   */
  public SingleLiveEvent<IMUser> sayHiFailedUser = new SingleLiveEvent<>();
  /**
   * Success and failure events carry the other uid from the request, not from targetUser.
   */
  public SingleLiveEvent<Long> sayHiSuccess = new SingleLiveEvent<>();
  public SingleLiveEvent<Long> sayHiFailure = new SingleLiveEvent<>();

  public ProfileViewModel(@NonNull Application application, DataRepository model) {
    super(application, model);
    vipLiveData = model.getVipLiveResult();
  }

  public SingleLiveEvent<Boolean> freeCallEnabled = new SingleLiveEvent<>();
  /**
   * Only written on branches where freeCallEnabled becomes false, so a true result leaves the
   * previous type in place.
   */
  public MutableLiveData<Integer> freeCallType = new MutableLiveData<>();

  @Override
  public void onCreate() {
    super.onCreate();
    // Finishes the screen when the deleted uid matches the loaded profile and the delete
    // succeeded; before userInfo is loaded, the event is ignored.
    EventBus2.getDefault().
        register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, deleteFriendEvent -> {
          if (userInfo.getValue() != null) {
            //取消好友关注
            if (userInfo.getValue().getUid() == deleteFriendEvent.getDeleteFriendUid() && deleteFriendEvent.isSuccess()) {
              postFinishActivityEvent();
            }
          }
        });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unsubscribes every uid registered under this scene while the screen is hidden.
    UserOnlineStatusManager.get().unSubscribeByScene(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is set only by addOnlineStatusEvent, so the own profile and users of type 1 are
    // never subscribed here.
    if (statusSubscribed) {
      UserOnlineStatusManager.get().subscribe(userId, this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Without removeCallbacks the timer runnable would keep reposting itself every second after
    // destruction.
    ChatStateManager.getInstance().removeOnlineStatusHandler(onlineStatusListener);
    handler.removeCallbacks(timerRunnable);
  }

  /**
   * With a null imUser only userId changes. When the uid equals the repository's current user,
   * local info is shown, the status is fixed at 1 and no subscription is made.
   */
  public void setUserData(long userId, @Nullable IMUser imUser) {
    this.userId = userId;
    if (imUser != null) {
      this.imUser.setValue(imUser);

      UserInfoEntity currentUserInfo = mModel.getUserInfo();
      if (currentUserInfo != null && userId == currentUserInfo.getUid()) {
        this.userInfo.setValue(currentUserInfo);
        updateLocation(currentUserInfo.getCountry());
        onlineStatus.setValue(1);
      } else {
        addOnlineStatusEvent(imUser);
      }
    }
  }

  /**
   * The request is bound to this object's lifetime; a success without data is routed to onError,
   * which only logs, so every failure leaves the LiveData unchanged.
   */
  public void fetchUserInfo() {
    mModel.getUserInfo("V1", userId)
        .bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
          @Override
          public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
            if (response.isSuccess() && response.getData() != null) {
              AppLog.i(getTag(), "fetchUserInfo,onSuccess:" + response.toString());
              handleUserInfo(response.getData());
            } else {
              onError(call, new HttpError("no data"));
            }
          }

          @Override
          public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
            AppLog.i(getTag(), "fetchUserInfo,onStart");
          }

          @Override
          public void onError(HttpCall<BaseResponse<UserInfoEntity>> call, HttpError error) {
            AppLog.i(getTag(), "fetchUserInfo,onError:" + error);
          }
        });
  }


  public void handleUserInfo(UserInfoEntity infoEntity) {
    // The same entity goes to both userInfo and userInfoUpdate, so observers of either event see
    // each fetched profile.
    userInfo.setValue(infoEntity);
    userInfoUpdate.setValue(infoEntity);
    // The IM user is rebuilt from the fetched entity, replacing any value seeded by setUserData,
    // and then synced to local storage.
    IMUser imUser = IMUserFactory.createIMUser(infoEntity);
    this.imUser.setValue(imUser);
    checkUpdateIMUser(imUser);

    updateLocation(infoEntity.getCountry());
    addOnlineStatusEvent(imUser);

    // The free-call query runs only when the user config enables the strategy flag.
    if (getUserConfig().isStrategyEnable()) {
      freeCall(infoEntity.getUid());
    }
  }

  @NonNull
  public LiveData<VipStatusResponse> getVipLiveData() {
    if (vipLiveData == null)
      vipLiveData = new MutableLiveData<>();
    return vipLiveData;
  }

  /**
   * The country lookup runs in doInBackground; the result is stored from onSuccess because
   * setValue is LiveData's main-thread setter.
   */
  private void updateLocation(String country) {
    TaskExecutor.execute(new BackgroundTask<CountryProvider.CountryInfo>() {
      @Override
      public CountryProvider.CountryInfo doInBackground() {
        return CountryProvider.get().queryByCountryCode(country);
      }

      @Override
      public void onSuccess(CountryProvider.CountryInfo countryInfo) {
        ProfileViewModel.this.country.setValue(countryInfo);
      }
    });
  }

  /**
   * Reads server-corrected time and reposts itself every 1000 ms; the chain ends only when
   * onDestroy removes the callbacks.
   */
  public Runnable timerRunnable = new Runnable() {
    @Override
    public void run() {
      long time = ServerClock.get().getRealTime();
      currentTime.setValue(time);
      handler.postDelayed(this, 1000);
    }
  };

  public void startTimer() {
    // Removing first keeps a single chain running even if startTimer is called twice.
    handler.removeCallbacks(timerRunnable);
    handler.post(timerRunnable);
  }

  /**
   * Receives batches of status entries; only the first entry whose uid equals userId updates
   * onlineStatus.
   */
  public OnlineStatusHandler onlineStatusListener = (value) -> {
    for (SubOnlineStatusInfo info : value) {
      if (info.getUid() == userId) {
        onlineStatus.setValue(info.getType());
        break;
      }
    }
  };

  private boolean statusSubscribed;

  /**
   * A null user is ignored. A user of type 1 is shown as status 1 without subscribing; any other
   * type subscribes, records the flag for onResume and registers the batch listener.
   */
  private void addOnlineStatusEvent(IMUser imUser) {
    if (imUser != null) {
      if (imUser.getUserType() != 1) {
        //在线状态
        UserOnlineStatusManager.get().subscribe(userId, this);
        statusSubscribed = true;
        ChatStateManager.getInstance().addOnlineStatusHandler(onlineStatusListener);
      } else {
        onlineStatus.setValue(1);
      }
    }
  }

  private void checkUpdateIMUser(IMUser user) {
    TaskExecutor.execute(new BackgroundTask<IMUser>() {
      @Override
      public IMUser doInBackground() {
        // Both lookups use the uid; for a conversation the uid serves as the conversation id.
        IMUser localIMUser = IMUserManager.getInstance().queryUser(user.getUid());
        Conversation localConversation = ConversationManager.getInstance().queryConversationByConId(user.getUid());
        // A stored conversation with a different gender is corrected, timestamped with server
        // time, saved and re-dispatched so conversation lists refresh.
        if (localConversation != null && localConversation.getGender() != user.getGender()) {
          localConversation.setGender(user.getGender());
          localConversation.setLastUpdateTime(ServerClock.get().getRealTime());
          ConversationManager.getInstance().update(localConversation);
          ChatStateManager.getInstance().getMessageDispatcher().dispatchConversionChanged(ConversationItem.parseFromConversationPO(localConversation));
        }
        // The user and conversation caches are refreshed only when a local IM user already exists;
        // otherwise null is returned and nothing is broadcast.
        if (localIMUser != null) {
          IMUserManager.getInstance().insertOrUpdate(user);
          ConversationManager.getInstance().insertOrUpdate(user);
          return user;
        }
        return null;
      }

      @Override
      public void onSuccess(IMUser imUser) {
        if (imUser != null) {
          // Broadcasts the refreshed IM user to EventBus2 listeners of IMUser.
          EventBus2.getDefault().send(imUser, IMUser.class);
        }
      }
    });
  }


  /**
   * A null response emits nothing. Success sends a live say-hi message, emits sayHiSuccess, shows
   * a toast on the UI thread and tracks the event. Code 50004 emits sayHiFailedUser plus
   * sayHiFailure; any other code and any transport error emit only sayHiFailure.
   */
  public void sayHi(SayHiRequest request, IMUser targetUser) {
    mModel.sayHi("V1", request)
        .bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<Void>>() {
          @Override
          public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
            if (response != null) {
              if (response.isSuccess()) {
                LiveMessageSender.getInstance().sendSayHi(targetUser.getUid(), targetUser, 1);
                sayHiSuccess.setValue(request.getOtherUid());
                TaskExecutor.runOnUIThread(() -> ToastUtil.showShort(DrawableUtil.resourceString(R.string.ims_say_hi_successful)));
                ActionTracker.getInstance().sendEvent("say_hi", targetUser.getUid());
              } else if (response.getCode() == 50004) {
                sayHiFailedUser.setValue(targetUser);
                sayHiFailure.setValue(request.getOtherUid());
              } else {
                sayHiFailure.setValue(request.getOtherUid());
              }
            }
          }

          @Override
          public void onStart(HttpCall<BaseResponse<Void>> call) {
          }

          @Override
          public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
            super.onError(call, error);
            sayHiFailure.setValue(request.getOtherUid());
          }
        });
  }


  public void checkFriendStatus() {
    mModel.getFriend("V1", userId)
        .bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
          @Override
          public void onSuccess(HttpCall<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
            // The relation is stored only when the call succeeds with code 0; all other outcomes
            // keep the previous value.
            if (response.isSuccess() && response.getCode() == 0) {
              friendRelation.setValue(response.getData());
            }
          }

          @Override
          public void onStart(HttpCall<BaseResponse<FriendRelationResponse>> call) {
          }

          @Override
          public void onError(HttpCall<BaseResponse<FriendRelationResponse>> call, HttpError error) {
          }
        });
  }

  /**
   * Returns -2 while no relation has been loaded, otherwise the server's relation type.
   */
  public int getEventFriendRelation() {
    if (friendRelation.getValue() == null)
      return -2;
    return friendRelation.getValue().getType();
  }

  public boolean isVideoCallConfirmPrice() {
    return mModel.isVideoCallConfirmPrice();
  }

  @Override
  public UserInfoEntity getUserInfo() {
    return mModel.getUserInfo();
  }

  public int getChargeChatPrice() {
    return mModel.getChargeChatPrice();
  }

  public int getProfileSayHiStyle() {
    return mModel.getUserConfig().getProfileSayHiStyle();
  }

  public int getProfileCallStyle() {
    return mModel.getUserConfig().getProfileCallStyle();
  }

  public int getAdStyle() {
    return mModel.getUserConfig().getProfileAdStyle();
  }

  public boolean isEnterProfileInterstitialAdEnable() {
    return mModel.isEnterProfileInterstitialAdEnable();
  }

  public int getImAdBannerClickShowRate() {
    return mModel.getImAdBannerClickShowRate();
  }

  public int getImAdBannerClickLimit() {
    return mModel.getImAdBannerClickLimit();
  }


  /**
   * With remain > 0 and no real video call, a non-empty showVideo enables the free call; otherwise
   * the type is 1, and with a real video call it is 3. With remain <= 0, free calling needs no
   * real and no first call; otherwise the type is 2, and with an empty showVideo it is 4. Example:
   * remain 3, hasRealVideoCall 0, showVideo "" gives enabled false, type 1.
   */
  public void freeCall(final long otherUid) {
    mModel.freeCalls("V1", otherUid)
        .bindUntilDestroy(this)
        .enqueue(new HttpCallback<BaseResponse<FreeCallResponse>>() {
          @Override
          public void onSuccess(HttpCall<BaseResponse<FreeCallResponse>> call, BaseResponse<FreeCallResponse> response) {
            if (response.isSuccess() && response.getData() != null) {
              FreeCallResponse data = response.getData();
              if (data.getRemain() > 0) {
                if (data.getHasRealVideoCall() == 0) {
                  if (!TextUtils.isEmpty(data.getShowVideo())) {
                    freeCallEnabled.setValue(true);
                  } else {
                    freeCallEnabled.setValue(false);
                    freeCallType.setValue(1);
                  }
                } else {//免费已失效
                  freeCallEnabled.setValue(false);
                  freeCallType.setValue(3);
                }
              } else {
                if (data.getHasRealVideoCall() == 0 && data.getFirstCall() == 0) {
                  if (!TextUtils.isEmpty(data.getShowVideo())) {
                    freeCallEnabled.setValue(true);
                  } else {
                    freeCallEnabled.setValue(false);
                    freeCallType.setValue(4);
                  }
                } else {//免费已失效
                  freeCallEnabled.setValue(false);
                  freeCallType.setValue(2);
                }
              }
            } else {
              // A failed or empty response only disables the free call and leaves freeCallType
              // unchanged.
              freeCallEnabled.setValue(false);
            }
          }

          @Override
          public void onStart(HttpCall<BaseResponse<FreeCallResponse>> call) {

          }

          @Override
          public void onError(HttpCall<BaseResponse<FreeCallResponse>> call, HttpError error) {

            freeCallEnabled.setValue(false);
          }
        });
  }
}
