/*
 * Shows a bottom popup that sets out the intimacy between the current user and one other user,
 * built from a CloseFriendDetailRespDto. The static show entry point creates the popup and passes
 * it to XPopup. onCreate then runs initView, which dismisses the popup at once when there is no
 * detail. Otherwise it logs a show event and fills three areas in order: the header, the privilege
 * row, and the list of ways to gain intimacy. The header art and the privilege icons both pick a
 * tier by comparing the intimacy value with four ascending thresholds from the user config. A
 * scroll listener switches between two header variants depending on whether the body is at its
 * top.
 */
package com.quarovex.live.module.friend

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.quarovex.live.R
import com.quarovex.live.app.AppViewModelFactory
import com.quarovex.live.data.source.local.LocalDataSourceImpl
import com.quarovex.live.databinding.CloseFriendPopLayoutBinding
import com.quarovex.live.module.common.mvvm.pop.BaseMvvmBottomPop
import com.quarovex.live.module.deeplink.WebViewActivity
import com.quarovex.live.utils.KotlinExt
import java.util.Locale
import kotlin.math.abs

/**
 * from is sent with the show event and passed to the footer adapter along with showHeader, and
 * showExtras only toggles the title and the shortcut row at the bottom.
 */
@SuppressLint("ViewConstructor")
class CloseFriendPop(
        val mContext: FragmentActivity, val pageNode: String?,
        private val closeFriendDetail: CloseFriendDetailRespDto?,
        private val otherInfo: CloseFriend,
        private val showExtras: Boolean,
        private val showHeader: Boolean,
        private val from: Int
) : BaseMvvmBottomPop<CloseFriendPopLayoutBinding, FriendsViewModel>(mContext, pageNode) {
    companion object {
        @JvmStatic
        fun show(mContext: FragmentActivity, pageNode: String?,
                 closeFriendDetail: CloseFriendDetailRespDto?,
                 otherInfo: CloseFriend,
                 showExtras: Boolean = false,
                 showHeader: Boolean=true,
                 from: Int) {
            // The popup is created here and handed to XPopup, which shows it over a shadowed
            // background with a black navigation bar.
            val dialog = CloseFriendPop(mContext, pageNode, closeFriendDetail,otherInfo, showExtras, showHeader,from)
            XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .navigationBarColor(Color.BLACK)
                    .asCustom(dialog)
                    .show()
        }
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory? = AppViewModelFactory.getInstance(mContext.application)

    override fun onBindViewModel(): Class<FriendsViewModel>? = FriendsViewModel::class.java

    override fun initVariableId(): Int = 4

    override fun getImplLayoutId(): Int = R.layout.close_friend_pop_layout

    override fun onViewReady() {
    }

    override fun onCreate() {
        super.onCreate()
        // initView is where all content gets filled in, since onViewReady is left empty.
        initView()
    }

    /**
     * Whole days from a millisecond span, rounded down by integer division by 86,400,000. For
     * example, 259,200,000 ms gives "3", and 1.9 days gives "1".
     */
    private fun countDay(time: Long): String {
        return (time / (1000 * 60 * 60 * 24)).toString()
    }

    private fun initView() {
        // Every later !! on closeFriendDetail depends on this early return, so this check has to
        // stay ahead of the three init calls.
        if (closeFriendDetail == null) {
            dismiss()
            return
        }

        // The event carries the entry point, the current intimacy value and the other user's uid,
        // all as strings except from.
        KotlinExt.sendKtEvent("close_friend_pop_show", Pair("from", from), Pair("value", closeFriendDetail.intimacyValue.toString()),
                Pair("to_uid", otherInfo.uid.toString()))

        mBinding.friendHeaderPClose.setOnClickListener {
            dismiss()
        }
        mBinding.friendHeaderCClose.setOnClickListener {
            dismiss()
        }

        initHeadView()
        initCenterView()
        initBottomView()
        // Starts the body at its top, so the scroll listener begins in the scrollY == 0 state.
        mBinding.bodyScrollView.fullScroll(View.FOCUS_UP)
        // Swap the header variants depending on whether the content is scrolled to the top
        mBinding.bodyScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                mBinding.friendHeaderC.visibility = View.INVISIBLE
                mBinding.friendHeaderP.visibility = View.VISIBLE
            } else {
                mBinding.friendHeaderC.visibility = View.VISIBLE
                mBinding.friendHeaderP.visibility = View.INVISIBLE
            }
        })
    }

    private fun initHeadView() {
        val config = LocalDataSourceImpl.getInstance().userConfig
        when {
            // Thresholds are read as ascending: with identification 10, chat skin 50, rear camera
            // 100 and vehicle 200, an intimacy of 60 falls in the third range and shows the
            // aerocar art.
            closeFriendDetail!!.intimacyValue in -1..(config.privilegeIdentification - 1) -> {
                mBinding.closeFriendLeft.setImageResource(R.drawable.close_friend_small_couple)
            }
            closeFriendDetail.intimacyValue in (config.privilegeIdentification)..(config.privilegeChatSkin - 1) -> {
                mBinding.closeFriendLeft.setImageResource(R.drawable.close_friend_square_couple)
            }
            closeFriendDetail.intimacyValue in (config.privilegeChatSkin)..(config.privilegeRearCamera - 1) -> {
                mBinding.closeFriendLeft.setImageResource(R.drawable.close_friend_aerocar_couple)
            }
            closeFriendDetail.intimacyValue in (config.privilegeRearCamera)..(config.privilegeVehicle - 1) -> {
                mBinding.closeFriendLeft.setImageResource(R.drawable.close_friend_villa_couple)
            }
            else -> {
                mBinding.closeFriendLeft.setImageResource(R.drawable.close_friend_royal_couple)
            }
        }
        // The left avatar is the logged-in user from local storage and the right one is the other
        // user.
        KotlinExt.load(mBinding.ivMe, LocalDataSourceImpl.getInstance().userInfo.avatar)
        KotlinExt.load(mBinding.ivOthers, otherInfo.avatar)
        mBinding.closeFriendTv.text = closeFriendDetail.intimacyValue.toString()

        // findIndex is the first place the day count appears in the formatted tip. The same digits
        // appearing earlier in the template would move the styling there.
        val str=String.format(KotlinExt.formatString(mContext, R.string.close_friend_pop_tips), countDay(System.currentTimeMillis() - closeFriendDetail.createTime))
        val findIndex=str.indexOf(countDay(System.currentTimeMillis() - closeFriendDetail.createTime))
        // When the count is not found, findIndex is -1 and setSpan throws, so the catch falls back
        // to the same text without styling.
        try {
            val str = String.format(KotlinExt.formatString(mContext, R.string.close_friend_pop_tips), countDay(System.currentTimeMillis() - closeFriendDetail.createTime))
            val spannableString = SpannableString(str)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), findIndex, findIndex + countDay(System.currentTimeMillis() - closeFriendDetail.createTime).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The highlighted day count is set to 16dp, converted to pixels for AbsoluteSizeSpan.
            val absoluteSizeSpan = AbsoluteSizeSpan(KotlinExt.dip2px(mContext, 16f))
            spannableString.setSpan(absoluteSizeSpan, findIndex, findIndex + countDay(System.currentTimeMillis() - closeFriendDetail.createTime).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.closeFriendTips.text = spannableString
        } catch (e: Exception) {
            mBinding.closeFriendTips.text = String.format(KotlinExt.formatString(mContext, R.string.close_friend_pop_tips), countDay(System.currentTimeMillis() - closeFriendDetail.createTime))
        }

        // Opens an in-app web page built from the current user's uid and language taken from the
        // view model, with the close-friend title.
        mBinding.closeFriendHead.setOnClickListener {
            val link = String.format(
                    Locale.ENGLISH,
                    "https://activity.app.example/closefriend?uid=%1\$s&lang=%2\$s",
                    mViewModel.userInfo.uid,
                    mViewModel.userInfo.language
            )
            WebViewActivity.start(mContext, link, mContext.getString(R.string.close_friend_title))
        }

    }

    private fun initCenterView() {
        val userConfig = mViewModel.userConfig
        //判断最高等级特权
        val maxRoleIndex = when {
            closeFriendDetail!!.intimacyValue < userConfig.privilegeIdentification -> {
                0
            }
            closeFriendDetail.intimacyValue in userConfig.privilegeIdentification..userConfig.privilegeChatSkin - 1 -> {
                1
            }
            closeFriendDetail.intimacyValue in userConfig.privilegeChatSkin..userConfig.privilegeRearCamera - 1 -> {
                2
            }
            closeFriendDetail.intimacyValue in userConfig.privilegeRearCamera..userConfig.privilegeVehicle - 1 -> {
                3
            }
            else -> {
                4
            }
        }
        // Each icon turns pink once maxRoleIndex reaches its position, so index 3 lights iv1 to
        // iv3 and leaves iv4 gray.
        KotlinExt.load(mBinding.iv1, if (maxRoleIndex in 1..4) R.drawable.close_friend_square_pink else R.drawable.close_friend_square_gray)
        KotlinExt.load(mBinding.iv2, if (maxRoleIndex in 2..4) R.drawable.close_friend_aerocar_pink else R.drawable.close_friend_aerocar_gray)
        KotlinExt.load(mBinding.iv3, if (maxRoleIndex in 3..4) R.drawable.close_friend_villa_pink else R.drawable.close_friend_villa_gray)
        KotlinExt.load(mBinding.iv4, if (maxRoleIndex == 4) R.drawable.close_friend_royal_pink else R.drawable.close_friend_royal_gray)

        mBinding.cp.text = mContext.getString(R.string.close_friend_pop_cp)
        mBinding.cp1.text = mContext.getString(R.string.close_friend_pop_cp1)
        mBinding.cp2.text = mContext.getString(R.string.close_friend_pop_cp2)
        mBinding.cp3.text = mContext.getString(R.string.close_friend_pop_cp3)

        // Only when all four thresholds equal 9999 do the labels show the literal ">=n" text
        // instead of the numbers.
        if (userConfig.privilegeIdentification == 9999 &&
                userConfig.privilegeChatSkin == 9999 &&
                userConfig.privilegeRearCamera == 9999 &&
                userConfig.privilegeVehicle == 9999) {
            mBinding.cpValue.text = ">=n"
            mBinding.cpValue1.text = ">=n"
            mBinding.cpValue2.text = ">=n"
            mBinding.cpValue3.text = ">=n"
        } else {
            mBinding.cpValue.text = ">=${userConfig.privilegeIdentification}"
            mBinding.cpValue1.text = ">=${userConfig.privilegeChatSkin}"
            mBinding.cpValue2.text = ">=${userConfig.privilegeRearCamera}"
            mBinding.cpValue3.text = ">=${userConfig.privilegeVehicle}"
        }

        // The icons iv1 to iv4 open the detail popup with indices 0 to 3, one below the tier
        // number each icon stands for.
        mBinding.iv1.setOnClickListener {
            CloseFriendCenterPop.show(mContext, 0)
        }
        mBinding.iv2.setOnClickListener {
            CloseFriendCenterPop.show(mContext, 1)
        }
        mBinding.iv3.setOnClickListener {
            CloseFriendCenterPop.show(mContext, 2)
        }
        mBinding.iv4.setOnClickListener {
            CloseFriendCenterPop.show(mContext, 3)
        }

    }

    private fun initBottomView() {
        // A positive daily gain gets a leading plus, while zero and negative values show as they
        // are: 7 gives "+7", 0 gives "0" and -5 gives "-5".
        mBinding.todayValue.text = if (closeFriendDetail!!.todayIntimacyValue <= 0) {
            closeFriendDetail.todayIntimacyValue.toString()
        } else {
            "+${abs(closeFriendDetail.todayIntimacyValue)}"
        }

        // The adapter is filled through replace below, after the visibility of the extras is set.
        val adapter = CloseFriendsPopFooterAdapter(mContext, otherInfo,showHeader,from)
        KotlinExt.init(mBinding.ryBottomList, LinearLayoutManager(mContext), adapter)
        if (showExtras) {
            mBinding.title.visibility = View.VISIBLE
            mBinding.goToCloseFriendItem.visibility = View.VISIBLE
        } else {
            mBinding.title.visibility = View.GONE
            mBinding.goToCloseFriendItem.visibility = View.GONE
        }
        // The listener is attached even when the row is hidden, and it only fires while showExtras
        // made the row visible.
        mBinding.goToCloseFriendItem.setOnClickListener {
            CloseFriendsActivity.create(mContext,2)
        }

        // There are three rows: messages, calls and gifts. Each row holds an icon, a condition
        // text and a pair of the gain per action and "(progress/maximum)". For example, a progress
        // of 3 out of 10 shows "(3/10)".
        adapter.replace(
                arrayListOf(
                        CloseFriendVBRBean(
                                R.drawable.ic_close_friend_icon_id1,
                                String.format(KotlinExt.formatString(mContext, R.string.close_friend_pop_id), closeFriendDetail.sendMessageIncrIntimacyCondition),
                                Pair(closeFriendDetail.sendMessageIncrIntimacy.toString(), "(${closeFriendDetail.sendMessageProgressBar}/${closeFriendDetail.sendMessageIncrIntimacyMaximum})")
                        ),
                        CloseFriendVBRBean(
                                R.drawable.ic_close_friend_icon_id2,
                                String.format(KotlinExt.formatString(mContext, R.string.close_friend_pop_call), closeFriendDetail.friendCallIncrIntimacyCondition),
                                Pair(closeFriendDetail.friendCallIncrIntimacy.toString(), "(${closeFriendDetail.friendCallProgressBar}/${closeFriendDetail.friendCallIncrIntimacyMaximum})")
                        ),
                        CloseFriendVBRBean(
                                R.drawable.ic_close_friend_icon_id3,
                                String.format(KotlinExt.formatString(mContext, R.string.close_friend_pop_gift), closeFriendDetail.giftIncrIntimacyCondition),
                                Pair(closeFriendDetail.giftIncrIntimacy.toString(), "(${closeFriendDetail.giftProgressBar}/${closeFriendDetail.giftIncrIntimacyMaximum})")
                        )
                )
        )
    }

    /**
     * Caps the popup at 85% of screen height, so a 2000 px screen gives 1700 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(popActivity) * 0.85).toInt()
    }

}
