/*
 * Multi-item counterpart of BaseDataBindingAdapter. Each item's MultiItemEntity type selects a
 * layout registered with addItemType. That layout is inflated as a data binding kept in the root
 * view's tag, and convert binds the item into it. Subclasses can also open a page in WebActivity
 * through startToDetail.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.comm.WebActivity

open class BaseMultiDataBindingAdapter<T : MultiItemEntity>(data: MutableList<T>?) : BaseMultiItemQuickAdapter<T, BaseDataBindingViewHolder>(data) {

    /**
     * Pairs types and layoutes by index, so types[i] maps to layoutes[i]. With types [0, 1] and
     * layouts [a, b], type 1 uses b. types must be at least as long as layoutes, or the index
     * lookup throws.
     */
    constructor(data: MutableList<T>?, types: IntArray, layoutes: IntArray) : this(data) {
        layoutes.withIndex().forEach { addItemType(types[it.index], it.value) }
    }

    override fun convert(helper: BaseDataBindingViewHolder, item: T) {
        val binding = helper.binding
        // variable id 1 is the layout's item variable
        binding.setVariable(1, item)
        binding.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        return binding?.let {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        } ?: super.getItemView(layoutResId, parent)
    }

    // Opens the target page in WebActivity
    protected fun startToDetail(target: String, description: String) {
        // Passes the target as the "url" extra and the description as the "title" extra.
        val intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("url",target)
        intent.putExtra("title",description)
        mContext.startActivity(intent)
    }

}
