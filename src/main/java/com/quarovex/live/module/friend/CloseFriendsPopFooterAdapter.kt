package com.quarovex.live.module.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.live.R
import com.quarovex.live.data.im.IMUserFactory
import com.quarovex.live.module.chat.IMChatActivity
import com.quarovex.live.ui.base.adapter.BaseRecyclerAdapter
import com.quarovex.live.utils.sendKtEvent

/**
 * The ways to gain intimacy with otherInfo, one row each: icon, label, the gain and today's
 * progress. With showHeader the rows lead on: their go button opens the chat with the friend,
 * where each way is done (the pop inside a call asks for no such way out). from tags the event.
 */
class CloseFriendsPopFooterAdapter(
        val mContext: Context,
        private val otherInfo: CloseFriend,
        private val showHeader: Boolean,
        private val from: Int
) : BaseRecyclerAdapter<CloseFriendVBRBean<Int, String, Pair<String, String>>, RecyclerView.ViewHolder>() {

    inner class FootViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.requireViewById(R.id.foot_icon)
        private val label: TextView = view.requireViewById(R.id.foot_label)
        private val incr: TextView = view.requireViewById(R.id.foot_incr)
        private val progress: TextView = view.requireViewById(R.id.foot_progress)
        private val go: TextView = view.requireViewById(R.id.foot_go)

        fun bind(item: CloseFriendVBRBean<Int, String, Pair<String, String>>) {
            icon.setImageResource(item.v)
            label.text = item.b
            incr.text = "+${item.r.first}"
            progress.text = item.r.second
            go.isVisible = showHeader
        }

        init {
            go.setOnClickListener {
                sendKtEvent("close_friend_pop_go_click", "from" to from, "position" to adapterPosition,
                        "to_uid" to otherInfo.uid.toString())
                IMChatActivity.start(mContext, otherInfo.uid, IMUserFactory.createIMUser(otherInfo), 0, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FootViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.close_friend_pop_item_foot_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FootViewHolder).bind(getItem(position))
    }
}
