/*
 * Shows a paged list of close friends with pull-to-refresh and load-more, backed by
 * FriendsViewModel. initView reads the launch origin, sets up the list and refresh callbacks, and
 * starts the first refresh and config requests. initListener sends each row click to the profile,
 * detail or chat path by the clicked view's id. initViewObservable applies refresh and page
 * results, removes entries by uid and opens the detail popup. The origin code read from the intent
 * is attached to every analytics event sent here, so both the list-show and the click events carry
 * it.
 */
package com.quarovex.live.module.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovex.live.app.AppViewModelFactory
import com.quarovex.live.data.im.IMUserFactory
import com.quarovex.live.data.source.http.ServerProtocol
import com.quarovex.live.databinding.ActivityCloseFriendsBinding
import com.quarovex.live.module.chat.IMChatActivity
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity
import com.quarovex.live.module.deeplink.WebViewActivity
import com.quarovex.live.module.profile.detail.IMOnlineProfileFragment
import com.quarovex.live.module.profile.detail.ProfileFragment
import com.quarovex.live.ui.widget.refresh.BekiRefreshHeader
import com.quarovex.live.ui.widget.refresh.CustomRefreshFooter
import com.quarovex.live.utils.formatString
import com.quarovex.live.utils.init
import com.quarovex.live.utils.sendKtEvent
import com.quarovex.live.utils.setTextViewStyles
import unnamed.ClickThrottle
import unnamed.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

class CloseFriendsActivity : CommonMvvmActivity<ActivityCloseFriendsBinding, FriendsViewModel>() {

    /**
     * Created lazily with the activity as context; the list, the click routing and every observer
     * share this one instance.
     */
    private val adapter: CloseFriendsAdapter by lazy { CloseFriendsAdapter(this) }
    private val refreshHeader: BekiRefreshHeader by lazy {
        BekiRefreshHeader(this).apply {
            setLottieAnimation(2131820596, 2131820598)
        }
    }

