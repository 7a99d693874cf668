package com.quarovex.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import unnamed.HttpCall;
import unnamed.LogUtil;

/**
 * One server request made in the background through the repository the task is run with (the
 * app's repository when it is run without one). onResult gets the answer on the main thread, or
 * null when the request failed or was not made.
 */
abstract class RequestTask<T> extends AsyncTask<DataRepository, Void, BaseResponse<T>> {
    protected DataRepository repository;

    /** The call to make, or null to make none. */
    protected abstract HttpCall<BaseResponse<T>> request(DataRepository repository);

    protected void onResult(BaseResponse<T> response) {
    }

    @Override
    protected BaseResponse<T> doInBackground(DataRepository... repositories) {
        repository = repositories.length > 0 && repositories[0] != null ? repositories[0]
                : DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
        try {
            HttpCall<BaseResponse<T>> call = request(repository);
            if (call == null) {
                return null;
            }
            BaseResponse<T> response = call.execute();
            if (!response.isSuccess()) {
                LogUtil.e(getClass().getSimpleName(), response);
            }
            return response;
        } catch (Exception e) {
            LogUtil.e(getClass().getSimpleName(), e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponse<T> response) {
        onResult(response);
    }

    static boolean isSuccess(BaseResponse<?> response) {
        return response != null && response.isSuccess();
    }
}
