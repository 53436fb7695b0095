/*
 * Base activity for the app's screens: the subclass supplies the layout through bindLayout and its
 * setup through initData, which runs after the title bar has been styled. After initData, a
 * ten-second timeout is posted on the content view; if the shared loading dialog is still showing
 * when it fires, the dialog is cancelled and the failure dialog is shown. Opening and closing
 * screens adds slide and fade transitions. onDestroy cancels the loading dialog, removes the
 * pending timeout and clears Glide's memory cache.
 */
package com.melnoto.palmtourism.ui.base

import android.content.Intent
import android.view.View
import com.abase.view.parent.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

abstract class PtBaseActivity :
        BaseActivity() {

    @JvmField var isLoadFirst = true
    fun isLoadFirst() = isLoadFirst
    /**
     * When false, finish closes without the exit transition.
     */
    var isAnim = true
    override fun before() {
        val mTheme = resources.newTheme()
        val theme = baseContext.theme
        if (null != theme)
            mTheme.setTo(theme)
        // ARouter injects this activity's route-annotated fields.
        ARouter.getInstance().inject(this)
        // Passing true as the second argument makes the PtDefault attributes replace ones already
        // set in the context theme.
        theme.applyStyle(R.style.PtDefault, true)
    }

    override fun setContentView(): Int {
        return bindLayout()
    }

    override fun init() {
        setThemeColor(android.R.color.black)
        title.setBackgroundResource(android.R.color.white)
        backto_img.setImageResource(R.drawable.back_)
        title_content.setTextColor(resources.getColor(R.color.text_color))
        title_line.visibility = View.VISIBLE
        title_line.setBackgroundResource(R.color.div)
        // initData runs after the title bar is styled, so a subclass can override those styles,
        // and timer starts afterwards, so the ten seconds count from the end of initData.
        initData()
        timer()
        // Cleared only after initData and timer, so both still see true on the first pass.
        isLoadFirst = false
    }


    abstract fun bindLayout(): Int

    abstract fun initData()

    override fun finish() {
        super.finish()
        if (isAnim) {
            overridePendingTransition(R.anim.alpha_in, R.anim.anim_right_out)
        }
    }

    override fun startActivity(intent: Intent?) {
        // Every startActivity call on this activity slides the new screen in from the right while
        // this one fades out.
        super.startActivity(intent)
        overridePendingTransition(R.anim.anim_right_in, R.anim.alpha_out)
    }

    // 网络超过十秒的处理
    fun timer() {
        // 10000 ms; contentView must already be non-null here or the !! throws.
        contentView!!.postDelayed(runnable, 10000)
    }

    private val runnable = Runnable {

        // If the request finished and the dialog was dismissed within ten seconds, the timeout
        // does nothing.
        if (ViewControl.loadingDialog != null && ViewControl.loadingDialog!!.isShowing) {
            ViewControl.loadingDialog!!.cancel()
            ViewControl.failDialog(activity)
        }
    }


    override fun onDestroy() {
        if (ViewControl.loadingDialog != null) {
            ViewControl.loadingDialog!!.cancel()
        }
        // Without this, the timeout could fire after the activity is destroyed.
        contentView!!.removeCallbacks(runnable)
        Glide.get(MyApplication.getContext()!!.get()!!).clearMemory()
        super.onDestroy()
    }


    protected override fun onStop() {
        super.onStop()
    }

    open fun resh() {
    }
}
