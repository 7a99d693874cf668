/*
 * Runs on an AsyncTask worker thread and, for each uid it was given, uploads a log keyed by the
 * signed-in user's uid and that uid. Each upload is a blocking execute call, made one after
 * another; failed uploads are only logged.
 */
package com.quarovex.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.EmptyResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;

import java.util.ArrayList;

import unnamed.LogUtil;

/**
 * Uploads, for each uid the server asked about, the log of this user's exchanges with that user.
 * A failed upload does not stop the others.
 */
public class UploadLiveLogTask extends AsyncTask<DataRepository, Void, Void> {
    private static final String TAG = "UploadLiveLogTask";

    private final ArrayList<Long> uids;

    public UploadLiveLogTask(ArrayList<Long> uids) {
        this.uids = uids;
    }

    @Override
    protected Void doInBackground(DataRepository... repositories) {
        // Only the first repository passed to execute is used; calling execute with none throws
        // here.
        DataRepository repository = repositories[0];
        UserInfoEntity me = repository.getUserInfo();
        // Without a stored user there is no uid to send with, so no upload is made.
        if (me == null) {
            return null;
        }
        // An empty list sends nothing; a null list would throw here.
        for (Long uid : uids) {
            try {
                BaseResponse<EmptyResponse> response = repository.uploadOtherUserLog("V1", me.getUid(), uid).execute();
                if (!response.isSuccess()) {
                    LogUtil.e(TAG, response);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
        return null;
    }
}
