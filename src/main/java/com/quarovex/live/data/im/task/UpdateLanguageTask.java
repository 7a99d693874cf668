/*
 * Sends a user-info update as a JSON body and, when the answer succeeds with data, stores the
 * returned user info through the repository. request builds the HTTP call from the repository it
 * is given, and onResult handles that call's response.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.UpdateUserInfoRequest;
import com.quarovex.live.data.source.http.response.UserInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.HttpCall;

/**
 * Updates the user's locale settings (such as the time zone) on the server and stores the user
 * info it answers with.
 */
public class UpdateLanguageTask extends RequestTask<UserInfoEntity> {
    private final UpdateUserInfoRequest request;

    public UpdateLanguageTask(UpdateUserInfoRequest request) {
        this.request = request;
    }

    @Override
    protected HttpCall<BaseResponse<UserInfoEntity>> request(DataRepository repository) {
        // Gson writes out the request's fields, and by default it leaves out null ones, so only
        // what the builder set (here the time zone) goes into the body.
        RequestBody data = RequestBody.create(new Gson().toJson(request), MediaType.parse("application/json; charset=utf-8"));
        return repository.updateUserInfo("V1", data, null);
    }

    @Override
    protected void onResult(BaseResponse<UserInfoEntity> response) {
        if (isSuccess(response) && response.getData() != null) {
            // This repository is the field inherited from RequestTask, not the parameter of
            // request; nothing is stored when the call fails or carries no data.
            repository.saveUserInfo(response.getData());
        }
    }
}
