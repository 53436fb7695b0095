/*
 * Singleton of shared UI helpers used across the app's screens: dialogs, pop-up and inline filters
 * wired to list headers, scroll watchers for paging and fading title bars, banner and photo
 * viewers, a target-key router, audio and SMS-code wiring, and device location. State lives on the
 * object itself. loadingDialog and witeDialog hold the dialogs shown last. latitude and longitude
 * hold the last known position, written through StarLocationListener and by the lastKnown
 * fallback. Filter setup builds the adapters and hands them, with the current choice boxed in
 * kotlin Ref holders, to listener classes on the header cells. starLocation starts a single
 * long-lived location client, while getLocation asks for one result on its own and always answers
 * its callback once.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.abase.util.WjSharedPreferences
import com.abase.view.weight.MyDialog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.im.messages.MessageListActivity
import com.melnoto.palmtourism.ui.activity.ActivityDetailActivity
import com.melnoto.palmtourism.ui.activity.ActivitysActivity
import com.melnoto.palmtourism.ui.activity.RecommendOneActivity
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity
import com.melnoto.palmtourism.ui.activity.TouristInfoDetailActivity
import com.melnoto.palmtourism.ui.activity.TouristInformationActivity
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsNewsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.ChongZhouCountyDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.PuJiangDetailActivity
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.WuHouCountyDetailActivity
import com.melnoto.palmtourism.ui.activity.culturalinnovation.CulturalInnovationListActivity
import com.melnoto.palmtourism.ui.activity.culture.CultureDetailActivity
import com.melnoto.palmtourism.ui.activity.culture.CultureOneActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.FindTravelAgencyActivity
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity
import com.melnoto.palmtourism.ui.activity.generated.GeneratedListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.activity.qa.InputComplaintActivity
import com.melnoto.palmtourism.ui.activity.short_video.TravelShortVideosActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.RouteListActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.activity.trave_vr.TravelVrListActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.melnoto.palmtourism.ui.adapter.comm.FilterCitysAdapter
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import com.melnoto.palmtourism.util.GlideImageLoader
import com.piterwilson.audio.MP3RadioStreamPlayer
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlin.jvm.internal.Ref

/**
 * Shared view helpers: loading/failure dialogs, drop-down filters, list paging, banners, the photo
 * viewer, phone calls, audio players, SMS-code login and the device location.
 */
object ViewControl {
    @JvmField
    var popWindows: PopupWindow? = null

    /**
     * Written by both loadingDialog(context) and failDialog, so it refers to whichever of the two
     * was shown last; callers dismissing it close that one.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    /**
     * Cancelled by waitingingDialog before it is replaced, so the previous waiting dialog does not
     * stay on screen after the reference moves on.
     */
    @JvmField
    var witeDialog: Dialog? = null

    /**
     * 0.0 for both coordinates serves as "no position yet": lastKnown only fills them in while
     * both are still 0.0.
     */
    @JvmField
    var latitude: Double = 0.0

    @JvmField
    var longitude: Double = 0.0

    @JvmField
    var mAddress: AMapLocation? = null

    /**
     * Non-null once starLocation has built its client, which turns later starLocation calls into
     * no-ops; a failed build sets it back to null so a later call can try again.
     */
    private var locationClient: AMapLocationClient? = null

    fun getLoadingDialog(): Dialog? = loadingDialog

    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    // ---------------------------------------------------------------- dialogs

    fun loadingDialog(context: Context?) {
        // A null context, or an Activity that is finishing, is skipped, since its window is going
        // away; loadingDialog then keeps its previous value.
        if (context == null || (context is Activity && context.isFinishing)) return
        // The reference is kept so callers can close it later through loadingDialog or
        // getLoadingDialog().
        loadingDialog = LoadingDialog.getInstance(context).apply { show() }
    }

    /** The lighter "loading more" dialog; the back key closes it. */
    fun waitingingDialog(context: Context?) {
        if (context == null || (context is Activity && context.isFinishing)) return
        // The old waiting dialog is cancelled first; only replacing the reference would leave it
        // showing with nothing pointing to it.
        witeDialog?.cancel()
        witeDialog = LoadingDialog.getInstance(context).apply {
            // setCancelable(true) is what lets the back key close this one; loadingDialog(context)
            // does not set it.
            setCancelable(true)
            show()
        }
    }

