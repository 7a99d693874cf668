/*
 * Adds to BaseViewModel a holder of three single-shot screen-state events, made on first use and
 * set from any thread through the post methods. Everything else passes straight through to the
 * LocalDataSourceImpl singleton: stored user info and config, banner closes, VIP and test flags,
 * and the balance. Nothing is cached here; each getter asks the singleton again, so it sees the
 * latest stored values.
 */
package com.quarovex.live.module.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.Map;

/**
 * Base of the app's view models: the signed-in user's stored info and config, and the screen
 * states (loading, no data, network error) that the screen shows through getCommonUC().
 */
public class CommonViewModel<M> extends BaseViewModel<M> {

    /**
     * Made on first use by getCommonUC and kept for the rest of the view model's life.
     */
    private CommonUIChangeLiveData mCommonUC;

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * Synchronized so callers on different threads all get the one instance instead of each making
     * their own.
     */
    public synchronized CommonUIChangeLiveData getCommonUC() {
        if (mCommonUC == null) {
            mCommonUC = new CommonUIChangeLiveData();
        }
        return mCommonUC;
    }

    public void postShowLoadingViewEvent(boolean show) {
        // postValue lets any thread report the state; LiveData hands it to observers on the main
        // thread, and when several posts arrive before that runs, only the last one is kept.
        getCommonUC().showLoadingViewEvent.postValue(show);
    }

    public void postShowNoDataViewEvent(boolean show) {
        getCommonUC().showNoDataViewEvent.postValue(show);
    }

    public void postShowNetWorkErrViewEvent(boolean show) {
        getCommonUC().showNetWorkErrViewEvent.postValue(show);
    }

    public UserInfoEntity getUserInfo() {
        return LocalDataSourceImpl.getInstance().getUserInfo();
    }

    public UserConfigResponse getUserConfig() {
        return LocalDataSourceImpl.getInstance().getUserConfig();
    }

    public AppConfigResponse getAppConfig() {
        return LocalDataSourceImpl.getInstance().getAppConfig();
    }

    /** True if the user closed the banner at this location ("1" messages, "2" chat, "3" me). */
    public boolean getBannerCloseStatus(String location) {
        Map<String, Boolean> closed = LocalDataSourceImpl.getInstance().getBannerCloseStatus();
        // A missing map, a missing key or a null value all read as not closed: with {1=true},
        // location 1 is closed and location 2 is not.
        return closed != null && Boolean.TRUE.equals(closed.get(location));
    }

    /** Stores the given banner closes beside the ones stored before. */
    public void saveBannerCloseStatus(Map<String, Boolean> closeStatus) {
        LocalDataSourceImpl.getInstance().saveBannerCloseStatus(closeStatus);
    }

    public boolean isVipUser() {
        return LocalDataSourceImpl.getInstance().isVipUser();
    }

    public boolean isTestUser() {
        return LocalDataSourceImpl.getInstance().isTestUser();
    }

    /** The user's gold (coins) balance as last stored. */
    public int getGold() {
        // Read from local storage on each call; no request is made here.
        return LocalDataSourceImpl.getInstance().getUserAsset();
    }

    /** Screen states a view model reports. */
    public static final class CommonUIChangeLiveData {
        private final SingleLiveEvent<Boolean> showLoadingViewEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Boolean> showNoDataViewEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Boolean> showNetWorkErrViewEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> getShowLoadingViewEvent() {
            return showLoadingViewEvent;
        }

        public SingleLiveEvent<Boolean> getShowNoDataViewEvent() {
            return showNoDataViewEvent;
        }

        public SingleLiveEvent<Boolean> getShowNetWorkErrViewEvent() {
            return showNetWorkErrViewEvent;
        }
    }
}
