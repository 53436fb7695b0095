/*
 * Gives scenic person entries a child-item click listener whose childItemClick ignores the view,
 * item and position, so clicks have no effect; INSTANCE holds one shared copy.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import com.melnoto.module.easyrecyclerview.OnChildItemClickListener
import com.melnoto.palmtourism.data.mode.index.scenic.IndexScenicPersonBean

class IndexScenicPersonClickListener<T> : OnChildItemClickListener<IndexScenicPersonBean.Data> {
    override fun childItemClick(view: View?, item: IndexScenicPersonBean.Data?, position: Int) {

    }

    companion object {
        val INSTANCE = IndexScenicPersonClickListener<IndexScenicPersonBean.Data>()
    }
}