    /** "Network failed" with close and retry; it takes the loadingDialog slot. */
    fun failDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        // density converts dp to pixels: on a 3.0 density screen the 20 dp padding below is 60 px
        // and the 12 dp bottom padding is 36 px.
        val dp = activity.resources.displayMetrics.density
        val view = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            setPadding((20 * dp).toInt(), (20 * dp).toInt(), (20 * dp).toInt(), (12 * dp).toInt())
        }
        view.addView(TextView(activity).apply {
            text = "网络连接失败，请检查网络后重试"
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
        })
        // Button row under the message; its top padding keeps the buttons clear of the text.
        val buttons = LinearLayout(activity).apply { setPadding(0, (16 * dp).toInt(), 0, 0) }
        // Each label is paired with its own listener. The 0 width with weight 1 in the layout
        // params splits the row into two equal halves.
        for ((label, listener) in listOf("关闭" to FailDialogCloseListener(activity), "重试" to FailDialogRetryListener(activity))) {
            buttons.addView(TextView(activity).apply {
                text = label
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#17CB87"))
                setPadding(0, (8 * dp).toInt(), 0, (8 * dp).toInt())
                setOnClickListener(listener)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        view.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // setCancelable(false) means back presses and outside taps leave it open. It takes the
        // loadingDialog slot, replacing any loading dialog reference held there.
        loadingDialog = customAlertDialog(activity, view, 40f, Gravity.CENTER).apply { setCancelable(false) }
    }

    /**
     * Shows [view] in a dialog at [gravity] (e.g. Gravity.BOTTOM for a sheet), [margin] dp in from
     * the screen's sides.
     */
    fun customAlertDialog(context: Context, view: View, margin: Float, gravity: Int): MyDialog {
        (view.parent as? ViewGroup)?.removeView(view)
        // A view that still has a parent cannot be set as content again (Android throws
        // IllegalStateException), which is why it is detached from any old parent first.
        val dialog = MyDialog(context, R.style.TransparentDialog)
        dialog.setContentView(view)
        dialog.window?.let {
            it.setGravity(gravity)
            // Width is the screen width less margin dp on each side: margin 40 on a 1080 px wide,
            // 3.0 density screen gives 1080 - 2 * 40 * 3 = 840 px.
            val width = context.resources.displayMetrics.widthPixels - (2 * margin * context.resources.displayMetrics.density).toInt()
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // ADJUST_RESIZE shrinks the window above the soft keyboard, so input fields inside the
            // view stay visible while typing.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Shown here, so callers get back a dialog that is already on screen.
        dialog.show()
        return dialog
    }

    /** Lists [items]; the picked one is shown in [text] and reported to [choose]. */
    fun chooseChildArea(activity: Activity, text: TextView, items: Array<String>, choose: (Int) -> Unit) {
        AlertDialog.Builder(activity)
            .setItems(items, ChooseChildAreaDialogListener {
                // it is the tapped index into items, so the TextView shows that label and choose
                // receives its position.
                text.text = items[it]
                choose(it)
            })
            .show()
    }

    // ---------------------------------------------------------------- drop-down filters

    /** Shows [content] below [anchor] down to the screen's bottom over a shade that closes it. */
    fun dropPopwindow(activity: Activity, content: View, anchor: View): PopupWindow {
        (content.parent as? ViewGroup)?.removeView(content)
        // The shade fills the whole popup. Its click listener handles taps on the dimmed area
        // outside the content.
        val shade = FrameLayout(activity)
        shade.setBackgroundColor(Color.parseColor("#66000000"))
        shade.setOnClickListener(DropPopwindowClickListener)
        // A clickable content view consumes its own taps; otherwise they would pass up to the
        // shade and trigger its listener.
        content.isClickable = true
        shade.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // MATCH_PARENT height together with showAsDropDown makes the window run from the anchor's
        // bottom edge down.
        val popup = PopupWindow(shade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.showAsDropDown(anchor)
        return popup
    }

    /**
     * Builds the plain white vertical list used as the body of each filter popup.
     */
    private fun filterList(context: Context, adapter: RecyclerView.Adapter<*>): RecyclerView =
        RecyclerView(context).apply {
            setBackgroundColor(Color.WHITE)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

    /** The header cell that holds the title [id]: tapping anywhere on it opens its filter. */
    private fun headerCell(holder: View, id: Int): View {
        val title = holder.findViewById<View>(id)
        // If the title's parent is not a View, the title itself takes the click.
        return title.parent as? View ?: title
    }

    /** City / area popup under "hotal_sort1": the chosen area's code goes to [areaFilter]. */
    fun filterArea(context: Context, areaFilter: (String) -> Unit, data: ArrayList<FilterMode>, inflater: LayoutInflater,
                   holder: View, listener: RecyerViewItemListener?) {
        // Empty data leaves the header cell without a listener; data[0] below would otherwise
        // throw.
        if (data.isEmpty()) return
        val cityAdapter = FilterCitysAdapter(data)
        // ObjectRef boxes the area adapter, so the listeners built below read and write one shared
        // slot instead of each holding a fixed reference.
        val areaAdapter = Ref.ObjectRef<FilterAdapter?>()
        val dismiss = FilterAreaDismissListener()
        // The area column starts with the first city's areas; a null areaList becomes an empty
        // list. Taps on an area go to dismiss.
        areaAdapter.element = FilterAdapter(data[0].areaList ?: ArrayList()).apply { setOnItemClickListener(dismiss) }
        val areaList = filterList(context, areaAdapter.element!!)
        cityAdapter.setOnItemClickListener(FilterAreaItemListener(areaAdapter, data, dismiss, areaList))
        val view = LinearLayout(context)
        // Two equal-weight columns: cities on the left, areas of the chosen city on the right.
        view.addView(filterList(context, cityAdapter), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        view.addView(areaList, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // The adapters' starting choices are boxed in IntRef, so the click listener holds values
        // it can change between openings.
        val choose = Ref.IntRef().apply { element = cityAdapter.choose }
        val choose1 = Ref.IntRef().apply { element = areaAdapter.element!!.choose }
        headerCell(holder, R.id.hotal_sort1).setOnClickListener(
            FilterAreaClickListener(holder, context, view, choose, cityAdapter, choose1, areaAdapter, areaFilter, data, listener))
    }

    /** Sort popup under "hotal_sort": the chosen entry's key goes to [autoFilter]. */
    fun filterAuto(context: Context, autoFilter: (String) -> Unit, hotelSort: ArrayList<FilterMode>?, inflater: LayoutInflater,
                   holder: RecyclerView.ViewHolder, listener: RecyerViewItemListener?, defaultChoose: Int = -1) {
        // A null list leaves the sort header without a listener.
        if (hotelSort == null) return
        val autoAdapter = FilterAdapter(hotelSort)
        // defaultChoose only applies when it is a valid index: with 3 entries, 0 to 2 preselect
        // one, while the default -1, or 5, keep the adapter's own choice.
        if (defaultChoose in hotelSort.indices) autoAdapter.choose = defaultChoose
        autoAdapter.setOnItemClickListener(FilterAutoDismissListener())
        val choose = Ref.IntRef().apply { element = autoAdapter.choose }
        headerCell(holder.itemView, R.id.hotal_sort).setOnClickListener(
            FilterAutoClickListener(holder, context, filterList(context, autoAdapter), choose, autoAdapter, autoFilter, hotelSort, listener))
    }

    /** Type popup under "hotal_sort2": the chosen entry's code goes to [typeFilter]. */
    fun filterTypeSign(context: Context, typeFilter: (String) -> Unit, hotelTyps: ArrayList<FilterMode>, inflater: LayoutInflater,
                       holder: RecyclerView.ViewHolder, listener: RecyerViewItemListener?) {
        val autoAdapter = FilterAdapter(hotelTyps)
        autoAdapter.setOnItemClickListener(FilterTypeSignDismissListener())
        val choose = Ref.IntRef().apply { element = autoAdapter.choose }
        headerCell(holder.itemView, R.id.hotal_sort2).setOnClickListener(
            FilterTypeClickListener(holder, context, filterList(context, autoAdapter), choose, autoAdapter, typeFilter, hotelTyps, listener))
    }

    /** Sort as an inline list (the header's "recyclerView1") instead of a popup. */
    fun filterAuto2(activity: Activity, autoFilter: (String) -> Unit, hotelSort: ArrayList<FilterMode>?, holder: RecyclerView.ViewHolder,
                    listener: RecyerViewItemListener?, defaultChoose: Int) {
        if (hotelSort == null) return
        val list = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView1)
        val autoAdapter = FilterAdapter(hotelSort)
        if (defaultChoose in hotelSort.indices) autoAdapter.choose = defaultChoose
        val choose = Ref.IntRef().apply { element = autoAdapter.choose }
        // The lambda casts the listener's value to String before calling autoFilter; a value of
        // any other type would throw ClassCastException here.
        autoAdapter.setOnItemClickListener(FilterAuto2ItemClickListener(list, holder, choose, autoAdapter, hotelSort,
            { value -> autoFilter(value as String) }, listener))
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = autoAdapter
        // The list starts hidden under the header; the header cell's listener receives it together
        // with the holder.
        list.visibility = View.GONE
        headerCell(holder.itemView, R.id.hotal_sort).setOnClickListener(FilterAuto1ClickListener(list, holder))
    }

    /** Types as an inline list (the header's "recyclerView"); [isMul] lets several be picked. */
    fun filterTypeSign2(activity: Activity, isMul: Boolean, typeFilter: (String) -> Unit, hotelTyps: ArrayList<FilterMode>?,
                        holder: RecyclerView.ViewHolder, listener: RecyerViewItemListener?) {
        if (hotelTyps == null) return
        val list = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val autoAdapter = FilterAdapter(hotelTyps)
        autoAdapter.type = 1
        val choose = Ref.IntRef().apply { element = autoAdapter.choose }
        autoAdapter.setOnItemClickListener(SingleItemClickListener(list, holder, choose, autoAdapter, isMul, hotelTyps, typeFilter, listener))
        // Three columns per row: 7 types fill rows of 3, 3 and 1.
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = autoAdapter
        list.visibility = View.GONE
        headerCell(holder.itemView, R.id.hotal_sort2).setOnClickListener(FilterSign1ToggleClickListener(list, holder))
    }

    // ---------------------------------------------------------------- lists

    /**
     * Calls [load] each time the list is scrolled to its last item: once per item count, and again
     * at the very end when the content has grown inside the last item (a page added to a nested list).
     */
    fun loadMore(activity: Activity?, view: RecyclerView, adpter: BaseAdapter, load: () -> Unit) = watchEnd(view, adpter, load)

    /**
     * Same end-of-list watcher as loadMore, for adapters that do not extend BaseAdapter.
     */
    fun loadMoreX(activity: Activity?, view: RecyclerView, adapter: RecyclerView.Adapter<*>, load: () -> Unit) = watchEnd(view, adapter, load)

    /**
     * Each call adds a new scroll listener with its own request state, so state is never shared
     * between lists.
     */
    private fun watchEnd(view: RecyclerView, adapter: RecyclerView.Adapter<*>, load: () -> Unit) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // askedAt is the item count when load last ran and askedRange the scroll range at that
            // moment; -1 means no request yet.
            private var askedAt = -1
            private var askedRange = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = adapter.itemCount
                val range = recyclerView.computeVerticalScrollRange()
                // Nothing happens for an empty adapter, on upward scrolls, or before the last item
                // is visible: with 20 items, lastVisible must reach 19.
                if (count == 0 || dy < 0 || lastVisible(recyclerView) < count - 1) return
                // An unchanged count means the requested page has not arrived yet. It is asked for
                // again only when the scroll range changed and the list can no longer scroll down.
                // Example: asked at count 20, range 4000; a nested list grows the range to 4600
                // with count still 20 and the bottom reached, so load runs once more.
                if (askedAt == count && (range == askedRange || recyclerView.canScrollVertically(1))) return
                askedAt = count
                askedRange = range
                load()
            }
        })
    }

    /**
     * Staggered grids report one last position per span and the largest is used. Any other manager
     * gives -1, which never reaches count - 1, so load is never called for it.
     */
    private fun lastVisible(view: RecyclerView): Int = when (val manager = view.layoutManager) {
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
        else -> -1
    }

    /**
     * Fades the title bar [top] in over the first [height] px of scrolling (its own height when
     * null) and tells [onScroll] whether the list is past that point; past it the back arrow
     * [back] turns dark. With [flag] every scroll step is reported, not only the crossings.
     */
    fun recyerViewScroll(view: RecyclerView, top: View?, back: ImageView?, height: Int?, flag: Boolean = false, onScroll: (Boolean) -> Unit) {
        // null until the first scroll step, so the first step always passes the change check
        // below.
        var past: Boolean? = null
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // limit is at least 1 so the division below cannot be by zero; a title bar not
                // laid out yet has height 0 and counts as 1.
                val limit = Math.max(1, height ?: top?.height ?: 1)
                val offset = recyclerView.computeVerticalScrollOffset()
                // Alpha grows linearly with the offset and stops at 255: with limit 300, offset
                // 150 gives 127 (about half white) and offset 400 gives 255.
                top?.setBackgroundColor(Color.argb(Math.min(255, offset * 255 / limit), 255, 255, 255))
                val now = offset >= limit
                // Without flag, only changes of state get through, so the icon swap, the line, the
                // share state and onScroll run once per crossing.
                if (now == past && !flag) return
                past = now
                back?.setImageResource(if (now) R.drawable.back_black else R.drawable.back)
                top?.findViewById<View>(R.id.line1)?.visibility = if (now) View.VISIBLE else View.GONE
                top?.findViewById<View>(R.id.share)?.isSelected = now
                onScroll(now)
            }
        })
    }

    // ---------------------------------------------------------------- banners, photos, navigation

    fun setBanner(list: ArrayList<ImgAdMode>, banner: Banner, text: TextView?, glide: RequestManager) {
        // Without a counter view, no page listener is set either.
        if (text != null) {
            // The counter starts on the first image: 4 images show "1/4"; an empty list shows
            // nothing.
            text.text = if (list.isEmpty()) "" else "1/${list.size}"
            banner.setOnPageChangeListener(BannerPageChangeListener(text, list))
        }
        // Each item's thumbnail is preferred, and the full url is used only when the thumbnail is
        // empty.
        banner.setImages(list.map { if (it.thumbnail.isNotEmpty()) it.thumbnail else it.url })
            .setImageLoader(GlideImageLoader())
            .setDelayTime(3000)
            .setOnBannerListener(BannerClickListener(list, banner))
            .start()
    }

    /** Full-screen pager over the pictures in [list] (ImgAdMode or URL strings), from [position]. */
    fun photoViewr(context: Context, list: ArrayList<*>?, position: Int = 0) {
        // Null or empty lists open nothing, which also keeps urls.size - 1 in the clamp below from
        // going negative.
        if (list.isNullOrEmpty()) return
        // The reverse order from setBanner: the full url first, the thumbnail only when url is
        // empty; items that are not ImgAdMode use their toString().
        val urls = list.map { if (it is ImgAdMode) (if (it.url.isNotEmpty()) it.url else it.thumbnail) else it.toString() }
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(context)
        val pager = ViewPager(context)
        val index = TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(0, 0, 0, (24 * context.resources.displayMetrics.density).toInt())
        }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // Each page is keyed by its own ImageView, which instantiateItem returns as the page
            // object.
            override fun isViewFromObject(view: View, `object`: Any) = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(context)
                image.setOnClickListener { dialog.dismiss() }
                // Glide loads each picture only when its page is created, so pictures far from the
                // current page are not requested up front.
                Glide.with(context).load(urls[position]).into(image)
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Pages the pager releases are removed from the container, so only those near the
                // current page stay attached.
                container.removeView(`object` as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                index.text = "${position + 1}/${urls.size}"
            }
        })
        // position is clamped into range: 7 on a 5-picture list opens the fifth picture and -2
        // opens the first.
        val start = Math.max(0, Math.min(position, urls.size - 1))
        pager.currentItem = start
        // Set here directly, since selecting page 0, where the pager already starts, fires no
        // onPageSelected.
        index.text = "${start + 1}/${urls.size}"
        root.addView(pager)
        root.addView(index, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        dialog.setContentView(root)
        dialog.show()
    }

    /** Tapping [view] offers to dial [phone]. */
    fun playPhone(context: Context, view: View, phone: String?) {
        view.setOnClickListener {
            // phone is checked at tap time: null or empty makes the tap do nothing.
            if (phone.isNullOrEmpty()) return@setOnClickListener
            // ACTION_DIAL only fills in the number in the dialer, and the user still places the
            // call. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
            AlertDialog.Builder(context)
                .setMessage("拨打电话：$phone")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打") { _, _ ->
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                .show()
        }
    }

    /**
     * Opens the screen of a backend target key ("target.xxx.list" lists, "target.xxx.detail"
     * details of the object [id]); web addresses open in the web view.
     */
    fun jumpTo(context: Context, target: String?, id: String?) {
        // Null target or id become empty strings, which match no case below and are no web
        // address.
        val key = target ?: ""
        val objectId = id ?: ""
        // A web address in either the target or the id wins over the key: an https id sent with
        // "target.hotel.detail" opens WebActivity, not the hotel screen.
        val url = listOf(key, objectId).firstOrNull { it.startsWith("http://") || it.startsWith("https://") }
        // return hands back open's Unit result and ends the function here.
        if (url != null) return open(context, WebActivity::class.java, "url" to url, "title" to "")
        // Keys without a case fall through and nothing opens. The list and detail keys pass
        // objectId as "type" or "id" where the case adds it.
        when (key) {
            "target.scenic.list" -> open(context, AttractionsActivity::class.java)
            "target.agritourism.list" -> open(context, GeneratedListActivity::class.java)
            "target.hotel.list" -> open(context, HotelListActivity::class.java)
            "target.gourmet.list" -> open(context, NewFoodListActivity::class.java)
            "target.route.list" -> open(context, RouteListActivity::class.java)
            "target.cultural.list" -> open(context, CultureOneActivity::class.java, "type" to objectId)
            "target.tourist.recommend.list" -> open(context, RecommendOneActivity::class.java, "type" to objectId)
            "target.activity.list" -> open(context, ActivitysActivity::class.java, "type" to objectId)
            "target.culturalMap.list" -> open(context, CulturalInnovationListActivity::class.java)
            "target.live.list" -> open(context, LiveVideoActivity::class.java)
            "target.travelAgency.list" -> open(context, FindTravelAgencyActivity::class.java)
            "target.wuhou.detail" -> open(context, WuHouCountyDetailActivity::class.java, "id" to objectId)
            "target.chongzhou.detail" -> open(context, ChongZhouCountyDetailActivity::class.java, "id" to objectId)
            "target.pujiang.detail" -> open(context, PuJiangDetailActivity::class.java, "id" to objectId)
            "target.scenic.audio.list" -> open(context, VoicesGuideActivity::class.java)
            "target.scenic.guide.list" -> open(context, ScenicTourActivity::class.java)
            "target.info.list" -> open(context, TouristInformationActivity::class.java)
            "target.onlineComplaint.list" -> open(context, InputComplaintActivity::class.java)
            "target.homeStay.list" -> open(context, HomeHotelListActivity::class.java)
            "target.relax.list" -> open(context, NewLeiSureListActivity::class.java)
            "target.video.list" -> open(context, TravelShortVideosActivity::class.java)
            "target.vr.list" -> open(context, TravelVrListActivity::class.java)
            "target.scenic.passengerFlow.list" -> open(context, AttractionsTrafficActivity::class.java)
            "target.voiceComplaint.list" ->
                open(context, if (Statices.userInfoMode == null) LoginActivity::class.java else MessageListActivity::class.java)
            "ic_new.travel.list" -> open(context, AttractionsNewsActivity::class.java)
            "target.scenic.detail" -> open(context, AttractionsDetailActivity::class.java, "id" to objectId)
            "target.hotel.detail" -> open(context, OldHotelDetailActivity::class.java, "id" to objectId)
            "target.gourmet.detail" -> open(context, FoodDetailActivity::class.java, "id" to objectId)
            "target.relax.detail" -> open(context, LeiSureDetailActivity::class.java, "id" to objectId)
            "target.agritourism.detail" -> open(context, GeneratedDetailActivity::class.java, "id" to objectId)
            "target.route.detail" -> open(context, RouteDetailActivityActivity::class.java, "id" to objectId)
            "target.scenic.audio.detail" -> open(context, VoicesGuideActivity::class.java, "id" to objectId)
            "target.live.detail" -> open(context, LiveVideoActivity::class.java, "id" to objectId)
            "target.activity.detail" -> open(context, ActivityDetailActivity::class.java, "id" to objectId)
            "target.cultural.detail" -> open(context, CultureDetailActivity::class.java, "id" to objectId)
            "target.tourist.info.detail", "ic_new.travel.detail" -> open(context, TouristInfoDetailActivity::class.java, "id" to objectId)
        }
    }

    private fun open(context: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        // The vararg pairs are spread into an Array, the form internalStartActivity takes.
        AnkoInternals.internalStartActivity(context, activity, arrayOf(*params))
    }

    /**
     * The service-rating row: it lists the rating items of a ServiceMode and opens the rating
     * screen for this object.
     */
    fun bindPlayStarts(context: Context, holder: RecyclerView.ViewHolder, className: String, id: String, data: Any) {
        // The click listener is set before the ViewGroup check, so even rows whose root is not a
        // ViewGroup still respond to taps.
        holder.itemView.setOnClickListener(PlayStartsClickListener(context, className, id))
        val row = holder.itemView as? ViewGroup ?: return
        // The summary is tagged with the ViewControl object. Removing the tagged view first keeps
        // a recycled row from stacking a second summary on each bind.
        row.findViewWithTag<View>(ViewControl)?.let { row.removeView(it) }
        val summary = LinearLayout(context).apply {
            tag = ViewControl
            orientation = LinearLayout.VERTICAL
            val pad = (12 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        summary.addView(TextView(context).apply {
            text = "服务评价"
            setTextColor(Color.parseColor("#333333"))
            textSize = 16f
        })
        (data as? ServiceMode)?.templateConfig?.forEach { item ->
            summary.addView(TextView(context).apply {
                text = "${item.title}  ${item.showName}"
                setTextColor(Color.parseColor("#666666"))
            })
        }
        summary.addView(TextView(context).apply {
            text = "我要评价 >"
            setTextColor(Color.parseColor("#17CB87"))
        })
        // Appended as the row's last child, after its existing views.
        row.addView(summary)
    }

    // ---------------------------------------------------------------- audio

    /**
     * Sets up a stream player for [url] behind the play button [img]. [duration] gets the length in
     * seconds, [progress] the position each second (-1 at the end), [click] play/pause.
     */
    fun voicePlay(img: View, url: String?, duration: (Int) -> Unit, progress: ((Int) -> Unit)?, click: ((Boolean) -> Unit)?): MP3RadioStreamPlayer {
        val player = MP3RadioStreamPlayer()
        // A null url is passed on as an empty string.
        player.setUrlString(img.context, false, url ?: "")
        player.setDelegate(VoicePlayDelegate(duration, player))
        // A fresh BooleanRef, starting false, gives each player its own flag that the click
        // listener keeps between taps.
        img.setOnClickListener(VoicePlayClickListener(Ref.BooleanRef(), img, progress, player, click))
        return player
    }

    /** Play icon by video type: 0 live, 1 video, 2 panorama. */
    fun playTypeImg(videoType: Int, img: ImageView) {
        // Any type other than 0 and 2, including 1, gets selector_playstop.
        img.setImageResource(when (videoType) {
            0 -> R.drawable.gray_back
            2 -> R.drawable.selector_playstop2
            else -> R.drawable.selector_playstop
        })
    }

    // ---------------------------------------------------------------- SMS-code login

    fun sendPhoneCode(context: Context, phoneNum: EditText, send: TextView) {
        // This only wires the button; the request runs when it is tapped.
        send.setOnClickListener(SendPhoneCodeClickListener(send, phoneNum, context))
    }

    fun verifyCode(context: Context, code: EditText, phoneNum: EditText, submit: View, success: () -> Unit) {
        // This only wires submit; the check and success run when it is tapped.
        submit.setOnClickListener(VerifyCodeClickListener(code, context, phoneNum, success))
    }

    // ---------------------------------------------------------------- location

    /** Keeps the location up to date (AMap, every 60 s) in latitude/longitude/mAddress. */
    fun starLocation(context: Context?) {
        // Only one continuous client exists: later calls return while locationClient is set.
        if (context == null || locationClient != null) return
        try {
            // applicationContext keeps the long-lived client from holding on to an Activity.
            locationClient = AMapLocationClient(context.applicationContext).apply {
                setLocationOption(AMapLocationClientOption()
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    .setInterval(60_000))
                setLocationListener(StarLocationListener)
                startLocation()
            }
        } catch (e: Throwable) {
            // Any failure while building or starting leaves no client, so a later call can try
            // again.
            locationClient = null
        }
    }

    /**
     * Locates once and hands (latitude, longitude) to [cb]. When no fix arrives within 5 s, or the
     * location service fails, the last known location is handed over instead.
     */
    fun getLocation(context: Context, cb: (latitude: Double, longitude: Double) -> Unit) {
        // Not the app's shared MyApplication.mHandler: the start screen clears that one whole, also
        // when a countdown left running after 跳过 ends, and the fallback would go with it.
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // done makes sure cb runs exactly once, whichever comes first: a good result, an error
        // result or the 5 s timeout.
        val done = Ref.BooleanRef()
        // Nullable because fallback reads it and can run from the catch before any client exists.
        var client: AMapLocationClient? = null
        val fallback = Runnable {
            if (done.element) return@Runnable
            done.element = true
            // Fills the fields only if they are still 0.0, then stops the one-shot client before
            // answering.
            lastKnown(client)
            client?.onDestroy()
            cb(latitude, longitude)
        }
        try {
            val c = AMapLocationClient(context.applicationContext)
            client = c
            c.setLocationOption(AMapLocationClientOption().setOnceLocation(true))
            c.setLocationListener { location ->
                if (done.element) return@setLocationListener
                // errorCode 0 marks a good result. It is passed through StarLocationListener so it
                // reaches the shared fields before cb reads them.
                if (location != null && location.errorCode == 0) {
                    done.element = true
                    // Cancels the pending timeout so the fallback cannot run later.
                    handler.removeCallbacks(fallback)
                    StarLocationListener.onLocationChanged(location)
                    c.onDestroy()
                    cb(latitude, longitude)
                } else {
                    // An error result cancels the timeout and falls back right away instead of
                    // waiting out the 5 s.
                    handler.removeCallbacks(fallback)
                    fallback.run()
                }
            }
            c.startLocation()
            // Posted only after startLocation; if construction or start throws, the catch runs the
            // fallback directly with no timeout pending.
            handler.postDelayed(fallback, 5000)
        } catch (e: Throwable) {
            fallback.run()
        }
    }

    private fun lastKnown(client: AMapLocationClient?) {
        // Known coordinates are kept: only the 0.0, 0.0 state is filled in.
        if (latitude != 0.0 || longitude != 0.0) return
        try {
            // The client's cached location is used when it carries no error; the return inside let
            // leaves lastKnown, skipping the saved value.
            client?.lastKnownLocation?.takeIf { it.errorCode == 0 }?.let {
                latitude = it.latitude
                longitude = it.longitude
                return
            }
        } catch (e: Throwable) {
        }
        // Last resort is the value saved under XmlKeys.ADRESS, read as a string.
        val saved = WjSharedPreferences.init(MyApplication.context?.get()).getValues(XmlKeys.ADRESS, "")?.toString() ?: ""
        // Read as "longitude,latitude": "104.06,30.67" gives longitude 104.06 and latitude 30.67.
        // Any other number of parts changes nothing, and a part that does not parse becomes 0.0.
        val parts = saved.split(",")
        if (parts.size == 2) {
            longitude = parts[0].toDoubleOrNull() ?: 0.0
            latitude = parts[1].toDoubleOrNull() ?: 0.0
        }
    }
}
