/*
 * Registers view type 1 with the live-chat adapter and supplies the live_item_chat_notify row
 * layout for it.
 */
package com.yb.ballworld.score.ui.detail.adapter.chat

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.yb.ballworld.baselib.data.live.ChatMsgBody
import com.yb.ballworld.score.R

class NotifyProvider : BaseItemProvider<ChatMsgBody, BaseViewHolder>() {
    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.live_item_chat_notify
    }

    override fun convert(holder: BaseViewHolder?, data: ChatMsgBody, position: Int) {
        val tvNotify = holder?.getView<TextView>(R.id.tvNotify)
    }
}
