/*
 * Loads a paged list of visitors, 20 per page, and reports each step to the UI through one-shot
 * live events. refreshData starts again from page 1, shows the loading or empty views and delivers
 * rows through refreshResult. loadMore asks for the page in pageIndex and delivers rows through
 * loadMoreResult. Both share pageIndex and the loadingMore busy flag, and pageIndex moves forward
 * only when a page comes back non-empty. reachedEnd blocks loadMore until the next refresh, and a
 * late loadMore answer is dropped when pageIndex has changed since the request was sent.
 */
package com.quarovex.live.module.visitors;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.common.architecture.utils.NetworkUtils;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.VisitorListResponse;
import com.quarovex.live.data.source.http.response.VisitorResponse;
import com.quarovex.live.module.moments.MomentsTabViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.HttpCall;
import unnamed.HttpCallback;

public class VisitorListViewModel extends MomentsTabViewModel {

    // 刷新结果
    public SingleLiveEvent<List<VisitorResponse>> refreshResult = new SingleLiveEvent();
    // 加载更多结果
    public SingleLiveEvent<List<VisitorResponse>> loadMoreResult = new SingleLiveEvent();
    // 刷新执行完成
    public SingleLiveEvent<Boolean> refreshComplete = new SingleLiveEvent<>();
    // 加载更多执行完成
    public SingleLiveEvent<Boolean> loadMoreComplete = new SingleLiveEvent<>();
    // 列表为空
    public SingleLiveEvent<Boolean> noDataState = new SingleLiveEvent();

    // 访客id集合
    public Set<Long> visitorIds = new HashSet<>();
    // 是否是第一次加载
    public boolean firstLoad = true;
    // 当前页数
    public int pageIndex = 1;
    // 是否正在请求更多数据
    public boolean loadingMore;
    // 是否已经到达终点
    public boolean reachedEnd;

    public VisitorListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * 刷新列表
     */
    @SuppressLint("MissingPermission")
    public void refreshData() {
        // 无网络
        if(!NetworkUtils.isConnected()) {
            // 显示网络错误
            postShowNetWorkErrViewEvent(true);
            // Returns before the paging flags change and posts neither refreshComplete nor
            // loadMoreComplete, so a refresh indicator gets no completion event from this path.
            return;
        }
        // Refresh restarts paging and clears the end flag. It holds the busy flag until it answers,
        // so no loadMore runs meanwhile.
        pageIndex = 1;

        loadingMore = true;
        reachedEnd = false;

        // 隐藏空列表
        postShowNoDataViewEvent(false);

        // Later refreshes rely on the list's own refresh indicator instead of the full loading
        // view.
        if(firstLoad) {
            // 第一次刷新列表时显示为 正在加载 控件
            postShowLoadingViewEvent(true);
        }

        visitorIds.clear();

        ((DataRepository)mModel).getVisitorList("V1", pageIndex, 20).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<VisitorListResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VisitorListResponse>> call) {
                // nothing
            }

            @Override
            public void onError(HttpCall<BaseResponse<VisitorListResponse>> call, HttpError error) {
                // 隐藏正在加载
                postShowLoadingViewEvent(false);
                // 加载更多执行完毕
                loadMoreComplete.setValue(true);
                // 刷新完成
                refreshComplete.setValue(true);
                loadingMore = false;
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VisitorListResponse>> call, BaseResponse<VisitorListResponse> response) {
                VisitorListResponse result = response.getData();
                // A null data body ends the loading and refresh indicators as an error does, and
                // leaves firstLoad set.
                if(result != null) {
                    List<VisitorResponse> rs = result.getResult();
                    // Rows present: pageIndex goes from 1 to 2, so the next loadMore continues
                    // after this page.
                    if(rs != null && rs.size() > 0) {
                        refreshResult.setValue(rs);
                        pageIndex ++;
                        // 隐藏空列表
                        postShowNoDataViewEvent(false);
                        noDataState.setValue(false);
                    } else {
                        // 空列表
                        postShowNoDataViewEvent(true);
                        noDataState.setValue(true);
                    }
                    if(firstLoad) {
                        firstLoad = false;
                        // 隐藏正在加载
                        postShowLoadingViewEvent(false);
                    }
                    // 刷新完成
                    refreshComplete.setValue(true);
                } else {
                    postShowLoadingViewEvent(false);
                    refreshComplete.setValue(true);
                }
                // The busy flag is released on every success path, after the events have been
                // posted.
                loadingMore = false;
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Skips the request while any call is in flight, or after an empty page until refreshData
        // clears reachedEnd.
        if(loadingMore || reachedEnd) return;

        loadingMore = true;
        // A refresh started meanwhile resets pageIndex; the answer for the old page is then dropped.
        final int page = pageIndex;

        ((DataRepository)mModel).getVisitorList("V1", pageIndex, 20).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<VisitorListResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VisitorListResponse>> call) {
                // nothing
            }

            @Override
            public void onError(HttpCall<BaseResponse<VisitorListResponse>> call, HttpError error) {
                // Example: a load-more captures page 3, then a refresh resets pageIndex to 1 and
                // succeeds, raising it to 2; 3 differs from 2, so this answer is ignored and the
                // busy flag is left to the refresh.
                if (page != pageIndex) {
                    return;
                }
                // 加载更多执行完毕
                loadMoreComplete.setValue(true);
                // 刷新完成
                refreshComplete.setValue(true);
                loadingMore = false;
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VisitorListResponse>> call, BaseResponse<VisitorListResponse> response) {
                if (page != pageIndex) {
                    return;
                }
                VisitorListResponse result = response.getData();
                if(result != null) {
                    List<VisitorResponse> rs = result.getResult();
                    if(rs != null && rs.size() > 0) {
                        // Rows are handed over for appending, and pageIndex advances so the next
                        // call asks for the following page.
                        loadMoreResult.setValue(rs);
                        pageIndex ++;
                        // 完成加载更多
                        loadMoreComplete.setValue(true);
                    } else {
                        // 完成加载更多
                        loadMoreComplete.setValue(false);
                        reachedEnd = true;
                    }
                } else {
                    // A null data body ends the indicator but leaves pageIndex, so the next
                    // loadMore retries the same page.
                    loadMoreComplete.setValue(true);
                }
                loadingMore = false;
            }
        });
    }
}
