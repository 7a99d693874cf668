/*
 * Shows the comments of one moment in a bottom popup, with paging, replies, deletion, expandable
 * nested replies and online-status dots for the commenters on screen. onCreate wires the adapter,
 * load-more, input and click handlers, then asks presenter to refresh the comments and fetch the
 * moment detail. initViewObservable sends presenter LiveData and EventBus2 events into the list
 * and the header count. Posts and deletions go through presenter, and the CommentChangedEvent that
 * follows is what edits the list, the count and newMoment. Online status is subscribed for visible
 * rows on attach and after scrolling settles; the results are cached in onlineStatusMap and pushed
 * to rows with a payload.
 */
package com.quarovex.live.module.moments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.im.model.imstatus.SubOnlineStatusInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.architecture.base.BaseBottomDialogFragment
import com.common.architecture.base.BaseFragment
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel
import com.lxj.xpopup.core.BasePopupView
import com.quarovex.live.R
import com.quarovex.live.app.AppViewModelFactory
import com.quarovex.live.data.source.http.ServerProtocol
import com.quarovex.live.data.source.http.response.MomentsCommentsResponse
import com.quarovex.live.data.source.http.response.MomentsListResponse
import com.quarovex.live.databinding.ItemMomentCommentBinding
import com.quarovex.live.databinding.PopMomentUserDynamicCommentsBinding
import com.quarovex.live.manager.UserOnlineStatusManager
import com.quarovex.live.module.common.CommonContainerActivity
import com.quarovex.live.module.common.mvvm.pop.BaseMvvmBottomPop
import com.quarovex.live.module.moments.dialog.DeleteDialog
import com.quarovex.live.module.moments.dialog.SendCommentDialog
import com.quarovex.live.module.moments.widget.CommentsLayout
import com.quarovex.live.module.profile.detail.OnlineProfileFragment
import com.quarovex.live.module.profile.detail.ProfileFragment
import com.quarovex.live.ui.base.adapter.BaseQuickHolder
import com.quarovex.live.ui.widget.MomentsImageLayout
import com.quarovex.live.utils.KotlinExt
import unnamed.AgeUtil
import unnamed.ChatStateManager
import unnamed.CheckUtils
import unnamed.CircleCropTransform
import unnamed.CommentChangedEvent
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as CommentLoadMoreView
import unnamed.CountryUtils
import unnamed.DisplayUtils
import unnamed.EventBus2
import unnamed.ImageLoader
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener as ItemChildLongClickListener
import com.chad.library.adapter.base.module.LoadMoreModule as LoadMoreSupport
import unnamed.LogUtil
import unnamed.MomentFinishEvent
import unnamed.OnlineStatusHandler
import com.quarovex.live.module.moments.PopupCallback
import com.lxj.xpopup.XPopup as PopupFactory
import unnamed.SubCommentsLoadedEvent
import unnamed.TimeFormatUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * mContext hosts the dialogs, supplies the activity, and is the lifecycle owner for the LiveData
 * observers. momentId keys every presenter request and filters every incoming event. myMoment
 * supplies the first comment count and the author used as the reply target for top-level comments.
 */
