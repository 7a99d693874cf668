/*
 * Fetches friends and close-friend data through DataRepository and hands each answer to the screen
 * through SingleLiveEvent fields. Close-friend paging keeps its page number here: a refresh resets
 * it to 1, and each successful answer with a list moves it one page on. Load-more therefore asks
 * for the page after the last one that arrived. A DeleteFriendEvent listener is registered in the
 * constructor and removed in onCleared. Each request is bound to the view model's lifetime with
 * bindUntilDestroy.
 */
package com.quarovex.live.module.friend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.DeleteFriendEvent;
import com.quarovex.live.data.source.http.response.FriendListResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * Friends and close friends. The close-friends list comes 20 a page: a refresh (j) starts again
 * from page 1, a load-more (k) asks for the next page; each answers with the page and whether the
 * request went through. h tells the uid of a friend the user removed, l the intimacy detail of a
 * close friend, m the intimacy thresholds.
 */
public class FriendsViewModel extends CommonViewModel<DataRepository> {

    /**
     * Page size sent with each close-friends request; the plain friends list uses its own size of
     * 50.
     */
    private static final int PAGE_SIZE = 20;

    // 删除的好友 uid
    public SingleLiveEvent<Long> h = new SingleLiveEvent<>();
    // 亲友列表刷新结果
    public SingleLiveEvent<Pair<CloseFriendBean, Boolean>> j = new SingleLiveEvent<>();
    // 亲友列表加载更多结果
    public SingleLiveEvent<Pair<CloseFriendBean, Boolean>> k = new SingleLiveEvent<>();
    // 亲友亲密度详情
    public SingleLiveEvent<Pair<CloseFriendDetailRespDto, CloseFriend>> l = new SingleLiveEvent<>();
    // 亲密度门槛
    public SingleLiveEvent<IntimacyInitConfigBean> m = new SingleLiveEvent<>();
    // 好友列表
    public SingleLiveEvent<List<FriendListResponse.Friend>> friendsResult = new SingleLiveEvent<>();

    /**
     * Next close-friends page to request. It starts at 1, refresh resets it, and only a success
     * that carries a list advances it.
     */
    private int closeFriendPage = 1;

    public FriendsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Only successful deletions reach h. setValue must run on the main thread, so the event
        // has to be delivered there.
        EventBus2.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> {
            if (event.isSuccess()) {
                h.setValue(event.getDeleteFriendUid());
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the listener registered in the constructor, so the bus no longer calls into this
        // view model.
        EventBus2.getDefault().unregister(this);
    }

    /** The intimacy thresholds of the privileges, lowest first. */
    public List<Integer> getPrivilege() {
        return ((DataRepository) mModel).getPrivilege();
    }

    /** The user has seen the close friends, so the hint that leads there is no longer shown. */
    public void setShowIntimacyFirst() {
        ((DataRepository) mModel).setShowIntimacy(true);
    }

    public void getRefreshCloseFriend() {
        // Reset before the request so the answer is page 1. For example, after pages 1 to 3 have
        // loaded the page is 4, and here it becomes 1 again.
        closeFriendPage = 1;
        requestCloseFriends(j);
    }

    public void getLoadMoreCloseFriend() {
        // Uses the current page unchanged. A failed load-more did not advance it, so calling again
        // asks for the same page.
        requestCloseFriends(k);
    }

    private void requestCloseFriends(SingleLiveEvent<Pair<CloseFriendBean, Boolean>> result) {
        ((DataRepository) mModel).getCloseFriend("V1", closeFriendPage, PAGE_SIZE).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CloseFriendBean>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendBean>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CloseFriendBean>> call,
                            BaseResponse<CloseFriendBean> response) {
                        CloseFriendBean bean = response.getData();
                        // A missing body or list counts as a failure. The page stays put and the
                        // pair carries false, while bean itself may still be non-null.
                        if (bean == null || bean.getList() == null) {
                            result.setValue(new Pair<>(bean, false));
                            return;
                        }
                        // Advanced before publishing, so an observer that asks for more right away
                        // gets the next page. An empty list still advances it.
                        closeFriendPage++;
                        result.setValue(new Pair<>(bean, true));
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CloseFriendBean>> call, HttpError error) {
                        // The base callback handles the error first; then the screen gets a null
                        // bean with false.
                        super.onError(call, error);
                        result.setValue(new Pair<>(null, false));
                    }
                });
    }

    public void getIntimacyInitConfig() {
        ((DataRepository) mModel).getIntimacyInitConfig("V1").bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<IntimacyInitConfigBean>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<IntimacyInitConfigBean>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<IntimacyInitConfigBean>> call,
                            BaseResponse<IntimacyInitConfigBean> response) {
                        // The data may be null; observers get it as it is.
                        m.setValue(response.getData());
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<IntimacyInitConfigBean>> call, HttpError error) {
                        super.onError(call, error);
                        // A null value tells observers the thresholds could not be fetched.
                        m.setValue(null);
                    }
                });
    }

    /** Fetches the intimacy detail with uid; l gets it with the friend's row, or nothing on failure. */
    public void getCloseFriendDetail(long uid, CloseFriend closeFriend) {
        ((DataRepository) mModel).getCloseFriendInfo("V1", getUserInfo().getUid(), uid).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CloseFriendDetailRespDto>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call,
                            BaseResponse<CloseFriendDetailRespDto> response) {
                        // An empty body leaves l unset, so the observer gets no call at all.
                        if (response.getData() != null) {
                            l.setValue(new Pair<>(response.getData(), closeFriend));
                        }
                    }
                });
    }

    /** The user's friends, first page. */
    public void getFriends() {
        // Only page 1 with 50 entries is requested, so friends beyond the first 50 are not listed.
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        query.put("size", "50");
        ((DataRepository) mModel).getFriends("V1", query).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendListResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<FriendListResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<FriendListResponse>> call,
                            BaseResponse<FriendListResponse> response) {
                        List<FriendListResponse.Friend> friends = response.getData() == null
                                ? null : response.getData().getList();
                        // The empty view is shown for a null or empty list before the list is
                        // published, so friendsResult can carry null.
                        postShowNoDataViewEvent(friends == null || friends.isEmpty());
                        friendsResult.setValue(friends);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<FriendListResponse>> call, HttpError error) {
                        super.onError(call, error);
                        // A failure shows the network-error view and leaves friendsResult unset.
                        postShowNetWorkErrViewEvent(true);
                    }
                });
    }
}
