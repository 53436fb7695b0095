/*
 * Image carousel on a ViewPager, with an optional dot indicator and timed auto-advance. Callers
 * chain the setters and then call start. start makes one view per page through the image loader,
 * installs the adapter and starts the timer. Dots, clicks and forwarded page events map pager
 * pages to image indices through toRealPosition, except onPageSelected when no images were set. A
 * touch pauses the timer, and detaching stops it.
 */
package com.melnoto.module.banner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melnoto.module.banner.listener.OnBannerListener
import com.melnoto.module.banner.loader.ImageLoaderInterface
import com.melnoto.module.banner.view.BannerViewPager
import com.melnoto.palmtourism.R

/**
 * Looping image carousel. With n > 1 images the pager holds n + 2 pages: page 0 repeats the last
 * image and page n + 1 the first, so image i sits on page i + 1.
 */
open class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Page views in pager order, rebuilt by each start that has images; the adapter serves these
     * same views.
     */
    var imageViews: MutableList<View> = ArrayList()
    var viewPager = BannerViewPager(context).apply { id = R.id.bannerViewPager }
    /**
     * Number of real images, set by start; the loop layout, dots and auto-advance apply only above
     * 1.
     */
    var count = 0
    private var images: List<*> = ArrayList<Any>()
    private var imageLoader: ImageLoaderInterface<View>? = null
    private var bannerListener: OnBannerListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var autoPlay = true
    /**
     * Auto-advance interval in milliseconds, read each time the task is posted.
     */
    private var delayTime = 2000
    private var bannerStyle = 1
    private val indicator = LinearLayout(context).apply { gravity = Gravity.CENTER }

    /**
     * Moves one page and posts itself again; it stops once autoPlay is off or there is at most one
     * image.
     */
    private val task = object : Runnable {
        override fun run() {
            if (count > 1 && autoPlay) {
                // With count 3, pages 1, 2 and 3 go to 2, 3 and 4, and page 4 wraps to 1, although
                // the idle handler normally jumps there first.
                viewPager.currentItem = viewPager.currentItem % (count + 1) + 1
                postDelayed(this, delayTime.toLong())
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val dp = resources.displayMetrics.density
        addView(indicator, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (20 * dp).toInt(), Gravity.BOTTOM))
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Only stores the list; start builds the pages.
     */
    fun setImages(images: List<*>): Banner {
        this.images = images
        return this
    }

    /**
     * The unchecked cast holds because start passes displayImage only views made by the same
     * loader's createImageView.
     */
    @Suppress("UNCHECKED_CAST")
    fun setImageLoader(imageLoader: ImageLoaderInterface<*>): Banner {
        this.imageLoader = imageLoader as ImageLoaderInterface<View>
        return this
    }

    fun setOnBannerListener(listener: OnBannerListener): Banner {
        bannerListener = listener
        return this
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener): Banner {
        pageChangeListener = listener
        return this
    }

    /**
     * Turning this off leaves an already posted task in place, but that task then does nothing and
     * stops.
     */
    fun isAutoPlay(isAutoPlay: Boolean): Banner {
        autoPlay = isAutoPlay
        return this
    }

    fun setDelayTime(delayTime: Int): Banner {
        this.delayTime = delayTime
        return this
    }

    /** 0 hides the built-in dots (callers then drive their own indicator). */
    fun setBannerStyle(bannerStyle: Int): Banner {
        this.bannerStyle = bannerStyle
        // The indicator is rebuilt at once, so a style change shows without another start.
        buildIndicator()
        return this
    }

    /**
     * Builds the pages from the images; a banner whose pages were handed in (no images) keeps
     * its own pager adapter.
     */
    fun start(): Banner {
        // Empty images leave any adapter set by the caller untouched, and leave count untouched
        // too.
        if (images.isNotEmpty()) {
            count = images.size
            imageViews = ArrayList()
            // With count 3 this makes 5 pages, showing images 2, 0, 1, 2, 0.
            for (i in 0 until if (count > 1) count + 2 else count) {
                // Without a loader no page is built, and the adapter has zero pages.
                val loader = imageLoader ?: break
                val view = loader.createImageView(context)
                // A null entry in images throws a NullPointerException here.
                loader.displayImage(context, images[toRealPosition(i)]!!, view)
                imageViews.add(view)
            }
            viewPager.adapter = BannerPagerAdapter()
            // In the loop layout page 1 holds image 0; a single image sits on page 0.
            viewPager.currentItem = if (count > 1) 1 else 0
        }
        // A single image cannot be swiped; an adapter supplied by the caller can.
        viewPager.setScrollable(count > 1 || images.isEmpty())
        buildIndicator()
        startAutoPlay()
        return this
    }

    fun startAutoPlay() {
        // Removing first keeps at most one pending task, however often this is called.
        removeCallbacks(task)
        if (autoPlay) postDelayed(task, delayTime.toLong())
    }

    fun stopAutoPlay() {
        removeCallbacks(task)
    }

    /**
     * Undoes the one-page shift, and adding count before the second modulo keeps page 0 from
     * giving a negative result. With count 3, page 0 gives 2, page 2 gives 1 and page 4 gives 0.
     */
    fun toRealPosition(position: Int): Int =
        if (count <= 1) position else ((position - 1) % count + count) % count

    private fun buildIndicator() {
        indicator.removeAllViews()
        // Style 0, or zero or one image, leaves no dots.
        if (bannerStyle == 0 || count <= 1) return
        val size = (6 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.WHITE) }
            indicator.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // Highlights the dot of the page now shown, so dots built after start match the pager.
        selectDot(toRealPosition(viewPager.currentItem))
    }

    private fun selectDot(position: Int) {
        for (i in 0 until indicator.childCount) indicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press pauses advancing, and lifting or cancelling restarts the full delay, so the
        // banner does not move under a finger.
        if (autoPlay) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> stopAutoPlay()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> startAutoPlay()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Drops the posted task so it cannot run on a detached view; reattaching does not resume
        // play until start or startAutoPlay runs again.
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // When a move settles on a copy page, jumps without animation to the real page with the
        // same image; with count 3, page 0 goes to 3 and page 4 goes to 1.
        if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
            if (viewPager.currentItem == 0) viewPager.setCurrentItem(count, false)
            else if (viewPager.currentItem == count + 1) viewPager.setCurrentItem(1, false)
        }
        pageChangeListener?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageChangeListener?.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // Without images the caller's adapter drives paging, so positions pass through unmapped
        // and no dot changes.
        if (images.isEmpty()) {
            pageChangeListener?.onPageSelected(position)
            return
        }
        // The silent jump after settling selects a page showing the same image, so the listener
        // can receive the same index twice.
        selectDot(toRealPosition(position))
        pageChangeListener?.onPageSelected(toRealPosition(position))
    }

    private inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = imageViews.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        /**
         * Each page view is built once in start and re-added here; destroyItem detaches it so that
         * a later call can add it again.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = imageViews[position]
            container.addView(view)
            // A click reports the image index, not the pager page.
            view.setOnClickListener { bannerListener?.OnBannerClick(toRealPosition(position)) }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
