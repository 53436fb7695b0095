/*
 * Runs a launch screen that, once the user agrees in the tips dialog shown by FirstPermissionUtil,
 * shows a three-page guide on the first launch or a splash ad with a countdown on later launches.
 * It asks for runtime permissions one at a time and fetches the server address before MainActivity
 * opens. Control passes from initData to firstLoadPage, then through checkPermissions and
 * onRequestPermissionsResult, which can detour through the system settings screen and return
 * through onActivityResult. From there it goes to loadData and finally openMainActivity. isFrist
 * decides whether loadData ends in the ad screen, and the ad-screen exits clear every callback on
 * the shared mHandler.
 */
package com.melnoto.palmtourism.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.abase.util.WjSharedPreferences
import com.bumptech.glide.Glide
import com.melnoto.module.banner.view.BannerViewPager
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.app.MyApplication.Companion.mHandler
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.http.Api
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.voices.VoicesAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.startActivity
import com.zzhoujay.richtext.RichText

import melnoto.ui.userprivate.FirstPermissionUtil
import melnoto.ui.userprivate.widget.dialog.PermissionTipsDialog

import kotlinx.android.synthetic.main.loading_layout.*

class PermissionCheckActivity : PtBaseActivity() {

    // Counts getServerUrl attempts made by loadData; once three have been made, the next call ends
    // the process.
    var serviceTimes = 0
    // Stored ISFRIST value read in firstLoadPage; null means first launch, so loadData skips the
    // ad screen and the guide banner leads to MainActivity instead.
    var isFrist: String? = null

    override fun before() {}

    override fun bindLayout(): Int = R.layout.loading_layout

    private var isOpenAllPermissin = false
    private val WRITE_EXTERNAL_STORAGE_CODE = 102
    private val READSTATUS_CODE = 103
    private val READ_EXTERNAL_STORAGE = 104
    private val ACCESS_FINE_LOCATION = 105
    private val READ_PHONE_STATE = 106
    // Checked in array order; checkPermissions requests only the first one not yet granted, so
    // each grant result leads to the check for the next.
    private val models = arrayOf(
        PermissionModel(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "我们需要您允许我们读写你的存储卡，以方便我们临时保存一些数据",
            WRITE_EXTERNAL_STORAGE_CODE
        ),
        PermissionModel(
            "android.permission.READ_EXTERNAL_STORAGE",
            "我们需要您允许我们读写你的存储卡，以方便我们临时保存一些数据",
            READ_EXTERNAL_STORAGE
        ),
        PermissionModel(
            "android.permission.ACCESS_FINE_LOCATION",
            "我们需要您的定位权限，方便推荐",
            ACCESS_FINE_LOCATION
        ),
        PermissionModel("android.permission.READ_PHONE_STATE", "需要权限做推荐", READ_PHONE_STATE)
    )

    // Seconds left on the ad countdown; the skip label starts at 5 and the runnable lowers it once
    // per second.
    var time = 5
    /**
     * 每秒倒计时一次，倒计时结束后进入主页
     */
    private val runnable = object : Runnable {
        override fun run() {

            // Example: posted once from openMainActivity, successive runs lower time 5→4→3→2→1 and
            // reschedule themselves, and the fifth run, about five seconds in, reaches 0 and opens
            // MainActivity.
            time--

            if (time == 0) {
                runOnUiThread {
                    val skip = findViewById<TextView>(R.id.skip)
                    skip.visibility = View.GONE
                }
                // Clears every pending callback on the shared handler, such as the ten-second fail
                // dialog posted by firstLoadPage, before leaving.
                mHandler.removeCallbacksAndMessages(null)
                startActivity<MainActivity>()
                finish()
                return
            } else {
                mHandler.postDelayed(this, 1000L)
                val skip = findViewById<TextView>(R.id.skip)
                val format = resources.getString(R.string.tgtime)
                skip.text = String.format(format, time)
            }
        }
    }

    fun openMainActivity() {
        // Requests the banner list for the key target.app.loaded; the countdown starts only when
        // this call answers, so until then the skip button set below is the only way on.
        HttpManager.banner("target.app.loaded",
                {
                    // Callbacks can arrive after the activity has begun finishing, so they stop
                    // there instead of touching views or starting MainActivity again.
                    if (isFinishing) return@banner
                    // With no ad to show, goes straight to MainActivity without a countdown.
                    if (it.isEmpty()) {
                        mHandler.removeCallbacksAndMessages(null)
                        startActivity<MainActivity>()
                        finish()
                        return@banner
                    }
                    mHandler.postDelayed(runnable, 1000L)
                    // Only the first returned ad is displayed.
                    val mode: ImgAdMode = it[0]
                    Glide.with(this)
                            .load(mode.thumbnail)
                            .into(imgView)

                    imgView.setOnClickListener {
                    }
                },
                {
                    // On failure the countdown still runs, over the bundled default ad image.
                    if (isFinishing) return@banner
                    mHandler.postDelayed(runnable, 1000L)
                    Glide.with(this)
                            .load(R.drawable.img_default_adpage)
                            .into(imgView)
                })

        // The skip label shows the full count at once, before the banner request answers.
        val skip = findViewById<TextView>(R.id.skip)
        val format = resources.getString(R.string.tgtime)
        skip.text = String.format(format, time)
        skip.visibility = View.VISIBLE

        skip.setOnClickListener {
            mHandler.removeCallbacksAndMessages(null)
            startActivity<MainActivity>()
            finish()
        }
        RichText.initCacheDir(this)
    }

