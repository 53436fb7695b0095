/*
 * Adapts BaseQuickAdapter to data binding. getItemView inflates each row through DataBindingUtil
 * and keeps the binding in the root view's tag. convert later reads that binding back through
 * BaseDataBindingViewHolder, sets the item and applies it at once. Layouts that yield no binding
 * fall back to the library's own inflation.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.adapter

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnoto.palmtourism.R

open class BaseDataBindingAdapter<T> : BaseQuickAdapter<T, BaseDataBindingViewHolder> {
    constructor(@LayoutRes layoutResId: Int, data: MutableList<T>?) : super(layoutResId, data)
    constructor(data: MutableList<T>?) : super(data)
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    override fun convert(helper: BaseDataBindingViewHolder, item: T) {
        val binding = helper.binding
        // variable id 1 is the layout's item variable
        binding.setVariable(1, item)
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }


    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        return binding?.let {
            val view = binding.root
            // This tag key must match the one BaseDataBindingViewHolder reads, or its cast of a
            // null tag throws.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        } ?: super.getItemView(layoutResId, parent)
    }
}
