package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.abase.okhttp.OhHttpParams
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.startActivity

/**
 * The "预订" button of a detail page. It holds the object's name and objectid; booking needs a
 * logged-in user, and no online booking service is known for these objects.
 */
class YdBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var params: OhHttpParams? = null

    init {
        if (text.isNullOrEmpty()) text = "预订"
        setOnClickListener {
            if (Statices.userInfoMode == null) {
                context.startActivity<LoginActivity>()
            } else {
                ToastUtil.showTip(context, "${params?.getValue("name") ?: ""}暂不支持在线预订")
            }
        }
    }

    fun setData(params: OhHttpParams) {
        this.params = params
    }
}
