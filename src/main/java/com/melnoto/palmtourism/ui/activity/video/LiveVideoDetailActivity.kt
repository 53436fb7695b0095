/*
 * Shows one video's detail screen: a player plus a list of rows (banner, related videos, comments)
 * and a comment input bar. resh reads the intent extras and picks getDetail or getVideo, each
 * calling one of four HttpManager endpoints according to datatype. The responses flow through
 * bindVideo and clData into bindData, which configures the player, fills the adapter and starts
 * getList for comments. Rows live in adapter.list, kept sorted by row type through addSort; the
 * isFinsh, isFrist, videosList and recy_list.isSelected fields coordinate the asynchronous loads.
 * mode must be assigned before bindData, getList or onClick read it.
 */
package com.melnoto.palmtourism.ui.activity.video

import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbAppUtil
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.MyDialog
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Video
import com.melnoto.palmtourism.data.mode.VideoDetailMode
import com.melnoto.palmtourism.data.mode.type.VideoDetailTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.InputCommentActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.CommentListAdapter
import com.melnoto.palmtourism.ui.adapter.livevideo.LiveVideoDetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.video.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import kotlinx.android.synthetic.main.activity_livevideodetail.*

import java.util.ArrayList

class LiveVideoDetailActivity : PtBaseActivity(), View.OnClickListener {

    /**
     * Read from the "datatype" extra, default 0; it selects the detail endpoint and the player
     * setup, and 2 makes the start button open a web page.
     */
    var datatype = 0
    var adapter: LiveVideoDetailAdapter? = null
    /**
     * Assigned in resh when a "data" extra exists, otherwise in bindVideo from the response;
     * reading it before either has run throws.
     */
    private lateinit var mode: Video
    /**
     * Read from the "type" extra in bindData; it decides which Video fields feed the cover image
     * and the play URL.
     */
    var type = 0
    /**
     * Page index for comment requests: incremented before each follow-up page and reset to 0 by
     * onResume.
     */
    private var commentPage: Int = 0
    private var isFinsh = true
    /**
     * True until clData first runs; it gates the SPTJ post after the first comment layout and the
     * comment reload in onResume.
     */
    private var isFrist = true

    lateinit var commentView: View
    private var objectId = ""
    private var itemId = ""
    private var className = ""

    override fun bindLayout(): Int {
        return R.layout.activity_livevideodetail
    }

    override fun initData() {
        title.visibility = View.GONE
        input_share.visibility = View.GONE
        resh()

    }

    override fun resh() {
        // Each call builds a new adapter, dropping any rows the previous one held.
        datatype = intent.getIntExtra("datatype", 0)
        adapter = LiveVideoDetailAdapter(datatype)
        // With a "data" extra the Video arrives serialized in the intent, and getDetail only
        // refreshes counters; without it, the Video is built from the response in bindVideo.
        if (intent.hasExtra("data")) {
            itemId = intent.getStringExtra("id")
            mode = GsonUtil.gson2Object(intent.getStringExtra("data"), Video::class.java)
            if (!intent.hasExtra("objectId")) {
                // Without an explicit "objectId" extra, the id is the first available of objectId
                // (non-null and non-empty), videosObjectId, fromObjectId, else cameraId as text.
                objectId = if (mode.objectId != null && !AbStrUtil.isEmpty("${mode.objectId}")) {
                    mode.objectId
                } else if (mode.videosObjectId != null) {
                    mode.videosObjectId
                } else if (mode.fromObjectId != null) {
                    mode.fromObjectId
                } else {
                    "${mode.cameraId}"
                }
            } else
                objectId = intent.getStringExtra("objectId")
            getDetail(itemId, objectId)
        } else {
            itemId = intent.getStringExtra("id")
            objectId = intent.getStringExtra("objectId")
            getVideo(itemId, objectId)
        }
    }

