/*
 * Shows the tourist complaint screen: initData makes this fragment the click listener for four
 * views and sets up call_phone from the HttpManager.tsdh callback, and onClick routes each tap by
 * view id to the rescue call, the complaint form, the complaint rules dialog or the message list.
 */
package com.melnoto.palmtourism.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.im.messages.MessageListActivity
import com.melnoto.palmtourism.ui.activity.PermissionCheckActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.activity.qa.InputComplaintActivity
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.index.OnKeyRescuePhone
import com.wj.ktutils.startActivity
import kotlinx.android.synthetic.main.activity_touristcomplaints.*
import kotlinx.android.synthetic.main.dialog_tssm.view.*

class TravelComplaintFragment :PtBaseFragment(),View.OnClickListener{

    var isLoad=false
    override fun bindLayout() = R.layout.activity_touristcomplaints
    override fun initData() {
        lyts.setOnClickListener(this)
        yyts.setOnClickListener(this)
        tssm.setOnClickListener(this)
        btn_onkey_rescue.setOnClickListener(this)
        // The tsdh callback result is passed with the call_phone view to ViewControl.playPhone, so
        // that view is set up only once the request answers.
        HttpManager.tsdh {
            ViewControl.playPhone(activity!!, call_phone, it)
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // v is assumed non-null here; any id other than the four wired in initData matches no
        // branch and does nothing.
        when(v!!.id){
            R.id.btn_onkey_rescue -> {
                //用户点击界面上的那个求救按钮
                val model = PermissionCheckActivity.PermissionModel(Manifest.permission.CALL_PHONE,"我们需要您允许我们拨打电话，方便一键拨打救援电话！",107)
                if (ContextCompat.checkSelfPermission(activity!!, model.permission!!) != PackageManager.PERMISSION_GRANTED) {
                    // Ask for the call permission first; the dialog is only shown once it has been granted
                    ActivityCompat.requestPermissions(activity!!, arrayOf(model.permission!!), model.requestCode)
                } else {
                    // The call permission is already held, so the rescue phone dialog opens
                    // straight away.
                    OnKeyRescuePhone(activity!!).show()
                }
            }
            R.id.lyts ->
                startActivity<InputComplaintActivity>()
            R.id.tssm -> {
                // Disabling tssm for 500 ms stops a quick double tap from opening two dialogs on
                // top of each other.
                tssm.isEnabled = false
                tssm.postDelayed({
                    tssm.isEnabled = true
                }, 500)
                val view=LayoutInflater.from(context).inflate(R.layout.dialog_tssm,null)
                // The back view inside the inflated layout is wired to dismiss this dialog before
                // the content is filled and show is called.
                val customDialog= ViewControl.customAlertDialog(activity!!, view, 0f, Gravity.CENTER)
                view.back.setOnClickListener {
                    customDialog.dismiss()
                }
                // The rules are a fixed block of text set each time the dialog opens, not loaded
                // from the server.
                view.content.text = "一、投诉人可以就下列事项向旅游投诉处理机构投诉： \n" +
                        "（一）认为旅游经营者违反合同约定的； \n" +
                        "（二）因旅游经营者的责任致使投诉人人身、财产受到损害； \n" +
                        "（三）因不可抗力、意外事故致使旅游合同不能履行或者不能完全履行，投诉人与被投诉人发生争议的； \n" +
                        "（四）其他损害旅游者合法权益的。 \n" +
                        "\n" +
                        "二、下列情形不予受理： \n" +
                        "（一）人民法院、仲裁机构、其他行政管理部门或者社会调解机构已经受理或者处理的； \n" +
                        "（二）旅游投诉处理机构已经作出,且没有新情况、新理由的； \n" +
                        "（三）不属于旅游投诉机构职责范围或者管辖范围的； \n" +
                        "（四）超过旅游合同结束之日90天的； \n" +
                        "（五）不符合规定的旅游投诉条件的； \n" +
                        "（六）规定情形之外的其他经济纠纷； \n" +
                        "\n" +
                        "三、旅游投诉应当符合下列条件： \n" +
                        "（一）投诉人与投诉事项有直接厉害关系； \n" +
                        "（二）有明确的被投诉人、具体的投诉请求、事实和理由。 \n" +
                        "\n" +
                        "四、旅游投诉应载明下列事项： \n" +
                        "（一）投诉人的姓名、性别、国籍、通讯地址、邮政编码、联系电话及投诉日期； \n" +
                        "（二）被投诉人的名称、所在地； \n" +
                        "（三）投诉的要求、理由及相关的事实根据。 "
                customDialog.show()
            }
            R.id.yyts -> {
                var userSf= Statices.userInfoMode
                // A null userInfoMode is taken as not logged in, so the login screen opens and
                // return leaves onClick before the message list can open.
                if(userSf==null){
                    startActivity<LoginActivity>()
                    return
                }
                startActivity<MessageListActivity>()
            }

        }
    }

}
