/*
 * Drives a live-chat list through a multi-provider adapter that registers a notice provider and a
 * text provider. Click, long-click and retry listeners given to the adapter are forwarded to the
 * text provider. The text provider asks the adapter to redraw a row when it finishes loading an
 * image for it.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat

import android.app.Activity

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.belnevio.sports.ChatClickListener
import com.belnevio.sports.ChatLongClickListener
import com.yb.ballworld.baselib.data.live.ChatMsgBody

import java.util.LinkedList

class LiveChatHolder(data: LinkedList<ChatMsgBody>, var activity: Activity, private val anchorId: String?) :
        MultipleItemRvAdapter<ChatMsgBody, BaseViewHolder>(data) {
    var iLiveChatClickListener: ChatClickListener? = null
    var onRetryListener: OnRetryListener? = null
    /**
     * This must stay above the init block, because Kotlin runs initializers in order. Placed after
     * init, it would reset to null the provider that registerItemProvider created.
     */
    var textProvider: TextProvider? = null
    init {
        finishInitialize()
    }
    /**
     * Every message maps to view type 0, while NotifyProvider declares type 1.
     */
    override fun getViewType(t: ChatMsgBody): Int {
        return 0
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(NotifyProvider())
        if (textProvider == null) {
            textProvider = TextProvider(activity,this.anchorId).also {
                it.setLoadImageListener {
                    t: Int? -> notifyItemChanged(t!!)
                }
            }
        }
        mProviderDelegate.registerProvider(textProvider)
    }
    fun setLongChatClickListener(listener: ChatLongClickListener) {
        textProvider?.itemLongClickListener = listener
    }

    fun setMsgOnRetryListener(onRetryListener: OnRetryListener) {
        this.onRetryListener = onRetryListener
        textProvider?.onRetryListener = onRetryListener
    }
    fun setOnILiveChatClickListener(listener: ChatClickListener) {
        this.iLiveChatClickListener = listener
        textProvider?.chatClickListener = listener
    }

    interface OnRetryListener {
        fun onRetry(item: ChatMsgBody?)
    }

}