    companion object {
        @JvmStatic
        fun create(mContext: Context, from: Int = 0) {
            val intent = Intent(mContext, CloseFriendsActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("bundle_from", from)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    /**
     * Holds 0 until initView reads the extras, so events sent earlier would carry 0.
     */
    private var from: Int = 0

    override fun onBindViewModelFactory(): ViewModelProvider.Factory = AppViewModelFactory.getInstance(application)

    override fun onBindViewModel(): Class<FriendsViewModel> = FriendsViewModel::class.java

    override fun initContentView(): Int = 2131558447

    override fun initVariableId(): Int = 4

    override fun initView() {
        super.initView()
        // A missing bundle and a missing key both give 0.
        from = intent.extras?.getInt("bundle_from", 0) ?: 0
        ImmersionBar.with(this).titleBarMarginTop(mBinding.i).statusBarDarkFont(true).init()
        mBinding.i.setTextViewStyles()
        mBinding.e.init(LinearLayoutManager(this), adapter)
        // setPrivilege copies the values into the adapter's own list, so later changes to
        // mViewModel.privilege are not seen unless it is called again.
        adapter.setPrivilege(mViewModel.privilege)
        // This first request runs before the refresh listeners are set; its result still arrives
        // through the observer set up in initViewObservable.
        mViewModel.getRefreshCloseFriend()
        mViewModel.setShowIntimacyFirst()
        mViewModel.getIntimacyInitConfig()
        mBinding.f.setRefreshHeader(refreshHeader)
        mBinding.f.setEnableAutoLoadMore(true)
        mBinding.f.setEnableLoadMoreWhenContentNotFull(false)
        mBinding.f.setRefreshFooter(CustomRefreshFooter(context, getString(2131886419)))
        mBinding.f.setOnRefreshListener {
            mViewModel.getRefreshCloseFriend()
            // Load-more is turned back on here because a failed page load turns it off, and only a
            // pull-to-refresh restores it.
            mBinding.f.setEnableLoadMore(true)
        }
        mBinding.f.setOnLoadMoreListener {
            mViewModel.getLoadMoreCloseFriend()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.c.setOnClickListener { finishActivity() }
        mBinding.d.setOnClickListener {
            val uid = mViewModel.userInfo.uid
            val appLanguage = mViewModel.userInfo.language
            val webLink =
                String.format(Locale.ENGLISH, "https://activity.example/closefriend?uid=%1\$s&lang=%2\$s", uid, appLanguage)
            WebViewActivity.start(this, webLink, getString(2131886156))
        }
        adapter.setOnItemClickListener(object : OnItemClickListener<CloseFriend> {
            override fun onItemClick(v: View, t: CloseFriend, position: Int) {
                // The ids match clickable views in the adapter's rows; any other clicked view,
                // including the row root, falls to the chat branch.
                when (v.id) {
                    2131362989 -> {
                        // open the friend's profile
                        sendKtEvent(
                            "im_close_friend_list_click",
                            "action" to 0,
                            "from" to from,
                            "value" to t.intimacyValue.toString(),
                            "to_uid" to t.uid.toString()
                        )
                        // The profile page gets an IM user built from the clicked friend, together
                        // with this screen's pageNode.
                        startContainerActivity(
                            IMOnlineProfileFragment::class.java.canonicalName,
                            ProfileFragment.createBundle(
                                IMUserFactory.createIMUser(t),
                                8,
                                pageNode,
                                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL
                            )
                        )
                    }
                    2131364789 -> {
                        // load the close friend detail
                        mViewModel.getCloseFriendDetail(t.uid, t)
                        sendKtEvent(
                            "im_close_friend_list_click",
                            "action" to 1,
                            "from" to from,
                            "value" to t.intimacyValue.toString(),
                            "to_uid" to t.uid.toString()
                        )
                    }
                    else -> {
                        // 亲友 chat
                        sendKtEvent(
                            "im_close_friend_list_click",
                            "action" to 2,
                            "from" to from,
                            "value" to t.intimacyValue.toString(),
                            "to_uid" to t.uid.toString()
                        )
                        IMChatActivity.start(
                            this@CloseFriendsActivity,
                            t.uid,
                            IMUserFactory.createIMUser(t),
                            0,
                            pageNode
                        )
                    }
                }
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.h.observe(this) {
            try {
                // The emitted value is compared with each row's uid, and matching rows are removed
                // from the adapter.
                for ((i, element) in adapter.list.withIndex()) {
                    if (it == adapter.getItem(i).uid) {
                        if (adapter.list.size > 1) {
                            adapter.removeByIndex(i)
                        } else {
                            adapter.removeByIndex(i)
                            mViewModel.getRefreshCloseFriend()
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
        mViewModel.m.observe(this) {
            // A null payload and a missing minimum both show 0.
            val minIntimacy = it?.closeFriendListIntimacyMinimum ?: 0
            mBinding.j.text = String.format(formatString(2131886143), minIntimacy)
        }
        mViewModel.j.observe(this) {
            if (it == null) return@observe
            // The pair is the page data and a success flag. On success the whole list is replaced
            // and b is hidden; on failure the current rows stay, b is shown, and the show event
            // goes out with type 0.
            if (it.second == true) {
                adapter.replace(it.first.list)
                // The refresh is finished in both branches, so the header always stops.
                mBinding.f.finishRefresh()
                mBinding.b.isVisible = false
                sendKtEvent("im_close_friend_list_show", "type" to 1, "from" to from)
            } else {
                sendKtEvent("im_close_friend_list_show", "type" to 0, "from" to from)
                mBinding.b.isVisible = true
                mBinding.f.finishRefresh()
            }
        }
        mViewModel.k.observe(this) {
            if (it == null) return@observe
            // A successful page is appended to the rows already loaded.
            if (it.second == true) {
                mBinding.f.finishLoadMore()
                adapter.appendToList(it.first.list)
            } else {
                // 加载更多失败
                mBinding.f.finishLoadMore(false)
                // After a failure, load-more stays off until the refresh listener turns it back
                // on.
                mBinding.f.setEnableLoadMore(false)
            }
        }
        mViewModel.l.observe(this) {
            it?.also { pair ->
                if (ClickThrottle.isCanClick()) {
                    CloseFriendPop.show(
                        this,
                        pageNode,
                        pair.first,
                        pair.second,
                        from = 0
                    )
                }
            }
        }
    }

}
