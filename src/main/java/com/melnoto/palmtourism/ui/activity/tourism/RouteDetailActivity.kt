/*
 * Shows a route detail screen: it reads the route id from the launching intent or link, fetches
 * the route, and renders it in a RecyclerView as a banner section followed by a section holding
 * the route's url. bindData builds that list through the addSort extension, which keeps entries
 * ordered by section type, and installs RouteDetailAdapter, whose item clicks call scrollToHeader.
 * The adapter's chooseIndex is the state that bindHeader's tabs read and change. The store button
 * sends the id with the name saved from the detail response, so it depends on that response having
 * arrived.
 */
package com.melnoto.palmtourism.ui.activity.tourism

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.LoadWeb
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.RouteDetail
import com.melnoto.palmtourism.data.mode.tourism.RouteDetaillTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.tourism.RouteDetailAdapter
import com.melnoto.palmtourism.ui.adapter.tourism.RouteDetailAdapter.RouteDetaillType
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.wj.eventbus.WjEventBus
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_detail_container.*

class RouteDetailActivity : PtBaseActivity(), View.OnClickListener {

    private var adapter: RouteDetailAdapter? = null
    private var objectId:String=""
    // Empty until the detail response arrives; it is then sent with the store request.
    private var name:String=""

    override fun bindLayout(): Int {
        return R.layout.activity_detail_container
    }

    override fun initData() {
        title.visibility = View.GONE
        bar_title.text = "线路详情"
        objectId= intent.getStringExtra("id") ?: ""
        val data=intent.data
        // A link's id query parameter, when present, overrides the intent extra.
        data?.let {
            if (data.getQueryParameter("id")!=null){
                objectId=data.getQueryParameter("id")
            }

        }
        share.setObjectId(objectId)
        back.setOnClickListener { finish() }
        // The callback's flag shows the bar title while the list is scrolled and hides it
        // otherwise.
        ViewControl.recyerViewScroll(recy_list,view_top,back, AbViewUtil.dp2px(activity,50f)){ isScoll->
            bar_title.visibility = if(isScoll) View.VISIBLE else View.GONE
        }
        ViewControl.loadingDialog(activity)
        // The loading dialog opened above is cancelled only in this success callback, after the
        // list is bound.
        HttpManager.routeDetail(objectId){
            name=it.name
            bindData(it)
            ViewControl.loadingDialog?.cancel()
        }
        recy_list.setItemViewCacheSize(5)
        var count=0
        // For the first two onScrolled events the list is snapped back to position 0, posted so it
        // runs after the current scroll pass. The listener then removes itself, so later scrolls
        // are left alone.
        recy_list.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recy_list.post {recy_list.scrollToPosition(0) }
                count++
                if (count>=2){
                    recy_list.removeOnScrollListener(this)
                }
            }
        })
        store.setOnClickListener(this)
    }

    // Builds a two-entry list: a banner entry holding the whole route and a section entry holding
    // its url. Each call installs a new adapter and layout manager.
    fun bindData(routeDetail:RouteDetail){
        val list=ArrayList<RouteDetaillTypeMode>()
        var mode= RouteDetaillTypeMode()
        mode.type=RouteDetaillType.BANNER
        mode.mode=routeDetail
        list.addSort(mode)
        mode= RouteDetaillTypeMode()
        mode.type=RouteDetaillType.TYPE
        mode.mode=routeDetail.url
        list.addSort(mode)

        adapter= RouteDetailAdapter(list)
        recy_list.adapter=adapter
        recy_list.layoutManager= CustomLinearLayoutManager(this)
        adapter?.setOnItemClickListener(object :RecyerViewItemListener{
            override fun click(view: View, position: Int) {
                scrollToHeader()
            }
        })
        adapter!!.notifyDataSetChanged()
    }


    // Tabs line up with the adapter's chooseIndex. The chosen tab is marked selected with a green
    // line and the others get gray. Tapping tab i stores i, scrolls to the top and refreshes the
    // items at positions 2 and 3 so they redraw for the new choice.
    private fun bindHeader(){
        val tab = arrayOf(tab,tab1,tab2,tab3)
        val tab_tv = arrayOf(tab_tv,tab_tv1,tab_tv2,tab_tv3)
        val tab_line = arrayOf(tab_line,tab_line1,tab_line2,tab_line3)
        for (i in 0..tab_tv.size - 1) {
            if (i==adapter!!.chooseIndex){
                tab_tv[i].isSelected = true
                tab_line[i].setBackgroundColor(resources.getColor(R.color.green))
            }else{
                tab_tv[i].isSelected = false
                tab_line[i].setBackgroundColor(resources.getColor(R.color.gray))
            }
            tab[i].setOnClickListener{
                adapter!!.chooseIndex=i
                scrollToHeader()
                adapter!!.notifyItemRangeChanged(2,2)
            }
        }
    }

    // Posted so the jump runs after pending layout. It also resets the top bar to a transparent
    // background, a black back icon and a hidden divider. The null checks cover views that a
    // layout may lack.
    fun scrollToHeader(){
        recy_list.post{
            recy_list.scrollToPosition(0)
            val mLayoutManager = recy_list.layoutManager as LinearLayoutManager
            mLayoutManager.scrollToPositionWithOffset(0, 0)
            view_top.setBackgroundResource(android.R.color.transparent)
            var back=findViewById<ImageView>(R.id.back)
            if(back!=null){
                back.setImageResource(R.drawable.back_black)
            }
            val line1 = view_top.findViewById<View>(R.id.line1)
            if (line1!=null){
                line1.visibility=View.GONE
            }
        }
    }

    // An existing entry of the same type with a null mode blocks the add. When both the old and
    // new modes are lists, the old entry is replaced. Otherwise duplicates of a type are kept.
    // After adding, entries are ordered by type ordinal, so call order does not decide position.
    fun ArrayList<RouteDetaillTypeMode>.addSort(mode:RouteDetaillTypeMode){
        for (i  in 0..size-1){
            val indexMode=this[i]
            if(indexMode.type==mode.type){
                if(indexMode.mode==null){
                    return
                } else if(indexMode.mode is List<*> && mode.mode is List<*>){
                    this.removeAt(i)
                    break
                }
            }
        }
        //type 从小到大排序
        val sort1 = Comparator<RouteDetaillTypeMode> { o1, o2 -> o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal) }
        add(mode)
        sortWith(sort1)
    }

    override fun onClick(v: View?) {
        // Only the store view is handled. On success it shows a toast and marks the button
        // selected.
        if(v!!.id==R.id.store){
            HttpManager.addsc(objectId,name){
                ToastUtil.showTip(this,getString(R.string.storesuccess))
                store.isSelected=true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this event key from the bus when the screen goes away.
        WjEventBus.getInit().remove(LoadWeb.LOADFINSH)
    }

}
