/*
 * Shows the "my" tab: it fills in the current user's name and avatar, and routes each menu tap to
 * a screen. Login state is read from Statices.userInfoMode; several entries send a logged-out user
 * to LoginActivity instead. initData binds the views and starts two HttpManager lookups that store
 * URLs for later taps. It also subscribes to the RESHUSERINFO event. setData runs on every
 * onResume and on each such event, and it rebuilds the single optional entry in ln_other_button
 * from a checkMarket response.
 */
package com.melnoto.palmtourism.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.abase.util.AbStrUtil
import com.abase.view.weight.RoundImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.user.CheckMarketModel
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.MyComplaintsActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.activity.qa.QAListActivity
import com.melnoto.palmtourism.ui.activity.user.MyCommentActivity
import com.melnoto.palmtourism.ui.activity.user.MyOrderActivity
import com.melnoto.palmtourism.ui.activity.user.SettingActivity
import com.melnoto.palmtourism.ui.activity.user.StoreActivity
import com.melnoto.palmtourism.ui.activity.user.UserInfoSetActivity
import com.melnoto.palmtourism.ui.activity.user.WatchHistoryActivity
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.widget.LoadingDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import melnoto.ui.userprivate.FirstPermissionUtil

class MyFragment : PtBaseFragment(), View.OnClickListener {
    /**
     * Set only by the HttpManager.kffk callback. It stays null until that callback runs, so
     * account_kf taps before then do nothing.
     */
    private var url: String? = null

    var loadingDialog: LoadingDialog? = null

    override fun bindLayout(): Int = R.layout.fragment_my

