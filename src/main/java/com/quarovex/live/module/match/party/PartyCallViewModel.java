/*
 * Fetches the users this user called lately and publishes, through friends, those who can still be
 * invited to the party. loadFriends requests them from the repository. On success it drops anyone
 * CallUserManager reports as already in the call. On an error or an unusable response it publishes
 * an empty list, so every load that reaches a success or error callback leaves observers with a
 * list.
 */
package com.quarovex.live.module.match.party;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.PartyFriendListResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.CallUserManager;
import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * The users a party call can invite: those this user called lately, less those in the call.
 */
public class PartyCallViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = PartyCallViewModel.class.getSimpleName();

    /**
     * This class never sets the value to null, which lets the dialog call isEmpty on it directly.
     */
    public MutableLiveData<List<PartyFriendListResponse.Data>> friends = new MutableLiveData<>();

    public PartyCallViewModel(@NonNull Application application) {
        super(application);
    }

    public PartyCallViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void loadFriends() {
        mModel.getPartyRecentFriendCall("V1", 1).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<PartyFriendListResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<PartyFriendListResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<PartyFriendListResponse>> call, BaseResponse<PartyFriendListResponse> response) {
                        List<PartyFriendListResponse.Data> invitable = new ArrayList<>();
                        // A failed response, missing data or a missing result all leave invitable
                        // empty, so the old entries are replaced rather than kept.
                        if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                            for (PartyFriendListResponse.Data friend : response.getData().getResult()) {
                                // Users already in the call are filtered only at load time;
                                // someone who joins later stays listed until the next load.
                                if (!CallUserManager.get().isUserExist(friend.getUid())) {
                                    invitable.add(friend);
                                }
                            }
                        }
                        friends.setValue(invitable);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<PartyFriendListResponse>> call, HttpError error) {
                        AppLog.i(TAG, "loadFriends, onError:" + error);
                        // An empty list is set rather than no value, so the dialog shows its empty
                        // text when the request fails.
                        friends.setValue(new ArrayList<>());
                    }
                });
    }
}
