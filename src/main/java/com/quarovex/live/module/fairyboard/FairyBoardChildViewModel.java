/*
 * Pages a board list from the repository and publishes records and load states through
 * SingleLiveEvents for a view to observe. fetch() restarts at page 1 and loadMore() requests
 * currentPage; both go through loadData. loadData picks the "hot" endpoint or the language/country
 * endpoint, and the AVATAR or VIDEO type from fairyBoardStyle. onCreate reads the style from user
 * config and sets needsFetch, so the next onResume runs a single fetch and later resumes do not
 * refetch. Language and country are read when each request is built, so setLanguage affects the
 * next request.
 */
package com.quarovex.live.module.fairyboard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.response.FairyBoardResponseData;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;

import unnamed.AppLog;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class FairyBoardChildViewModel extends CommonViewModel<DataRepository> {
    public static final String tag = "FairyBoardChildViewModel";
    public int fairyBoardStyle;
    /**
     * A successful non-empty page whose current is 1 first emits null, so observers can clear the
     * old list, and then emits the new records.
     */
    public SingleLiveEvent<ArrayList<FairyBoardResponseData.FairyBoardResponse>> records = new SingleLiveEvent<>();
    /**
     * The next page to request. fetch sets it to 1 and every successful response adds one, even an
     * empty one.
     */
    public int currentPage = 0;
    public String language;
    /**
     * setLanguage ignores a null country, so the previous value is kept.
     */
    public String country = "";
    /**
     * Recomputed on each successful response: false once current is at least pages, for example
     * current 3 of 3.
     */
    public boolean hasMore;
    public boolean needsFetch = true;
    // 0 refreshing, 1 loading more, 2 idle / load more failed, 3 refresh failed, 4 empty
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    // 1 more pages may follow, 0 no more
    public SingleLiveEvent<Integer> loadMoreState = new SingleLiveEvent<>();
    public FairyBoardChildViewModel(@NonNull Application application) {
        super(application);
    }

    public FairyBoardChildViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    private HttpCall<BaseResponse<FairyBoardResponseData>> createRequest(int currentPage, String helloCallType) {
        HttpCall<BaseResponse<FairyBoardResponseData>> request;
        // The constant comes first, so a null language takes the list endpoint instead of
        // throwing.
        if ("hot".equals(this.language)) {
            request = mModel.getFairyBoardHot("V1", currentPage, helloCallType, "1");
        } else {
            request = mModel.getFairyBoardList("V1", currentPage, helloCallType, language, country);
        }
        return request;
    }

    private void loadData(final boolean fetch) {
        // A load more is dropped while a refresh is in flight (state 0); a refresh always
        // proceeds.
        if ((!fetch && loadState.getValue() == 0)) {
            return;
        }
        int curPage = currentPage;
        if (fetch) {
            currentPage = 1;
            curPage = 1;
            loadState.setValue(0);
            loadMoreState.setValue(1);
            this.hasMore = true;
        } else {
            loadState.setValue(1);
        }

        // Style 0 asks for AVATAR; any other value asks for VIDEO.
        HttpCall<BaseResponse<FairyBoardResponseData>> request = createRequest(curPage, fairyBoardStyle == 0 ? "AVATAR" : "VIDEO");
        request.bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FairyBoardResponseData>> call) {
                AppLog.i(tag, "loadData,fetch:" + fetch + ",onStart");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FairyBoardResponseData>> call, BaseResponse<FairyBoardResponseData> response) {
                AppLog.i(tag, "loadData,fetch:" + fetch + ",onSuccess:" + response.getData());
                // Starting from fetch means an empty or unsuccessful refresh ends in state 4,
                // while a load more that brings nothing ends in state 2.
                boolean isEmptyList = fetch;
                if (response.isSuccess()) {

                    if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        //清空一下
                        if (response.getData().getCurrent() == 1) {
                            records.setValue(null);
                        }

                        records.setValue(response.getData().getRecords());

                        isEmptyList = false;
                    }
                    if (response.getData() != null) {
                        // A page shorter than its size ends paging for the view. For example, 12
                        // records with size 20 sets loadMoreState to 0.
                        if (response.getData().getRecords() != null && response.getData().getRecords().size() < response.getData().getSize()) {
                            loadMoreState.setValue(0);
                        }
                        hasMore = response.getData().getCurrent() >= response.getData().getPages() ? false : true;
                    }
                    currentPage++;
                }
                if (isEmptyList) {
                    loadState.setValue(4);
                } else {
                    loadState.setValue(2);
                }
            }


            @Override
            public void onError(HttpCall<BaseResponse<FairyBoardResponseData>> call, HttpError error) {
                AppLog.i(tag, "loadData,fetch:" + fetch + ",onError:" + error);
                // A failed refresh shows state 3; a failed load more returns to idle so it can be
                // retried.
                if (fetch) {
                    loadState.setValue(3);
                } else {
                    loadState.setValue(2);
                }
            }


        });
    }

    public void loadMore() {
        loadData(false);
    }

    public void fetch() {
        loadData(true);
    }

    //请求第几页
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.fairyBoardStyle = getUserConfig().getFairyBoardStyle();

        needsFetch = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsFetch) {
            fetch();
            needsFetch = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reflects the page counts of the last successful response.
     */
    public boolean hasMoreRequest() {
        return hasMore;
    }

    public int getFairyBoardStyle() {
        return fairyBoardStyle;
    }

    public void setLanguage(String language, String country) {
        this.language = language;
        if (country != null) {
            this.country = country;
        }
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    /**
     * Changes only the observed loadMoreState; the hasMore field stays as the last response set
     * it.
     */
    public void setHasMore(boolean hasMore) {
        loadMoreState.setValue(hasMore ? 1 : 0);
    }

    /**
     * Forwarded to the app-wide IMViewModel, so it does not depend on this view model's lifetime.
     */
    public void sendFeedExposure(@NonNull FeedExposureRequest feedExposureRequest) {
        VideoChatApp.get()
                .getAppViewModelProvider()
                .get(IMViewModel.class)
                .sendFeedExposure(feedExposureRequest);
    }
}
