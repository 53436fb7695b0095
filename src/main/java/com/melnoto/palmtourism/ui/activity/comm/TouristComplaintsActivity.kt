/*
 * Screen that offers three complaint routes and shows a phone number. initData sets the title and
 * sends taps on three views to onClick. It also passes the value from the HttpManager.tsdh
 * callback to ViewControl.playPhone with call_phone. onClick picks a route by view id: complaint
 * entry, a message list that needs a logged-in user, or a dialog with fixed notice text.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.im.messages.MessageListActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.activity.qa.InputComplaintActivity
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.startActivity
import kotlinx.android.synthetic.main.activity_touristcomplaints.*

class TouristComplaintsActivity : PtBaseActivity(), View.OnClickListener {

    override fun bindLayout(): Int = R.layout.activity_touristcomplaints

    // The activity itself is the click listener, so every tap on these three views lands in the
    // single when block in onClick.
    override fun initData() {
        title_content.text = getString(R.string.tourism_complaint)
        lyts.setOnClickListener(this)
        yyts.setOnClickListener(this)
        tssm.setOnClickListener(this)

        HttpManager.tsdh {
            ViewControl.playPhone(activity, call_phone, it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // v!! throws if onClick is called with null; ids not listed do nothing.
        when (v!!.id) {
            R.id.lyts -> {
                startActivity<InputComplaintActivity>()
            }
            R.id.yyts -> {
                // A null userInfoMode counts as logged out. Return skips the message list, so the
                // user must tap again after logging in.
                if (Statices.userInfoMode == null) {
                    startActivity<LoginActivity>()
                    return
                }
                startActivity<MessageListActivity>()
            }
            R.id.tssm -> {
                // Block repeated taps for a short moment
                tssm.isEnabled = false
                // Taps in the 500 ms before re-enabling are ignored instead of opening a second
                // dialog.
                tssm.postDelayed({
                    tssm.isEnabled = true
                }, 500)

                // Each tap builds a new view and dialog, passed to customAlertDialog with 0f and
                // CENTER.
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_tssm, null)
                val dialog1 = ViewControl.customAlertDialog(this, view, 0f, Gravity.CENTER)
                (view.findViewById(R.id.back) as FrameLayout).setOnClickListener {
                    dialog1.dismiss()
                }
                val content: TextView = view.findViewById(R.id.content)

                // Blank lines separate the notice's four numbered sections.
                content.text = "一、投诉人可以就下列事项向旅游投诉处理机构投诉： \n" +
                        "（一）认为旅游经营者违反合同约定的； \n" +
                        "（二）因旅游经营者的责任致使投诉人人身、财产受到损害； \n" +
                        "（三）因不可抗力、意外事故致使旅游合同不能履行或者不能完全履行，投诉人与被投诉人发生争议的； \n" +
                        "（四）其他损害旅游者合法权益的。 \n\n" +
                        "二、下列情形不予受理： \n" +
                        "（一）人民法院、仲裁机构、其他行政管理部门或者社会调解机构已经受理或者处理的； \n" +
                        "（二）旅游投诉处理机构已经作出,且没有新情况、新理由的； \n" +
                        "（三）不属于旅游投诉机构职责范围或者管辖范围的； \n" +
                        "（四）超过旅游合同结束之日90天的； \n" +
                        "（五）不符合规定的旅游投诉条件的； \n" +
                        "（六）规定情形之外的其他经济纠纷； \n\n" +
                        "三、旅游投诉应当符合下列条件： \n" +
                        "（一）投诉人与投诉事项有直接厉害关系； \n" +
                        "（二）有明确的被投诉人、具体的投诉请求、事实和理由。 \n\n" +
                        "四、旅游投诉应载明下列事项： \n" +
                        "（一）投诉人的姓名、性别、国籍、通讯地址、邮政编码、联系电话及投诉日期； \n" +
                        "（二）被投诉人的名称、所在地； \n" +
                        "（三）投诉的要求、理由及相关的事实根据。 "
                // Text and close listener are set before showing, so the dialog opens complete.
                dialog1.show()
            }
        }
    }
}
