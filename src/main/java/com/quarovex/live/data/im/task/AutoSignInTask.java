package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.UserInfoEntity;

import unnamed.HttpCall;

/**
 * Signs the stored user in again with its token and stores the user info the server returns.
 */
public class AutoSignInTask extends RequestTask<UserInfoEntity> {

    @Override
    protected HttpCall<BaseResponse<UserInfoEntity>> request(DataRepository repository) {
        return repository.userAutoSignIn("V1");
    }

    @Override
    protected void onResult(BaseResponse<UserInfoEntity> response) {
        if (isSuccess(response) && response.getData() != null) {
            repository.saveUserInfo(response.getData());
        }
    }
}
