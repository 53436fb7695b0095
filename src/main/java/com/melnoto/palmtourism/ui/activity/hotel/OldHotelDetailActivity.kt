/*
 * Shows one hotel's detail screen as a single RecyclerView of typed rows, filled from the detail
 * record that HttpManager.oldHotedetail returns for objectId. resh() loads that record, and
 * bindData turns it into an ordered list of OldHotelDetailMode rows. Later results (the SERVICER
 * row from pjResult and the COMMENT row) are merged into the same list through addSort, which
 * keeps the rows ordered by HotelType ordinal. Each return to the screen fetches the comment row
 * again, and the store button saves the hotel under the loaded name.
 */
package com.melnoto.palmtourism.ui.activity.hotel

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbViewUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.OldHotelDetailMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.hotel.OldHotelDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.ShareDialog
import com.wj.ui.interfaces.RecyerViewItemListener

class OldHotelDetailActivity : PtBaseActivity(), View.OnClickListener {

    /**
     * Taken from the "id" extra, or from the "id" query parameter of the launching URI, which wins
     * when present; an empty string if neither is given.
     */
    lateinit var objectId: String
    private var adapter: OldHotelDetailAdapter? = null
    override fun bindLayout(): Int {
        return R.layout.activity_hoteldetail

    }

    /**
     * Empty until the detail loads, so a store click before then sends an empty name.
     */
    private var name = ""

