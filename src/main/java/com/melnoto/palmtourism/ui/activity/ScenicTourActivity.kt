/*
 * Shows a paged list of scenic spots that can be filtered by category and re-sorted. Pages come
 * from HttpManager.jqdl using page, categoryPath and key, and each response is wrapped and
 * appended to the shared list the adapter displays. Pull-to-refresh and both filter menus go
 * through resh(), which empties the list and reloads from page 0. Scrolling to the end calls
 * loadMore() for the next page. recy_list.isSelected and reqGen together block overlapping loads
 * and discard responses that arrive after a reset.
 */
package com.melnoto.palmtourism.ui.activity

import android.view.View
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.type.ScenicTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.adapter.attartions.ScenicListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_scenic.*
import module.ui.dropmenu.FilterClickListener

//景区导览
class ScenicTourActivity : PtBaseActivity(), View.OnClickListener {


    /**
     * No view ids are matched, so a click routed here does nothing beyond the non-null assertion
     * on v.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
        }
    }

    override fun bindLayout(): Int = R.layout.activity_scenic


    private var adapter: ScenicListAdapter? = null
    var page: Int = 0
    private var list = ArrayList<ScenicTypeMode>()
    var key = "distance_first"
    var categoryPath = ""
    /**
     * Bumped by each reset; a response is applied only if this still matches the value captured
     * when its request was sent.
     */
    private var reqGen = 0

    override fun initData() {
        title.visibility = View.GONE
        back.setOnClickListener { finish() }
        ViewControl.loadingDialog(activity)
        //列表刷新
        resh.setOnRefreshListener { resh() }

        // Runs before the filter menus load, so the first page uses the default key and an empty
        // category.
        loadData()
        view_top.setBackgroundResource(android.R.color.white)
        back?.setImageResource(R.drawable.back)
        //设置筛选菜单数据
        initLeftFilterData()
        //设置筛选数据
        initRightFilterData()
    }

    /**
     * 刷新列表
     * */
    override fun resh() {
        page = 0
        // Example: a request sent with reqGen 3 is followed by a refresh that sets 4, so the late
        // response is dropped instead of being appended to the emptied list.
        reqGen++
        list.clear()
        // Clears the in-flight flag so the reload starts even while an older request is
        // unanswered.
        recy_list.isSelected = false
        loadMore()
    }

    //景区列表数据
    fun loadData() {
        setListData()
        loadMore()
        // The response has not arrived yet at this point; the callback stops the refresh indicator
        // again.
        resh.isRefreshing = false
    }

    /**
     * 热门推荐
     * */
    private fun initRightFilterData() {
        HttpManager.hotesort {
            btn_right_filter.setTitle(it[0].filterName)
            btn_right_filter.setItemClickListener(object : FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                    key = data.key
                    page = 0
                    // resh() resets page and reqGen itself and reloads with the new key.
                    resh()
                }
            }).setDatas(it)
        }
    }

    private fun initLeftFilterData() {
        HttpManager.attractiontype {
            btn_left_filter.setItemClickListener(object : FilterClickListener<FilterMode> {
                override fun onItemSelected(data: FilterMode) {
                    categoryPath = data.code
                    page = 0
                    recy_list.scrollToPosition(0)
                    resh()
                }
            }).setDatas(it)
        }
    }


    //景点列表数据
    private fun loadMore() {
        //判断当前页面是否已经被销毁
        if (isDestroyed) return
        //isSelected 标记请求进行中
        if (recy_list.isSelected) return
        recy_list.isSelected = true
        val gen = reqGen
        HttpManager.jqdl(page, categoryPath, key) {
            if (gen != reqGen) return@jqdl
            for (data in it.items) {
                var st = ScenicTypeMode()
                st.type = ScenicListAdapter.HomeTypes.LIST
                st.mode = data
                list.add(st)
            }
            // The adapter holds the same list object, so notifying redraws every appended row.
            if (adapter != null) {
                adapter?.list = list
                adapter?.notifyDataSetChanged()
            } else {
                setListData()
            }
            // An empty page leaves the flag set, so scroll-triggered loads stop until resh()
            // clears it.
            if (it.items.isNotEmpty()) {
                recy_list.isSelected = false
            }
            page += 1
            ViewControl.getLoadingDialog()?.cancel()
            resh.isRefreshing = false
        }
    }

    //设置景区列表数据
    fun setListData() {
        adapter = ScenicListAdapter(list)
        val linear = CustomLinearLayoutManager(this)
        recy_list.adapter = adapter
        recy_list.layoutManager = linear
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {

                // Every row opens the same fixed page, whatever position was tapped.
                AnkoInternals.internalStartActivity(
                    this@ScenicTourActivity,
                    WebActivity::class.java,
                    arrayOf("url" to "https://h5.app.example/GdPic/jieziguzhen.html")
                )
            }
        })

        // Hooks reaching the end of the list to fetch the next page.
        ViewControl.loadMore(activity, recy_list, adapter!!) {
            loadMore()
        }
    }

    override fun onPause() {
        // STOP is posted with 1 on both pause and stop; onDestroy posts 0 and then removes the
        // event.
        WjEventBus.getInit().post(EventCodes.STOP, 1)
        super.onPause()
    }

    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP, 1)
        super.onStop()
    }

    override fun onDestroy() {
        WjEventBus.getInit().post(EventCodes.STOP, 0)
        WjEventBus.getInit().remove(EventCodes.STOP)
        super.onDestroy()

    }
}
