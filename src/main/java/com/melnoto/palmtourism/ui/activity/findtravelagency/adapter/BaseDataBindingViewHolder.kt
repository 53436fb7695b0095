/*
 * Gives the adapters the data binding that getItemView stored in the row view's tag, read from
 * itemView on every access.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder
import com.melnoto.palmtourism.R

class BaseDataBindingViewHolder(view: View) : BaseViewHolder(view) {

    val binding: ViewDataBinding
        get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

}
