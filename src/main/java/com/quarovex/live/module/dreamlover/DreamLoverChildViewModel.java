/*
 * Loads one type's dream lovers in pages of 10 and reports to its fragment through single-shot
 * events. loadData is the only request path: fetch starts at page 1, loadMore at currentPage, and
 * the loading flag drops any call made while a request is out. Unlocks go through the app-wide
 * IMViewModel, and the replies come back as event bus events matched against pendingUid, so only
 * the uid this model asked for is acted on. The first fetch happens on the first onResume after
 * onCreate.
 */
package com.quarovex.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.eventbus.UnLockedDreamLoverEvent;
import com.quarovex.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.quarovex.live.data.source.http.response.DreamLoverResponseData;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLog;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * 梦幻少女子页面: the dream lovers of one page type (0 hot, 1 new, 2 God), page by page. A locked
 * lover is unlocked with diamonds through IMViewModel, whose answer comes back as an event.
 */
public class DreamLoverChildViewModel extends CommonViewModel<DataRepository> {
    /**
     * Log tag for the request results.
     */
    public static final String tag = DreamLoverChildViewModel.class.getSimpleName();
    private static final int PAGE_SIZE = 10;

    /** A page of lovers; null first on a refresh, so the list is cleared before the new page. */
    public SingleLiveEvent<ArrayList<DreamLoverResponseData.DreamLoverResponse>> lovers = new SingleLiveEvent<>();
    /** 0 refreshing, 1 loading more, 2 done, 3 failed, 4 done and empty. */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    /** False once the last page has come. */
    public SingleLiveEvent<Boolean> hasMore = new SingleLiveEvent<>();
    /**
     * The uid the server unlocked; the fragment clears the lock on matching rows.
     */
    public SingleLiveEvent<Long> unlockedUid = new SingleLiveEvent<>();
    /** The uid whose unlock was refused: too few diamonds or the daily limit. */
    public SingleLiveEvent<Long> unlockRefusedUid = new SingleLiveEvent<>();
    /** -1 means no unlock is waiting. */
    public long pendingUid = -1;
    /**
     * Page type sent with each request; the fragment sets it.
     */
    public int type;
    /**
     * Next page for loadMore; after each success it is the page just loaded plus one.
     */
    public int currentPage = 1;
    /**
     * True while a request is out; onSuccess and onError both clear it.
     */
    public boolean loading;
    /**
     * Set in onCreate and cleared after the fetch in onResume, so later resumes do not reload.
     */
    public boolean pendingFetch = true;

    public DreamLoverChildViewModel(@NonNull Application application) {
        super(application);
    }

    public DreamLoverChildViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    private void loadData(boolean fetch) {
        // A fetch while a loadMore is out, or the reverse, is dropped rather than queued.
        if (loading) {
            return;
        }
        loading = true;
        // Example: after pages 1 and 2 have loaded, currentPage is 3, so loadMore asks for page 3
        // and fetch for page 1.
        int page = fetch ? 1 : currentPage;
        loadState.setValue(fetch ? 0 : 1);
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(PAGE_SIZE));
        map.put("type", String.valueOf(type));
        mModel.getDreamLover("V1", map).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<DreamLoverResponseData>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<DreamLoverResponseData>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<DreamLoverResponseData>> call, BaseResponse<DreamLoverResponseData> response) {
                AppLog.i(tag, "loadData,fetch:" + fetch + ",onSuccess:" + response.getData());
                loading = false;
                DreamLoverResponseData data = response.getData();
                // A failed response or a missing body gives state 3; currentPage stays the same,
                // so the next loadMore retries the same page.
                if (!response.isSuccess() || data == null) {
                    loadState.setValue(3);
                    return;
                }
                ArrayList<DreamLoverResponseData.DreamLoverResponse> records =
                        data.getRecords() == null ? new ArrayList<>() : data.getRecords();
                if (fetch) {
                    // On a refresh, null goes out first so the fragment clears its list; a fetch
                    // that returns nothing then leaves the list empty.
                    lovers.setValue(null);
                }
                // An empty page sends no list, only the states below.
                if (records.size() > 0) {
                    lovers.setValue(records);
                }
                // Uses the page that was asked for, not the server's current page, so a fetch
                // resets paging to 2.
                currentPage = page + 1;
                // Example: current 3 of 3 pages gives false and the fragment ends load-more; 2 of
                // 3 gives true.
                hasMore.setValue(data.getCurrent() < data.getPages());
                // 4 only for an empty first page; an empty later page still gives 2.
                loadState.setValue(fetch && records.isEmpty() ? 4 : 2);
            }

            @Override
            public void onError(HttpCall<BaseResponse<DreamLoverResponseData>> call, HttpError error) {
                // The error path also leaves currentPage unchanged.
                loading = false;
                loadState.setValue(3);
            }
        });
    }

    public void fetch() {
        loadData(true);
    }

    public void loadMore() {
        loadData(false);
    }

    /** Asks to unlock uid; one unlock waits at a time. */
    public void unlock(long uid) {
        // A tap while an unlock is waiting is ignored, even for another uid, until a reply for the
        // waiting uid arrives.
        if (pendingUid != -1) {
            return;
        }
        pendingUid = uid;
        // IMViewModel comes from the app-level provider; its result returns through the events
        // registered in onCreate.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).unlockDreamLover(uid);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pendingFetch = true;
        EventBus2.getDefault().register(this, UnLockedDreamLoverEvent.class, UnLockedDreamLoverEvent.class, event -> {
            // Replies for a uid this model is not waiting on are ignored and leave the wait in
            // place.
            if (pendingUid != event.uid) {
                return;
            }
            pendingUid = -1;
            if (event.success) {
                unlockedUid.setValue(event.uid);
            } else {
                unlockRefusedUid.setValue(event.uid);
            }
        });
        // The limit event also ends the wait, and the fragment handles it the same way as a
        // refused unlock.
        EventBus2.getDefault().register(this, UnlockDreamLoverLimitEvent.class, UnlockDreamLoverLimitEvent.class, event -> {
            if (pendingUid == event.uid) {
                pendingUid = -1;
                unlockRefusedUid.setValue(event.uid);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after onCreate fetches.
        if (pendingFetch) {
            fetch();
            pendingFetch = false;
        }
    }
}
