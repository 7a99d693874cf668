package com.quarovex.live.module.moments;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.MomentsCommentRequest;
import com.quarovex.live.data.source.http.response.MomentsCommentsResponse;
import com.quarovex.live.data.source.http.response.MomentsListResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentChangedEvent;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.SubCommentsLoadedEvent;

/**
 * A moment and its comments, 20 top-level comments a page. A refresh starts again from the newest;
 * a load-more and a thread's next replies start after the last one held. Posting and deleting tell
 * everyone through a CommentChangedEvent with the moment's new comment count.
 */
public class MomentDetailViewModel extends CommonViewModel<DataRepository> {

    private static final int COMMENTS_PAGE_SIZE = 20;
    private static final int SUB_COMMENTS_PAGE_SIZE = 10;

    // 刷新结束
    public SingleLiveEvent<Boolean> mCloseRefreshLiveData = new SingleLiveEvent<>();
    // 加载更多结束: true 还有更多, false 没有更多
    public SingleLiveEvent<Boolean> mCloseLoadMoreLiveData = new SingleLiveEvent<>();
    // 刷新后的评论, 没有评论时为 null
    public SingleLiveEvent<List<MomentsCommentsResponse.Comment>> mCommentsListLiveData = new SingleLiveEvent<>();
    // 加载更多的评论
    public SingleLiveEvent<List<MomentsCommentsResponse.Comment>> mLoadMoreLiveData = new SingleLiveEvent<>();
    // 动态详情
    public SingleLiveEvent<MomentsListResponse.Moment> mMomentDetailLiveData = new SingleLiveEvent<>();
    // 二级评论
    public SingleLiveEvent<SubCommentsLoadedEvent> mLoadSubCommentsLiveData = new SingleLiveEvent<>();

    public MomentDetailViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    private DataRepository repository() {
        return (DataRepository) mModel;
    }

    public void refreshData(long momentId) {
        requestComments(momentId, null, true);
    }

    /** The page after the comment lastCommentId. */
    public void loadMore(long momentId, long lastCommentId) {
        requestComments(momentId, String.valueOf(lastCommentId), false);
    }

    private void requestComments(long momentId, String afterId, boolean refresh) {
        repository().getMomentsComments(1, COMMENTS_PAGE_SIZE, momentId, "0", afterId).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MomentsCommentsResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<MomentsCommentsResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<MomentsCommentsResponse>> call,
                            BaseResponse<MomentsCommentsResponse> response) {
                        List<MomentsCommentsResponse.Comment> comments = response.getData() == null
                                ? null : response.getData().getList();
                        boolean empty = comments == null || comments.isEmpty();
                        if (refresh) {
                            mCloseRefreshLiveData.setValue(true);
                            mCommentsListLiveData.setValue(empty ? null : comments);
                        } else if (!empty) {
                            mLoadMoreLiveData.setValue(comments);
                        }
                        mCloseLoadMoreLiveData.setValue(!empty && comments.size() >= COMMENTS_PAGE_SIZE);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<MomentsCommentsResponse>> call, HttpError error) {
                        super.onError(call, error);
                        if (refresh) {
                            mCloseRefreshLiveData.setValue(true);
                            mCommentsListLiveData.setValue(null);
                        }
                        mCloseLoadMoreLiveData.setValue(false);
                    }
                });
    }

    public void fetchDetail(long momentId) {
        requestDetail(momentId, moment -> {
            if (moment != null) {
                mMomentDetailLiveData.setValue(moment);
            }
        });
    }

    /** The moment as the server now holds it, or null when it can't be had. */
    private void requestDetail(long momentId, Consumer<MomentsListResponse.Moment> result) {
        repository().getMomentDetail(momentId).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MomentsListResponse.Moment>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<MomentsListResponse.Moment>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<MomentsListResponse.Moment>> call,
                            BaseResponse<MomentsListResponse.Moment> response) {
                        result.accept(response.getData());
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<MomentsListResponse.Moment>> call, HttpError error) {
                        super.onError(call, error);
                        result.accept(null);
                    }
                });
    }

    /**
     * The replies to parentId after lastSubCommentId, for the comment shown at position. A failed
     * request answers with no replies, so the thread stops loading.
     */
    public void loadSubComments(int page, int position, long momentId, long parentId, long lastSubCommentId) {
        repository().getMomentsComments(page, SUB_COMMENTS_PAGE_SIZE, momentId, String.valueOf(parentId),
                String.valueOf(lastSubCommentId)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MomentsCommentsResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<MomentsCommentsResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<MomentsCommentsResponse>> call,
                            BaseResponse<MomentsCommentsResponse> response) {
                        List<MomentsCommentsResponse.Comment> comments = response.getData() == null
                                ? null : response.getData().getList();
                        mLoadSubCommentsLiveData.setValue(new SubCommentsLoadedEvent(momentId, position, parentId,
                                comments == null ? new ArrayList<>() : comments));
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<MomentsCommentsResponse>> call, HttpError error) {
                        super.onError(call, error);
                        mLoadSubCommentsLiveData.setValue(new SubCommentsLoadedEvent(momentId, position, parentId,
                                new ArrayList<>()));
                    }
                });
    }

    /**
     * Posts content on the moment: a top-level comment with parentId 0, else a reply under the
     * comment at commentPosition, to replyUid and replyName if given. commentCount is the moment's
     * count before it, which the server's count replaces; momentPosition and page say where the
     * moment and the input are shown.
     */
    public void postComment(long momentId, String content, long parentId, long replyUid, String replyName,
            int momentPosition, int commentPosition, int commentCount, int page) {
        MomentsCommentRequest request = new MomentsCommentRequest(momentId, content, parentId, replyUid, replyName);
        repository().publishComment(request).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MomentsCommentsResponse.Comment>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<MomentsCommentsResponse.Comment>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<MomentsCommentsResponse.Comment>> call,
                            BaseResponse<MomentsCommentsResponse.Comment> response) {
                        MomentsCommentsResponse.Comment comment = response.getData();
                        if (comment == null) {
                            return;
                        }
                        sendCommentChanged(momentId, comment, true, comment.isSubComment() ? commentPosition : 0);
                    }
                });
    }

    /**
     * Deletes comment; a top-level comment goes with its replies, which the server's count leaves out.
     */
    public void deleteComment(long momentId, MomentsCommentsResponse.Comment comment, long parentId,
            int momentPosition, int commentPosition, int commentCount, int page) {
        repository().deleteComment(comment.getId(), momentId).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        sendCommentChanged(momentId, comment, false, commentPosition);
                    }
                });
    }

    /**
     * Tells of the added or removed comment with the moment's comment count as the server now
     * holds it; without the moment, the count is -1 and the shown count stays.
     */
    private void sendCommentChanged(long momentId, MomentsCommentsResponse.Comment comment, boolean add, int position) {
        requestDetail(momentId, moment -> EventBus2.getDefault().send(new CommentChangedEvent(momentId,
                moment == null ? -1 : moment.getCommentCount(), comment, add, position), CommentChangedEvent.class));
    }

    /**
     * Puts the changed moment in place of its old copy in the stored moments list that the tabs
     * show from; tab is the tab it was opened on.
     */
    public void updateMoment(MomentsListResponse.Moment moment, int tab) {
        if (moment == null) {
            return;
        }
        List<MomentsListResponse.Moment> moments = repository().getMomentsList();
        if (moments == null) {
            return;
        }
        for (int i = 0; i < moments.size(); i++) {
            if (moments.get(i).getId() == moment.getId()) {
                moments.set(i, moment);
                repository().setMomentsList(moments);
                return;
            }
        }
    }
}
