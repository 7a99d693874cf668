package com.quarovex.live.data.im.task;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.EvaluationRequest;

import unnamed.HttpCall;

/**
 * Sends the user's rating of the app; once the server has it, the app stops asking for one.
 */
public class RateReportTask extends RequestTask<Void> {
    private final EvaluationRequest request;

    public RateReportTask(EvaluationRequest request) {
        this.request = request;
    }

    @Override
    protected HttpCall<BaseResponse<Void>> request(DataRepository repository) {
        return repository.userEvaluation(request);
    }

    @Override
    protected void onResult(BaseResponse<Void> response) {
        if (isSuccess(response)) {
            repository.completeRate();
        }
    }
}
