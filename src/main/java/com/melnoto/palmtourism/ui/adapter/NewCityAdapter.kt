/*
 * Shows NewCityItem entries as cards with a thumbnail loaded by ImageLoaderUtils and text fields
 * from the item, and opens WebActivity with the item's target as url and its description as title
 * on tap. Rows come from list, passed to the constructor or set later; getItemCount copies its
 * size into FootAdapter's count before delegating.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewCityItem
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.activitysitem_item_layout.view.*

class NewCityAdapter : FootAdapter {

	constructor() : super()

	// The body runs after the property initializer, so the passed list replaces the empty default
	// and the same instance is kept.
	constructor(list: ArrayList<NewCityItem>) : this() {
		this.list = list
	}

	var list = arrayListOf<NewCityItem>()

	override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return CustomVhoder(inflater!!.inflate(R.layout.activitysitem_item_layout, parent, false))
	}

	override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
		var item = list.get(position)
		ImageLoaderUtils.display(context, holder.itemView.image, item.thumbnail)
		holder.itemView.apply {
			// Both title and name show the description.
			title.text = item.description
			name.text = item.description
			desc.text = item.fromDigest
			time.text = item.createDateText
			// The second image is always hidden in this list.
			image1.visibility = View.GONE
			setOnClickListener {
				this@NewCityAdapter.context!!.startActivity<WebActivity>("url" to item.target, "title" to item.description)
			}
		}
	}

	// count must match list.size before the base class adds its footer row logic.
	override fun getItemCount(): Int {
		count = list.size
		return super.getItemCount()
	}
}
