/*
 * Hands the banner view its item holders: each createViewHolder call builds a new
 * CallForIndexViewHolder, and INSTANCE offers one shared creator.
 */
package com.melnoto.palmtourism.ui.adapter

import com.melnoto.palmtourism.ui.viewholder.CallForIndexViewHolder
import com.zhpan.bannerview.holder.HolderCreator
import com.zhpan.bannerview.holder.ViewHolder

class CallForIndexHolderCreator<VH> :
    HolderCreator<CallForIndexViewHolder> where VH : ViewHolder<Any> {
    override fun createViewHolder(): CallForIndexViewHolder {
        return CallForIndexViewHolder()
    }

    companion object {
        val INSTANCE = CallForIndexHolderCreator<ViewHolder<Any>>()
    }
}
