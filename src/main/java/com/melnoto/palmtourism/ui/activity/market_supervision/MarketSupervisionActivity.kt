/*
 * Shows a column of looping video players built from a JSON list passed in the intent extra
 * "videos". initView stores that string, and loadData parses it with Gson and inflates one item
 * per child of the first entry. Each item gets its own controller, its title and a state listener
 * that restarts the stream. Every created player is kept in mVideoViewList so the activity's
 * pause, resume, destroy and back handlers can forward to all of them.
 */
package com.melnoto.palmtourism.ui.activity.market_supervision

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.databinding.ActivityMarketSupervisionBinding
import com.melnoto.palmtourism.mvvm.base.BaseActivity
import com.melnoto.palmtourism.ui.activity.market_supervision.bean.MarketSupervisionBean
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson

class MarketSupervisionActivity : BaseActivity<ActivityMarketSupervisionBinding>() {

    var videos:String?=null;
    override fun getLayoutId(): Int {
        return R.layout.activity_market_supervision
    }

    /**
     * Expects initView to have stored videos first; only the children of element 0 become players,
     * and other top-level entries are ignored.
     */
    override fun loadData(isRefresh: Boolean) {
        for (market_supervisionBeanItem in Gson().fromJson(videos,MarketSupervisionBean::class.java).get(0).children){
            var view = LayoutInflater.from(mContext).inflate(R.layout.item_market_supervision_rn,null);
            val videoView: VideoView<*> = view.findViewById(R.id.video_live);
            videoView.setUrl(market_supervisionBeanItem.url);//设置视频地址
            videoView.setEnableAudioFocus(false);//关闭音频焦点处理


            val controller = StandardVideoController(this);//控制器，即系统默认的带有滑动处理的controller
            controller.addDefaultControlComponent(market_supervisionBeanItem.text,true);//给视频加上默认的控制栏，并设置系视频标题，此时控制器有一系列的默认样式
            val tvVideoTitle = view.findViewById<TextView>(R.id.tv_video_title);
            tvVideoTitle.text = market_supervisionBeanItem.text;
            videoView.setVideoController(controller);//设置控制器，如需定制可继承BaseVideoController
            videoView.setLooping(true);
            // Restart the stream from its url when it reports an error
            videoView.addOnStateChangeListener(object :VideoView.OnStateChangeListener{
                override fun onPlayerStateChanged(playerState: Int) {
                    // A player state of -1 triggers the same release, reset url and start sequence
                    // as STATE_ERROR below, so either callback can revive the stream.
                    if (-1 == playerState){
                        Log.d("市场监管2：","onPlayStateChanged: 已经报错了");
                        videoView.release();
                        videoView.setUrl(market_supervisionBeanItem.url);//设置视频地址
                        videoView.start();
                    }
                }

                override fun onPlayStateChanged(playState: Int) {
                    Log.d("市场监管：","onPlayStateChanged: 已经报错了"+playState);
                    if (VideoView.STATE_ERROR == playState){
                        Log.d("市场监管1：","onPlayStateChanged: 已经报错了");
                        videoView.release();
                        videoView.setUrl(market_supervisionBeanItem.url);//设置视频地址
                        videoView.start();
                    }
                }

            })
            mVideoViewList.add(videoView);
            getMBinding().lnVideos.addView(view);
            // The item was inflated without a parent, so its layout params are the defaults made
            // by lnVideos.addView. They are then set to full width with a height of 0.416 of the
            // screen width, e.g. 1080 px wide gives 449 px high, plus 8 dp above and below.
            var marketSupervision = view.layoutParams as LinearLayout.LayoutParams
            marketSupervision.width = ViewGroup.LayoutParams.MATCH_PARENT;
            marketSupervision.height = (ScreenUtil.getScreenWidth(mContext)*0.416).toInt();
            marketSupervision.topMargin = ScreenUtil.dp2px(mContext,8f);
            marketSupervision.bottomMargin = ScreenUtil.dp2px(mContext,8f);
        }
    }

    override fun initView() {
        getMBinding().title = "视频监控";
        videos = intent.getStringExtra("videos");
    }

    override fun onPause() {
        super.onPause()
        for (videoView in mVideoViewList) {
            videoView.pause();
        }
    }

    override fun onResume() {
        super.onResume()
        for (videoView in mVideoViewList) {
            videoView.resume();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases each player built in loadData when the activity is destroyed.
        for (videoView in mVideoViewList) {
            videoView.release();
        }
    }

    /**
     * Filled by loadData; the lifecycle and back handlers iterate it in insertion order.
     */
    var mVideoViewList = ArrayList<VideoView<*>>();
    override fun onBackPressed() {
        for (videoView in mVideoViewList) {
            // The first player that consumes the back press stops it; only when none does is the
            // activity's default back handling run.
            if (videoView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Any click routed here closes the activity.
        finish();
    }


}
