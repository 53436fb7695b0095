/*
 * Base fragment that maps setContentView to bindLayout and init to initData, and leaves the
 * saved-state bundle empty.
 */
package com.melnoto.palmtourism.ui.base

import android.os.Bundle
import com.wj.ui.base.BaseFragment

abstract class PtBaseFragment : BaseFragment() {
    override fun setContentView(): Int {

        return bindLayout()
    }

    override fun init() {
        initData()
    }

    abstract fun bindLayout(): Int

    abstract fun initData()

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态
    }
}
