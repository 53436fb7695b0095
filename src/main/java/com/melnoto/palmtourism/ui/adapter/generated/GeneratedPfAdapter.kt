/*
 * Lists rating rows for GeneratedPlItem entries and records the user's grades in jsonArray, one
 * object per objectId holding objectId, name and grade. Binding reads the stored grade back, so a
 * row scrolled away and back shows what was chosen. Changing a bar replaces that item's entry.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.GeneratedPlItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class GeneratedPfAdapter(val list: ArrayList<GeneratedPlItem>) : BaseAdapter() {
    var jsonArray = JsonArray();
    var type=0;
    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position];
        holder.itemView.findViewById<TextView>(R.id.name).text=mode.name+":"
        val bar = holder.itemView.findViewById<ScaleRatingBar>(R.id.rating)
        // The listener is removed before the rating is set, so neither the restored value nor a
        // listener left from this holder's previous row writes into jsonArray.
        bar.onRatingChangeListener = null
        // Items with no stored entry show 0.
        var grade = 0f
        for (e in jsonArray) {
            if (e.asJsonObject["objectId"].asString.equals(mode.objectId)) grade = e.asJsonObject["grade"].asFloat
        }
        bar.rating = grade
        bar.onRatingChangeListener = BaseRatingBar.OnRatingChangeListener { ratingBar, rating, fromUser ->
            add(mode,rating);
        }
    }

    @Synchronized
    private fun add(mode: GeneratedPlItem, rating: Float) {
        // At most one old entry is removed before the new one is appended. So rating A 3, then B
        // 4, then A 5 leaves B 4 followed by A 5.
        for (i in 0 until jsonArray.size()) {
            if (jsonArray.get(i).asJsonObject["objectId"].asString.equals(mode.objectId)) {
                jsonArray.remove(jsonArray.get(i));
                break;
            }
        }
        val item=JsonObject();
        item.addProperty("objectId",mode.objectId)
        item.addProperty("name",mode.name)
        item.addProperty("grade", rating);
        jsonArray.add(item);

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.generated_pf_layout, parent, false);
        return CustomVhoder(view);
    }
}
