/*
 * Loads feed cards in two modes through one request path. fetch starts over, emptying the seen set
 * when the reply arrives, while loadMore keeps the set, so a user already shown is dropped from
 * later pages. The loading flag lets only one feed request run at a time, and each finished load
 * reports through noMore. Likes, friend requests and reports each send one repository call.
 * onCreate and onResume together make the first resume after creation run one fetch.
 */
package com.quarovex.live.module.card;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.request.AddFriendRequest;
import com.quarovex.live.data.source.http.request.SayHiRequest;
import com.quarovex.live.data.source.http.response.AddFriendResponse;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LiveMessageSender;

/**
 * The cards of the card page: the feed users of page type 3, each shown once until a refresh.
 */
public class CardViewModel extends CommonViewModel<DataRepository> {

    /** The say-hi source of a card liked on the card page. */
    private static final int SAY_HI_SOURCE = 3;

    /** A new list after a refresh. */
    public SingleLiveEvent<ArrayList<NewFeedUserResponse.Records>> refreshCards = new SingleLiveEvent<>();
    /** Cards to put under the ones already shown. */
    public SingleLiveEvent<ArrayList<NewFeedUserResponse.Records>> moreCards = new SingleLiveEvent<>();
    /** True when a load brought no new card. */
    public SingleLiveEvent<Boolean> noMore = new SingleLiveEvent<>();

    /**
     * Uids of the cards handed out since the last successful fetch; HashSet.add returning false
     * marks a repeat.
     */
    public Set<Long> seenUids = new HashSet<>();
    /**
     * True from the start of a feed request until its success or error callback runs.
     */
    public boolean loading;
    /**
     * Starts true and is set again by onCreate; onResume turns it into one fetch and clears it.
     */
    public boolean pendingFetch = true;

    public CardViewModel(@NonNull Application application) {
        super(application);
    }

    public CardViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    private void loadData(boolean fetch) {
        // A call made while another load is in flight is dropped, not queued, even a fetch made
        // during a loadMore.
        if (loading) {
            return;
        }
        loading = true;
        mModel.getNewFeedUsers("V1", 3).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<NewFeedUserResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<NewFeedUserResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<NewFeedUserResponse>> call, BaseResponse<NewFeedUserResponse> response) {
                loading = false;
                // Clearing here, on success, rather than when fetch is called, keeps the old set
                // if the refresh fails.
                if (fetch) {
                    seenUids.clear();
                }
                ArrayList<NewFeedUserResponse.Records> cards = new ArrayList<>();
                if (response.isSuccess() && response.getData() != null && response.getData().getRecords() != null) {
                    for (NewFeedUserResponse.Records record : response.getData().getRecords()) {
                        // Repeats are dropped within one reply too: records with uids 5, 7, 5 give
                        // cards for 5 and 7 only.
                        if (seenUids.add(record.getUid())) {
                            cards.add(record);
                        }
                    }
                }
                // A refresh always publishes its list, even an empty one, so the screen can
                // replace what it shows; a loadMore publishes only when it found new cards.
                if (fetch) {
                    refreshCards.setValue(cards);
                } else if (cards.size() > 0) {
                    moreCards.setValue(cards);
                }
                // Set after the list events, so on an empty reply observers get the list first and
                // then true.
                noMore.setValue(cards.isEmpty());
            }

            @Override
            public void onError(HttpCall<BaseResponse<NewFeedUserResponse>> call, HttpError error) {
                loading = false;
                // An error leaves seenUids and the shown cards as they are and reports noMore as
                // if the feed were empty.
                noMore.setValue(true);
            }
        });
    }

    public void fetch() {
        loadData(true);
    }

    public void loadMore() {
        loadData(false);
    }

    /** A card swiped right: a greeting to its user, who then finds it in the conversations. */
    public void like(NewFeedUserResponse.Records record) {
        mModel.sayHi("V1", new SayHiRequest(record.getUid(), SAY_HI_SOURCE)).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                // The chat greeting is sent only after the server accepts the say-hi; a failed or
                // null reply sends nothing.
                if (response != null && response.isSuccess()) {
                    LiveMessageSender.getInstance().sendSayHi(record.getUid(), IMUserFactory.createIMUser(record), 1001);
                }
            }
        });
    }

    public void addFriend(long uid) {
        mModel.addFriend("V1", new AddFriendRequest(uid)).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AddFriendResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<AddFriendResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AddFriendResponse>> call, BaseResponse<AddFriendResponse> response) {
            }
        });
    }

    public void report(long uid) {
        // The JSON is built by concatenation; uid is a long, so it goes in as a bare number, for
        // example {"reportedUid":42,"source":"card"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"reportedUid\":" + uid + ",\"source\":\"card\"}");
        mModel.reportUser("V1", body).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs again when a recreated screen starts observing this same view model, so that screen
        // gets a fresh list on its first resume.
        pendingFetch = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after the call, so later resumes do not reload; a fetch dropped by the loading
        // guard still clears it.
        if (pendingFetch) {
            fetch();
            pendingFetch = false;
        }
    }
}
