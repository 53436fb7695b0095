/*
 * Shows four shop rows, each built from shop_item_layout, and every row gets the same image, name
 * and price whatever its position.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.widget.ShopRecommend
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class ShopsAdapter : BaseAdapter() {
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * The ShopRecommend widget in each row must expose non-null img, text and priced views, or the
     * asserts throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        glide!!.load("https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg").into(holder.itemView.findViewById<ShopRecommend>(R.id.shop).img!!)
        holder.itemView.findViewById<ShopRecommend>(R.id.shop).text!!.text = "品牌酒店"
        holder.itemView.findViewById<ShopRecommend>(R.id.shop).priced!!.text = "￥399"


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Every row uses the same layout, so viewType is not read.
        val view = inflater!!.inflate(R.layout.shop_item_layout, parent, false)
        return CustomVhoder(view)
    }

}