    /**
     * Can run more than once per load (bindVideo, then clData); each run re-adds the banner row,
     * re-assigns click listeners, adds another scroll listener through setData and calls getList,
     * which isFinsh stops from overlapping.
     */
    private fun bindData() {
        type = intent.getIntExtra("type", 0)
        // For type 0 the cover comes from the first non-null of coverUrl, thumbnail or cover, and
        // the URL from url, cdnUrl or link; other types prefer thumbnail and link.
        if (type == 0) {
            if (mode.coverUrl != null)
                videoView.loadCoverImage(mode.coverUrl, android.R.color.black)
            else if (mode.thumbnail != null)
                videoView.loadCoverImage(mode.thumbnail, android.R.color.black)
            else if (mode.cover != null)
                videoView.loadCoverImage(mode.cover, android.R.color.black)
            videoView.setUp(if (mode.url != null) mode.url else if (mode.cdnUrl != null) mode.cdnUrl else mode.link, false, "")
            video_top.visibility = View.GONE
        } else {
            videoView.loadCoverImage(if (AbStrUtil.isEmpty("${mode.thumbnail}")) mode.coverUrl else mode.thumbnail, android.R.color.black)
            videoView.setUp(if (AbStrUtil.isEmpty("${mode.link}")) mode.cdnUrl else mode.link, false, "")
            // This overwrites objectId, which later comment requests use whenever datatype is not
            // 0.
            objectId = if (!AbStrUtil.isEmpty("${mode.videosObjectId}")) mode.videosObjectId else "${mode.cameraId}"
        }

        // Datatype 0 starts playback at once by clicking the player's own start view; other types
        // show the start and back views and wait for the user.
        if (datatype == 0) {
            video_top.visibility = View.VISIBLE
            videoView.isShowTitle = true
            videoView.findViewById<ImageView>(R.id.start).performClick()
            videoView.isProcess = false
        } else {
            video_top.visibility = View.GONE
            videoView.findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
            videoView.findViewById<ImageView>(R.id.video_back_).visibility = View.VISIBLE
        }
        videoView.title = mode.name
        var data = VideoDetailTypeMode()
        data.type = LiveVideoDetailAdapter.HomeTypes.BANNER
        data.mode = mode
        // The banner row wraps the current mode; addSort replaces an equal banner row rather than
        // adding a second one.
        addSort(adapter!!.list, data)

        setData()
        if (datatype != 3) {
            if (datatype == 0) {
                ViewControl.loadingDialog?.cancel()
            }
        }
        start.setOnClickListener(this)

        // className only arrives in clData, so until then the tap shows a wait tip. Datatype 0
        // sends fromObjectId and cameraObjectId; other types send itemId and objectId.
        input_comment.setOnClickListener {
            if (AbStrUtil.isEmpty(className)) {
                ToastUtil.showTip(this, getString(R.string.waitmin))
                return@setOnClickListener
            }
            AnkoInternals.internalStartActivity(this, InputCommentActivity::class.java, arrayOf("id" to if (datatype != 0) itemId else mode.fromObjectId, "objectId" to if (datatype != 0) objectId else mode.cameraObjectId, "name" to intent.getStringExtra("name"), "className" to className)
            )
        }

        // The listener removes itself on the first layout pass. Only then is the comment counter
        // wired to scroll the last row to the top, with offset 0, through the LinearLayoutManager
        // cast.
        recy_list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recy_list.viewTreeObserver.removeOnGlobalLayoutListener(
                        this)
                comment.setOnClickListener {
                    var manager = (recy_list.layoutManager as LinearLayoutManager);
                    manager.scrollToPositionWithOffset(adapter!!.list.size-1,0)
                }
            }
        })
        getList()
    }

    /**
     * Datatype 0 switches the adapter to type 1 before attaching it.
     */
    fun setData() {
        if (datatype == 0)
            adapter!!.type = 1
        recy_list.adapter = adapter
        recy_list.layoutManager = CustomLinearLayoutManager(activity)
        var count = 0
        // For the first three scroll callbacks (count 0, 1 and 2), the list is posted back to
        // position 0; the third callback also removes the listener. Each setData call adds its own
        // listener with its own count.
        recy_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (count == 2)
                    recy_list.removeOnScrollListener(this)
                recy_list.post {
                    recy_list.scrollToPosition(0)
                }
                count++
            }
        })
    }

    /**
     * Responses go only to clData, because mode already came from the intent in resh. Datatype 3
     * queries by videoId alone; 0, 4 and the rest use their own endpoints.
     */
    private fun getDetail(id: String, videoId: String) {
        when (datatype) {
            // The datatype 3 response has its own shape, so it and its child list are mapped into
            // a VideoDetailMode that clData handles like the other types; each child copies
            // readCount into accessCount.
            3 -> HttpManager.findvideodetail(videoId, {
                var list = ArrayList<Video>()
                for (x in it.list) {
                    var video = Video(x.name, x.link, x.thumbnail, x.subName, "", 0)
                    video.readCount = x.readCount
                    video.accessCount = x.readCount
                    video.thumbnail = x.thumbnail
                    video.objectId = x.objectId
                    list.add(video)
                }
                clData(VideoDetailMode(it.objectId, it.objectId, it.name, it.name, it.link, it.thumbnail, it.readCount, 0, it.readCount, "没有播放", list, "", "", it.thumbnail, ""))
            })
            0 -> HttpManager.zbxq(videoId, {
                clData(it)
            })
            4 -> HttpManager.shortVideodetail(id, videoId, {
                clData(it)
            })
            else -> HttpManager.videodetail(id, videoId, {
                clData(it)
            })
        }
    }

    /**
     * Datatypes 3 and 4 bind and apply counters at once. For 0 and the rest, clData runs later,
     * when getList posts SPTJ to the subscription made in bindVideo.
     */
    private fun getVideo(id: String, videoId: String) {
        when (datatype) {
            3 -> HttpManager.findvideodetail(videoId, {
                var list = ArrayList<Video>()
                for (x in it.list) {
                    var video = Video(x.name, x.link, x.thumbnail, x.name, "", 0)
                    video.thumbnail = x.thumbnail
                    video.readCount = x.readCount
                    video.accessCount = x.readCount
                    video.objectId = x.objectId
                    list.add(video)
                }
                var videodetailmode = VideoDetailMode(it.objectId, it.objectId, it.name, it.name, it.link, it.thumbnail, it.readCount, 0, it.readCount, "没有播放", list, "", "", it.thumbnail, "")
                bindVideo(videodetailmode)
                clData(videodetailmode)
            })
            0 -> HttpManager.zbxq(videoId, {
                bindVideo(it)
            })
            4 -> HttpManager.shortVideodetail(id, videoId, {
                bindVideo(it)
                clData(it)
            })
            else -> HttpManager.videodetail(id, videoId, {
                bindVideo(it)
            })
        }
    }

    /**
     * The Gson round trip copies fields with matching names from the detail into a fresh Video.
     */
    private fun bindVideo(videodetailmode: VideoDetailMode) {
        mode = GsonUtil.gson2Object(GsonUtil.gson2String(videodetailmode), Video::class.java)
        // With a thumbnail, the cover, name and URL come from the detail. Without one,
        // cameraObjectId takes the current objectId, which datatype 0 uses for comments and the
        // input screen.
        if (videodetailmode.thumbnail != null) {
            mode.coverUrl = videodetailmode.thumbnail
            mode.name = videodetailmode.name
            mode.url = videodetailmode.link
        } else {
            mode.cameraObjectId = objectId
        }
        bindData()
        // The SPTJ subscriber reruns clData with this detail; onDestroy removes the subscription.
        WjEventBus.getInit().subscribe(EventCodes.SPTJ, Int::class.java, object : EventLister<Any> {
            override fun postResult(it: Any) {
                clData(videodetailmode)
            }
        })
    }

    /**
     * Copies the counters into mode and rebinds. Datatype 0 shows playCount in the adapter's
     * access count; other types show accessCount.
     */
    private fun clData(it: VideoDetailMode) {
        mode.playCount = it.playCount
        mode.commentCount = it.commentCount
        mode.accessCount = it.accessCount
        bindData()
        className = it.className
        adapter!!.accessCount = if (datatype != 0) it.accessCount else it.playCount
        adapter!!.commentCount = it.commentCount
        // Related videos are only queued in videosList here; they reach adapter.list in the
        // delayed merge below.
        for (index in it.videosList) {
            var mode = VideoDetailTypeMode()
            mode.type = LiveVideoDetailAdapter.HomeTypes.LIST
            mode.mode = index
            videosList.add(mode)
        }
        adapter!!.notifyDataSetChanged()
        if (!isDestroyed)
            // onClick(start) flips start's selected state, so each call switches between playing
            // and pausing.
            onClick(start)
        isFrist = false
        if (type == 0 || datatype == 1 || datatype == 3 || datatype == 4) {
            if (!recy_list.isSelected) {
                // One second later the queued rows are merged and recy_list.isSelected is set, so
                // the merge happens only once per view.
                recy_list.postDelayed({
                    for (index in videosList)
                        addSort(adapter!!.list, index)
                    videosList.clear()
                    recy_list.isSelected = true
                    adapter!!.notifyDataSetChanged()
                }, 1000)
            }
        }
    }

    /**
     * Holds LIST rows between clData and the delayed merge; it is cleared after each merge.
     */
    var videosList = ArrayList<VideoDetailTypeMode>()

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.wjabase.R.id.start -> {
                if (datatype != 2) {
                    start.isSelected = !start.isSelected
                    if (start.isSelected) {
                        // A progressTime of 0 means playback has not started, so the player starts
                        // from scratch; otherwise the shared manager resumes it.
                        if (videoView.progressTime == 0) {
                            videoView.startPlayLogic()
                        } else {
                            GSYVideoManager.onResume()
                        }
                    } else {
                        videoView.currentPlayer.onVideoPause()
                    }
                } else {
                    // Datatype 2 never plays inline; the start button opens mode.link in a
                    // WebActivity.
                    AnkoInternals.internalStartActivity(this, WebActivity::class.java, arrayOf("url" to mode.link))
                }
            }
        }
    }

    override fun onConfigurationChanged(p0: Configuration) {
        super.onConfigurationChanged(p0)
        // Passes the change to the player together with its orientation helper, so the player can
        // handle full-screen rotation.
        videoView.onConfigurationChanged(this, p0, videoView.orientationUtils)
    }


    /**
     * isFinsh blocks a second request while one is in flight; each request's finish callback and
     * onResume set it back to true.
     */
    internal fun getList() {
        if (!isFinsh)
            return
        isFinsh = false
        // Three cases: with an unfinished comment adapter, the next page is fetched and appended;
        // with no comment adapter, page commentPage is fetched and the comment row is built; if
        // the adapter reports isFinsh, no request is made.
        if (adapter!!.commentAdapter != null && !adapter!!.commentAdapter!!.isFinsh) {
            commentPage++
            HttpManager.commentlist(if (datatype != 0) objectId else mode.cameraObjectId, commentPage, {
                if (it.commentList?.items != null) {
                    adapter!!.page = it.commentList.page
                    adapter!!.pageCount = it.commentList.pageCount
                    adapter!!.commentAdapter!!.list.addAll(it.commentList.items)
                    adapter!!.commentAdapter!!.notifyDataSetChanged()
                    // adapter.wz is the position of the row holding the nested comment list, so
                    // only that row is refreshed.
                    adapter!!.notifyItemChanged(adapter!!.wz)
                }
                setCommentCount(it.commentCount)
            }, {
                isFinsh = true
            })
        } else if (adapter!!.commentAdapter == null)
            HttpManager.commentlist(if (datatype != 0) objectId else mode.cameraObjectId, commentPage, { commentMode ->
                for (index in adapter!!.list) {
                    if (index.type == LiveVideoDetailAdapter.HomeTypes.COMMENT) {
                        adapter!!.list.remove(index)
                        break
                    }
                }
                var mode = VideoDetailTypeMode()
                mode.type = LiveVideoDetailAdapter.HomeTypes.COMMENT
                mode.mode = commentMode
                addSort(adapter!!.list, mode)
                // A bind since onResume may have built the comment list from the old row.
                adapter!!.commentAdapter = null
                adapter!!.page = commentMode.commentList.page
                adapter!!.pageCount = commentMode.commentList.pageCount
                var dialog: MyDialog? = null
                adapter!!.commentListener = object : CommentListAdapter.CommentListener {
                    // index is the comment's position in commentAdapter.list; the reply returned
                    // by commentreplay goes to the front of that comment's replyList.
                    override fun input(index: Int, objectId: String, name: String, userId: String, ownerObjectId: String) {
                        runOnUiThread {
                            commentView = LayoutInflater.from(activity).inflate(R.layout.writecomment_layout, null)
                            dialog = ViewControl.customAlertDialog(activity, commentView, 0f, Gravity.BOTTOM)
                            var commentcontent = commentView.findViewById<EditText>(R.id.inoutcomment_content)
                            var send = commentView.findViewById<Button>(R.id.send)
                            dialog?.setCanceledOnTouchOutside(true)
                            commentcontent.editableText.clear()
                            commentcontent.hint = "回复 $name:"
                            // The 500 ms delay lets the bottom dialog appear before the field
                            // takes focus and the keyboard opens.
                            commentView.postDelayed({
                                commentcontent.requestFocus()
                                AbAppUtil.showSoftInput(activity, commentcontent)
                            }, 500)
                            send.setOnClickListener {
                                if (commentcontent.editableText.isEmpty()) {
                                    ToastUtil.showTip(this@LiveVideoDetailActivity, getString(R.string.commentisnull))
                                    return@setOnClickListener
                                }
                                // The login check comes after the empty-text check. A signed-out
                                // user is sent to LoginActivity, and the dialog stays open with
                                // the typed text.
                                if (Statices.userInfoMode == null) {
                                    AnkoInternals.internalStartActivity(this@LiveVideoDetailActivity, LoginActivity::class.java, arrayOf<Pair<String, Any?>>())
                                    return@setOnClickListener
                                }
                                HttpManager.commentreplay(objectId, ownerObjectId, userId, commentcontent.editableText.toString(), {
                                    dialog?.cancel()
                                    AbAppUtil.closeSoftInput(activity)
                                    ToastUtil.showTip(this@LiveVideoDetailActivity, getString(R.string.commentsuccess))
                                    adapter!!.commentAdapter!!.list[index].replyList.add(0, it)
                                    adapter!!.commentAdapter!!.notifyDataSetChanged()
                                })
                            }
                        }
                    }
                }
                setCommentCount(commentMode.commentCount)
                adapter!!.notifyDataSetChanged()
                // Reaching the end of the list calls getList again, which loads the next page
                // through the first branch.
                ViewControl.loadMoreX(activity, recy_list, adapter!!, {
                    getList()
                })
                // After the first layout with the new comment row, the list returns to the top.
                // While isFrist is still true it posts SPTJ, which makes the bindVideo subscriber
                // run clData.
                recy_list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        recy_list.post {
                            recy_list.scrollTo(0, 0)
                        }
                        if (isFrist)
                            WjEventBus.getInit().post(EventCodes.SPTJ, 0)
                        recy_list.viewTreeObserver.removeOnGlobalLayoutListener(
                                this)
                    }
                })
                // This is the same one-time merge of videosList as in clData, but here only for
                // type 0 or datatype 1.
                if (type == 0 || datatype == 1) {
                    if (!recy_list.isSelected) {
                        recy_list.postDelayed({
                            for (index in videosList)
                                addSort(adapter!!.list, index)
                            videosList.clear()
                            recy_list.isSelected = true
                            adapter!!.notifyDataSetChanged()
                        }, 1000)
                    }
                }
            }, {
                isFinsh = true
            })
    }

    internal fun setCommentCount(commentCount: Int) {
        comment_sl.text = "$commentCount"
    }

    // Replaces an equal entry of the same type, then keeps the list ordered by type.
    fun addSort(list: ArrayList<VideoDetailTypeMode>, mode: VideoDetailTypeMode) {
        var listL = list
        // Only the first row of the same type is examined. If its mode is null, the new row is
        // dropped; if it equals the new mode, it is removed; otherwise both are kept. Example:
        // with BANNER(a) present, adding BANNER(a) leaves one BANNER, but adding BANNER(b) leaves
        // two.
        for ((index, indexMode) in listL.withIndex()) {
            if (indexMode.type == mode.type) {
                if (indexMode.mode == null)
                    return
                if (indexMode.mode == mode.mode)
                    list.removeAt(index)
                break
            }
        }
        var sort = Comparator<VideoDetailTypeMode> { o1, o2 ->
            o1.type.ordinal.compareTo(o2.type.ordinal)
        }
        list.add(mode)
        // The sort goes by type ordinal, and sortWith is stable, so rows of the same type keep
        // their insertion order.
        list.sortWith(sort)
    }

    override fun onBackPressed() {

        // The player returns to portrait first. If it was in a full-screen window,
        // backFromWindowFull consumes the press and the activity stays open.
        if (videoView.orientationUtils != null) {
            videoView.orientationUtils!!.backToProtVideo()
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        videoView.currentPlayer.onVideoPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and removes this screen's event bus codes, including the SPTJ
        // subscription made in bindVideo.
        videoView.currentPlayer.release()
        WjEventBus.getInit().remove(EventCodes.JQPLCG)
        WjEventBus.getInit().remove(EventCodes.SPTJ)
    }

    override fun onResume() {
        super.onResume()
        // After the first load, a return to this screen reloads comments from page 0: clearing
        // commentAdapter and isFinsh sends getList into the branch that rebuilds the comment row.
        if (!isFrist) {
            commentPage = 0
            adapter!!.commentAdapter = null
            isFinsh = true
            getList()
        }
        videoView.currentPlayer.onVideoResume()
    }

}
