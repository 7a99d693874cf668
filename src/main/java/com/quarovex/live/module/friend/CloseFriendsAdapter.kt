/*
 * Binds CloseFriend items to rows and sends clicks on the avatar, the intimacy view, the call view
 * and the row itself to one shared item click listener. It passes the clicked view so the receiver
 * can branch on its id. Two adapter-level settings, showVideoCall and privilegeList, are read only
 * when a row is bound. Changing them affects only rows bound after the change.
 */
package com.quarovex.live.module.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.live.databinding.CloseFriendsItemBinding
import com.quarovex.live.ui.base.adapter.BaseRecyclerAdapter
import com.quarovex.live.utils.load
import unnamed.CountryUtils

class CloseFriendsAdapter(val mContext: Context) :
    BaseRecyclerAdapter<CloseFriend, RecyclerView.ViewHolder>() {

    /**
     * Starts false, so the call view is hidden until this is set and the rows are bound again.
     */
    var showVideoCall = false
    /**
     * Passed on every bind to the intimacy display; it is filled only through setPrivilege.
     */
    var privilegeList = ArrayList<Int>()

    inner class UViewHolder(val bind: CloseFriendsItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        fun bind(resp: CloseFriend) {
            bind.d.load(resp.avatar)
            bind.i.text = resp.name
            // Gender 1 picks one icon and any other value, including unknown, picks the other.
            bind.f.setImageResource(if (resp.gender == 1) 2131231872 else 2131232007)
            // A null country becomes an empty string before the name and flag lookups.
            val country = resp.country ?: ""
            bind.h.setText(CountryUtils.getCountryNameSafety(mContext, country))
            bind.e.setImageBitmap(CountryUtils.getCountryBitmapSafety(mContext, country))
            // The online indicator is shown only for status 1.
            bind.g.isVisible = resp.onlineStatus == 1

            bind.j.showTightnessValueByAdapter(resp.intimacyValue, privilegeList, false, true)
            bind.c.isVisible = showVideoCall

            // Applies pending bindings at once, so a recycled row shows the new item before it is
            // drawn.
            bind.executePendingBindings()
        }

        // Listeners are set once per holder and read adapterPosition at click time, so they follow
        // the item currently bound.
        init {
            bind.d.setOnClickListener {
                mOnItemClickListener?.also { listener ->
                    listener.onItemClick(
                        bind.d,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            }
            bind.j.setOnClickListener {
                mOnItemClickListener?.also { listener ->
                    listener.onItemClick(
                        bind.j,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            }
            bind.c.setOnClickListener {
                mOnItemClickListener?.also { listener ->
                    listener.onItemClick(
                        bind.c,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            }
            bind.root.setOnClickListener {
                mOnItemClickListener?.also { listener ->
                    listener.onItemClick(
                        bind.root,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CloseFriendsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only UViewHolder.
        val viewHolder = holder as UViewHolder
        viewHolder.bind(getItem(position))
    }

    /**
     * 刷新特权信息
     */
    fun setPrivilege(privilege: List<Int>) {
        // The list is cleared in place, so the adapter keeps the same instance; an empty input
        // leaves it empty. Rows already on screen keep their old display until they are bound
        // again.
        privilegeList.clear()
        if (privilege.isNotEmpty()) {
            privilegeList.addAll(privilege)
        }
    }

}
