/*
 * Shows a list of ImgAdMode entries. Each row loads the entry's thumbnail through ImageLoaderUtils
 * and shows its name. Taps go to the base adapter's onItemClickListener along with the row
 * position.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class GeneratedFoodAdapter : BaseAdapter {
    var list: ArrayList<ImgAdMode> = ArrayList<ImgAdMode>()

    /**
     * Property initializers and the init block run before either constructor body, so list starts
     * empty and is then replaced when a list is passed in.
     */
    constructor()

    constructor(list: ArrayList<ImgAdMode>) {
        this.list = list
    }


    override fun getItemCount(): Int {
        return list.size;
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Leaves the row unbound when the position lies past the current list, for example when
        // the list has shrunk before the adapter was notified.
        if (position >= list.size) {
            return;
        }
        val mode = list.get(position);
        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.image), mode.thumbnail);
        holder.itemView.findViewById<TextView>(R.id.name).text = mode.name;

        holder.itemView.setOnClickListener {
            onItemClickListener?.click(it, position);
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.generatedfood_item_layout, parent, false);
        return CustomVhoder(view)

    }

    init {
        setHasStableIds(false)
    }

}