    /**
     * Views must exist here, since requireView throws otherwise. Most views share this fragment as
     * listener, so onClick dispatches by view id.
     */
    override fun initData() {
        loadingDialog = LoadingDialog.getInstance(activity!!)

        requireView().findViewById<RoundImageView>(R.id.user_icon).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.rule).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.account_settings).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_alliance).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.store).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.comment).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.history).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.complaint_advice).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.my_answer).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.name).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.complaint_order).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.aboutus).setOnClickListener(this)

        // Handled in its own lambda rather than in onClick because it needs url. The web page
        // opens with an empty title.
        requireView().findViewById<TextView>(R.id.account_kf).setOnClickListener {
            if (url != null) {
                AnkoInternals.internalStartActivity(activity!!, WebActivity::class.java, arrayOf("url" to url, "title" to ""))
            }
        }

        // The callback may arrive at any time after initData, and the user can tap before it does.
        HttpManager.kffk {
            url = it
        }

        HttpManager.gyzycd {
            gyzycdUrl = it
        }

        // The Int payload is ignored. Any post of this code only makes setData re-read
        // Statices.userInfoMode.
        WjEventBus.getInit().subscribe(EventCodes.RESHUSERINFO, Int::class.java, object : EventLister<Int> {
            override fun postResult(it: Int?) {
                setData()
            }
        })
    }

    /**
     * Filled by HttpManager.gyzycd. While it is null or empty, aboutus taps are ignored.
     */
    private var gyzycdUrl: String? = null

    /**
     * These entries require login: user_icon and name, account_settings, complaint_order and
     * complaint_advice. They open LoginActivity when Statices.userInfoMode is null. store,
     * my_answer, history and comment open without a check. An id not listed does nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.user_icon, R.id.name ->
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(activity!!, LoginActivity::class.java, arrayOf())
                } else {
                    AnkoInternals.internalStartActivity(activity!!, UserInfoSetActivity::class.java, arrayOf())
                }
            R.id.btn_alliance -> {
                // A WeChat API object is created on every tap with Statices.wx_id. A launch
                // request for the release mini program type is then sent through it.
                val wxAPI = WXAPIFactory.createWXAPI(activity, Statices.wx_id)
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_MINI_PROGRAM_ID"
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                wxAPI.sendReq(req)
            }
            R.id.aboutus -> {
                // Unlike account_kf, which checks only for null, this also skips an empty string.
                if (!gyzycdUrl.isNullOrEmpty()) {
                    ARouter.getInstance()
                            .build("/private_rule/about_detail")
                            .withString("url", gyzycdUrl)
                            .withString("title", "关于我们")
                            .navigation()
                }
            }
            R.id.account_settings -> {
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(activity!!, LoginActivity::class.java, arrayOf())
                } else {
                    AnkoInternals.internalStartActivity(activity!!, SettingActivity::class.java, arrayOf())
                }
            }
            R.id.complaint_order -> {
                //投诉订单
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(activity!!, LoginActivity::class.java, arrayOf())
                } else {
                    AnkoInternals.internalStartActivity(activity!!, MyOrderActivity::class.java, arrayOf())
                }
            }
            R.id.store -> {
                AnkoInternals.internalStartActivity(activity!!, StoreActivity::class.java, arrayOf())

            }
            R.id.my_answer -> {
                //我的回答
                AnkoInternals.internalStartActivity(activity!!, QAListActivity::class.java, arrayOf("type" to 1))

            }
            R.id.history -> {
                //足迹
                AnkoInternals.internalStartActivity(activity!!, WatchHistoryActivity::class.java, arrayOf())

            }
            R.id.complaint_advice -> {
                //投诉建议
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(activity!!, LoginActivity::class.java, arrayOf())
                } else {
                    AnkoInternals.internalStartActivity(activity!!, MyComplaintsActivity::class.java, arrayOf())
                }
            }
            R.id.comment -> {
                //点评
                AnkoInternals.internalStartActivity(activity!!, MyCommentActivity::class.java, arrayOf())

            }
            // Uses the same route as aboutus, but the URL is a fixed constant, so this entry works
            // without any network lookup.
            R.id.rule -> {
                ARouter.getInstance()
                        .build("/private_rule/about_detail")
                        .withString("url", FirstPermissionUtil.PRIVATE_RULE_URL)
                        .withString("title", "隐私政策")
                        .navigation()
            }

        }
    }

    /**
     * The name is first reset to the login prompt, then overwritten with userName when someone is
     * logged in. A logout therefore clears the old name.
     */
    private fun setData() {
        if (requireView().findViewById<TextView>(R.id.name) != null) {
            requireView().findViewById<TextView>(R.id.name).text = getString(R.string.string_click_login_register)
            Statices.userInfoMode?.let {
                requireView().findViewById<TextView>(R.id.name).text = it.userName
            }
        }
        // When this check passes, Glide loads headIcon into the avatar. Otherwise the default mrtx
        // drawable is shown, so a previous user's picture does not linger.
        if (requireView().findViewById<RoundImageView>(R.id.user_icon) != null && !AbStrUtil.isEmpty(Statices.userInfoMode?.headIcon.toString())) {
            Glide.with(activity!!).load(Statices.userInfoMode!!.headIcon).into(requireView().findViewById<RoundImageView>(R.id.user_icon))
        } else {
            if (requireView().findViewById<RoundImageView>(R.id.user_icon) != null) {
                requireView().findViewById<RoundImageView>(R.id.user_icon).setImageResource(R.drawable.mrtx)
            }
        }

        if (Statices.userInfoMode != null) {
            requireView().findViewById<TextView>(R.id.name).text = Statices.userInfoMode!!.userName
            // The container is cleared before the request so a stale entry is not shown while
            // checkMarket is pending.
            requireView().findViewById<LinearLayout>(R.id.ln_other_button).removeAllViews()
            HttpManager.checkMarket {
                initOtherButton(it)
            }
        } else {
            // When logged out, no request is made and the container is just emptied.
            requireView().findViewById<LinearLayout>(R.id.ln_other_button).removeAllViews()
        }
    }

    /**
     * Runs setData on every return to this tab, such as after LoginActivity or SettingActivity, so
     * the header matches the current login state.
     */
    override fun onResume() {
        super.onResume()
        setData()
    }

    /**
     * The container is cleared again on each callback. If onResume and the refresh event both fire
     * and two responses arrive, the later one replaces the earlier, leaving one entry. A null
     * model leaves the container empty.
     */
    private fun initOtherButton(marketModel: CheckMarketModel?) {
        requireView().findViewById<LinearLayout>(R.id.ln_other_button).removeAllViews()
        marketModel?.let {
            // With a null parent, the layout params from include_my_menu's root are not applied.
            // addView then gives the view the LinearLayout defaults.
            var btnView = LayoutInflater.from(context).inflate(R.layout.include_my_menu, null)
            val tvBtnMenu = btnView.findViewById<TextView>(R.id.btn_title)

            tvBtnMenu.text = it.name

            // Login is checked at tap time, not when the entry is built, because the user may log
            // out while the entry is still shown. The entry's name is reused as the web page
            // title.
            btnView.setOnClickListener { v ->
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(activity!!, LoginActivity::class.java, arrayOf())
                } else {
                    AnkoInternals.internalStartActivity(activity!!, WebActivity::class.java, arrayOf("url" to (it.link + "?account=" + it.account + "&password=" + it.password), "title" to it.name))
                }
            }
            requireView().findViewById<LinearLayout>(R.id.ln_other_button).addView(btnView)
        }
    }
}
