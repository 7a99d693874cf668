package com.quarovex.live.data.im;

import com.android.im.model.IMUser;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import unnamed.ChatConstants;
import unnamed.ChatStateManager;

/**
 * What the app answers for the chat core, read from the stored user, VIP state and configs each
 * time it is asked.
 */
public class IMSFuncAppImpl implements ChatConstants.IMSFunc {
    private static final IMSFuncAppImpl INSTANCE = new IMSFuncAppImpl();

    private IMSFuncAppImpl() {
    }

    public static IMSFuncAppImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user as last stored, with the stored VIP state; the connected user when none
     * is stored.
     */
    @Override
    public IMUser getIMUser() {
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        UserInfoEntity userInfo = local.getUserInfo();
        if (userInfo == null) {
            return ChatStateManager.getInstance().getUser();
        }
        IMUser user = IMUserFactory.createIMUser(userInfo, userInfo.getAccessToken());
        user.setVip(local.isVipUser());
        return user;
    }

    @Override
    public boolean isTiming() {
        return LocalDataSourceImpl.getInstance().getIMDevConfig().isTiming();
    }

    @Override
    public int getTranslateMaxCount() {
        return LocalDataSourceImpl.getInstance().getTranslateMaxCount();
    }
}
