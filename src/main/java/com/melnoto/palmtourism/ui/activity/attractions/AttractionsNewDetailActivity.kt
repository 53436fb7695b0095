/*
 * Shows an attraction's details as a RecyclerView of typed sections, with video that plays inside
 * list items and can shrink to a small floating window. initData takes the id from the intent,
 * either from an extra or from a link's query parameter. It stores the id on the share view, and
 * resh reads it back from there to load the details. bindData then builds the banner and nearby
 * sections, attaches the adapter and video helper, and chains a comment request whose result is
 * merged in as its own section. A scroll listener records the visible item range, which the video
 * callbacks use to release or restore the playing item, and the lifecycle hooks post STOP events
 * and pause or resume the header video.
 */
package com.melnoto.palmtourism.ui.activity.attractions

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.type.AttractionsDetailTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionsDetailAdapter
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionsNewDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.ShareDialog
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.wj.eventbus.WjEventBus
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * 景区详情页
 */
class AttractionsNewDetailActivity : PtBaseActivity(),View.OnClickListener{

    private var adapter = AttractionsNewDetailAdapter()

    /**
     * Page index passed to every comment request; nothing in this class changes it, so each
     * request asks for page 0.
     */
    private var commentPage = 0
    /**
     * Stays true until the first bindData, so onResume does not reload comments before objectId is
     * known.
     */
    private var isFrist = true
    /**
     * Filled only by bindData from the server result; until then it is empty, and both the comment
     * reload and the favorite call read it.
     */
    private var objectId = ""
    private var name = ""
    private var smallVideoHelper: GSYVideoHelper? = null
    private var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null

    override fun bindLayout(): Int = R.layout.activity_attractionsdetail

