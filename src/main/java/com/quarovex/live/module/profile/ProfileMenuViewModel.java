/*
 * Holds the friend relation for the profile menu and forwards friend actions to the app-wide IM
 * view model. setImUser either publishes a supplied relation or fetches one for the user.
 * Event-bus subscriptions made in onCreate copy favourite and reminder changes from elsewhere into
 * the held relation, changing the object in place without notifying observers again.
 * Auto-translate state and the translation limit are read and written through the repository.
 */
package com.quarovex.live.module.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.eventbus.CollectFriendEvent;
import com.quarovex.live.data.eventbus.ReminderFriendEvent;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class ProfileMenuViewModel extends CommonViewModel<DataRepository> {

    /**
     * Observed by the menu dialog; values are set with setValue, so they are posted from the main
     * thread.
     */
    public MutableLiveData<FriendRelationResponse> friendRelationLiveData = new MutableLiveData<>();

    public IMUser user;

    public IMViewModel imViewModel;

    public ProfileMenuViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Obtained from the application-level provider, so block, delete and switch actions go
        // through one shared instance.
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);

        EventBus2.getDefault().register(this, CollectFriendEvent.class,
                CollectFriendEvent.class, event -> {
                    // Applies only when the event's uid matches the held relation's friend uid.
                    if (friendRelationLiveData.getValue() != null
                            && friendRelationLiveData.getValue().getFriendUid() == event.getFriendUid()) {
                        friendRelationLiveData.getValue().setCollect(event.isCollect());
                    }
                });

        EventBus2.getDefault().register(this, ReminderFriendEvent.class,
                ReminderFriendEvent.class, event -> {
                    if (friendRelationLiveData.getValue() != null
                            && friendRelationLiveData.getValue().getFriendUid() == event.getFriendUid()) {
                        friendRelationLiveData.getValue().setOnlineNotification(event.getReminder());
                    }
                });
    }

    public void setImUser(IMUser user, FriendRelationResponse friend) {
        this.user = user;
        // A null relation triggers a network fetch; nothing is published if the user is null or
        // the request fails.
        if (friend == null) {
            requestCollectStatus();
        } else {
            friendRelationLiveData.setValue(friend);
        }
    }

    public void collectFriend(long uid, int collect) {
        // Delegates to the shared IM view model assigned in onCreate.
        imViewModel.collectFriend(uid, collect);
    }

    public void reminderFriend(long uid, int reminder) {
        imViewModel.reminderFriend(uid, reminder);
    }

    public void blockUser(IMUser imUser) {
        imViewModel.blockUser(imUser);
    }

    public void deleteFriend(long uid) {
        imViewModel.deleteFriend(uid);
    }

    private void requestCollectStatus() {
        if (user == null) {
            return;
        }

        mModel.getFriend("V1", user.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FriendRelationResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                // Publishes only when the success flag is set and the code is 0; start and error
                // callbacks do nothing, leaving the live data unchanged.
                if (response.isSuccess() && response.getCode() == 0) {
                    friendRelationLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<FriendRelationResponse>> call, HttpError error) {

            }
        });
    }

    public boolean isAutoTranslate() {
        return mModel.isAutoTranslate();
    }

    public void setAutoTranslate(boolean isAutoTranslate) {
        mModel.setAutoTranslate(isAutoTranslate);
    }

    public int getTranslateMaxCount() {
        return mModel.getTranslateMaxCount();
    }
}
