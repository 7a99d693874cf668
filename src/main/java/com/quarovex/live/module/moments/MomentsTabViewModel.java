/*
 * Pages through one user's moments for the moments list. The page number, the loading and
 * reached-end flags and a generation counter are shared by every request. A refresh always starts
 * a request, even while another is pending. A load-more starts one only when no request is pending
 * and no page has yet come back empty. Each reply sends its list to the refresh or load-more event
 * first, then load-complete.
 */
package com.quarovex.live.module.moments;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.MomentsListResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * View model of a moments tab: the moments of one user (uid 0: the current user), 20 a page.
 * refreshMoments starts again from page 1; loadMoreMoments asks for the next page until a page
 * comes back empty.
 */
public class MomentsTabViewModel extends CommonViewModel<DataRepository> {

    private static final int MOMENTS_PAGE_SIZE = 20;

    // 刷新后的动态
    public SingleLiveEvent<List<MomentsListResponse.Moment>> momentsRefreshResult = new SingleLiveEvent<>();
    // 加载更多的动态
    public SingleLiveEvent<List<MomentsListResponse.Moment>> momentsLoadMoreResult = new SingleLiveEvent<>();
    // 加载结束: true 还有更多, false 没有更多或失败
    public SingleLiveEvent<Boolean> momentsLoadComplete = new SingleLiveEvent<>();

    /**
     * This is the next page to ask for; it advances only after a page with moments in it.
     */
    private int momentsPage = 1;
    private boolean momentsLoading;
    private boolean momentsReachedEnd;
    /**
     * Example: a load-more sent at generation 1 is still pending when a refresh raises the counter
     * to 2. The load-more reply then sees 1 ≠ 2 and is dropped, so it neither appends old rows nor
     * clears the refresh's loading flag.
     */
    private int momentsRequestGeneration;

    public MomentsTabViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void refreshMoments(long uid) {
        momentsRequestGeneration++;
        momentsPage = 1;
        momentsReachedEnd = false;
        momentsLoading = true;
        requestMoments(uid, true);
    }

    public void loadMoreMoments(long uid) {
        // Loading is reset only by a reply of the current generation, so a dropped stale reply
        // leaves it to the refresh.
        if (momentsLoading || momentsReachedEnd) {
            return;
        }
        momentsLoading = true;
        requestMoments(uid, false);
    }

    private void requestMoments(long uid, boolean refresh) {
        DataRepository repository = (DataRepository) mModel;
        final int generation = momentsRequestGeneration;
        HttpCall<BaseResponse<MomentsListResponse>> call = uid == 0
                ? repository.getMyMomentsList(momentsPage, MOMENTS_PAGE_SIZE)
                : repository.getMomentsList(momentsPage, MOMENTS_PAGE_SIZE, String.valueOf(uid));
        call.bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<MomentsListResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<MomentsListResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<MomentsListResponse>> call,
                    BaseResponse<MomentsListResponse> response) {
                if (generation != momentsRequestGeneration) {
                    return;
                }
                momentsLoading = false;
                MomentsListResponse data = response.getData();
                List<MomentsListResponse.Moment> moments = data == null || data.getList() == null
                        ? new ArrayList<>() : data.getList();
                // Only an empty page ends paging. Example: page 1 with 20 moments and page 2 with
                // 7 both advance the page, and page 3, coming back empty, ends it.
                if (moments.isEmpty()) {
                    momentsReachedEnd = true;
                } else {
                    momentsPage++;
                }
                if (refresh) {
                    momentsRefreshResult.setValue(moments);
                    // A refresh reports whether it found nothing so the empty view can be shown.
                    postShowNoDataViewEvent(moments.isEmpty());
                } else {
                    momentsLoadMoreResult.setValue(moments);
                }
                momentsLoadComplete.setValue(!momentsReachedEnd);
            }

            @Override
            public void onError(HttpCall<BaseResponse<MomentsListResponse>> call, HttpError error) {
                super.onError(call, error);
                if (generation != momentsRequestGeneration) {
                    return;
                }
                // A failure leaves the page and end flags unchanged, so a later load-more asks for
                // the same page again.
                momentsLoading = false;
                momentsLoadComplete.setValue(false);
            }
        });
    }
}
