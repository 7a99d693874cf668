package com.quarovex.live.data.source.http.request;

import java.io.Serializable;

/**
 * Carries a score and a remark; neither is range-checked or null-checked here.
 */
public class EvaluationRequest implements Serializable {
    private int score;
    private String remark;

    public EvaluationRequest(int score, String remark) {
        this.score = score;
        this.remark = remark;
    }
}
