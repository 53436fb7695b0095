/*
 * Shows a scenic-spot detail page. The spot id comes from the launch intent, and an id in a link's
 * query takes precedence; the detail is fetched and turned into a list of typed sections for
 * AttractionsDetailAdapter. Sections are kept in the order of their AttractionsType ordinal by
 * addSort. The evaluation and comment sections arrive through their own request callbacks and are
 * sorted in later. The video helper built in initVideo is shared with the adapter, and a scroll
 * listener tracks the visible item range. That range decides when the small floating player goes
 * back inline and when it is released on close.
 */
package com.melnoto.palmtourism.ui.activity.attractions

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.type.AttractionsDetailTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionsDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.ShareDialog
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.wj.eventbus.WjEventBus
import com.wj.ui.interfaces.RecyerViewItemListener

class AttractionsDetailActivity:PtBaseActivity(), View.OnClickListener {
    private var adapter = AttractionsDetailAdapter()
    private var smallVideoHelper: GSYVideoHelper? = null
    private var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null
    /**
     * Stays true until bindData has run once, so onResume only reloads comments after the page has
     * been bound.
     */
    private var isFrist=true
    /**
     * This and lastVisibleItem are refreshed in onScrolled and compared with the helper's play
     * position.
     */
    private var firstVisibleItem = 0// 当前第一个可见的item的位置
    private var lastVisibleItem = 0// 当前最后一个可见的item的位置
    /**
     * Nothing in this class changes it, so every comment request asks for page 0.
     */
    private var commentPage=0
    /**
     * Empty until bindData runs, so tapping store before the detail loads sends an empty id.
     */
    private var objectId=""
    private var name=""
    override fun bindLayout(): Int {
        return R.layout.activity_attractionsdetail
    }

    override fun initData() {
        title.visibility= View.GONE
        // If the activity is opened with a link such as ...?id=42, the query value 42 replaces the
        // "id" extra; otherwise the extra stays.
        var id=intent.getStringExtra("id")
        // 通过链接打开时优先使用链接中的id
        id=if (intent.data?.getQueryParameter("id")!=null){
            intent.data!!.getQueryParameter("id")
        }else{
            id
        }
        // The share widget holds the id, and resh reads it back from there, so later reloads fetch
        // the same spot.
        findViewById<ShareDialog>(R.id.share).objectId=id
        resh()
        findViewById<ImageView>(R.id.back).setOnClickListener{
            finish()
        }
        initVideo()
        // When the callback reports true, the bar title is shown with the alternate share icon,
        // and false restores both; the threshold given is 50dp in pixels.
        ViewControl.recyerViewScroll(
            findViewById<RecyclerView>(R.id.recy_list),
            findViewById<RelativeLayout>(R.id.view_top),
            findViewById<ImageView>(R.id.back),
            AbViewUtil.dp2px(activity, 50f)){
            if (it){
                findViewById<TextView>(R.id.bar_title).visibility=View.VISIBLE
                findViewById<ShareDialog>(R.id.share).findViewById<ImageView>(R.id.share_img)
                    .setImageResource(R.drawable.share_)
            }else{
                findViewById<TextView>(R.id.bar_title).visibility=View.GONE
                findViewById<ShareDialog>(R.id.share).findViewById<ImageView>(R.id.share_img)
                    .setImageResource(R.drawable.share)

            }
        }
        findViewById<ImageView>(R.id.store).setOnClickListener(this)
        // Lets adapter rows jump the list to another section's position.
        adapter.scrollTo=object :RecyerViewItemListener{
            override fun click(view: View, position: Int) {
                findViewById<RecyclerView>(R.id.recy_list).scrollToPosition(position)
            }

        }

    }