class MomentUserDynamicCommitPop
    constructor(val mContext: BaseFragment, val pageNode: String?, val momentId: Long, private val myMoment:
                MomentsListResponse.Moment) : BaseMvvmBottomPop<PopMomentUserDynamicCommentsBinding,
        MomentDetailViewModel>(mContext.requireActivity(), pageNode), ItemChildClickListener, ItemChildLongClickListener,
    OnlineStatusHandler {
    // Scoped to the activity's ViewModelStore, so it is the same instance other fragments of that
    // activity get. It supplies tab, and isVideo and from for the analytics event.
    private val thinkingEventViewModel: MomentEventViewModel by mContext.createViewModelLazy(MomentEventViewModel::class, {
        mContext.requireActivity().viewModelStore})
    // Used only to post and cancel the delayed online-status subscription.
    private val handler = Handler()
    // Maps uid to status type. onlineStatusChanged adds entries, view holders read them, and
    // nothing in this class removes them.
    private val onlineStatusMap = HashMap<Long, Int>()
    private var commentsAdapter: CommentsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    // Copied once in onCreate. A value of -1 lets any comment be deleted and skips
    // presenter.updateMoment and newMoment.
    private var tab = 1
    // Passed to postComment and deleteComment in position slots that have no list row. A comment
    // on the moment itself passes it for both positions.
    private val defaultPosition = -1
    // Set only by the first detail emission. Until then, replies, sub-comment clicks and deletes
    // are ignored, and later its commentCount follows CommentChangedEvent.
    private var momentDetail: MomentsListResponse.Moment? = null
    private var sendCommentDialog: SendCommentDialog? = null
    private var deleteDialog: DeleteDialog? = null
    // Read by the dismiss callback in create. It stays null unless a change event arrives while
    // tab is not -1.
    var newMoment: MomentsListResponse.Moment? = null
        private set
    // Given to notifyItemChanged, so onBindViewHolder calls only updateSubComments instead of the
    // full convert.
    private val subCommentsPayload = 1 // 替换二级评论
    private val onlineStatusPayload = 2 // 讲用户的在线状态更新到UI

    override fun getImplLayoutId(): Int {
        return R.layout.pop_moment_user_dynamic_comments
    }

    // Seventy percent of the app height, truncated. For example, 2000 px gives 1400 px.
    override fun getPopupHeight(): Int {
        return (DisplayUtils.getAppHeight(mContext.requireActivity()) * 0.7).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If layoutManager or the adapter is not set yet, subscribeOnlineStatus returns without
        // subscribing.
        subscribeOnlineStatus()
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return AppViewModelFactory.getInstance(mContext.activity?.application)
    }

    override fun onCreate() {
        super.onCreate()
        // Delete rights use this snapshot, but the analytics event reads
        // thinkingEventViewModel.tab live.
        tab = thinkingEventViewModel.tab
        commentsAdapter = CommentsAdapter()
        commentsAdapter?.setOnItemChildClickListener(this)
        commentsAdapter?.setOnItemChildLongClickListener(this)
        // Balanced by removeOnlineStatusHandler in onDestroy.
        ChatStateManager.getInstance().addOnlineStatusHandler(this)

        // 设置加载更多
        val loadMoreModule = commentsAdapter?.loadMoreModule
        // Loading starts by itself when the end of the list shows, but not while the first page is
        // shorter than the screen. onLoadMoreComments supplies the cursor.
        loadMoreModule?.apply {
            isAutoLoadMore = true
            isEnableLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
            loadMoreView = CommentLoadMoreView()
            setOnLoadMoreListener { onLoadMoreComments() }
        }

        // View 点击事件
        binding.ivClose.setOnClickListener { dismiss() }
        // The first callback opens the plain send dialog. The second opens it with gift set to
        // true.
        binding.commentInputLayout.initClick(::sendDialog, { sendDialog(true) })
        binding.commentInputLayout.setOnClickListener { openSendDialogForMoment() }

        // 设置RecyclerView
        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // With no item animator, the frequent payload updates for online status and sub-comments
        // redraw rows in place without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = commentsAdapter

        // 设置SwipeRefreshLayout
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.setColorSchemeColors(resources.getColor(2131099776))
        binding.refreshLayout.isRefreshing = false

        // 设置评论数量
        val commentCount = String.format(KotlinExt.formatString(mContext.context, 2131886115),
                myMoment.commentCount)
        binding.tvCommentCount.text = commentCount

        // 初始化时获取数据刷新
        presenter.refreshData(momentId)
        presenter.fetchDetail(momentId)
        // Each row's nested CommentsLayout receives this listener in updateSubComments, so it
        // handles clicks on sub-comments rather than on top-level rows.
        commentsAdapter?.commentItemClickListener = object : CommentsLayout.CommentsItemClickListener {
                override fun onAvatarClick(view: View, comment: MomentsCommentsResponse.Comment, position: Int) {
                    // 跳转到用户详情界面
                    startContainerActivity(OnlineProfileFragment::class.java.canonicalName, ProfileFragment.createBundle
                        (comment.uid, 22, pageNode, ServerProtocol
                            .LiveVideoType.MEDIA_CALL_MOMENTS))
                }

                // The reply uses the clicked sub-comment's parentId, so it joins the same
                // top-level thread, and it names the clicked user as the reply target. The
                // position is the data index CommentsLayout got from setPosition.
                override fun onItemClick(view: View, comment: MomentsCommentsResponse.Comment, position: Int) {
                    if (momentDetail != null) {
                        sendCommentDialog = SendCommentDialog(pageNode)
                        sendCommentDialog?.setCommentsCallback { content ->
                            presenter.postComment(momentId, content, comment.parentId, comment.uid, comment.name,
                                defaultPosition, position, momentDetail!!.commentCount, 1)
                            sendCommentDialog?.dismiss()
                        }
                        sendCommentDialog?.show(mContext.childFragmentManager)
                    }
                }

                override fun onItemLongClick(
                    view: View, comment: MomentsCommentsResponse.Comment,
                    position: Int
                ) {
                    // Allowed when tab is -1 or the comment belongs to the current user. Otherwise
                    // the long press does nothing.
                    if (momentDetail != null && (tab == -1 || comment.uid == presenter.userInfo.uid)) {
                        deleteDialog = DeleteDialog(pageNode, mContext.getString(2131886515))
                        deleteDialog?.setDialogActionListener(object :
                            BaseBottomDialogFragment.DialogActionListener {
                            override fun cancel() {
                                deleteDialog?.dismiss()
                            }

                            override fun confirm() {
                                deleteDialog?.dismiss()
                                // parentId tells presenter which top-level comment owns the
                                // sub-comment. position lets removeComment find that row when the
                                // change event returns.
                                presenter.deleteComment(momentId, comment, comment.parentId, defaultPosition, position,
                                    momentDetail!!.commentCount, 1)
                            }
                        })
                        deleteDialog?.show(mContext.childFragmentManager)
                    }
                }
            }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // subscribeOnlineStatusDelay cancels any pending task first, so several idle
                    // states within a second lead to a single subscription.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动完成时，订阅在线状态
                        subscribeOnlineStatusDelay()
                    }
                }
            })
        ChatStateManager.getInstance().addOnlineStatusHandler(this)
    }

    // The id of the last loaded top-level comment is the paging cursor. When the list is empty, no
    // request is made.
    private fun onLoadMoreComments() {
        commentsAdapter?.let { adapter ->
            if (adapter.data.size > 0) {
                val comment = adapter.data[adapter.data.size - 1]
                comment?.let {
                    presenter.loadMore(momentId, comment.id)
                }
            }
        }
    }

    // Runs when the input area itself is tapped, as opposed to the two callbacks given to
    // initClick.
    private fun openSendDialogForMoment() {
        sendCommentDialog = SendCommentDialog(pageNode)
        sendCommentDialog?.setCommentsCallback { comment ->
            postMomentComment(comment)
        }
        sendCommentDialog?.show(mContext.childFragmentManager)
    }

    // Parent id 0 marks a top-level comment, and the moment author is the reply target. The count
    // comes from myMoment, not momentDetail, so this works before the detail arrives.
    private fun postMomentComment(comment: String) {
        presenter.postComment(momentId, comment, 0L, myMoment.uid, myMoment
            .name, defaultPosition, defaultPosition, myMoment.commentCount, 1)
        sendCommentDialog?.dismiss()
    }

    private fun postReplyToComment(replyComment: String, position: Int, repliedComment: MomentsCommentsResponse.Comment) {
        presenter.postComment(momentId, replyComment, repliedComment.id, 0L, "", defaultPosition, position,
            momentDetail!!.commentCount, 1)
        sendCommentDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatStateManager.getInstance().removeOnlineStatusHandler(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unSubscribeOnlineStatus()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stale clicks during a list change can give -1 or an index past the end, and these are
        // ignored.
        if (position < 0 || adapter.data.size <= position) {
            return
        }
        val item = adapter.getItem(position) as MomentsCommentsResponse.Comment
        if (view.id == R.id.momentOwnerAvatar) { // 评论用户头像被点击
            startContainerActivity(OnlineProfileFragment::class.java.canonicalName, ProfileFragment.createBundle(item
                .uid, 22, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_MOMENTS))
        } else if (view.id == R.id.rl_comment_reply) { // 回复评论
            if (momentDetail != null) {
                sendCommentDialog = SendCommentDialog(pageNode)
                sendCommentDialog?.setCommentsCallback { comment ->
                    postReplyToComment(comment, position, item)
                }
                sendCommentDialog?.show(mContext.childFragmentManager)
            }
        } else if (view.id == R.id.rlExpandMoreLayout) { // 展开更多、收起
            // updateSubComments sets the tag to 0 when the row is collapsed and 1 when it is
            // expanded. A missing tag counts as collapsed.
            val flag = view.tag as? Int ?: 0
            if (flag == 0) {
                item.isExpend = true
                // If hidden sub-comments are already loaded, expanding only needs a redraw.
                // Otherwise the next page is requested, and isLoadingSubComments hides the expand
                // controls until initViewObservable6 clears it.
                if (item.isHasHidings) {
                    // Adapter positions count header rows. For example, with one header, data
                    // index 2 is adapter position 3.
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                } else {
                    presenter.loadSubComments(item.subCommentsPage, position, momentId, item.id, item.lastSubCommentId)
                    item.isLoadingSubComments = true
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                }
            } else {
                item.isExpend = false
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
        }
    }

    // Returns true only when the delete dialog is shown, so the long press is consumed only then.
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (position < 0 || adapter.data.size <= position) {
            return false
        }
        val data = adapter.getItem(position) as MomentsCommentsResponse.Comment?
        if (view.id == R.id.rl_comment_reply) { // 长按删除评论
            // The same rule as for sub-comments: tab -1, or the comment is the current user's own.
            if (momentDetail != null && (tab == -1 || data != null && data.uid == presenter.userInfo.uid)) {
                deleteDialog = DeleteDialog(pageNode, mContext.getString(2131886515))
                deleteDialog!!.setDialogActionListener(object : BaseBottomDialogFragment.DialogActionListener {
                    override fun cancel() {
                        deleteDialog!!.dismiss()
                    }

                    override fun confirm() {
                        deleteDialog!!.dismiss()
                        // Parent 0 marks the deletion of a top-level comment. position lets
                        // removeComment drop that row when the change event arrives.
                        presenter.deleteComment(momentId, data, 0L, defaultPosition, position, momentDetail!!
                            .commentCount, 1)
                    }
                })
                deleteDialog!!.show(mContext.childFragmentManager)
                return true
            }
        }
        return false
    }

    /****************** View层数据观察 ********************/

    override fun initViewObservable() {
        // The observers are tied to mContext's lifecycle, not to the popup. EventBus2
        // registrations use this popup as the subscriber key.
        presenter.mCloseRefreshLiveData.observe(mContext, { it: Boolean -> initViewObservable0(it) })
        presenter.mCloseLoadMoreLiveData.observe(mContext, { it: Boolean -> initViewObservable1(it) })
        presenter.mCommentsListLiveData.observe(mContext, {
                it: List<MomentsCommentsResponse.Comment>? ->
            initViewObservable2(it)
        })
        presenter.mLoadMoreLiveData.observe(mContext, {
                it: List<MomentsCommentsResponse.Comment>? ->
            initViewObservable4(it)
        })
        presenter
            .mMomentDetailLiveData.observe(mContext, { it: MomentsListResponse.Moment ->
                initViewObservable5(it)
            })
        presenter.mLoadSubCommentsLiveData.observe(
            mContext, { it: SubCommentsLoadedEvent? ->
                initViewObservable6(it)
            })
        EventBus2.getDefault()
            .register(this, MomentFinishEvent::class.java, MomentFinishEvent::class.java) { event: MomentFinishEvent? ->
                initViewObservable7(event)
            }
        // 注册发表一、二级评论event
        EventBus2.getDefault()
            .register(this, CommentChangedEvent::class.java, CommentChangedEvent::class.java) { event: CommentChangedEvent? ->
                initViewObservable8(event)
            }
    }

    // 刷新成功
    private fun initViewObservable0(value: Boolean) {
        // Only true stops the spinner and removes the adapter's empty view. false leaves both as
        // they are.
        if (value) {
            binding.refreshLayout.isRefreshing = false
            commentsAdapter?.removeEmptyView()
        }
    }

    // 加载更多
    private fun initViewObservable1(value: Boolean) {
        // Both outcomes end the current load. false also turns load-more off, which marks the last
        // page.
        val loadMoreModule = commentsAdapter?.loadMoreModule
        if (value) {
            loadMoreModule?.loadMoreComplete()
        } else {
            loadMoreModule?.loadMoreComplete()
            loadMoreModule?.isEnableLoadMore = false
        }
    }

    // 刷新后的评论列表
    private fun initViewObservable2(value: List<MomentsCommentsResponse.Comment>?) {
        // The empty layout appears only for a null list. A non-null list, even an empty one, hides
        // it.
        binding.emptyLayout.setVisibility(if (value == null) View.VISIBLE else View.GONE)
        // A mutable copy is handed over, so addData, removeAt and addComment change the adapter's
        // own list.
        commentsAdapter?.setNewInstance(value?.toMutableList())
    }

    // 加载更多评论
    private fun initViewObservable4(value: List<MomentsCommentsResponse.Comment>?) {
        value?.let { commentsAdapter?.addData(it) }
    }

    // 设置动态详情
    private fun initViewObservable5(value: MomentsListResponse.Moment) {
        // Later detail emissions do not replace momentDetail. They are only passed on to
        // presenter.updateMoment.
        if (momentDetail == null) {
            momentDetail = value
        }
        if (tab != -1) {
            presenter.updateMoment(value, tab)
        }
    }

    // 加载二级评论，替换二级评论
    private fun initViewObservable6(value: SubCommentsLoadedEvent?) {
        if (value != null && value.momentId == momentId && value.position >= 0 && value.position < commentsAdapter!!
                .data.size) {
            val comment = commentsAdapter?.data?.get(value.position)
            if (comment != null) {
                if (comment.id == value.parentId) {
                    comment.addSubCommentList(value.comments)
                    comment.isLoadingSubComments = false
                    commentsAdapter!!.notifyItemChanged(value.position + commentsAdapter!!.headerLayoutCount, subCommentsPayload)
                }
            }
        }
    }

    // 收到当前动态的事件时关闭页面
    private fun initViewObservable7(value: MomentFinishEvent?) {
        if (value != null && value.momentId == momentId) {
            // Finishes the whole hosting activity, not just this popup.
            mContext.requireActivity().finish()
        }
    }

    // 发表一级、二级评论
    private fun initViewObservable8(value: CommentChangedEvent?) {
        if (value != null && value.momentId == momentId) {
            // Negative counts are ignored. The empty layout then follows the count: 0 shows it,
            // and anything above 0 hides it.
            if (momentDetail != null && value.commentCount >= 0) {
                momentDetail?.commentCount = value.commentCount
                val comment = String.format(KotlinExt.formatString(mContext.context, 2131886115),
                        value.commentCount)
                binding.tvCommentCount.text = comment
                binding.emptyLayout.setVisibility(if (value.commentCount > 0) View.GONE else View.VISIBLE)
            }
            if (value.comment != null) {
                if (value.isAdd) {
                    // Sent only for additions. moment_type is 1 when isVideo is false and 2 when
                    // it is true, and page is always 1.
                    KotlinExt.sendKtEvent("moments_list_comment_result", Pair("tab", thinkingEventViewModel.tab),
                            Pair("moment_id", myMoment.id), Pair("moment_author_id", myMoment
                            .uid), Pair("moment_type", if (!thinkingEventViewModel.isVideo) 1 else 2), Pair("from",
                            thinkingEventViewModel.from), Pair("comment_success", ""), Pair("page", 1))
                    // value.position chooses the parent row for a sub-comment. Top-level comments
                    // ignore it and go to the top.
                    commentsAdapter?.addComment(value.position, value.comment!!)
                } else {
                    commentsAdapter?.removeComment(value.position, value.comment!!)
                }
            }
            // Pushes the changed count back through presenter and records the moment for the
            // dismiss callback, but only when tab is not -1.
            if (tab != -1) {
                presenter.updateMoment(momentDetail, tab)
                newMoment = momentDetail
            }
        }
    }

    // Layout id 0 is given because onCreateDefViewHolder inflates the view binding itself.
    // LoadMoreSupport provides loadMoreModule.
    inner class CommentsAdapter : BaseQuickAdapter<MomentsCommentsResponse.Comment,
            BaseViewHolder>(0), LoadMoreSupport {

        var onImageClickListener: MomentsImageLayout.OnImageClickListener? = null
        var commentItemClickListener: CommentsLayout.CommentsItemClickListener? = null
        /**
         * Click ids are registered on every bind, and bindViewClickListener then attaches them to
         * this holder. Only CommentsViewHolder rows get listeners.
         */
        override fun convert(holder: BaseViewHolder, comment: MomentsCommentsResponse.Comment) {
            if (holder is CommentsViewHolder) {
                holder.convert(comment)
                addChildClickViewIds(R.id.momentOwnerAvatar)
                addChildClickViewIds(R.id.rl_comment_reply)
                addChildClickViewIds(R.id.rlExpandMoreLayout)
                addChildLongClickViewIds(R.id.rl_comment_reply)
                bindViewClickListener(holder, holder.itemViewType)
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
            return CommentsViewHolder(ItemMomentCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)
        }

        /**
         * The loop handles payload updates. Both payload kinds can arrive in one batch, and each
         * one runs its own refresh.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            if (holder is CommentsViewHolder) {
                for (payload in payloads) {
                    if (payload == subCommentsPayload) {
                        holder.updateSubComments()
                    } else if (payload == onlineStatusPayload) {
                        holder.updateOnlineStatus()
                    }
                }
            }
        }

        /**
         * For example, with 5 rows, a sub-comment for position 2 is appended to row 2. A position
         * of -1 or 5 drops it. Top-level comments are inserted at index 0.
         */
        fun addComment(position: Int, comment: MomentsCommentsResponse.Comment) {
            // 如果不是二级评论、直接添加到第一位、否则添加到二级评论后面
            if (comment.isSubComment) {
                if (position in 0..(data.size - 1)) {
                    val parentComment = data[position]
                    parentComment?.addSubComment(comment)
                    // The header count turns the data index into an adapter position. The
                    // subCommentsPayload limits the redraw to the nested list.
                    notifyItemChanged(position + (commentsAdapter?.headerLayoutCount ?: 0), subCommentsPayload)
                }
            } else {
                addData(0, comment)
            }
        }

        /**
         * Both branches need a valid index. A top-level comment is removed by position, not by
         * matching its id.
         */
        fun removeComment(position: Int, comment: MomentsCommentsResponse.Comment) {
            if (position < 0 || position >= data.size) {
                return
            }
            if (comment.isSubComment) {
                val parentComment = data[position]
                if (parentComment != null) {
                    parentComment.removeSubComment(comment)
                    // Keeps the total given to setTotalCount in step with the removed sub-comment.
                    parentComment.subCommentCount = parentComment.subCommentCount - 1

                    notifyItemChanged(position + (commentsAdapter?.headerLayoutCount ?: 0), subCommentsPayload)
                }
            } else {
                removeAt(position)
            }
        }
    }

    // Keeps the adapter so updateSubComments can read headerLayoutCount and the sub-comment click
    // listener.
    inner class CommentsViewHolder(binding: ItemMomentCommentBinding, val adapter: CommentsAdapter) :
    BaseQuickHolder<MomentsCommentsResponse.Comment, ItemMomentCommentBinding>(binding) {
        /**
         * A full bind. It ends with the same two refreshes that payload updates call alone, so
         * both paths draw sub-comments and status the same way.
         */
        override fun convert(item: MomentsCommentsResponse.Comment?) {
            super.convert(item)
            val context = mBinding?.root?.context
            adapterPosition
            if (mBinding == null) {
                return
            }

            // 设置头像
            ImageLoader.with(mBinding!!.ivAvatar)?.load(CountryUtils.getSmallAvatar(item?.avatar))?.transform(CircleCropTransform())
                ?.placeholder(2131231795)?.error(2131231795)
                ?.into(mBinding!!.ivAvatar)
            mBinding!!.tvName.text = item?.name
            mBinding?.tvCountry?.setText(CountryUtils.getCountryNameSafety(context, item?.country))
            // Locale.ENGLISH fixes the digit style of the age, whatever the device locale.
            mBinding?.tvAge?.let {it.text = String.format(Locale.ENGLISH, mContext.getString(R.string
                    .age_s), AgeUtil.getAge(item?.birthday)) }
            mBinding?.tvContent?.setContent(item?.content)
            mBinding?.tvTime?.text = TimeFormatUtils.getTime4IM(context, item?.createTime ?: 0L)
            updateSubComments()
            updateOnlineStatus()
        }

        fun updateOnlineStatus() { // 更新用户在线状态，处理本地Item.online状态
            if (mBinding == null || mItem == null) {
                return
            }
            // A cached status overrides the item's own value and is written into the item, so the
            // dot survives later rebinds. Only status 1 shows the dot, and INVISIBLE keeps its
            // space.
            val type = onlineStatusMap[(mItem as MomentsCommentsResponse.Comment).uid]
            if (type != null) {
                (mItem as MomentsCommentsResponse.Comment).onlineStatus = type
            }
            val comment = mItem as MomentsCommentsResponse.Comment
            mBinding?.onlineIndicator?.visibility = if (comment.onlineStatus == 1) View.VISIBLE else View.INVISIBLE
            //判断是否有二级评论，有的话就更新二级UI的在线状态
            if (CheckUtils.notEmptyCollection(comment.subCommentList)) {
                mBinding?.commentsLayout?.setOnlineStatusMap(onlineStatusMap)
                mBinding?.commentsLayout?.updateOnlineStatus()
            }
        } // 更新二级列表折叠展开状态

        /**
         * Setting the position as a data index makes CommentsLayout callbacks report the same
         * index that onItemChildClick uses.
         */
        fun updateSubComments() {
            if (mBinding == null || mItem == null) {
                return
            }
            val comment = mItem as MomentsCommentsResponse.Comment
            mBinding?.commentsLayout?.setTotalCount(comment.subCommentCount.toInt())
            mBinding?.commentsLayout?.setPosition(adapterPosition - adapter.headerLayoutCount)
            mBinding?.commentsLayout?.setParentId(comment.id)
            mBinding?.commentsLayout?.setOnCommentItemClickListener(adapter.commentItemClickListener)
            if (comment.isExpend) {
                mBinding?.commentsLayout?.setComments(comment.subCommentList)
            } else {
                // While collapsed, at most 3 sub-comments are shown.
                mBinding?.commentsLayout?.setCommentsWithLimit(comment.subCommentList, 3)
            }
            // Stored on the item, so onItemChildClick can tell whether expanding only needs a
            // redraw or needs a network load.
            comment.hasMore = mBinding!!.commentsLayout.hasMore()
            comment.isHasHidings = mBinding!!.commentsLayout.hasHidings()

            // 二级评论展开
            if (comment.isLoadingSubComments) {
                mBinding?.rlExpandMoreLayout?.visibility = View.INVISIBLE
                mBinding?.noExpandView?.visibility = View.INVISIBLE
            } else {
                if (mBinding?.commentsLayout?.canExpend() == true) {
                    mBinding?.rlExpandMoreLayout?.visibility = View.VISIBLE
                    mBinding?.noExpandView?.visibility = View.INVISIBLE
                    if (comment.isExpend) {
                        mBinding?.tvExpandMore?.text = mContext.getText(2131887695)
                        mBinding?.ivExpandArrow?.setImageResource(2131232029)
                        mBinding?.rlExpandMoreLayout?.tag = 1
                    } else {
                        mBinding?.tvExpandMore?.text = mContext.getText(2131887702)
                        mBinding?.ivExpandArrow?.setImageResource(2131232030)
                        mBinding?.rlExpandMoreLayout?.tag = 0
                    }
                } else {
                    mBinding?.rlExpandMoreLayout?.visibility = View.INVISIBLE
                    mBinding?.noExpandView?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initVariableId(): Int = 4

    override fun onBindViewModel(): Class<MomentDetailViewModel> = MomentDetailViewModel::class.java

    override fun onlineStatusChanged(subOnlineStatusInfoList: ArrayList<SubOnlineStatusInfo>?) {
        // Updates are dropped while the list is empty, so nothing is cached for rows not loaded
        // yet.
        if (commentsAdapter == null || commentsAdapter!!.data.isEmpty()) {
            return
        }
        for (info in subOnlineStatusInfoList!!) {
            onlineStatusMap[info.uid] = info.type
        }
        notifyItemOnlineStatus()
    }

    private fun notifyItemOnlineStatus() {
        try {
            if (layoutManager == null || commentsAdapter == null) {
                return
            }
            // For example, with no header and rows 0 to 4 visible, the range start is 0 and the
            // count is 4 - 0 + 1 = 5. Any exception is logged rather than thrown.
            val lastPosition = layoutManager!!.findLastVisibleItemPosition() - commentsAdapter!!.headerLayoutCount
            val firstPosition = (layoutManager!!.findFirstVisibleItemPosition()
                    - commentsAdapter!!.headerLayoutCount)
            commentsAdapter!!.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1, onlineStatusPayload)
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    // Cancelling first lets a direct call replace a pending delayed one. Subscribing with this as
    // the scene lets unSubscribeByScene(this) release them all together.
    fun subscribeOnlineStatus() {
        handler.removeCallbacks(subscribeOnlineStatusTask)
        try {
            if (layoutManager == null || commentsAdapter == null) {
                return
            }
            val lastPosition = layoutManager!!.findLastVisibleItemPosition() - commentsAdapter!!.headerLayoutCount
            val startPosition = (layoutManager!!.findFirstVisibleItemPosition()
                    - commentsAdapter!!.headerLayoutCount)
            val subUidSet = HashSet<Long>()
            // With no visible rows, both finders return -1. Index -1 fails the bounds check, the
            // set stays empty, and nothing is subscribed.
            if (startPosition <= lastPosition) {
                run {
                    var i = startPosition
                    while (i <= lastPosition) {
                        val index = i - commentsAdapter!!.headerLayoutCount
                        if (index >= 0 && index < commentsAdapter!!.data.size) {
                            val comment = commentsAdapter?.getItem(index)
                            comment?.let {
                                // Users with userType 1 are left out, both for top-level comments
                                // and for their sub-comments.
                                if (it.userType != 1){
                                    subUidSet.add(it.uid)
                                }
                                val subCommentList = it.subCommentList
                                if (subCommentList != null && subCommentList.isNotEmpty()){
                                    for (subC in subCommentList) {
                                        if (subC.userType != 1) {
                                            subUidSet.add(subC.uid)
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                }
            }
            if (subUidSet.isNotEmpty()) {
                UserOnlineStatusManager.get().subscribe(subUidSet, this, true)
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    fun subscribeOnlineStatusDelay() {
        handler.removeCallbacks(subscribeOnlineStatusTask)
        // A 1000 ms delay. Each new call restarts the wait.
        handler.postDelayed(subscribeOnlineStatusTask, 1000)
    }

    // Called on detach. Both the pending task and every subscription made for this scene are
    // dropped.
    fun unSubscribeOnlineStatus() {
        handler.removeCallbacks(subscribeOnlineStatusTask)
        UserOnlineStatusManager.get().unSubscribeByScene(this)
    }

    private fun sendDialog(gift: Boolean = false) {
        // The gift flag goes to the dialog. Posting works the same way either way.
        sendCommentDialog = SendCommentDialog(pageNode, gift)
        sendCommentDialog?.setCommentsCallback { comment ->
            postCommentFromDialog(comment)
        }
        sendCommentDialog?.show(mContext.childFragmentManager)
    }

    private fun postCommentFromDialog(comment: String) {
        presenter.postComment(momentId, comment, 0L, myMoment.uid, myMoment
            .name, defaultPosition, defaultPosition, myMoment.commentCount, 1)
        sendCommentDialog?.dismiss()
    }

    // A single shared Runnable, so removeCallbacks can cancel the one already posted.
    private val subscribeOnlineStatusTask = Runnable { subscribeOnlineStatus() }

    // The fragment name, the optional bundle and the page node go into the intent extras. A null
    // bundle is left out.
    fun startContainerActivity(fragment: String?, bundle: Bundle?) {
        val intent = Intent(mContext.requireActivity(), CommonContainerActivity::class.java)
        intent.putExtra("fragment", fragment)
        bundle?.let { intent.putExtra("bundle", it) }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode)
        mContext.startActivity(intent)
    }

    companion object {
        /**
         * Returns null when fragment is null. Otherwise it builds an unshown popup with no
         * keyboard shift, no focus request, no shadow and a black navigation bar. block gets drag
         * progress. block2 gets newMoment on dismiss, which is null if no qualifying change
         * happened.
         */
        fun create(fragment: BaseFragment?, pageNode: String?, momentId: Long,
                   moment: MomentsListResponse.Moment, block:(BasePopupView?, targetY: Int, percent: Float, bottom: Boolean) ->
        Unit, block2: (newMoment: MomentsListResponse.Moment?) -> Unit): BasePopupView? {
            return if (fragment == null) {
                null
            } else {
                val pop = MomentUserDynamicCommitPop(fragment, pageNode, momentId, moment)
                return PopupFactory.Builder(fragment.requireActivity()).moveUpToKeyboard(false).isRequestFocus(false).hasShadowBg(false).navigationBarColor(Color.BLACK).setPopupCallback(object : PopupCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        block2.invoke(pop.newMoment)
                    }

                    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
                        super.onDrag(popupView, value, percent, upOrLeft)
                        block.invoke(popupView, value, percent, upOrLeft)
                    }
                }).asCustom(pop)
            }
        }
    }
}
