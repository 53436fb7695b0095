/*
 * Shows a detail screen for one object as a single RecyclerView whose rows are
 * GeneratedDetailTypeMode entries, kept sorted by their GeneratedType. initData resolves the id
 * and calls resh, which fetches the detail and hands it to bindData. bindData builds the row list,
 * installs the adapter, starts the comment and rating loads and wires up paging. reshList pages
 * the service-list rows: later pages append to them, and a service click restarts from page 0. The
 * network callbacks change the shared adapter.list in place, and each change is followed by an
 * adapter notify.
 */
package com.melnoto.palmtourism.ui.activity.generated

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.GeneratedDetailMode
import com.melnoto.palmtourism.data.mode.type.GeneratedDetailTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.generated.GeneratedDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.ShareDialog
import com.wj.ui.interfaces.RecyerViewItemListener

class GeneratedDetailActivity : PtBaseActivity() {

    /**
     * Holds the row list and the paging flags (isFinsh, isShowMore, isNotData, isResh) that this
     * activity reads and writes.
     */
    private var adapter = GeneratedDetailAdapter()
    /**
     * Comment page sent on every comment request; nothing here changes it, so it stays 0.
     */
    private var commentPage = 0
    /**
     * Stays true until bindData has run once; onResume uses it to skip comment reloads before the
     * first bind.
     */
    private var isFrist = true
    private var objectId = ""
    private var name = ""
    /**
     * Service whose list rows are currently paged; every load-more request uses it.
     */
    private var typeObjectId = ""
    /**
     * Next page of service rows to request; it starts at 1, after the rows that come with the
     * detail, and a service click resets it to 0.
     */
    private var page = 1
    /**
     * True while no service-list request is in flight; reshList clears it before a request and
     * both callbacks set it back, so overlapping load-more calls are dropped.
     */
    private var isFinsh = true

    override fun bindLayout(): Int {
        return R.layout.activity_generateddetail
    }

    override fun initData() {
        title.visibility = View.GONE
        // The extra named id is only a default; a data URI with an id query parameter replaces it,
        // e.g. a URI ending in ?id=abc gives objectId abc.
        objectId = intent.getStringExtra("id") ?: ""
        findViewById<TextView>(R.id.bar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bar_title).setTextColor(
            resources.getColor(R.color.text_color)
        )
        intent.data?.let {
            if (it.getQueryParameter("id") != null) {
                objectId = it.getQueryParameter("id")
            }
        }

        // The share widget needs the resolved id, so this runs after the intent data is read.
        findViewById<ShareDialog>(R.id.share).objectId = objectId
        // The dialog is cancelled in the success callback of resh.
        ViewControl.loadingDialog(this)
        adapter.isShowMore = true
        resh()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.view_top).setBackgroundResource(android.R.color.white)

        findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back)

        findViewById<RelativeLayout>(R.id.view_top).findViewById<View>(R.id.bar_title)?.isSelected =
            true

        findViewById<ShareDialog>(R.id.share).findViewById<ImageView>(R.id.share_img)
            .setImageResource(R.drawable.share_)

        // Lets the adapter ask the activity to jump the list to a given position.
        adapter.scrollTo = object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                findViewById<RecyclerView>(R.id.recy_list).scrollToPosition(position)
            }
        }
    }

    /**
     * On success bindData builds a fresh list and assigns it to the adapter, so calling this again
     * replaces the rows rather than appending.
     */
    override fun resh() {

        HttpManager.generateddetail(objectId) {
            this.name = it.name
            bindData(it)
            findViewById<TextView>(R.id.bar_title).text = it.name
            ViewControl.loadingDialog?.cancel()
        }
    }

    private fun reshList(specialServiceObjectId: String) {
        // Skips when the activity is gone, a request is already running, or the adapter reports
        // the last page was reached.
        if (isDestroyed || !isFinsh || adapter.isFinsh) {
            return
        }
        isFinsh = false
        HttpManager.generatedpush(objectId, specialServiceObjectId, page, {
            // Page 0 means a service was just chosen, so the old service rows are dropped before
            // the new ones are inserted in type order.
            if (page == 0) {
                removeMode(GeneratedDetailAdapter.GeneratedType.TYPE)
            }
            it.items.forEach {
                val mode = GeneratedDetailTypeMode()
                mode.type = GeneratedDetailAdapter.GeneratedType.TYPE
                mode.mode = it
                adapter.list?.addSort(mode)
            }
            // isNotData ends up true when no TYPE rows remain in the list after this page, e.g. a
            // page 0 that returns no items.
            var count = 0

            for (index in 0 until adapter.list!!.size) {
                if (adapter.list!![index].type == GeneratedDetailAdapter.GeneratedType.TYPE) {
                    count++
                }
            }
            adapter.isNotData = count < 1
            adapter.notifyDataSetChanged()
            // The last page is reached when the next index would pass pageCount, e.g. page 2 of
            // pageCount 3 gives 3 >= 3; a pageCount of 0 also ends paging.
            adapter.isFinsh = (it.page + 1 >= it.pageCount) || (it.pageCount == 0)
            // page advances only on success; the failure callback just releases the in-flight
            // flag, so the same page is requested again on the next load-more.
            page++
            isFinsh = true
        }, { isFinsh = true })


    }

    fun bindData(generatedDetailMode: GeneratedDetailMode) {
        // Rows go into a fresh list that addSort keeps ordered by GeneratedType ordinal; the sort
        // is stable, so rows of one type keep their arrival order.
        val list = ArrayList<GeneratedDetailTypeMode>()
        var mode = GeneratedDetailTypeMode()
        mode.type = GeneratedDetailAdapter.GeneratedType.TOP
        mode.mode = generatedDetailMode
        list.add(mode)

        // Food and video rows each hold their whole list in a single row.
        if (generatedDetailMode.recommendFood != null && !generatedDetailMode.recommendFood.isEmpty()) {
            mode = GeneratedDetailTypeMode()
            mode.type = GeneratedDetailAdapter.GeneratedType.FOOD
            mode.mode = generatedDetailMode.recommendFood
            list.addSort(mode)
        }




        if (generatedDetailMode.videos != null) {
            mode = GeneratedDetailTypeMode()
            mode.type = GeneratedDetailAdapter.GeneratedType.VIDEO
            mode.mode = generatedDetailMode.videos
            list.addSort(mode)
        }

        // The rating result arrives asynchronously and is sorted into the same list object that
        // becomes adapter.list below, so the notify here shows it whenever it lands.
        HttpManager.pjResult(generatedDetailMode.objectId, generatedDetailMode.className) {
            mode = GeneratedDetailTypeMode()
            mode.type = GeneratedDetailAdapter.GeneratedType.SERVICER
            mode.mode = it
            list.addSort(mode)
            adapter.notifyDataSetChanged()
        }

        if (generatedDetailMode.specialService != null) {
            // 服务项目

            mode = GeneratedDetailTypeMode()
            // The header row carries no data; the TYPE_TOP row after it holds every special
            // service, and the first one becomes the default paging target.
            mode.type = GeneratedDetailAdapter.GeneratedType.TYPE_HEADER
            list.addSort(mode)

            mode = GeneratedDetailTypeMode()
            mode.type = GeneratedDetailAdapter.GeneratedType.TYPE_TOP
            mode.mode = generatedDetailMode.specialService
            list.addSort(mode)
            typeObjectId = generatedDetailMode.specialService[0].objectId
        }

        //  专项服务列表
        if (generatedDetailMode.specialServiceList != null) {
            // The more control is shown only when the detail came with at least one service item.
            adapter.isShowMore =
                !(generatedDetailMode.specialServiceList.items == null || generatedDetailMode.specialServiceList.items!!.isEmpty())
            generatedDetailMode.specialServiceList.items.forEach {
                mode = GeneratedDetailTypeMode()
                mode.type = GeneratedDetailAdapter.GeneratedType.TYPE
                mode.mode = it
                list.addSort(mode)
            }
            // Paging is marked finished up front when there is at most one page, e.g. a pageCount
            // of 1 or 0.
            adapter.isFinsh =
                generatedDetailMode.specialServiceList.pageCount <= 1
        }

        isFrist = false
        adapter.list = list
        adapter.className = generatedDetailMode.className
        adapter.id = generatedDetailMode.objectId
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = LinearLayoutManager(this)
        // Comments load only after the adapter has its list, since reshComment sorts into
        // adapter.list and does nothing while that is null.
        reshComment(objectId)
        // Each load-more fetches the next page for whichever service typeObjectId currently points
        // to.
        ViewControl.loadMore(activity, findViewById(R.id.recy_list), adapter) {
            reshList(typeObjectId)
        }


        adapter.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, index: Int) {

                // The click index is read as a position in specialService, and out-of-range
                // indexes are ignored. A valid click restarts paging at page 0, which makes
                // reshList clear the old service rows.
                if (generatedDetailMode.specialService != null) {
                    if (index < generatedDetailMode.specialService.size) {
                        typeObjectId = generatedDetailMode.specialService[index].objectId
                        page = 0
                        adapter.isFinsh = false
                        reshList(generatedDetailMode.specialService[index].objectId)
                    }
                }

            }
        })


    }

    private fun reshComment(objectId: String) {
        // Each success replaces the single COMMENT row; the failure callback does nothing.
        HttpManager.commentlist(objectId, commentPage, {
            removeMode(GeneratedDetailAdapter.GeneratedType.COMMENT)
            val mode = GeneratedDetailTypeMode()
            mode.type = GeneratedDetailAdapter.GeneratedType.COMMENT
            mode.mode = it
            adapter.list?.addSort(mode)
            // Refreshes every row from position 1 onward, leaving position 0 as it is.
            adapter.notifyItemRangeChanged(1, adapter.itemCount - 1)
        }, {})
    }

    /**
     * Removes every row of the given type; matches are collected first so the list is not changed
     * while it is being iterated.
     */
    private fun removeMode(type: GeneratedDetailAdapter.GeneratedType) {
        if (adapter.list == null) {
            return
        }
        val removeList = ArrayList<GeneratedDetailTypeMode>()
        for (mode in adapter.list!!) {
            if (mode.type == type) {
                removeList.add(mode)
            }
        }
        adapter.list?.removeAll(removeList)
    }


    /**
     * Appends the row and then re-sorts the whole list by the ordinal of each row's type, so row
     * order follows the GeneratedType declaration order and every row must have a type set.
     */
    fun ArrayList<GeneratedDetailTypeMode>.addSort(mode: GeneratedDetailTypeMode) {


        val sort1 = Comparator<GeneratedDetailTypeMode> { o1, o2 ->
            o1!!.type!!.ordinal.compareTo(o2!!.type!!.ordinal)
        }
        add(mode)
        sortWith(sort1)
    }

    override fun onResume() {
        super.onResume()
        if (!this.isFrist && !AbStrUtil.isEmpty(objectId.toString())) {
            // After the first load in bindData, comments reload only when the adapter has set isResh, once per flag.
            if (adapter.isResh) {
                reshComment(objectId)
                adapter.isResh = false
            }
        }
    }

}
