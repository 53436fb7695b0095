/*
 * Shows one leisure item's detail. The id comes from the intent extra or a deep-link URI, resh
 * fetches the item through HttpManager, and bindData turns it into typed rows for
 * LersureDetailAdapter. addSort keeps the rows ordered by LersuerDetaillType ordinal, whatever
 * order they are added in. The loading dialog is shared through ViewControl and is cancelled when
 * the response arrives.
 */
package com.melnoto.palmtourism.ui.activity.leisure

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.mode.type.LersuerDetaillTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.leisure.LersureDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

class LeiSureDetailActivity :PtBaseActivity(){
    var objectId:String? = null
    private var adapter: LersureDetailAdapter?= null
    override fun bindLayout(): Int {
        return R.layout.activity_leisuredetail
    }

    override fun initData() {
        objectId = intent.getStringExtra("id")
        title_content.text = "休闲娱乐"
        findViewById<ImageView>(R.id.back).visibility = View.GONE
        var uri = intent.data;
        // An id query parameter on the launching URI takes precedence over the id extra.
        if(uri?.getQueryParameter("id") != null)objectId =  uri?.getQueryParameter("id")
        resh()
    }

    override fun resh() {
        ViewControl.loadingDialog?.cancel() // 如果没有销毁则消毁
        ViewControl.loadingDialog(this)// 创建一个新的
        // This throws if neither the extra nor the URI supplied an id.
        HttpManager.leisuredetail(objectId!!){
            bindData(it)
            findViewById<TextView>(R.id.bar_title).text = it.name
            title_content.text = it.name
            ViewControl.loadingDialog?.cancel() // 销毁
        }
    }
    fun bindData(foodsMode:FoodsMode) {
        var list =ArrayList<LersuerDetaillTypeMode>()
        var mode = LersuerDetaillTypeMode()
        mode.type = LersureDetailAdapter.LersuerDetaillType.BANNER
        mode.mode = foodsMode
        addSort(list,mode)
        // Each call builds a new list and adapter, so a refresh replaces the previous rows.
        adapter = LersureDetailAdapter(list)
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = LinearLayoutManager(this)
        // The nearby row is added only when nearRelaxationList is present. The adapter already
        // holds this list, so notifying it is enough to show the new row.
        if(foodsMode.nearRelaxationList != null){
            mode = LersuerDetaillTypeMode()
            mode.type = LersureDetailAdapter.LersuerDetaillType.NEARFOOD
            mode.mode = foodsMode.nearRelaxationList
            addSort(list,mode)
            adapter?.notifyDataSetChanged()
        }


        // 首次滚动时回到顶部，并解除监听
        findViewById<RecyclerView>(R.id.recy_list).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            // Runs once: the first scroll event posts a scroll back to position 0, then
            // unregisters this listener.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                //这个用来区分如果在还没有绘制完成的时候调用当前方法 会抛出异常
                findViewById<RecyclerView>(R.id.recy_list).post {  findViewById<RecyclerView>(R.id.recy_list).smoothScrollToPosition(0) }
                // 解绑本监听对象
                findViewById<RecyclerView>(R.id.recy_list).removeOnScrollListener(this)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * Inserts mode and re-sorts by type ordinal. If a row of the same type has a null mode, mode
     * is dropped. If both modes are lists, the old row is replaced. Example: [BANNER] plus a
     * NEARFOOD row gives [BANNER, NEARFOOD] when BANNER's ordinal is lower.
     */
    fun addSort(list: ArrayList<LersuerDetaillTypeMode>, mode: LersuerDetaillTypeMode){
        for (i in 0 until list.size){
            var indexMode = list[i];
            if(indexMode.type == mode.type){
                if(indexMode.mode == null){
                    return
                } else if(indexMode.mode is List<*> && mode.mode is List<*>){
                    list.removeAt(i)
                    break
                }
            }
        }
        //按照类型排序
        val sort = Comparator<LersuerDetaillTypeMode>{ a, b ->
            a.type!!.ordinal.compareTo(b.type!!.ordinal);
        }
        list.add(mode);
        list.sortWith(sort)
    }
}
