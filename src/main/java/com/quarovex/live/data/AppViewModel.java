package com.quarovex.live.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.eventbus.UserExpiredEvent;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.EventBus2;
import unnamed.LogUtil;

/**
 * The view model shared by the whole app: it tells the screen on top that the sign-in expired,
 * and ties analytics to the signed-in user.
 */
public class AppViewModel extends CommonViewModel<DataRepository> {

    public SingleLiveEvent<UserExpiredEvent> showExpiredDialogEvent = new SingleLiveEvent<>();

    public AppViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        EventBus2.getDefault().register(this, UserExpiredEvent.class, UserExpiredEvent.class,
                showExpiredDialogEvent::setValue);
    }

    /** Tags later analytics events with the signed-in user and their gender, VIP and country. */
    public void initAnalyticsStats() {
        UserInfoEntity user = getUserInfo();
        if (user == null) {
            return;
        }
        AnalyticsManager.getInstance().login(String.valueOf(user.getUid()));
        try {
            JSONObject properties = new JSONObject();
            properties.put("gender", user.getGender());
            properties.put("is_vip", user.isVipUser() ? 1 : 0);
            properties.put("country", user.getCountry());
            AnalyticsManager.getInstance().setSuperProperties(properties);
        } catch (JSONException e) {
            LogUtil.e(e);
        }
    }

    @Override
    protected void onCleared() {
        EventBus2.getDefault().unregister(this);
        super.onCleared();
    }
}
