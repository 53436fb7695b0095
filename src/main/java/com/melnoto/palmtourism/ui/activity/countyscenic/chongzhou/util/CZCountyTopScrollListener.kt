/*
 * Scales the children of a RecyclerView by how centred they sit between the screen edges, and
 * reports where scrolling settles. onScrolled compares each child's left and right gaps and maps
 * their ratio to a scale from 1 to 1.4. onScrollStateChanged waits for scrolling to stop, then
 * passes the first fully visible position to both the ChongZhouScenicAdapter and the
 * ScrollFinishListener. The casts require a LinearLayoutManager, that adapter and RelativeLayout
 * children; any other setup throws ClassCastException.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.util

import android.content.Context
import android.util.Log
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter.ChongZhouScenicAdapter

import module.ui.dropmenu.ScreenUtil

/**
 * 滚动监听
 */
class CZCountyTopScrollListener(mContext: Context,scrollFinishListener: ScrollFinishListener) : RecyclerView.OnScrollListener() {
    private val MIN_SCALE = 1 //最小的缩放比例
    private val MAX_SCALE = 1.4 //最大的缩放比例
    val scrollFinishListener :ScrollFinishListener
    val mContext:Context
    init {
        this.mContext = mContext
        this.scrollFinishListener = scrollFinishListener
    }
    //滑动监听

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Log.d("MICKY","移动的距离："+dx)
        //获取当前子view个数
        val childNum = recyclerView!!.childCount
        Log.e("tag", "" + childNum.toString())
        //循环对子view进行缩放操作
        for (i in 0 until childNum) {
            //获取recyclerView 子view
            val item = recyclerView.getChildAt(i) as RelativeLayout
            //获取子控件的布局参数
            val childParams = item.layoutParams as RecyclerView.LayoutParams
            //左右间距
            val left = item.left
            // The right gap is measured against the full screen width, not the RecyclerView's own
            // width.
            val right = ScreenUtil.getScreenWidth(mContext) - item.right
            //计算缩放因子，子view超出屏幕时为0
            var mScale = if (left >= 0 && right >= 0) {
                (Math.min(left, right)
                    .toFloat() * 1.0f / Math.max(left, right).toFloat()).toDouble()
            } else {
                // A child that extends past either screen edge gets ratio 0, so it stays at the
                // minimum scale of 1.
                0.0
            }
            // Example: gaps of 100 and 300 give a ratio of 0.333 and a scale of 1 + 0.4 × 0.333 ≈
            // 1.13. Equal gaps give the full 1.4.
            Log.d("Wumingtag", "percent = $mScale;位置：$i")
            //使用公式计算出缩放值
            val scaleFactor = ((MIN_SCALE + (MAX_SCALE - MIN_SCALE) * Math.abs(mScale)).toFloat())
            //打印缩放值查看效果
            Log.d("Wumingtag", "scaleFactor = $scaleFactor;位置：$i")
            //重新设置布局参数
            item.setLayoutParams(childParams)
            //属性动画直接缩放View
            item.scaleY = scaleFactor
            item.scaleX = scaleFactor
        }
    }

    interface ScrollFinishListener{
        /**
         * Receives the settled position, which is never negative.
         */
        fun scrollPostion(position: Int)
    }

    /**
     * 滚动结束  选中第一个完全显示的item
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        //newState 0 停止滑动 1.手指拖动 2.惯性滑动
        super.onScrollStateChanged(recyclerView, newState)
        // 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (newState == 0){
            val lm = recyclerView.layoutManager

            lm as LinearLayoutManager  //获取recycleView能完全显示的第一条item的position
            // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible.
            val position: Int = lm.findFirstCompletelyVisibleItemPosition()
            // Position 0 and -1 both fall to the else branch, which reports 0.
            if (position > 0){
                val adapter = recyclerView.adapter as ChongZhouScenicAdapter
                adapter.setCurrentData(position)
                scrollFinishListener.scrollPostion(position)
            }else {
                val adapter = recyclerView.adapter as ChongZhouScenicAdapter
                adapter.setCurrentData(0)
                scrollFinishListener.scrollPostion(0)
            }
        }
    }

}
