/*
 * Narrows View.OnClickListener so implementers handle clicks themselves, accepting a null view.
 */
package com.melnoto.palmtourism.mvvm.base

import android.view.View

/**
 * 描述: 处理点击事件
 */
interface Presenter: View.OnClickListener {
    override fun onClick(v: View?)
}