    override fun initData() {
        findViewById<RelativeLayout>(R.id.view_top).visibility = View.GONE
        if(intent.hasExtra("title")) {
            title_content.text = intent.getStringExtra("title")
        }
        // This local shadows the field. An id query parameter on the launching link overrides the
        // extra when present.
        var objectId = intent.getStringExtra("id")
        val data = intent.data
        if (data?.getQueryParameter("id") != null) {
            objectId = data?.getQueryParameter("id")
        }
        // resh reads the id back from the share view, so this assignment must happen before the
        // call below.
        findViewById<ShareDialog>(R.id.share).objectId = objectId
        resh()

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        initVideo()

        findViewById<ImageView>(R.id.store).setOnClickListener(this)
        // Lets the adapter ask the activity to jump the list to a given item position.
        adapter.scrollTo = object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                findViewById<RecyclerView>(R.id.recy_list).scrollToPosition(position)
            }
        }
    }

    override fun resh() {
        // Any dialog still showing is cancelled first, so repeated refreshes don't stack loading
        // dialogs; the new one is cancelled in the success callback.
        ViewControl.getLoadingDialog()?.cancel()
        ViewControl.loadingDialog(this)
        HttpManager.attractiondetail(findViewById<ShareDialog>(R.id.share).objectId, success = { result: AttractionsDetailMode ->
            name = result.name
            bindData(result)
            findViewById<TextView>(R.id.bar_title).text = result.name
            ViewControl.getLoadingDialog()?.cancel()
        })

    }

    /**
     * Updated on every scroll event and read when the small video window closes, to decide whether
     * the playing item is still on screen.
     */
    private var firstVisibleItem :Int = 0
    private var lastVisibleItem :Int = 0

    /**
     * 初始化详情页面播放
     */
    fun initVideo(){
        smallVideoHelper = GSYVideoHelper(this)
        gsySmallVideoHelperBuilder = GSYVideoHelper.GSYVideoHelperBuilder()
        // The same builder instance is handed to the adapter in bindData, so list items play with
        // these options.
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
                        Debuger.printfLog("Duration " + smallVideoHelper!!.gsyVideoPlayer.duration + " CurrentPosition " + smallVideoHelper!!.gsyVideoPlayer.currentPositionWhenPlaying)
                    }

                    override fun onQuitSmallWidget(url: String?, vararg objects: Any) {
                        super.onQuitSmallWidget(url, *objects)
                        //大于0说明有播放,//对应的列表滑动了才进行之后的
                        if (smallVideoHelper!!.playPosition >= 0) {
                            if (smallVideoHelper!!.playTAG == AttractionsDetailAdapter.TAG) {
                                    //当前播放的位置
                                val position = smallVideoHelper!!.playPosition
                                    //如果滑动的时候，已经不见了，就释放
                                if (position < firstVisibleItem!! || position > lastVisibleItem!!) {
                                    smallVideoHelper!!.releaseVideoPlayer()
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                })

        smallVideoHelper!!.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder)

        findViewById<RecyclerView>(R.id.recy_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                firstVisibleItem = (findViewById<RecyclerView>(R.id.recy_list).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                lastVisibleItem = (findViewById<RecyclerView>(R.id.recy_list).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (smallVideoHelper!!.playPosition >= 0) {
                    if (smallVideoHelper!!.playTAG == AttractionsDetailAdapter.TAG) {
                            //播放的位置
                        val position = smallVideoHelper!!.playPosition
                            //是否划出滑动
                        if (position >= firstVisibleItem!! && position <= lastVisibleItem!!) {
                            if (smallVideoHelper!!.isSmall()) {
                                //回到可见范围时，如果还在小屏播放的话，就还原为正常播放
                                smallVideoHelper!!.smallVideoToNormal()
                            }
                        }
                    }
                }
            }
        })
    }



    fun bindData(attractionsdetailmode: AttractionsDetailMode){
        // The banner is always first. The nearby section is added only when nearScenicList is
        // non-null, and addSort keeps sections in enum-ordinal order whatever order they arrive
        // in.
        var list = ArrayList<AttractionsDetailTypeMode>()
        var mode = AttractionsDetailTypeMode()
        mode.type =AttractionsDetailAdapter.AttractionsType.BANNER
        mode.setMode(attractionsdetailmode)
        list.add(mode)
        objectId = attractionsdetailmode.objectId
        if(attractionsdetailmode.nearScenicList != null){
            mode = AttractionsDetailTypeMode()
            mode.type =AttractionsDetailAdapter.AttractionsType.NEARATTRACTIONS
            mode.setMode(attractionsdetailmode.nearScenicList)
            list.addSort(mode)
        }

        isFrist = false
        adapter.list = list
        findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        findViewById<RecyclerView>(R.id.recy_list).layoutManager = LinearLayoutManager(this)
        adapter.smallVideoHelper = smallVideoHelper
        adapter.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder
        findViewById<RecyclerView>(R.id.recy_list).setItemViewCacheSize(10)
        // Comments are requested only after the details arrive, because the id used is the one the
        // server returned.
        reshComment(objectId)
    }

    /**
     * 刷新评论
     */
    private fun reshComment(objectId:String){
        HttpManager.commentlist(objectId, commentPage, {
            // The old comment section is removed first, so each reload, including the one on every
            // resume, replaces the section instead of duplicating it.
            removeMode(AttractionsDetailAdapter.AttractionsType.COMMENT)
            var mode = AttractionsDetailTypeMode()
            mode.type =AttractionsDetailAdapter.AttractionsType.COMMENT
            mode.setMode(it)
            adapter.list?.addSort(mode)
            adapter.notifyDataSetChanged()
        }, {

        })
    }
    /**
     * 移除某个类型数据
     * @param type 类型
     */
    private fun removeMode(type:AttractionsDetailAdapter.AttractionsType){
        // The loop range is fixed at its start and removal shifts later indices. The break after
        // the first match is what keeps the loop from reading past the shortened list.
        for (i in 0 until adapter.list?.size!!){
            if(adapter.list!![i].type == type){
                adapter.list!!.removeAt(i)
                break
            }
        }
    }
    //排序
    fun ArrayList<AttractionsDetailTypeMode>.addSort(mode:AttractionsDetailTypeMode){
        // Orders sections by the ordinal of their type. sortWith is stable, so entries of equal
        // type keep their insertion order.
        var sort = Comparator<AttractionsDetailTypeMode>{ o1, o2-> o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal)}
        this.add(mode)
        this.sortWith(sort)
    }

    override fun onBackPressed() {


        super.onBackPressed()
    }

    override fun onPause() {
        // Posts STOP with 1 and pauses the header video each time the screen leaves the
        // foreground.
        WjEventBus.getInit().post(EventCodes.STOP,1)
        findViewById<SampleCoverVideo>(R.id.videoView).currentPlayer.onVideoPause()
        super.onPause()
    }
    override fun onStop() {
        WjEventBus.getInit().post(EventCodes.STOP,1)
        super.onStop()
    }
    override fun onResume() {

        super.onResume()
        // After the first bind, comments are fetched again every time the screen returns to the
        // foreground.
        if (!isFrist) reshComment(objectId)
        findViewById<SampleCoverVideo>(R.id.videoView).currentPlayer.onVideoResume()
    }
    override fun onDestroy() {
        // Posts STOP with 0, then removes the STOP registration. The small-video player is
        // released after super.onDestroy.
        WjEventBus.getInit().post(EventCodes.STOP,0)
        WjEventBus.getInit().remove(EventCodes.STOP)
        super.onDestroy()
        smallVideoHelper!!.releaseVideoPlayer()
    }

    override fun onClick(v: View?) {
        if(v!!.id == R.id.store){
            // Saves a favorite using the id and name from the loaded details. On success it shows
            // a tip and marks the store icon selected.
            HttpManager.addsc(id = objectId,name = name,success = {
                ToastUtil.showTip(this,getString(R.string.storesuccess))
                findViewById<ImageView>(R.id.store).isSelected = true
            })
        }
    }
}
