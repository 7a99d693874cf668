package com.quarovex.live.module.friend

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.quarovex.live.R
import com.quarovex.live.data.source.local.LocalDataSourceImpl
import com.quarovex.live.utils.KotlinExt

/**
 * Tells one close-friend privilege: its icon, its name and the intimacy that unlocks it. Indexes
 * 0 to 3 are the badge, the chat skin, the rear camera and the vehicle, as in the user config.
 */
@SuppressLint("ViewConstructor")
class CloseFriendCenterPop(val mContext: FragmentActivity, private val index: Int) : CenterPopupView(mContext) {

    companion object {
        private val ICONS = intArrayOf(R.drawable.close_friend_square_pink, R.drawable.close_friend_aerocar_pink,
                R.drawable.close_friend_villa_pink, R.drawable.close_friend_royal_pink)
        private val NAMES = intArrayOf(R.string.close_friend_pop_cp, R.string.close_friend_pop_cp1,
                R.string.close_friend_pop_cp2, R.string.close_friend_pop_cp3)

        @JvmStatic
        fun show(mContext: FragmentActivity, index: Int) {
            XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .asCustom(CloseFriendCenterPop(mContext, index))
                    .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.close_friend_pop_tips_layout

    override fun onCreate() {
        super.onCreate()
        // The same order as the user config's thresholds, so index picks the privilege's own one.
        val privilege = LocalDataSourceImpl.getInstance().privilege[index]
        requireViewById<ImageView>(R.id.tips_icon).setImageResource(ICONS[index])
        requireViewById<TextView>(R.id.tips_title).setText(NAMES[index])
        requireViewById<TextView>(R.id.tips_value).text =
                String.format(KotlinExt.formatString(mContext, R.string.close_friend_privilege_unlock), privilege)
        requireViewById<TextView>(R.id.tips_ok).setOnClickListener { dismiss() }
    }
}
