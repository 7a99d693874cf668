/*
 * Fetches the gift catalogue for a scene, keeps only the entries that report themselves as live
 * gifts, and publishes that filtered list through gifts for the gift sheet to observe. The user's
 * balance comes from the repository, either as LiveData (userAsset, wired up in onCreate) or as a
 * one-off int from getUserAsset, and isSendGiftAllowed defers to the repository as well.
 */
package com.quarovex.live.module.live.groupmatch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * The gifts that can be sent in a live call and the user's balance, for the group gift sheet.
 */
public class GroupMatchGiftViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = GroupMatchGiftViewModel.class.getSimpleName();

    /** The commodity type of gifts. */
    private static final int GIFT_TYPES = 1;

    public MutableLiveData<List<CommodityResponse.Data>> gifts = new MutableLiveData<>();
    /**
     * Null until onCreate runs, because it is taken from the repository there rather than at
     * construction, so it cannot be observed before onCreate.
     */
    public LiveData<Integer> userAsset;

    public GroupMatchGiftViewModel(@NonNull Application application) {
        super(application);
    }

    public GroupMatchGiftViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userAsset = mModel.getLiveUserAsset();
    }

    /** Loads the gift list of scene; only live gifts are kept. */
    public void loadGifts(int scene) {
        // The result reaches callers only through gifts, never as a return value.
        mModel.requestGiftList("V1", GIFT_TYPES, scene).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        // An unsuccessful reply, a null body or a null result list still publishes
                        // an empty list; for example, a reply of three items with one live gift
                        // publishes a list of one.
                        List<CommodityResponse.Data> liveGifts = new ArrayList<>();
                        if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                            for (CommodityResponse.Data gift : response.getData().getResult()) {
                                if (gift.isLiveGift()) {
                                    liveGifts.add(gift);
                                }
                            }
                        }
                        gifts.setValue(liveGifts);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                        // A transport error publishes nothing, so gifts keeps the list it held
                        // before, or null if nothing has loaded yet.
                        AppLog.i(TAG, "loadGifts, onError:" + error);
                    }
                });
    }

    public int getUserAsset() {
        return mModel.getUserAsset();
    }

    public boolean isSendGiftAllowed() {
        return mModel.isSendGiftAllowed();
    }
}
