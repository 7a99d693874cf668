/*
 * Reports a user with a JSON body built from the request, adding an image part when a real file is
 * given. The answer is ignored beyond RequestTask's logging.
 */
package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.ReportRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.HttpCall;

/**
 * Reports a user, with the screenshot src as evidence when there is one.
 */
public class ReportUserTask extends RequestTask<Void> {
    private final ReportRequest request;
    private final File src;

    public ReportUserTask(ReportRequest request, File src) {
        this.request = request;
        this.src = src;
    }

    @Override
    protected HttpCall<BaseResponse<Void>> request(DataRepository repository) {
        RequestBody data = RequestBody.create(new Gson().toJson(request), MediaType.parse("application/json; charset=utf-8"));
        // A null file, a missing path or a directory falls back to the text-only report.
        if (src == null || !src.isFile()) {
            return repository.reportUser("V1", data);
        }
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", src.getName(),
                RequestBody.create(src, MediaType.parse("image/*")));
        return repository.reportUser("V1", data, image);
    }
}