    /**
     * 初始化当前页面的显示数据
     */
    override fun initData() {
        title.visibility = View.GONE

        // Nothing else starts until the user agrees in the tips dialog, whose callback runs
        // firstLoadPage.
        FirstPermissionUtil.checkFirst(this, object : PermissionTipsDialog.OnPermissionAgreeListener {
            override fun onPremission() {
                firstLoadPage()
            }
        })
    }

    /**
     * 首次进入页面的相关操作
     */
    private fun firstLoadPage() {
        if (intent.hasExtra("fromObjectId")) {
            HttpManager.bjxxyd(intent.getStringExtra("fromObjectId"),
                    null,
                    {

                    })
        }
        // Read before the value is written below, so on the first launch isFrist stays null for
        // the rest of this activity although the stored value becomes an empty string.
        isFrist = WjSharedPreferences.init(this).getValues(XmlKeys.ISFRIST, null) as String?
        if (isFrist == null) {

            val res = arrayOf(R.drawable.yd1, R.drawable.yd2, R.drawable.yd3)
            val imgs = ArrayList<ImageView>()
            for (i in res) {
                val imgeView = ImageView(this)
                imgeView.scaleType = ImageView.ScaleType.CENTER_CROP
                imgeView.setImageResource(i)
                imgs.add(imgeView)
                imgeView.setOnClickListener { _ ->
                    val banner1 = findViewById<BannerViewPager>(R.id.banner)
                    // Only a tap on the third guide page (index 2) opens MainActivity; taps on
                    // earlier pages do nothing.
                    if (banner1.currentItem == 2) {
                        startActivity<MainActivity>()
                        finish()
                    }
                }
            }

            val banner = findViewById<BannerViewPager>(R.id.banner)
            banner.setAdapter(VoicesAdapter(imgs))

            // Marks the guide as seen; any non-null stored value makes later launches take the
            // ad-screen branch.
            WjSharedPreferences.init(this).setValues(XmlKeys.ISFRIST,"")
        } else {
            // On later launches the loading images are shown and a fail dialog is scheduled after
            // 10 seconds (1000 * 10 ms), unless an exit clears the handler first.
            imgView.visibility = View.VISIBLE
            imgView1.visibility = View.VISIBLE
            imgView2.visibility = View.VISIBLE
            mHandler.postDelayed({
                ViewControl.failDialog(this)
            }, 1000 * 10)
        }
        mHandler.postDelayed({
            // Runtime permissions are checked only from API 22 (LOLLIPOP_MR1) up; older devices go
            // straight to loadData after the 500 ms delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                checkPermissions()
            } else {
                loadData()
            }

        }, 500L)
    }

    private fun loadData() {
        // Needs the application context held by MyApplication to be set; the location callback
        // ignores its result.
        ViewControl.starLocation(MyApplication.context!!.get()!!)
        ViewControl.getLocation(MyApplication.context!!.get()!!) { _, _ ->

        }
        // Example: three failing getServerUrl calls raise serviceTimes to 3 through the retry in
        // the error callback, and the fourth call kills the process.
        if (serviceTimes < 3) {
            serviceTimes++
            HttpManager.getServerUrl({
                // soskey is requested only when READ_PHONE_STATE is granted; without it the
                // success path stops here and the loading dialog stays.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED) {
                    //确保有电话权限
                    HttpManager.soskey(this, {
                        ViewControl.loadingDialog?.cancel()
                        if (isFrist != null) {
                            openMainActivity()
                        }
                    })
                }

            }, {
                loadData()
            })
        } else
            android.os.Process.killProcess(android.os.Process.myPid())
    }

    // Cancels any loading dialog and retries loadData; serviceTimes is not reset, so the
    // three-attempt limit also covers these retries.
    override fun resh() {
        ViewControl.loadingDialog?.cancel()
        loadData()

    }

    private var isPause = false
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    /******************检查运行权限的方法 */
    private fun checkPermissions() {
        try {
            // Requests a single permission and returns; onRequestPermissionsResult calls back into
            // this method for the next one.
            for (model in models) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        model.permission!!
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf<String>(model.permission!!),
                        model.requestCode
                    )

                    return
                }
            }
            // Reached only when every model is already granted.
            isOpenAllPermissin = true
            loadData()
        } catch (e: Throwable) {
        }

    }

    /**
     * 检查权限申请的回调
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and result are read because checkPermissions asks for one
        // permission per request.
        if (permissions.isEmpty() || grantResults.isEmpty()) return
        // Accepts every request code defined here, including READSTATUS_CODE, which no model
        // carries.
        if (requestCode == WRITE_EXTERNAL_STORAGE_CODE
                || requestCode == READSTATUS_CODE
                || requestCode == READ_EXTERNAL_STORAGE
                || requestCode == ACCESS_FINE_LOCATION
                || requestCode == READ_PHONE_STATE
        ) {
            // 判断用户是否 点击了不再提醒。(检测该权限是否还可以申请)
            val b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
            // shouldShowRequestPermissionRationale is false while the permission is still denied,
            // which is treated as "don't ask again", so the user is sent to the app settings page;
            // the result returns through onActivityResult with 12345.
            if (!b && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //提示用户跳转设置应用权限页面去设置.
                val message = "部分权限被拒绝获取，将会会影响后续功能的使用，建议重新打开"
                ToastUtil.showTip(this, message)
                openAppPermissionSetting(12345)
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val permission = permissions[0] //将权限名字 匹配成 权限弹窗说明
                var message: String? = ""
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this as Activity,
                                permission
                        )
                ) {
                    // The explanation is the matching model's text; with no match the dialog gets
                    // a null message.
                    message = findPermissionExplain(permission)

                    // Confirming reruns checkPermissions, which asks again for this permission
                    // because it is still the first one missing.
                    AlertDialog.Builder(this)
                            .setTitle("权限申请")
                            .setMessage(message)
                            .setPositiveButton("确定") { dialog, which -> checkPermissions() }
                            .show()
                }
            } else if (isAllRequestedPermissionGranted()) {
                // A grant with all models granted continues to loadData; a grant with others still
                // missing moves on to request the next one.
                loadData()
            } else {
                checkPermissions()
            }
        }

    }

    /**
     * 判断是否 所有的 权限都已经可以使用.
     */
    private fun isAllRequestedPermissionGranted(): Boolean {
        // Checks the current state rather than received results, so grants made in the settings
        // screen are seen too.
        for (model in models) {
            //判断是否有 无法使用的权限
            if (ContextCompat.checkSelfPermission(this, model.permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 根据权限名称，获取自定义的说明（便于用户理解）
     *
     * @param permission 指定的v权限
     * @return 说明
     */
    private fun findPermissionExplain(permission: String): String? {
        // Linear scan; returns the first matching model's explanation, or null if none matches.
        for (model in models) {
            val p = model.permission
            if (p != null && p == permission) return model.explain
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            12345 -> {
                // Back from the settings screen, all permissions are checked again; with a
                // non-empty Api.HEADER openMainActivity runs directly, otherwise loadData fetches
                // the server data first.
                if (isAllRequestedPermissionGranted()) {
                    if (!AbStrUtil.isEmpty("${Api.HEADER}")) {
                        openMainActivity()
                    } else {
                        loadData()
                    }
                } else {
                    // If any model is still denied, the activity shows a toast and closes.
                    Toast.makeText(this, "部分权限被拒绝获取，退出", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 打开App具体设置
     *
     * @param requestCode 请求码
     */
    private fun openAppPermissionSetting(requestCode: Int): Boolean {
        try {
            // Opens this app's details page in system settings; its result returns to
            // onActivityResult with the given request code.
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivityForResult(intent, requestCode)
            return true
        } catch (e: Throwable) {
        }
        // Reached only when starting the settings screen threw; the caller here does not read the
        // value.
        return false
    }

    override fun onDestroy() {
        try {
            // Stops Glide requests tied to this activity and drops every pending callback on the
            // shared handler, including the countdown, before the views go away.
            Glide.with(this).onDestroy()
            mHandler.removeCallbacksAndMessages(null)

        } catch (e: Exception) {
        }
        window.decorView.background = null
        super.onDestroy()
    }

    // Pairs a permission name with the text shown when the user needs an explanation and the
    // request code used for that permission; models holds one per requested permission.
    class PermissionModel
    /**
     * @param permission  权限名称
     * @param explain     自定义解释说明
     * @param requestCode 请求码
     */
    (
            /**
             * 权限名称
             */
            var permission: String?,
            /**
             * 权限解释说明
             */
            var explain: String,
            /**
             * 权限请求码
             */
            var requestCode: Int)
}
