/*
 * Shows a paged list of scenic-area visitor traffic under a banner row. initData sets the title
 * and requests the banner data. Its callback merges the banner into list through addSort, shows
 * the push time, creates or refreshes the adapter in bindData, and only then calls resh for the
 * first page. resh appends LIST rows to the same list on each page and marks the adapter finished
 * on the last page or an empty result.
 */
package com.melnoto.palmtourism.ui.activity.attractions

import android.view.View
import android.widget.TextView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionTrafficAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionTypeAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.NotData
import kotlinx.android.synthetic.main.activity_attractionstraffic.*

/**
 *景区客流单        类
 */
class AttractionsTrafficActivity : PtBaseActivity() {
    // Set once in bindData; resh uses it with !!, so bindData must run before the first resh.
    private var adapter:AttractionTrafficAdapter?=null
    // The adapter is built over this instance, so rows added here show up after a notify call.
    var list=ArrayList<AttartionsTypeMode>()
    /**
     * 加载页面
     */
    override fun bindLayout(): Int = R.layout.activity_attractionstraffic
    /**
     * 上一次加载是否已完成
     */
    private var isLoadFinsh=true
    /**
     * 第几页
     * 默认第一页
     */
    private var page=0
    /**
     * 绑定数据
     */
    override fun initData() {
        title_content.text="景区客流"
        reshData()
    }
    /**
     * 刷新首页数据
     */
    private fun reshData(){
        HttpManager.jqllph {
            var mode=AttartionsTypeMode().apply {
                this.type=AttractionTypeAdapter.HomeTypes.BANNER
                this.mode=it.list
            }
            // If a BANNER row already exists, only its mode is replaced, so repeated refreshes
            // keep a single banner row.
            list.addSort(mode)
            findViewById<TextView>(R.id.time).text=it.pushtime
            bindData()
            resh()
        }
    }
    /**
     * 当前页面上拉刷新数据
     */
    override fun resh() {
        /**
         * 如果正在加载数据，放弃此次刷新
         */
        if(!isLoadFinsh)return
        /**
         * 如果适配器不为空 并且是最后一页退出
         */
        if (adapter!=null&&adapter!!.isFinsh)return
        /**
         * 加载数据中...
         */
        isLoadFinsh=false
        if (!isLoadFirst()){
            ViewControl.waitingingDialog(activity)
        }
        HttpManager.jqczlList(page, {
            if (it.items!=null&&it.items!!.isNotEmpty()){
                // The load-more listener is attached only when page 0 loads, so it is registered
                // once; it calls resh again only while more pages remain.
                if(page==0){
                    ViewControl.loadMore(activity,recy_list, adapter!!){
                        if (!adapter!!.isFinsh) resh()
                    }
                }
                for (item in it.items!!){
                    var data=AttartionsTypeMode().apply {
                        this.type=AttractionTypeAdapter.HomeTypes.LIST
                        this.mode=item
                    }
                    list.add(data)
                }
                // The new rows were appended at the end, so only that range is reported as inserted.
                adapter!!.notifyItemRangeInserted(list.size-it.items!!.size,it.items!!.size)
                // For example, with pageCount 3, page 0 gives 1>=3 (more to load) and page 2 gives
                // 3>=3 (finished); a pageCount of 0 also ends paging.
                adapter!!.isFinsh=it.page + 1 >= it.pageCount || it.pageCount ==0
                page++
            }else{
                adapter!!.isFinsh=true
            }
            // If the banner is the adapter's only row, fewer than 2 rows means no traffic rows, so
            // the empty view is shown.
            if (adapter!!.list.size<2){
                findViewById<NotData>(R.id.noData).visibility=View.VISIBLE
            }else{
                findViewById<NotData>(R.id.noData).visibility=View.GONE
            }
        },{
            // Clearing isLoadFinsh here lets the next resh run; without it, paging would stop
            // after one request.
            recy_list.isSelected=false
            isLoadFinsh=true
            ViewControl.witeDialog?.cancel()
        })
    }
    /**
     * 绑定数据
     */
    private fun bindData(){
        var adapter=this.adapter
        if (adapter==null){
            this.adapter= AttractionTrafficAdapter(list)
            recy_list.adapter=this.adapter
            recy_list.layoutManager= CustomLinearLayoutManager(activity)
        }else{
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 添加到排序列表
     * mode 要添加的对象
     */
    fun ArrayList<AttartionsTypeMode>.addSort(mode : AttartionsTypeMode){
        // A linear scan finds the first row with the same type; if one matches, nothing is added.
        val size=this.size
        for(i in 0 until size){
            val mat=this[i]
            if(mat.type == mode.type){
                if(mode.mode !=null) mat.mode= mode.mode
                return
            }
        }
        // Otherwise the row is appended and the list is sorted by HomeTypes ordinal; every row
        // needs a non-null type or the !! throws.
        val sort : Comparator<AttartionsTypeMode> = Comparator { o1, o2 -> o1.type!!.ordinal.compareTo(o2.type!!.ordinal) }
        this.add(mode)
        this.sortWith(sort)
    }
}
