/*
 * Shows the user's own profile page as a bottom popup laid over a host FragmentActivity, and
 * finishes that activity when the popup is destroyed. `create` wraps the popup in an XPopup view.
 * `onCreate` then runs `initView`, `initListener` and `initAnimationView` in that order.
 * `initViewObservable` binds LiveData from the view model and registers EventBus2 handlers that
 * re-run the banner, ad and daily-task checks. A reward-ad entry switches the header between a
 * compact and a wide layout through `changeContainer`. Shared state is the one-time banner flag
 * and the tick-timer key "ProfileActivity", which `setupDiscountView` registers and
 * `onDetachedFromWindow` removes.
 */
package com.quarovex.live.module.profile

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.lxj.xpopup.core.BasePopupView
import com.quarovex.live.R
import com.quarovex.live.app.AppViewModelFactory
import com.quarovex.live.app.VideoChatApp
import com.quarovex.live.data.ShopPayViewModel
import com.quarovex.live.data.eventbus.FyberAdEvent
import com.quarovex.live.data.eventbus.UpdateAvatarEvent
import com.quarovex.live.data.source.http.response.UserInfoEntity
import com.quarovex.live.data.source.local.LocalDataSourceImpl
import com.quarovex.live.databinding.ActivityMineProfileBinding
import com.quarovex.live.module.common.CommonContainerActivity
import com.quarovex.live.module.common.dialog.EvaluationDialog
import com.quarovex.live.module.common.dialog.RateDialog
import com.quarovex.live.module.common.mvvm.pop.BaseMvvmBottomPop
import com.quarovex.live.module.login.email.EmailLoginActivity
import com.quarovex.live.module.main.CommonBannerAdapter
import com.quarovex.live.module.member.MemberActivity
import com.quarovex.live.module.moments.MomentsListFragment
import com.quarovex.live.module.pay.event.PayResultEvent
import com.quarovex.live.module.profile.edit.EditProfileActivity
import com.quarovex.live.module.settings.SettingsActivity
import com.quarovex.live.module.shop.ShopActivity
import com.quarovex.live.module.task.MissionRuleActivity
import com.youth.banner.indicator.CircleIndicator

import org.json.JSONException
import org.json.JSONObject

import unnamed.ActionTracker
import unnamed.AdCallback
import unnamed.AdCounter
import unnamed.AdLoader
import unnamed.AdManager
import unnamed.AdRequestManager
import unnamed.AgeUtil
import unnamed.AnalyticsManager
import unnamed.AppScreenUtil
import unnamed.BannerDataManager
import unnamed.CircleCropTransform
import unnamed.ClickThrottle
import unnamed.CountdownFormatter
import unnamed.DeepLinkHandler
import unnamed.DensityUtil
import unnamed.DialogWindow
import unnamed.DrawableUtil
import unnamed.EventBus2
import unnamed.GuideManager
import unnamed.ImageLoader
import unnamed.LogUtil
import com.lxj.xpopup.XPopup as PopupFactory
import androidx.core.util.Pair as PopupPair
import unnamed.ScreenUtils
import unnamed.TaskManager
import unnamed.TickTimerManager
import unnamed.ToastUtil
import unnamed.UpiShareUtils
import unnamed.WindowManager2

/**
 * The popup keeps `mContext` for several jobs: launching activities, acting as lifecycle owner for
 * every LiveData observer, and showing dialogs. `mContext` is finished in `onDestroy`. `pageNode`
 * goes to the base class, onto every Intent this class builds as PAGE_NODE, and to the rate and
 * evaluation dialogs.
 */
@SuppressLint("ViewConstructor")
class ProfileBottomPop(val mContext: FragmentActivity, val pageNode: String?) : BaseMvvmBottomPop<ActivityMineProfileBinding, ProfileViewModel>(mContext, pageNode) {
    /**
     * Fetched in `initViewObservable` from the application-wide provider rather than from this
     * popup's own factory, so its discount list is observed as one shared instance.
     */
    private var shopPayViewModel: ShopPayViewModel? = null
    /**
     * Only created when the VIP banner configuration contains "2"; it stays null otherwise.
     */
    private var imageTitleAdapter: ImageTitleAdapter? = null
    /**
     * Guards `initBanner` so the adapter, analytics and layout changes run at most once for this
     * instance.
     */
    private var bannerInitialized = false

    companion object {
        /**
         * Returns the XPopup wrapper, which is used to show and dismiss the popup, together with
         * the typed instance, which the host needs for `onActivityResultHandle`. With
         * `isDestroyOnDismiss(true)`, dismissing the popup leads to `onDestroy`, and that ends the
         * host activity.
         */
        @JvmStatic
        fun create(
            context: FragmentActivity,
            pageNodeName: String?
        ): PopupPair<BasePopupView, ProfileBottomPop> {
            val profileBottomPop = ProfileBottomPop(context, pageNodeName)
            // `moveUpToKeyboard(false)` keeps the popup from shifting when a soft keyboard opens.
            val popupView = PopupFactory.Builder(context)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(profileBottomPop)
            // The pair order is fixed: first is the popup wrapper, second is this class.
            return PopupPair<BasePopupView, ProfileBottomPop>(popupView, profileBottomPop)
        }
    }

