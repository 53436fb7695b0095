/*
 * Shows a paged list of questions: the general list (type 0) with a tag header row, or the user's
 * own list (type 1). initData sets up the list and the ask button, then getLables may fetch tags
 * and insert the header before calling loadData. loadData sends one request at a time and passes
 * only the answer to the newest query to bindData. bindData appends rows, sets up load-more on the
 * first page and advances the page. A tag click or a later onResume clears rows with clearList and
 * starts again from page 0.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.qa.FlagMode
import com.melnoto.palmtourism.data.mode.qa.QATypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.qa.QAListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.startActivity
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_list_container.*

class QAListActivity : PtBaseActivity() {
    companion object {
        /**
         * Shared by every instance; when true, getLables also fetches the tag header for type 1.
         */
        var isResh = false
    }

    private var adapter: QAListAdapter? = null
    private var isLoad: Boolean = false
    // Counts the queries; an older query's late answer is dropped.
    private var query = 0
    // Zero-based page sent to getQuestionList; bindData increments it, and a new query resets it
    // to 0.
    private var page: Int = 0
    private var type = 0           //0. 问答列表 1.我的问答
    private var pageSize: Int = 10
    private var selectList = arrayListOf<FlagMode>()
    // Makes the first onResume a no-op, since initData has already started the first load through
    // getLables.
    private var isFrist = true

    override fun bindLayout(): Int {
        return R.layout.activity_list_container
    }

    override fun initData() {
        type = intent.getIntExtra("type", 0)
        title_content.text =
            if (type == 0) getString(R.string.tourism_qa) else getString(R.string.my_tourism_qa)
        btn_handle.visibility = View.VISIBLE
        btn_handle.setText(R.string.ask_question)
        btn_handle.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_ask_question,
            0,
            0,
            0
        )
        // Disabling the button for 500 ms keeps a double tap from opening two screens.
        btn_handle.setOnClickListener {
            btn_handle.isEnabled = false
            btn_handle.postDelayed({
                btn_handle.isEnabled = true
            }, 500)
            start(this@QAListActivity)
        }
        adapter = QAListAdapter()
        (recy_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (recy_list.itemAnimator as SimpleItemAnimator).changeDuration = 0
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(MyApplication.context!!.get())
        // A tag click reruns the query from page 0 with the adapter's current tag selection and
        // keeps the header row.
        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // A click at position 0 empties the selected tags, so the reload runs with an
                // empty tag list.
                if (position == 0) {
                    adapter!!.selectList.clear()
                }

                if (adapter != null) {
                    selectList = adapter!!.selectList            //获取标签列表
                    page = 0
                    clearList(1)
                    loadData()
                }
            }
        })
        getLables()
    }

    private fun getLables() {
        val mode = QATypeMode()     //放入头部
        // Type 1 normally skips the header request and loads at once.
        if (type == 0 || isResh) {
            ViewControl.loadingDialog(activity)
            var lables = arrayListOf<FlagMode>()
            if (adapter != null) {
                // The selection is read before the request and written back after the header is
                // set, so a refreshed header keeps the user's chosen tags.
                lables = adapter!!.selectList        //获取标签列表
            }
            HttpManager.getFlagList("10") {
                // With no tags, no header is inserted.
                if (!it.isEmpty() && it.size >= 1) {
                    mode.type = QAListAdapter.QATypes.TYPE
                    mode.mode = it
                    // If a header row already exists, addSort only swaps in the new tag list
                    // instead of adding a second row.
                    adapter!!.list.addSort(mode)
                    adapter!!.selectList = lables
                    adapter!!.notifyItemInserted(0)
                }
                // Questions load after the tag answer whether or not a header was added.
                loadData()
                ViewControl.loadingDialog?.cancel()
            }
        } else {
            loadData()
        }
    }

    // 0 drops the question rows and the tag header. 1 drops only the question rows and keeps the
    // header. Either starts a new query, whose load is not blocked by an older one still running.
    private fun clearList(newType: Int) {
        // Bumping query makes any request still in flight stale, so its answer is dropped in
        // loadData. Clearing isLoad lets the new load start at once.
        query++
        isLoad = false
        // Rows are gathered first and removed afterwards, so the list is not changed while forEach
        // walks it.
        val oldList = arrayListOf<QATypeMode>()
        adapter!!.list.forEach {
            if (newType == 0) {
                if (it.type == QAListAdapter.QATypes.LIST || it.type == QAListAdapter.QATypes.TYPE) {
                    oldList.add(it)
                }
            } else if (newType == 1 && it.type == QAListAdapter.QATypes.LIST) {
                oldList.add(it)
            }
        }
        adapter!!.list.removeAll(oldList)
        adapter!!.notifyDataSetChanged()
    }

    fun loadData() {
        // isLoad blocks overlapping requests while scrolling triggers load-more. It is cleared
        // in bindData and when a request fails.
        if (isDestroyed || isLoad) {
            return
        }
        isLoad = true
        // Each callback compares this snapshot with the current query. If clearList ran in the
        // meantime, the answer is ignored.
        val asked = query
        ViewControl.waitingingDialog(activity)
        if (type == 0) {
            HttpManager.getQuestionList(page, pageSize, "", selectList, {
                if (asked == query) bindData(it.questionList, it.totalCount)
            }, {
                // A stale failure leaves isLoad alone, because clearList has already reset it for
                // the newer query.
                if (asked != query) return@getQuestionList
                isLoad = false
                ViewControl.witeDialog?.cancel()
            })
        } else {
            HttpManager.wdlywd({
                if (asked == query) bindData(it, 0)
            }, {
                if (asked != query) return@wdlywd
                isLoad = false
                ViewControl.witeDialog?.cancel()
            })
        }
    }

    private fun bindData(data: ArrayList<*>, totalCount: Int) {
        if (page == 0) {
            // The load-more listener is set up each time a first page is bound. It fetches the
            // next page only while isFinsh is false.
            ViewControl.loadMore(activity, recy_list, adapter!!) {
                if (!adapter!!.isFinsh) {
                    loadData()
                }
            }
        }
        data.forEach {
            val mode = QATypeMode()
            mode.type = QAListAdapter.QATypes.LIST
            mode.mode = it
            adapter!!.list.add(mode)
        }

        // The new rows are announced as inserted after the rows already shown (the tag header first).
        adapter!!.notifyItemRangeInserted(adapter!!.list.size - data.size, data.size)

        // The +1 counts the tag header. With totalCount 25, a header plus 25 rows gives a size of
        // 26, so loading stops. For type 1, totalCount is 0, so any non-empty list counts as
        // finished.
        adapter!!.isFinsh = adapter!!.list.size >= totalCount + 1
        page++
        isLoad = false
        // The header row counts toward the size, so the empty view shows only when the list has no
        // rows at all.
        if (adapter!!.list.size < 1) {
            none.visibility = View.VISIBLE
        } else {
            none.visibility = View.GONE
        }
    }

    // Keeps at most one row per type for the types it inserts: a match has its mode replaced (when
    // the new one is non-null), and otherwise the row is added and the list is re-sorted.
    fun ArrayList<QATypeMode>.addSort(mode: QATypeMode) {
        val count = this.count()
        for (item in 0..count - 1) {
            val temp: QATypeMode? = this[item]
            if (temp!!.type == mode.type) {
                if (mode.mode != null) {
                    temp.mode = mode.mode
                }
                return
            }
        }
        // Rows are ordered by the ordinal of their type enum.
        val sort: Comparator<QATypeMode> = Comparator { p0, p1 ->
            val p0Sort = p0.type!!.ordinal
            val p1Sort = p1.type!!.ordinal
            p0Sort.compareTo(p1Sort)
        }
        this.add(mode)
        this.sortWith(sort)
    }

    fun start(mContext: Context) {
        // With no logged-in user, the login screen opens instead of the question form.
        if (Statices.userInfoMode == null) {
            startActivity<LoginActivity>()
            return
        }
        val intent = Intent(mContext, InputQuestionActivity::class.java)
        // The form is started for a result with the request code defined in QADetailActivity.
        startActivityForResult(intent, QADetailActivity.REQUEST_MSG)
    }

    override fun onResume() {
        super.onResume()
        // On each return to this screen, the header and rows are cleared (clearList(0)) and
        // rebuilt by getLables from page 0, keeping the current tag selection.
        if (!isFrist) {
            selectList = adapter!!.selectList            //获取标签列表
            page = 0
            clearList(0)
            getLables()
        }
        isFrist = false
    }
}