    override fun initData() {
        title.visibility = View.GONE
        objectId = intent.getStringExtra("id") ?: ""
        if (intent.data != null && intent.data!!.getQueryParameter("id") != null)
            objectId = intent.data!!.getQueryParameter("id")!!
        findViewById<ShareDialog>(R.id.share).setObjectId(objectId)
        findViewById<RecyclerView>(R.id.recy_list).setItemViewCacheSize(10)
        resh()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // The callback's flag switches between the compact bar, with the title shown and the
        // share_ icon, and the bar with no title and the share icon.
        ViewControl.recyerViewScroll(findViewById<RecyclerView>(R.id.recy_list), findViewById<RelativeLayout>(R.id.view_top), findViewById<ImageView>(R.id.back), AbViewUtil.dp2px(activity, 50f), true) {
            if (it) {
                findViewById<TextView>(R.id.bar_title).visibility = View.VISIBLE
                findViewById<ShareDialog>(R.id.share).findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.share_)
            } else {
                findViewById<TextView>(R.id.bar_title).visibility = View.GONE
                findViewById<ShareDialog>(R.id.share).findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.share)
            }
        }
        findViewById<ImageView>(R.id.store).setOnClickListener(this)
    }

    /**
     * Cancels any open loading dialog before showing a new one, so repeated calls leave only one
     * on screen; the dialog closes again only in the success callback.
     */
    override fun resh() {
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(this)
        HttpManager.oldHotedetail(objectId) {
            name = it.name
            bindData(it)
            findViewById<TextView>(R.id.bar_title).text=it.name
            ViewControl.loadingDialog?.cancel()
        }
    }

    /**
     * Always starts with a BANNER row. PHOTOS, HOTELRESERVATION and NEARGUIDE rows are added only
     * when their data is present. SERVICER and COMMENT rows arrive later through callbacks.
     */
    fun bindData(attractionsdetailmode: AttractionsDetailMode) {
        val list = ArrayList<OldHotelDetailMode>()
        var mode = OldHotelDetailMode()
        mode.type = OldHotelDetailAdapter.HotelType.BANNER
        mode.mode = attractionsdetailmode
        list.add(mode)
        // Photos are left out for records whose level key is "scenic.small", even when photos
        // exist.
        if (attractionsdetailmode.photos != null&&attractionsdetailmode.level.key!= "scenic.small") {
            mode = OldHotelDetailMode()
            mode.type = OldHotelDetailAdapter.HotelType.PHOTOS
            mode.mode = attractionsdetailmode.photos
            addSort(list, mode)
        }
        if (attractionsdetailmode.roomTypes != null && attractionsdetailmode.roomTypes.size > 0)
            if (attractionsdetailmode.roomTypes.isNotEmpty()) {
                mode = OldHotelDetailMode()
                mode.type = OldHotelDetailAdapter.HotelType.HOTELRESERVATION
                // Rooms from every room type are flattened into one list, so the row sees no
                // grouping by type.
                val rooms = ArrayList<Any>()
                attractionsdetailmode.roomTypes.forEach {
                    rooms.addAll(it.rooms)
                }
                mode.mode = rooms
                addSort(list, mode)
            }

        // Runs asynchronously; if the result arrives after the adapter exists,
        // notifyDataSetChanged redraws the list with the new row in its sorted place.
        HttpManager.pjResult(attractionsdetailmode.objectId,attractionsdetailmode.className) {
            mode = OldHotelDetailMode()
            mode.type = OldHotelDetailAdapter.HotelType.SERVICER
            mode.mode = it
            addSort(list, mode)
            adapter?.notifyDataSetChanged()
        }
        reshComment(list)
        if (attractionsdetailmode.nearHotelList != null&&attractionsdetailmode.nearHotelList.size>0) {
            mode = OldHotelDetailMode()
            mode.type = OldHotelDetailAdapter.HotelType.NEARGUIDE
            mode.mode = attractionsdetailmode.nearHotelList
            addSort(list, mode)
        }
        adapter = OldHotelDetailAdapter(list)

        adapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // Delayed 50 ms, then forces the top bar into its opaque state: white background,
                // dark back icon, title and divider shown, share marked selected.
                findViewById<RelativeLayout>(R.id.view_top).postDelayed(Runnable {
                    findViewById<RelativeLayout>(R.id.view_top).setBackgroundResource(android.R.color.white)
                    findViewById<ImageView>(R.id.back)?.setImageResource(R.drawable.back)
                    findViewById<RelativeLayout>(R.id.view_top).findViewById<TextView>(R.id.bar_title).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.view_top).findViewById<View>(R.id.line1)?.visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.view_top).findViewById<View>(R.id.share)?.isSelected = true
                }, 50)
            }
        })
        adapter!!.className = attractionsdetailmode.className
        adapter!!.id = attractionsdetailmode.objectId
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Stays true until the first comment load starts, so onResume skips the refetch while the
     * initial detail is still loading.
     */
    private var isFrist = true

    // The comment row, from the first page of comments; fetched again on coming back, as after writing one.
    private fun reshComment(list: ArrayList<OldHotelDetailMode>) {
        isFrist = false
        HttpManager.commentlist(objectId, 0, {
            // Old COMMENT rows are removed first, because addSort replaces a row of the same type
            // only when both payloads are lists.
            list.removeAll { old -> old.type == OldHotelDetailAdapter.HotelType.COMMENT }
            val mode = OldHotelDetailMode()
            mode.type = OldHotelDetailAdapter.HotelType.COMMENT
            mode.mode = it
            addSort(list, mode)
            // Set again so every row is bound anew (a bound comment row keeps its first comments),
            // at the same scroll position.
            val rows = findViewById<RecyclerView>(R.id.recy_list)
            // Saves the layout manager's state before the adapter is swapped and restores it
            // afterward, so the list does not jump back to the top.
            val at = rows.layoutManager?.onSaveInstanceState()
            rows.adapter = adapter
            rows.layoutManager?.onRestoreInstanceState(at)
        }) {}
    }

    override fun onResume() {
        super.onResume()
        // Does nothing while the adapter is null, that is, before bindData has run.
        if (!isFrist) adapter?.list?.let { reshComment(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Adds the entry keeping the list ordered by type; an existing list entry of the same type is replaced
    fun addSort(list: ArrayList<OldHotelDetailMode>, mode: OldHotelDetailMode) {
        for (i in 0 until list.size) {
            val indexMode = list[i]

            if (indexMode.type == mode.type) {
                // An existing row of this type with a null payload blocks the add, so the new row
                // is dropped.
                if (indexMode.mode == null) return
                // Same-type rows whose payloads are not both lists are not removed, and both end
                // up in the list.
                if (indexMode.mode is List<*>&&mode.mode is List<*> ) {
                    list.removeAt(i)
                    break
                }
            }
        }
        // Every row's type must be set; a null type throws here through !!.
        val sort = Comparator<OldHotelDetailMode> { o1, o2 ->
            o1.type!!.ordinal.compareTo(o2.type!!.ordinal)
        }
        list.add(mode)
        // sortWith is stable, so rows with equal types keep their insertion order. A row appended
        // after NEARGUIDE moves ahead of it when its HotelType comes earlier in the enum.
        list.sortWith(sort)
    }

    override fun onClick(v: View?) {
        // On a successful save, a toast is shown and the store icon is marked selected; nothing
        // resets that state in this class.
        if (v!!.id == R.id.store) {
            HttpManager.addsc(objectId,name){
                ToastUtil.showTip(this@OldHotelDetailActivity, getString(R.string.storesuccess))
                findViewById<ImageView>(R.id.store).isSelected = true
            }
        }
    }

}
