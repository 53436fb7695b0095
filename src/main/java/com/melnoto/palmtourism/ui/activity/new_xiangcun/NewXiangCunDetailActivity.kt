/*
 * Shows a detail page: the id comes from the "id" extra or from the "id" query parameter of the
 * launch URI, and resh fetches the detail through HttpManager. bindData turns the response into
 * typed rows kept in enum-ordinal order by addSort, and hands them to the adapter together with a
 * shared GSYVideoHelper. Comments and the SERVICER row arrive later by separate requests and are
 * merged into the same list. A scroll listener records the visible range so that a small-window
 * video is restored or released. Lifecycle methods post STOP events and pause, resume or release
 * the player.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View
import android.widget.ImageView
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
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.wj.eventbus.WjEventBus
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_attractionsdetail.*

class NewXiangCunDetailActivity:PtBaseActivity(),View.OnClickListener{

    // Created once; bindData replaces its list and re-attaches it on every load.
    private var adapter=NewXiangCunDetailAdapter()

    // Stays true until the first bindData, so onResume skips the comment reload that bindData
    // issues itself.
    private var isFrist=true

    // Filled from the detail response in bindData and read by the favorite request and every
    // comment reload.
    private var objectId=""

    private var name=""

    // Only the store button is handled: it sends a favorite request with the loaded objectId and
    // name, and on success shows a toast and marks the button selected.
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.store->{

                HttpManager.addsc(objectId,name,{
                    ToastUtil.showTip(this,getString(R.string.storesuccess))
                    store.isSelected=true
                })

            }
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_attractionsdetail
    }

    override fun initData() {
        title.visibility=View.GONE
        // A deep-link query parameter wins over the extra, e.g. a URI ending in ?id=42 makes id
        // "42" whatever the extra held.
        var id =intent.getStringExtra("id")
        var uri=intent.data
        uri?.getQueryParameter("id")?.let {

            id = it

        }


        // resh reads the id back from share.objectId, so it must be set before the first resh
        // call.
        share.objectId=id
        resh()

        back.setOnClickListener {

            finish()

        }

        initVideo()

        // The 50dp threshold is converted to pixels; the callback flag switches the title bar and
        // the share icon between their two looks.
        ViewControl.recyerViewScroll(recy_list,view_top,back, AbViewUtil.dp2px(activity, 50f)) {

            if (it){
                bar_title.visibility=View.VISIBLE

                share.findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.share_)
            }else{
                bar_title.visibility=View.GONE
                share.findViewById<ImageView>(R.id.share_img).setImageResource(R.drawable.share)
            }
        }

        store.setOnClickListener(this)

        // Lets adapter rows ask the list to jump to a given position.
        adapter.scrollTo= object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {

                recy_list.scrollToPosition(position)

            }

        }




    }

    // Any earlier loading dialog is cancelled first so two dialogs never stack; the success
    // callback fills name, binds the rows, sets the title and closes the dialog.
    override fun resh() {
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(this)
        HttpManager.attractiondetail(share.objectId){
            name=it.name
            bindData(it)
            bar_title.text=it.name
            ViewControl.loadingDialog?.cancel()
        }
    }

    private var smallVideoHelper: GSYVideoHelper? = null
    private var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null

    // Both visible positions are updated in onScrolled and read when the small window is closed.
    private var firstVisibleItem: Int = 0

    private var lastVisibleItem: Int = 0

    fun initVideo(){

        smallVideoHelper = GSYVideoHelper(this)
        gsySmallVideoHelperBuilder = GSYVideoHelper.GSYVideoHelperBuilder()
        // This builder is also handed to the adapter in bindData, so these options apply to the
        // players the adapter starts.
        gsySmallVideoHelperBuilder!!
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        Debuger.printfLog("Duration " + smallVideoHelper!!.gsyVideoPlayer.duration + " CurrentPosition " + smallVideoHelper!!.gsyVideoPlayer.currentPositionWhenPlaying)
                    }

                    // When the small window closes while a video is playing off screen it is
                    // released. E.g. play position 3 with visible rows 5..9 gives 3 < 5, so the
                    // player is freed and the adapter redraws.
                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                        super.onQuitSmallWidget(url, *objects)
                        if (smallVideoHelper!!.playPosition >= 0) {
                            if (smallVideoHelper!!.playTAG == AttractionsDetailAdapter.TAG && (smallVideoHelper!!.playPosition < firstVisibleItem
                                            || smallVideoHelper!!.playPosition > lastVisibleItem)) {
                                smallVideoHelper!!.releaseVideoPlayer()
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }


                })
        smallVideoHelper!!.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder)

        recy_list.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                firstVisibleItem=(this@NewXiangCunDetailActivity.recy_list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                this@NewXiangCunDetailActivity.lastVisibleItem=(this@NewXiangCunDetailActivity.recy_list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                //大于0说明有播放
                if (smallVideoHelper!!.playPosition >= 0) {
                    //对应的播放列表TAG
                    if (smallVideoHelper!!.playTAG == AttractionsDetailAdapter.TAG) {
                        // When the playing row scrolls back into view, a player shown as a small
                        // window returns to normal. E.g. position 4 with visible rows 2..6.
                        val position = smallVideoHelper!!.playPosition

                        //当前播放的位置
                        if (position >= firstVisibleItem && position <= lastVisibleItem) {
                            if (smallVideoHelper!!.isSmall)
                                smallVideoHelper!!.smallVideoToNormal();
                        }
                    }
                }

            }
        })
    }

    // Rows appended with list.add keep insertion order only until the next addSort, which re-sorts
    // the whole list by type ordinal. If no addSort runs, banner, photos, live video and voice
    // stay in the order they were added.
    fun bindData(attractionsdetailmode: AttractionsDetailMode) {

        var list=ArrayList<AttractionsDetailTypeMode>()

        var mode=AttractionsDetailTypeMode()//封面
        mode.type=AttractionsDetailAdapter.AttractionsType.BANNER
        mode.mode=attractionsdetailmode
        list.add(mode)

        // The photo row is left out for the "scenic.small" level even when photos exist.
        if (attractionsdetailmode.photos!=null&&attractionsdetailmode.level.key!="scenic.small"){//图集

            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.PHOTOS
            mode.mode=attractionsdetailmode.photos
            list.add(mode)

        }

        // Only the first video becomes a row.
        if ((attractionsdetailmode.videos?.size?:0)>0){//现场

            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.LIVEVIDEO
            mode.mode= attractionsdetailmode.videos?.get(0)
            list.add(mode)

        }

        if (!AbStrUtil.isEmpty("${attractionsdetailmode.guideLink}")){//导游轨迹

            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.GUIDE
            // The guide row carries a two-element list of link then thumbnail.
            mode.mode= arrayListOf(attractionsdetailmode.guideLink,attractionsdetailmode.guideThumbnail)
            addSort(list,mode)

        }

        if ((attractionsdetailmode.audioTourist.audio?.size?:0)>0){//语音导览

            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.VOICE
            mode.mode= attractionsdetailmode.audioTourist.audio
            list.add(mode)

        }

        // Captured here so the favorite button and comment reloads use the id returned by the
        // server.
        objectId=attractionsdetailmode.objectId
        if (attractionsdetailmode.nearScenicList!=null){//roam
            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.NEARATTRACTIONS
            mode.mode= attractionsdetailmode.nearScenicList
            addSort(list,mode)

        }


        // The crowd row appears only when betterPersonNum is above zero; a null peoples counts as
        // zero.
        if ((attractionsdetailmode.peoples?.betterPersonNum?:0)>0){//人流

            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.RENLIU
            mode.mode= attractionsdetailmode.peoples
            addSort(list,mode)

        }

            // This callback can run after bindData has returned. Its row is then added to the list
            // already given to the adapter, addSort still puts it in type order, and the adapter is notified.
            HttpManager.pjResult(attractionsdetailmode.objectId,attractionsdetailmode.className){
                mode=AttractionsDetailTypeMode()
                mode.type=AttractionsDetailAdapter.AttractionsType.SERVICER
                mode.mode= it
                addSort(list,mode)
                adapter.notifyDataSetChanged()

            }

        if ((attractionsdetailmode.nearHotelList?.size?:0)>0){//热门酒店
            // Keeps at most three entries, e.g. five hotels become the first three and two stay
            // two. The copy into a new ArrayList detaches it from the subList view.
            attractionsdetailmode.nearHotelList=ArrayList(attractionsdetailmode.nearHotelList!!.subList(0,minOf(3,attractionsdetailmode.nearHotelList!!.size)))
            mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.NEARHOTEL
            mode.mode= attractionsdetailmode.nearHotelList
            addSort(list,mode)

        }

        if ((attractionsdetailmode.nearGourmetList?.size?:0)>0) {//周边美食

            attractionsdetailmode.nearGourmetList=ArrayList(attractionsdetailmode.nearGourmetList!!.subList(0,minOf(3,attractionsdetailmode.nearGourmetList!!.size)))
            mode = AttractionsDetailTypeMode()
            mode.type = AttractionsDetailAdapter.AttractionsType.NEARFOOD
            mode.mode = attractionsdetailmode.nearGourmetList
            addSort(list, mode)


        }

        // Cleared before the adapter is attached, so any later onResume reloads comments.
        isFrist=false

        adapter.list=list
        adapter.className=attractionsdetailmode.className
        adapter.id=attractionsdetailmode.objectId
        recy_list.adapter=adapter
        // The scroll listener casts layoutManager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        recy_list.layoutManager=LinearLayoutManager(this)
        adapter.smallVideoHelper=smallVideoHelper
        adapter.gsySmallVideoHelperBuilder=gsySmallVideoHelperBuilder
        // Issued after adapter.list is set, because the comment callback adds its row to that
        // list.
        reshComment(objectId)
    }

    // Page index sent with each comment request.
    private var commentPage=0

    private fun reshComment(objectId:String) {

        // Any earlier COMMENT row is removed first, so repeated reloads from onResume replace the
        // row instead of adding another; the failure callback does nothing.
        HttpManager.commentlist(objectId,commentPage,{
            removeMode(AttractionsDetailAdapter.AttractionsType.COMMENT)

            var mode=AttractionsDetailTypeMode()
            mode.type=AttractionsDetailAdapter.AttractionsType.COMMENT
            mode.mode= it
            adapter.list?.let { list ->
                addSort(list,mode)




            }

            adapter.notifyDataSetChanged()
        },{


        })

    }

    // Removes only the first row of that type. The break also matters because the loop bound was
    // taken from the size before removal, and later indices shift after removeAt.
    private fun removeMode(type: AttractionsDetailAdapter.AttractionsType){

        for (x in 0 until adapter.list!!.size){

            if (adapter.list!![x].type==type){

                adapter.list!!.removeAt(x)
                break

            }

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

   // Appends and then re-sorts the whole list by type ordinal; the sort is stable, so rows of
   // equal type keep their insertion order. Every row must have a non-null type or the comparator
   // throws.
   fun  addSort(list:ArrayList<AttractionsDetailTypeMode>, mode:AttractionsDetailTypeMode){

       val sort_big_small = Comparator<AttractionsDetailTypeMode> {o1, o2 ->
           o1.type!!.ordinal.compareTo(o2.type!!.ordinal)
       }
       list.add(mode)
       list.sortWith(sort_big_small)
   }

    override fun onPause() {
        // Posts STOP with 1 and pauses the shared player; onStop posts the same value again.
        WjEventBus.getInit().post(EventCodes.STOP,1)
        smallVideoHelper!!.gsyVideoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP,1)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Reloads comments only after the first bind and then resumes the player.
        if (!isFrist) reshComment(objectId)
        smallVideoHelper!!.gsyVideoPlayer.onVideoResume()
    }

    override fun onDestroy() {

        // Posts STOP with 0, drops the STOP registration and, after the superclass call, releases
        // the shared player.
        WjEventBus.getInit().post(EventCodes.STOP,0)
        WjEventBus.getInit().remove(EventCodes.STOP)
        super.onDestroy()
        smallVideoHelper!!.releaseVideoPlayer()


    }
}