    /**
     * Cancels any open loading dialog before showing a new one, so repeated reloads don't stack
     * dialogs; the success callback stores the name, rebuilds the sections and sets the bar title.
     */
    override fun resh() {
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(this)
        HttpManager.attractiondetail(findViewById<ShareDialog>(R.id.share).objectId){
            name=it.name
            bindData(it)
            findViewById<TextView>(R.id.bar_title).text=it.name
            ViewControl.loadingDialog?.cancel()
        }
    }
    /**
     * Builds the player helper and its options once; bindData later hands both objects to the
     * adapter, which starts playback with them.
     */
    fun initVideo(){
        //配置播放器
        smallVideoHelper=  GSYVideoHelper(this)
        gsySmallVideoHelperBuilder= GSYVideoHelper.GSYVideoHelperBuilder()
        gsySmallVideoHelperBuilder!!.setHideStatusBar(true)
            .setNeedLockFull(true)
            .setCacheWithPlay(true)
            .setShowFullAnimation(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setIsTouchWiget(false)
            .setIsTouchWigetFull(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)


                    // Logs only; it has no effect on playback.
                    Debuger.printfLog("Duration " + smallVideoHelper!!.getGsyVideoPlayer()!!
                        .duration + " CurrentPosition " + smallVideoHelper!!.getGsyVideoPlayer()!!
                        .currentPositionWhenPlaying)

                }

                // Closing the small window while the playing row is scrolled off screen releases
                // the player and rebinds all rows; if the row is still visible the player is kept.
                override fun onQuitSmallWidget(url: String?, vararg objects: Any) {
                    super.onQuitSmallWidget(url, *objects)
                    //大于等于0说明有播放
                    if (smallVideoHelper!!.getPlayPosition() >= 0) {

                        // The tag check limits this to playback started by this adapter.
                        if (smallVideoHelper!!.getPlayTAG() == AttractionsDetailAdapter.TAG) {
                            val position = smallVideoHelper!!.getPlayPosition()
                            if (position < firstVisibleItem || position > lastVisibleItem) { //在小窗口销毁，那么释放
                                smallVideoHelper!!.releaseVideoPlayer()
                                adapter.notifyDataSetChanged()
                            }

                        }
                    }
                }
            })
        smallVideoHelper!!.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder)
        // Recomputes the visible range on every scroll, then handles any small-window playback
        // from this adapter.
        findViewById<RecyclerView>(R.id.recy_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                firstVisibleItem = (findViewById<RecyclerView>(R.id.recy_list)
                    .layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                lastVisibleItem = (findViewById<RecyclerView>(R.id.recy_list)
                    .layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
                //大于等于0说明有播放
                if (smallVideoHelper!!.getPlayPosition() >= 0) {

                    if (smallVideoHelper!!.getPlayTAG() == AttractionsDetailAdapter.TAG) {
                        var position = smallVideoHelper!!.getPlayPosition()
                        // Example: play position 3 with items 2..6 visible, so a small window
                        // returns to normal inline playback.
                        if (position >= firstVisibleItem && position <= lastVisibleItem){
                            if (smallVideoHelper!!.isSmall()) {
                                smallVideoHelper!!.smallVideoToNormal()
                            }
                        }


                    }
                }
            }
        })
    }

    /**
     * Builds the section list from the detail, skipping any section whose data is absent or empty.
     * Because addSort re-sorts the whole list, the plainly appended sections also end up in
     * ordinal order after any later addSort call.
     */
    fun bindData(attractionsdetailmode: AttractionsDetailMode){
        var list=ArrayList<AttractionsDetailTypeMode>()
        var mode= AttractionsDetailTypeMode()
        mode.type=AttractionsDetailAdapter.AttractionsType.BANNER
        mode.mode=attractionsdetailmode
        list.add(mode)
        // Spots whose level key is "scenic.small" get no photo section even when photos exist.
        if (attractionsdetailmode.photos!=null&&attractionsdetailmode.level.key!="scenic.small"){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.PHOTOS
            mode.mode=attractionsdetailmode.photos
            list.add(mode)
        }
        if (attractionsdetailmode.videos!=null&&attractionsdetailmode.videos.size>0){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.LIVEVIDEO
            // Only the first video is shown.
            mode.mode=attractionsdetailmode.videos[0]
            list.add(mode)
        }
        if (!AbStrUtil.isEmpty(attractionsdetailmode.guideLink.toString())){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.GUIDE
            mode.mode=arrayListOf(attractionsdetailmode.guideLink,attractionsdetailmode.guideThumbnail)
            addSort(list,mode)
        }
        if (attractionsdetailmode.audioTourist.audio!=null&&attractionsdetailmode.audioTourist.audio.size>0){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.VOICE
            mode.mode=attractionsdetailmode.audioTourist.audio
            list.add(mode)
        }

        objectId=attractionsdetailmode.objectId
        if (attractionsdetailmode.nearScenicList!=null){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.NEARATTRACTIONS
            mode.mode=attractionsdetailmode.nearScenicList
            addSort(list,mode)
        }
        if (attractionsdetailmode.peoples!=null&&attractionsdetailmode.peoples.betterPersonNum>0){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.RENLIU
            mode.mode=attractionsdetailmode.peoples
            addSort(list,mode)
        }
        // The evaluation section is added whenever this callback fires and is sorted into place;
        // the refresh shows it even after the adapter has been set.
        HttpManager.pjResult(attractionsdetailmode.objectId,attractionsdetailmode.className){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.SERVICER
            mode.mode=it
            addSort(list,mode)
            adapter.notifyDataSetChanged()
        }
        if (attractionsdetailmode.nearHotelList!=null&&attractionsdetailmode.nearHotelList.size>0){
            mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.NEARHOTEL
            mode.mode=attractionsdetailmode.nearHotelList
            addSort(list,mode)
        }
        // Marks the first bind done, enabling comment reloads in onResume.
        isFrist=false
        adapter.list=list
        adapter.className=attractionsdetailmode.className
        adapter.id=attractionsdetailmode.objectId
        // Adapter and layout manager are set again on each bind, so a reload via resh replaces the
        // whole list.
        findViewById<RecyclerView>(R.id.recy_list).adapter=adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager=LinearLayoutManager(this)
        adapter.smallVideoHelper = smallVideoHelper
        adapter.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder
        // Comments load last, after the adapter already holds the other sections.
        reshComment(attractionsdetailmode.objectId)
    }
    /**
     * The existing COMMENT section is removed before the new one is added, so each reload replaces
     * it rather than adding a second one. The failure callback is empty, so a failed request
     * leaves the list unchanged.
     */
    private fun reshComment(objectId: String){
        HttpManager.commentlist(objectId,commentPage,{
            removeMode(AttractionsDetailAdapter.AttractionsType.COMMENT)
            var mode= AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.COMMENT
            mode.mode=it
            adapter.list?.let { list ->
                addSort(list,mode)
            }
            adapter.notifyDataSetChanged()

        },{

        })
    }
    /**
     * Removes only the first section of the given type. The break is needed because removing while
     * looping over fixed indices would shift later items and run past the shrunken list.
     */
    private fun removeMode(type:AttractionsDetailAdapter.AttractionsType){
        for (i in 0 until adapter.list!!.size){
            if (adapter.list!![i].type==type){
                adapter.list!!.removeAt(i)
                break;
            }
        }

    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * Appends and then sorts by enum ordinal. sortWith is stable, so two sections of the same type
     * keep their insertion order. A section with a null type throws when compared.
     */
    fun addSort(list: ArrayList<AttractionsDetailTypeMode>, mode: AttractionsDetailTypeMode){
        val sort1 = Comparator<AttractionsDetailTypeMode> { o1, o2 -> o1.type!!.ordinal.compareTo(o2.type!!.ordinal) }
        list.add(mode)
        list.sortWith(sort1)
    }
    override fun onPause() {
        // Posts STOP with 1 on the event bus before pausing the shared player.
        WjEventBus.getInit().post(EventCodes.STOP,1)
        smallVideoHelper!!.getGsyVideoPlayer().onVideoPause();
        super.onPause()
    }

    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP,1)
        super.onStop()
    }

    /**
     * From the second resume onward, comments are fetched again, so the list is current whenever
     * the page returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (!isFrist) reshComment(adapter.id)
        smallVideoHelper!!.getGsyVideoPlayer().onVideoResume();
    }
    override fun onDestroy() {
        // Posts STOP with 0, then removes that code from the bus. The player is released after
        // super.onDestroy.
        WjEventBus.getInit().post(EventCodes.STOP,0)
        WjEventBus.getInit().remove(EventCodes.STOP)
        super.onDestroy()
        smallVideoHelper!!.releaseVideoPlayer();
    }

    /**
     * Store sends the spot's objectId and name; on success it shows a tip and marks the store icon
     * selected.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.store->{
                HttpManager.addsc(objectId,name) {
                    ToastUtil.showTip(this, getString(R.string.storesuccess))
                    findViewById<ImageView>(R.id.store).isSelected=true
                }
            }
        }
    }
}