    /**
     * Reuses the full profile layout, so every view referenced through `binding` comes from
     * `activity_mine_profile`.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.activity_mine_profile
    }

    /**
     * Hard-coded id that the base class uses to bind the view model into the layout, so it must
     * stay in step with the ids generated for that layout's variables.
     */
    override fun initVariableId(): Int {
        // 数据绑定变量 id
        return 4
    }

    override fun onBindViewModel(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    /**
     * Delegates to `getCurrentMaxHeight`, so the maximum height is never below the 70% minimum.
     */
    override fun getMaxHeight(): Int {
        return getCurrentMaxHeight()
    }

    /**
     * The minimum height is 70% of the app height. For example, an app height of 2000 px gives
     * 1400 px.
     */
    override fun getMinimumHeight(): Int {
        return (AppScreenUtil.getAppHeight(popActivity) * 0.7).toInt()
    }

    /**
     * Whatever activity was passed as `mContext` is finished here, so the popup and its host close
     * together.
     */
    override fun onDestroy() {
        super.onDestroy()
        mContext.finish()
    }

    /**
     * Returns the larger of (app height minus status bar) and 70% of app height. With 2000 px and
     * an 80 px bar, 1920 beats 1400, so the result is 1920. With 200 px and 80 px, 120 loses to
     * 140, so the result is 140.
     */
    private fun getCurrentMaxHeight(): Int {
        val screenHeight = AppScreenUtil.getAppHeight(popActivity) - AppScreenUtil.getStatusBarHeight()
        val minHeight = (AppScreenUtil.getAppHeight(popActivity) * 0.7).toInt()
        return if (screenHeight > minHeight) {
            AppScreenUtil.getAppHeight(popActivity) - AppScreenUtil.getStatusBarHeight()
        } else {
            (AppScreenUtil.getAppHeight(popActivity) * 0.7).toInt()
        }
    }

    /**
     * The host must forward its activity results here, because the settings launch goes through
     * `mContext`. Only the request code is checked (100, the same code `initListener` uses for
     * Settings), never the result code. Any exception while deciding or showing is swallowed.
     */
    fun onActivityResultHandle(requestCode: Int) {
        try {
            if (requestCode == 100 && viewModel.isShowRate()) {
                showRateDialog()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The view model factory is the shared application-level `AppViewModelFactory` instance.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return AppViewModelFactory.getInstance(popActivity.application)
    }

    /**
     * `checkDailyTask` runs from both `initView` and `initAnimationView`, so the daily badge is
     * evaluated twice during creation. This is harmless because it only sets visibility and text.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        initAnimationView()
    }

    /**
     * 初始化动画视图
     */
    private fun initAnimationView() {
        // The flag makes a second call skip rebuilding the adapter and re-sending the banner show
        // event.
        if (!bannerInitialized) {
            initBanner()
            bannerInitialized = true
        }

        // Picks the right-to-left or left-to-right animation resource before playing it.
        binding.topLottieAnimation.setAnimation(if (DrawableUtil.isRtl()) R.raw.theme_mine_ar else R.raw.theme_mine_en)
        binding.topLottieAnimation.playAnimation()
        // The banner only auto-loops when `initBanner` left `firstLayout` visible. Empty data or a
        // previously saved close hides it, and then the banner is never started.
        if (binding.firstLayout.visibility == View.VISIBLE) {
            binding.bannerView.start()
        }
        checkDailyTask()
    }


    /**
     * The key passed to `unRegisterTickTimer` must match the one used in `setupDiscountView`, or
     * the countdown listener would keep updating a detached view. The first guide is re-enabled
     * when the popup leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.topLottieAnimation.clearAnimation()
        TickTimerManager.get().unRegisterTickTimer("ProfileActivity")
        GuideManager.getInstance().setFirstGuideEnable(true)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // This is the default action for the ad container. `checkFyberAd` replaces this listener
        // when its result is 1001 and the daily count is still under the maximum.
        binding.roundCornerContainer.setOnClickListener {
            if (ClickThrottle.isCanClick()) {
                AdRequestManager.getInstance().request(mContext)
            }
        }

        /// Fyber 检查广告按钮的显示
        checkFyberAd()

        // The show event is sent on each creation of the popup, and the app-level flag is set
        // alongside it.
        AnalyticsManager.getInstance().sendEvent("home_me_show")
        // 标记已进入 Profile
        VideoChatApp.get().setEnterMeProfile(true)
        // 检查是否允许显示 VIP 横幅
        val vipBannerType = viewModel.getUserConfig().vipConfiguration
        // Both checks are substring matches. A switch of "1" with a type of "2" shows the VIP
        // banner. A type of "1" hides it. A switch without "1" also hides it.
        val isVipEnable = viewModel.getUserConfig().vipSwitch
        if (!TextUtils.isEmpty(isVipEnable) && isVipEnable.contains("1") && !TextUtils.isEmpty(vipBannerType)) {
            if (vipBannerType.contains("2")) {
                // The VIP layout and its banner are enabled together, so the two views are always
                // visible or hidden as a pair.
                binding.fourthLayout.visibility = View.VISIBLE
                binding.fourthLayout.isEnabled = true
                binding.secondBannerView.visibility = View.VISIBLE
                binding.secondBannerView.isEnabled = true

                // The adapter gets its data from the view model, and each throttled click opens
                // the member page with the same arguments as the `fourthLayout` click.
                imageTitleAdapter = ImageTitleAdapter(viewModel.getBannerData(mContext))
                imageTitleAdapter?.setOnBannerListener { _, _ ->
                    if (ClickThrottle.isCanClick()) {
                        ActionTracker.getInstance().sendEvent("click_store")
                        MemberActivity.start(mContext, true, 0, 3)
                    }
                }
                binding.secondBannerView.setAdapter(imageTitleAdapter)
                binding.secondBannerView.setIndicator(CircleIndicator(mContext))
            } else {
                // INVISIBLE keeps the space the VIP block occupies, unlike GONE, so the views
                // below do not move. Both fallback branches do the same thing.
                binding.fourthLayout.visibility = View.INVISIBLE
                binding.fourthLayout.isEnabled = false
                binding.secondBannerView.visibility = View.INVISIBLE
                binding.secondBannerView.isEnabled = false
            }
        } else {
            binding.fourthLayout.visibility = View.INVISIBLE
            binding.fourthLayout.isEnabled = false
            binding.secondBannerView.visibility = View.INVISIBLE
            binding.secondBannerView.isEnabled = false
        }

        // `updateMomentsView` sets the entry's visibility and logs its show event before the click
        // handler is attached.
        updateMomentsView()
        binding.secondLayout.setOnClickListener { _ ->
            val fragmentName = MomentsListFragment::class.java.canonicalName
            startContainerActivity(fragmentName!!)

            try {
                val json = JSONObject()
                json.put("from", 1)
                AnalyticsManager.getInstance().sendEvent("moments_entrance_click", json)
            } catch (e: Exception) {
                LogUtil.e(AnalyticsManager.TAG, e)
            }
        }
        // The task entry is hidden entirely (GONE) when the view model reports tasks closed.
        binding.thirdLayout.visibility = if (!viewModel.isOpenTask()) View.GONE else View.VISIBLE
        binding.thirdLayout.setOnClickListener { _ ->
            if (ClickThrottle.isCanClick()) {
                try {
                    val params = JSONObject()
                    params.put("source", 1)
                    AnalyticsManager.getInstance().sendEvent("daily_entry_click", params)
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                }
                // The mission page is started from the application context rather than `mContext`.
                MissionRuleActivity.start(VideoChatApp.get(), 1)
            }
        }

        // Shows or hides the unread daily-task hint now that the task entry's visibility is set.
        checkDailyTask()
    }

    /**
     * 检查 Fyber 广告显示
     */
    private fun checkFyberAd() {
        // VIP users get no ad entry changes at all. The container keeps whatever the layout and
        // `initView` gave it.
        if (viewModel.isVipUser()) return
        // Only the codes 1000 and 1001 are handled. Any other value leaves the container
        // untouched.
        val result = viewModel.showFyberIcon()
        // For 1000, the entry shows a fixed background with the edit image, no animation, and the
        // compact header layout.
        if (result == 1000) {
            binding.roundCornerContainer.setBackgroundResource(R.mipmap.theme_ic_mine_advert_ar)
            binding.editImage.visibility = View.VISIBLE
            binding.thirdLottieAnimation.visibility = View.GONE
            changeContainer(true)
        }
        if (result == 1001) {
            // For 1001, the ad entry is only offered while the stored count is below the
            // configured maximum. At or above the maximum, the animation is hidden and the header
            // widens.
            if (LocalDataSourceImpl.getInstance().fyberAdConfigRVCount < LocalDataSourceImpl.getInstance().fyberAdConfigMaxRVCount) {
                binding.roundCornerContainer.setBackgroundResource(R.mipmap.theme_icon_mine_bg_ar)
                binding.roundCornerContainer.setOnClickListener {
                    if (!ClickThrottle.isCanClick()) return@setOnClickListener

                    try {
                        val json = JSONObject()
                        json.put("from", "3")
                        AnalyticsManager.getInstance().sendEvent("rv_ad_banner_click", json)
                    } catch (e: Exception) {
                        LogUtil.e(AnalyticsManager.TAG, e)
                    }
                    // Readiness is checked at click time. The header collapses first, then either
                    // plays the ad or starts a new load, which re-expands the header when it
                    // finishes.
                    val isReady = AdManager.getInstance().hasReadyRewardAd("REWARD_AD_UNIT_ID")

                    changeContainer(false)
                    if (isReady) {
                        showAds()
                    } else {
                        cacheFyberRV()
                    }
                }
                binding.editImage.visibility = View.GONE
                // Starts loading right away so the entry can appear once an ad is available.
                cacheFyberRV()
            } else {
                binding.thirdLottieAnimation.visibility = View.GONE
                changeContainer(false)
            }
        }
    }

    /**
     * 预加载 Fyber 激励视频
     */
    private fun cacheFyberRV() {
        // When the loader declines this placement, the method returns without touching the layout.
        if (!AdLoader.get().isPrepareLoadAds(3)) return
        // With no ad ready, the header collapses while loading. Only `onLoaded` expands it again.
        // `onError` and `onFailed` just call super, so after a failure the header stays collapsed.
        if (!AdManager.getInstance().hasReadyRewardAd("REWARD_AD_UNIT_ID")) {
            changeContainer(false)
            AdManager.getInstance().cacheRewardAd("REWARD_AD_UNIT_ID", object : AdCallback() {
                override fun onError() {
                    super.onError()
                }

                override fun onFailed(failed: Boolean) {
                    super.onFailed(failed)
                }

                // On a successful load, the show event is logged and the entry becomes visible
                // with its animation.
                override fun onLoaded() {
                    super.onLoaded()
                    try {
                        val json = JSONObject()
                        json.put("from", "3")
                        AnalyticsManager.getInstance().sendEvent("rv_ad_banner_show", json)
                    } catch (e: Exception) {
                        LogUtil.e(AnalyticsManager.TAG, e)
                    }
                    changeContainer(true)
                    binding.thirdLottieAnimation.visibility = View.VISIBLE
                }
            })
        } else {
            // An ad that is already cached gets the same treatment as a fresh load: log the show
            // event, expand the header, start the animation.
            try {
                val json = JSONObject()
                json.put("from", "3")
                AnalyticsManager.getInstance().sendEvent("rv_ad_banner_show", json)
            } catch (e: Exception) {
                LogUtil.e(AnalyticsManager.TAG, e)
            }
            changeContainer(true)
            binding.thirdLottieAnimation.visibility = View.VISIBLE
        }
    }

    /**
     * 播放 Fyber 激励视频
     */
    private fun showAds() {
        // `AdCounter` is incremented in `onShow` and decremented in `onClosed`, so one shown and
        // closed ad leaves it unchanged. A failure only shows a toast.
        AdManager.getInstance().showRewardAd("REWARD_AD_UNIT_ID", object : AdCallback() {
            override fun onShow() {
                super.onShow()
                AdCounter.getInstance().rewardAdIncrease()
            }

            override fun onFailed(failed: Boolean) {
                super.onFailed(failed)
                ToastUtil.showShort(VideoChatApp.get(), R.string.common_ad_show_error)
            }

            override fun onClosed() {
                super.onClosed()
                try {
                    val json = JSONObject()
                    json.put("from", "3")
                    AnalyticsManager.getInstance().sendEvent("rv_ad_video_play_camplete", json)
                } catch (e: Exception) {
                    LogUtil.e(AnalyticsManager.TAG, e)
                }
                AdCounter.getInstance().rewardAdDecrease()
                // After closing, an ad event is posted for other listeners. Another ad is then
                // cached so the entry can come back when it loads.
                EventBus2.getDefault().send(FyberAdEvent(3), FyberAdEvent::class.java)
                cacheFyberRV()
            }
        }, false)
    }

    /**
     * Returns without doing anything once the host is finishing or destroyed, because ad callbacks
     * can arrive after that. Ready gives a 4 dp overlay margin, a 90x52 dp animation, and 20 sp
     * centered and 11 sp text. Not ready gives 16 dp, 140x78 dp, and 24 sp start-aligned and 16 sp
     * text. The casts require `overlayFrame` to sit in a ConstraintLayout and the animation in a
     * RelativeLayout.
     */
    private fun changeContainer(isReady: Boolean) {
        if (mContext.isFinishing || mContext.isDestroyed) {
            return
        }

        if (isReady) {
            binding.roundCornerContainer.visibility = View.VISIBLE
            binding.secondIconImage.visibility = View.VISIBLE
            val layoutParams = binding.overlayFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = DensityUtil.dp2px(4f)
            binding.overlayFrame.layoutParams = layoutParams

            val params = binding.topLottieAnimation.layoutParams as RelativeLayout.LayoutParams
            params.width = DensityUtil.dp2px(90f)
            params.height = DensityUtil.dp2px(52f)
            binding.topLottieAnimation.layoutParams = params
            binding.eighthTitleText.setTextSize(20f)
            binding.eighthTitleText.gravity = Gravity.CENTER
            binding.sixthTitleText.setTextSize(11f)
        } else {
            binding.roundCornerContainer.visibility = View.GONE
            binding.secondIconImage.visibility = View.GONE
            val layoutParams = binding.overlayFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = DensityUtil.dp2px(16f)
            binding.overlayFrame.layoutParams = layoutParams

            val params = binding.topLottieAnimation.layoutParams as RelativeLayout.LayoutParams
            params.width = DensityUtil.dp2px(140f)
            params.height = DensityUtil.dp2px(78f)
            binding.topLottieAnimation.layoutParams = params
            binding.eighthTitleText.setTextSize(24f)
            binding.eighthTitleText.gravity = Gravity.START
            binding.sixthTitleText.setTextSize(16f)
        }
    }

    /**
     * 检查活动是否有每日未读提示
     */
    private fun checkDailyTask() {
        // When tasks are closed, `secondInfoLayout` keeps its current visibility.
        if (!viewModel.isOpenTask()) return
        // While the task manager is enabled, the info row is always shown. Only the hint text
        // depends on the unread count being above zero.
        if (TaskManager.get().isEnable) {
            val unreadCount = TaskManager.get().readUnreadCount
            if (unreadCount > 0) {
                try {
                    binding.dailyTipsText.visibility = View.VISIBLE
                    // The colored range relies on where the count appears in the formatted string.
                    // Left to right, it covers the count's digits from the start: 12 colors
                    // characters 0 to 2. Right to left, only the last character is colored.
                    val spString = SpannableString(DrawableUtil.resourceString(R.string.app_daily_unread_count, unreadCount.toString()))
                    if (DrawableUtil.isRtl()) {
                        spString.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.red_ff4b55)),
                            spString.length - 1,
                            spString.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else {
                        spString.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.red_ff4b55)),
                            0,
                            unreadCount.toString().length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    binding.dailyTipsText.setText(spString)
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                }
            } else {
                binding.dailyTipsText.visibility = View.GONE
            }
            binding.secondInfoLayout.visibility = View.VISIBLE
        } else {
            binding.secondInfoLayout.visibility = View.GONE
        }
    }
    /**
     * Wires the static click handlers. Nickname and avatar both go through
     * `startEditProfileActivity`, which throttles clicks.
     */
    private fun initListener() {
        binding.nicknameText.setOnClickListener { _ ->
            startEditProfileActivity()
        }

        binding.avatarView.setOnClickListener {
            startEditProfileActivity()
        }

        binding.backButton.setOnClickListener {
            // Dismissing the popup destroys it, which in turn finishes the host activity.
            dismiss()
        }

        binding.tenthLayout.setOnClickListener { _ ->
            if (ClickThrottle.isCanClick()) {
                // Request code 100 is the one `onActivityResultHandle` reacts to, so the two must
                // stay equal.
                startActivityForResult(SettingsActivity::class.java, 100)
                AnalyticsManager.getInstance().sendEvent("me_settings_click")
            }
        }

        binding.overlayFrame.setOnClickListener { _ ->
            if (ClickThrottle.isCanClick()) {
                ShopActivity.start(mContext, 3)
            }
        }

        binding.eleventhLayout.setOnClickListener {
            // Sharing is not click-throttled, so every tap opens the share flow and sends the
            // event.
            UpiShareUtils.share(mContext, resources.getString(R.string.common_share_text), null)
            AnalyticsManager.getInstance().sendEvent("me_share_click")
        }

        binding.fourthLayout.setOnClickListener { _ ->
            if (ClickThrottle.isCanClick()) {
                MemberActivity.start(mContext, true, 0, 3)
            }
        }

        /// Fyber 广告配置加载完成
        EventBus2.getDefault().register(this, "token_get_fyber_config_end") {
            // When the ad configuration finishes loading, the ad entry is evaluated again. For
            // code 1001 this can attach a new click listener and start caching.
            checkFyberAd()
        }
    }

    /**
     * Every observer uses `mContext` as its lifecycle owner, so they stay active as long as the
     * host activity, not just the popup.
     */
    override fun initViewObservable() {

        viewModel.getUserAsset().observe(mContext) {
            // Shows the asset value as plain text, using its string form.
            binding.eighthTitleText.text = it.toString()
        }
        viewModel.getUserInfoEntity().observe(mContext) {
            if (it != null) {
                updateUserInfo(it)
            }
        }

        // Only `isVip == 1` counts as VIP. It shows the expiry text and the avatar frame. Any
        // other value hides both, and a null value changes nothing.
        viewModel.getVipLiveData().observe(mContext) {
            if (it != null) {
                if (it.isVip == 1) {
                    binding.seventhTitleText.visibility = View.VISIBLE
                    binding.seventhTitleText.text = viewModel.getVipExpireTime(mContext)
                    binding.avatarView.setAvatarFrameVisible(true, true)
                } else {
                    binding.seventhTitleText.visibility = View.GONE
                    binding.avatarView.setAvatarFrameVisible(false, true)
                }
            }
        }
        shopPayViewModel = VideoChatApp.get().appViewModelProvider.get(ShopPayViewModel::class.java)
        // The emitted list is ignored. Each emission simply re-runs `setupDiscountView`, which
        // registers the listener again under the same key.
        shopPayViewModel?.getDiscountProductList()?.observe(
            mContext
        ) { _ ->
            // 设置优惠时间
            setupDiscountView()
        }
        // After a VIP purchase, the ad entry's edit image, icon and animation are hidden, each
        // only if it is currently visible.
        EventBus2.getDefault()
            .register<PayResultEvent>(
                this,
                PayResultEvent::class.java,
                PayResultEvent::class.java
            ) { event ->
                if (event.isVip) {
                    if (binding.editImage.visibility == View.VISIBLE) {
                        binding.editImage.visibility = View.GONE
                        binding.secondIconImage.visibility = View.GONE
                    }
                    if (binding.thirdLottieAnimation.visibility == View.VISIBLE) {
                        binding.thirdLottieAnimation.visibility = View.GONE
                    }
                }
            }

        // Avatar updates from elsewhere only toggle the frame. The image itself is reloaded
        // through `updateUserInfo`.
        EventBus2.getDefault().register<UpdateAvatarEvent>(this,
            UpdateAvatarEvent::class.java,
            UpdateAvatarEvent::class.java) { event: UpdateAvatarEvent ->
            binding.avatarView.setAvatarFrameVisible(event.isShowFrame)
        }

        // The email-binding success token is registered with an empty handler.
        EventBus2.getDefault().register(this,"token_bind_email_success") {
        }

        // Both daily-task tokens re-run `checkDailyTask`, so the hint follows reads and new tasks
        // while the popup is open.
        EventBus2.getDefault().register(this,"token_remove_daily_tips") {
            checkDailyTask()
        }

        EventBus2.getDefault().register(this,"token_get_daily_success") {
            checkDailyTask()
        }
    }

    private fun setupDiscountView() {
        // The countdown row is shown only while the shared timer is running. Each tick writes the
        // formatted time, and finishing hides the row.
        if (TickTimerManager.get().isStart) {
            binding.firstLinearLayout.visibility = View.VISIBLE
            TickTimerManager.get().registerTickTimer(
                "ProfileActivity",
                object : TickTimerManager.TickTimerListener {
                    override fun onTick(time: Long) {
                        val discountText = CountdownFormatter.getCountTimeFromLong(time)
                        binding.secondTitleText.setText(discountText)
                    }

                    override fun onFinish() {
                        binding.firstLinearLayout.visibility = View.GONE
                    }
                })
        } else {
            binding.firstLinearLayout.visibility = View.GONE
        }
    }

    /**
     * 显示评分弹窗，评分后再显示评价弹窗
     */
    private fun showRateDialog() {
        // Builds an evaluation window and a rating dialog, both at priority 99. Leaving the rating
        // dialog through review or dismissal disables the evaluation window and resumes the window
        // queue. A star rating instead passes its value to the evaluation dialog and shows it.
        val evaluationDialog = EvaluationDialog(pageNode)
        val evaluationWindow = DialogWindow.Builder().priority(99).window(evaluationDialog).setAutoShowNext(true)
            .setCanShow(true).forceShow(true).setWindowName(evaluationDialog.className).build()
        val rateDialog = RateDialog(pageNode)
        rateDialog.setTransparent(true)
        rateDialog.setAnimStyle(2131951891)
        // The dialog width is 82% of the screen width. For example, 1080 px gives 885 px.
        rateDialog.setWidth((ScreenUtils.getScreenWidth() * 0.82).toInt())
        rateDialog.setOnReviewListener {
            WindowManager2.getInstance().disableWindow(evaluationDialog.className)
            WindowManager2.getInstance().continueShow(mContext, mContext.supportFragmentManager)
            // 拉起 Google Play 应用内评价
            val manager = ReviewManagerFactory.create(mContext)
            // The in-app review request runs asynchronously. The flow is launched only when the
            // request succeeds, and both failure and completion are ignored.
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    val flow = manager.launchReviewFlow(mContext, reviewInfo)
                    flow.addOnCompleteListener { }
                }
            }
        }
        rateDialog.setOnDismissListener {
            WindowManager2.getInstance().disableWindow(evaluationDialog.className)
            WindowManager2.getInstance().continueShow(mContext, mContext.supportFragmentManager)
        }
        rateDialog.setOnEvaluationShowListener { rateNum ->
            evaluationDialog.setRateNum(rateNum)
            WindowManager2.getInstance().showTarget(mContext, mContext.supportFragmentManager, evaluationWindow)
        }
        val rateWindow = DialogWindow.Builder().priority(99).window(rateDialog).setAutoShowNext(false)
            .setCanShow(true).forceShow(true).setWindowName(rateDialog.className).build()
        // The rating window is shown first. The evaluation window is then added to the queue so
        // `showTarget` and `continueShow` can find it by name.
        WindowManager2.getInstance().showWindow(mContext, mContext.supportFragmentManager, rateWindow)
        WindowManager2.getInstance().addWindow(evaluationWindow)
    }

    private fun initBanner() {
        // Reads the banner list for placement 3, the same value `funBannerClose` uses for its
        // saved close status.
        val bannerDataList = BannerDataManager.getInstance().getBannerData(3)
        if (bannerDataList.size > 0) {
            binding.firstLayout.visibility = View.VISIBLE
            // Applied right after showing the layout, so a saved close hides the banner again
            // before the adapter is set.
            funBannerClose()
            // 切换下一个 Banner
            binding.bannerView.isAutoLoop(bannerDataList.size > 1)
            val bannerAdapter = CommonBannerAdapter(mContext, bannerDataList)
            // Logging and the deep link share one try block, so an exception while building the
            // event also skips navigation.
            bannerAdapter.setOnBannerListener { it, _ ->
                if (ClickThrottle.isCanClick()) {
                    try {
                        val json = JSONObject()
                        json.put("banner_id", it.id.toString())
                        json.put("from", it.location.toString())
                        json.put("h5_url", it.jumpLink)
                        AnalyticsManager.getInstance().sendEvent("banner_click", json)
                        DeepLinkHandler.get().handleMessage(mContext, it.jumpLink, it.title)
                    } catch (e: Exception) {
                        LogUtil.e(AnalyticsManager.TAG, e)
                    }
                }
            }
            binding.bannerView.setIndicator(binding.bannerIndicator, false)
            binding.bannerView.setAdapter(bannerAdapter)

            // The show event lists every banner id and uses the first item's location as the
            // source.
            try {
                val bannerIds = ArrayList<String>()
                for (index in 0 until bannerDataList.size) {
                    bannerIds.add(bannerDataList[index].id.toString())
                }
                val json = JSONObject()
                json.put("banner_id_list", bannerIds)
                json.put("from", bannerDataList[0].location)
                AnalyticsManager.getInstance().sendEvent("banner_show", json)
            } catch (e: Exception) {
                LogUtil.e(AnalyticsManager.TAG, e)
            }

            try {
                // With a banner present, the share row loses its top margin and the VIP block
                // gains a 20 dp bottom margin.
                val layoutParam = binding.eleventhLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParam.topMargin = 0
                binding.eleventhLayout.layoutParams = layoutParam

                val fourthParams = binding.fourthLayout.layoutParams as ConstraintLayout.LayoutParams
                fourthParams.bottomMargin = DensityUtil.dp2px(20f)
                binding.fourthLayout.layoutParams = fourthParams
            } catch (ex: Exception) {
                LogUtil.e(ex)
            }
        } else {
            // 如果没有数据，那就把view撑开
            binding.twelfthLayout.post {
                // With no banners, `twelfthLayout` is stretched to the scroll container's height.
                // The work is posted so measurement has happened. If the height is still 0, a
                // layout listener waits for the first positive height and then removes itself.
                try {

                    val params =
                        binding.twelfthLayout.layoutParams as LinearLayout.LayoutParams
                    val scrollHeight = binding.scrollContainer.measuredHeight
                    if (scrollHeight > 0) {
                        params.height = scrollHeight
                        binding.twelfthLayout.layoutParams = params
                    } else {
                        binding.scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val currentHeight = binding.scrollContainer.measuredHeight
                                if (currentHeight > 0) {
                                    binding.scrollContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    params.height = currentHeight
                                    binding.twelfthLayout.layoutParams = params
                                }
                            }
                        })
                    }
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                }
            }
            //隐藏banner
            binding.firstLayout.visibility = View.GONE
        }

    }


    /**
     * The close icon appears whenever the config value is non-zero. A saved close for "3" hides
     * the banner. Tapping the icon saves that status, hides the banner and logs the close.
     */
    private fun funBannerClose() {
        if (viewModel.getUserConfig().checkBannerCloseStatus != 0) binding.eighthImage.visibility = View.VISIBLE
        else binding.eighthImage.visibility = View.GONE
        val b = viewModel.getBannerCloseStatus("3")
        if (b) binding.firstLayout.visibility = View.GONE
        binding.eighthImage.setOnClickListener { _: View? ->
            val map: MutableMap<String, Boolean> = HashMap()
            map["3"] = true
            viewModel.saveBannerCloseStatus(map)
            binding.firstLayout.visibility = View.GONE

            // 埋点banner关闭
            try {
                val params = JSONObject()
                params.put("from", 3)
                AnalyticsManager.getInstance()
                    .sendEvent("banner_close_click", params)
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Builds the Intent from `mContext` and adds the page node, so the target can read where it
     * was opened from.
     */
    private fun startActivity(context: FragmentActivity, cls: Class<*>) {
        val intent = Intent(mContext, cls)
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode)
        mContext.startActivity(intent)
    }

    /**
     * The result is delivered to the host activity, not to this popup, which is why the host
     * forwards it to `onActivityResultHandle`.
     */
    private fun startActivityForResult(cls: Class<*>, requestCode: Int) {
        val intent = Intent(mContext, cls)
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode)
        mContext.startActivityForResult(intent, requestCode)
    }

    /**
     * The container reads the fragment class name from "fragment", and optional arguments from
     * "bundle", which is only added when non-null.
     */
    private fun startContainerActivity(fragment: String, bundle: Bundle? = null) {
        val intent = Intent(mContext, CommonContainerActivity::class.java)
        intent.putExtra("fragment", fragment)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode)
        mContext.startActivity(intent)
    }

    /**
     * Throttled so that fast taps on the nickname or avatar open one edit page and send one event.
     */
    private fun startEditProfileActivity() {
        if (ClickThrottle.isCanClick()) {
            startActivity(mContext, EditProfileActivity::class.java)
            AnalyticsManager.getInstance().sendEvent("me_profile_edit_click")
        }
    }

    /**
     * 更新朋友圈入口显示
     */
    private fun updateMomentsView() {
        // Visibility comes from the view model, and the show event is logged only when the entry
        // is visible.
        if (viewModel.isShowMoments()) {
            binding.secondLayout.visibility = View.VISIBLE
            try {
                val json = JSONObject()
                json.put("from", 1)
                AnalyticsManager.getInstance().sendEvent("moments_entrance_show", json)
            } catch (e: Exception) {
                LogUtil.e(AnalyticsManager.TAG, e)
            }
        } else {
            binding.secondLayout.visibility = View.GONE
        }
    }

    private fun updateUserInfo(userInfo: UserInfoEntity) {
        // The avatar falls back to the default image while loading and on error, and is cropped to
        // a circle.
        ImageLoader.with(this).load(userInfo.avatar)
            .placeholder(R.mipmap.common_default_avatar_app)
            .error(R.mipmap.common_default_avatar_app)
            .transform(CircleCropTransform())
            .into(binding.avatarView.avatarView)

        binding.nicknameText.text = userInfo.name
        binding.thirteenthTitleText.text = AgeUtil.getAge(userInfo.birthday)
        binding.sixteenthTitleText.text = userInfo.uid.toString()
        // A gender of 0 gets the male icon. Every other value gets the female icon.
        DrawableUtil.setDrawableStart(
            binding.thirteenthTitleText,
            if (userInfo.gender == 0) R.mipmap.common_ic_male else R.mipmap.common_ic_female
        )

        // Re-attached on each update, so the copied id is always the latest one. The clip label is
        // empty.
        binding.fifthImage.setOnClickListener {
            val clipData = ClipData.newPlainText("", userInfo.uid.toString())
            val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(clipData)
            ToastUtil.showShort(resources.getString(R.string.common_copy_id))
        }

        // The bio is shown only when something remains after trimming characters at or below a
        // space. For example, "  " hides it, while "hi " shows the untrimmed text.
        if (!TextUtils.isEmpty(userInfo.introduce?.trim { it <= ' ' }?.toString())) {
            binding.fourteenthTitleText.text = userInfo.introduce
            binding.fourteenthTitleText.visibility = View.VISIBLE
        } else {
            binding.fourteenthTitleText.visibility = View.GONE
        }

        // 绑定邮箱
        if (viewModel.getUserConfig().isShowBindingEmail) {
            binding.eighthLayout.visibility = View.VISIBLE
            val bindEmailGoldAward = viewModel.getUserConfig().bingingEmailGoldAward
            if (TextUtils.isEmpty(userInfo.bindEmail)) {
                binding.titleText.visibility = View.GONE
                if (bindEmailGoldAward > 0) {
                    binding.secondLinearLayout.visibility = View.VISIBLE
                    binding.topImage.visibility = View.GONE
                    binding.eleventhTitleText.text = bindEmailGoldAward.toString()
                } else {
                    binding.secondLinearLayout.visibility = View.GONE
                    binding.topImage.visibility = View.VISIBLE
                }
                binding.eighthLayout.setOnClickListener {
                    EmailLoginActivity.start(
                        mContext,
                        true,
                        false
                    )
                }
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.topImage.visibility = View.GONE
                binding.secondLinearLayout.visibility = View.GONE
                binding.sixthImage.visibility = View.GONE
                binding.titleText.text = userInfo.bindEmail
                binding.eighthLayout.setOnClickListener(null)
            }
        } else {
            binding.eighthLayout.visibility = View.GONE
        }
    }


}
