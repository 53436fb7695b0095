/*
 * Runs the app's main screen: a four-tab bar over a pager, a startup update check that downloads,
 * verifies and installs a newer package, and push-message handling. initData does the setup. When
 * the download succeeds, the file location goes into path and checkIsAndroidO runs. On Android O
 * and above, that method may send the user to the unknown-sources settings screen and run again
 * from onActivityResult under request code 10012. Push data arrives two ways: a receiver
 * registered in initPushClick and removed in onDestroy, and a "msg" extra on the launching or new
 * intent, which dealPushResponse reads to open a web page.
 */
package com.melnoto.palmtourism.ui.activity

import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.abase.okhttp.OhHttpClient
import com.abase.util.AbAppUtil
import com.abase.util.ToastUtil
import com.abase.util.Tools
import com.abase.util.WjSharedPreferences
import com.abase.view.weight.StyleableToast
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnoto.module.actionmenu.ScreenUtil
import com.melnoto.module.banner.view.BannerViewPager
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.PushMode
import com.melnoto.palmtourism.data.mode.TabEntityMdde
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.recommend.fragment.RecommendSettingFragment
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.ChenDuFragment
import com.melnoto.palmtourism.ui.fragment.MyFragment
import com.melnoto.palmtourism.ui.fragment.TravelComplaintFragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCallback
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.tencent.smtt.sdk.WebView
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ktutils.HttpFile
import com.wj.ktutils.comm.NotificationUtils
import com.wj.ktutils.httpfile
import java.io.File

@Route(path = "/main/main_activity")
class MainActivity : PtBaseActivity() {


    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance: set true in initData
         * and false in onDestroy.
         */
        var isLive = false
        /**
         * Action of the broadcast Intent that the notifications built from custom push messages
         * fire when tapped.
         */
        val CLICK = "NotificationClick"
    }

    /**
     * Uptime of the last back press that did not exit; it is 0 until the first press.
     */
    private var exitTimeStamp: Long = 0

    /**
     * Kept so onDestroy can remove the same receiver that was passed to MobPush.addPushReceiver.
     */
    private var pushReceiver: MobPushReceiver? = null

    /**
     * These four are assigned in creatab; resh, onStop and onPause read mHomePageFragment, so
     * calling them before creatab runs throws as uninitialized lateinit.
     */
    private lateinit var mHomePageFragment: ChenDuFragment//首页
    private lateinit var mUnionFragment:TravelComplaintFragment//游玩吐槽
    private lateinit var mMessageFragment: RecommendSettingFragment//推荐缘分
    private lateinit var mUserFragment:MyFragment//我的

    override fun bindLayout(): Int = R.layout.activity_main

    override fun initData() {
        title.visibility = View.GONE
        isLive = true
        creatab()
        initPushClick()

        isAnim = false
        // The installed version code is sent, and the callback gets the server's record with
        // version, imprint, name, url and isForcedUpdate; installed 12 and server 13 shows the
        // dialog, while server 12 returns early.
        HttpManager.update(Tools.getAppVersionCode(this@MainActivity)){
            // A server version that is lower than or equal to the installed one is skipped.
            if(it.version<=Tools.getAppVersionCode(this@MainActivity.activity))return@update //取消

            var process: AlertDialog? = null
            var builder1 =AlertDialog.Builder(this@MainActivity)
                    .setMessage(it.imprint)
                    .setTitle("升级提示" + it.name)
                    .setPositiveButton("升级",
                            DialogInterface.OnClickListener proc@ { dialog, id ->
                                dialog?.cancel()

                                ToastUtil.showTip(this@MainActivity, "正在下载...")

                                // Pressing "升级" downloads the package at it.url, and the success
                                // callback receives the local file location.
                                httpfile {
                                    setUrl(it.url)
                                    setContext(this@MainActivity.activity)
                                    setRequestType(HttpFile.DOWN)
                                    setProgress { progress, url, isEnd ->
                                        dialog.cancel()
                                    }
                                    setSuccess {
                                        // Stored in a field rather than passed along, because
                                        // checkIsAndroidO reads it again when it is re-entered
                                        // from onActivityResult.
                                        path = it
                                        if (process != null && process!!.isShowing) {
                                            process?.cancel()
                                        }
                                        checkIsAndroidO()

                                    }
                                }
                            })

            // For a forced update, the key listener returns true for the back key, which consumes
            // it so back cannot dismiss the dialog, and no ignore button is added; otherwise "忽略"
            // just closes it.
            if(it.isForcedUpdate){
                builder1.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
            }else{
                builder1.setNegativeButton("忽略",  null)
            }
            builder1.show()

        }
        // Sets a shared ToastUtil listener, so toasts built after this are centered, with a
        // semi-transparent black background and corner radius 10.
        ToastUtil.toastBuilderListener = object : ToastUtil.ToastBuilderListener {
            override fun create(builder: StyleableToast.Builder) {
                builder.gravity(Gravity.CENTER).backgroundColor(Color.parseColor("#90000000")).cornerRadius(10)
            }

        }
        // The value HttpManager.tsdh returns is kept in the shared Statices.phone.
        HttpManager.tsdh {
            Statices.phone = it
        }
        // Starts loading a fixed page in the web_prestrain WebView as soon as the screen is set
        // up.
        findViewById<WebView>(R.id.web_prestrain).loadUrl("https://app-h5.example/youchongzhou/kongbai.html?tdsourcetag=s_pctim_aiomsg")

    }

    private fun creatab() {
        // Titles, selected icons and unselected icons are parallel by index; the loop runs over
        // titles.indices, so main_tab needs at most four entries or the icon lookups throw.
        val titles = resources.getStringArray(R.array.main_tab)
        val iconSelectIds = arrayOf(
                R.drawable.homepage0,
                R.drawable.homepage2,
                R.drawable.icon_home_tj_p,
                R.drawable.homepage3)
        val iconUnSelectIds = arrayOf(
                R.drawable.homepage0_,
                R.drawable.homepage2_,
                R.drawable.icon_home_tj_n,
                R.drawable.homepage3_)

        mHomePageFragment = ChenDuFragment()
        mUnionFragment =  TravelComplaintFragment()
        mMessageFragment = RecommendSettingFragment()
        mUserFragment =  MyFragment()

        val tab = findViewById<CommonTabLayout>(R.id.tab)
        val mainViewPager = findViewById<BannerViewPager>(R.id.main_viewPager)

        val tabEntitys = ArrayList<CustomTabEntity>()
        for (i in titles.indices) {
            tabEntitys.add(TabEntityMdde(titles[i],iconSelectIds[i], iconUnSelectIds[i]))
        }

        val fragments = arrayOf<Fragment>(mHomePageFragment,mUnionFragment,mMessageFragment, mUserFragment)
        var tabAdapter = TabAdapter(supportFragmentManager,fragments)
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        mainViewPager.offscreenPageLimit = fragments.size
        mainViewPager.adapter = tabAdapter
        // Swiping is turned off, so pages change only through the tab listener below.
        mainViewPager.setScrollable(false)
        tab.iconHeight = 18f
        tab.iconWidth = 18f
        tab.setTabData(tabEntitys)
        tab.textsize =13f
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            var oldPosition = 0

            override fun onTabSelect(position: Int) {
                oldPosition = position
                // Passing false jumps straight to the page without the scroll animation.
                mainViewPager.setCurrentItem(position,false)

            }

            override fun onTabReselect(position: Int) {

            }
        })

        val view = findViewById<ImageView>(R.id.img_new)
        val params = view.layoutParams as  RelativeLayout.LayoutParams
        // Integer arithmetic on a quarter-width tab column: a 1080 px wide screen gives
        // 1080/4=270, /2=135, *3=405, -40 = 365 px right margin.
        params.rightMargin = ScreenUtil.getScreenWidth(this@MainActivity)/4/2*3-40

        // Assigning the layout params back makes the view request a new layout, so the changed
        // margin is applied.
        val view1 = findViewById<ImageView>(R.id.img_new)
        view1.layoutParams = params

        showMsg()

    }
    /**
     * Only the home fragment is refreshed.
     */
    override fun resh() {
        mHomePageFragment.resh()
    }


    private fun showMsg(){
    }



    override fun onBackPressed() {
        // A second press within 2000 ms of uptime exits: first press at 5000 stores 5000 and shows
        // the tip, and a press at 6500 (1500 later) closes the HTTP client and finishes.
        if (SystemClock.uptimeMillis() - exitTimeStamp < 2000) {
            OhHttpClient.destory()
            super.onBackPressed()
        } else {
            exitTimeStamp = SystemClock.uptimeMillis()
            val message = "再按一次退出"
            ToastUtil.showTip(this, message)
        }
    }
    /**
     * Empty means no downloaded package is waiting to be installed.
     */
    private var path = ""
    /**
     * The signature check runs first; on failure the file is deleted and path cleared, so a later
     * re-entry returns at once. On O and above without install permission it opens settings and
     * returns, and the install happens on the next call.
     */
    fun checkIsAndroidO() {
        if(path.isEmpty())return
        if (!isSignedLikeThisApp(File(path))) {
            File(path).delete()
            path = ""
            ToastUtil.showTip(this, "安装包校验失败")
            return
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            val b = packageManager.canRequestPackageInstalls()
            if (b) {
                AbAppUtil.installApk(activity, File(path))
            } else {
                //请求安装未知应用来源的权限
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                startActivityForResult(intent, 10012)
            }
        }else{
            AbAppUtil.installApk(activity, File(path))
        }
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        return try {
            val archive = packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
            if (archive.packageName != packageName) return false
            val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures ?: return false
            val installedSigs = installed.signatures ?: return false
            archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, because checkIsAndroidO asks canRequestPackageInstalls
        // again and either installs or reopens settings.
        if (requestCode == 10012) {
            checkIsAndroidO()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The home fragment's onStop and onPause are called directly from the matching activity
        // callbacks.
        mHomePageFragment.onStop()
    }

    override fun onPause() {
        super.onPause()
        mHomePageFragment.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        isLive = false
        // Unregisters the receiver from initPushClick; the null check covers an activity destroyed
        // before it was registered.
        pushReceiver?.let { MobPush.removePushReceiver(it) }
        pushReceiver = null
        WjEventBus.getInit().destory()
    }

    fun initPushClick() {
        val receiver = object : MobPushReceiver {
            override fun onCustomMessageReceive(context: Context, message: MobPushCustomMessage) {
                // The MESSAGE preference, default true, gates only the local notification; the
                // event-bus post below happens either way.
                val open =WjSharedPreferences.init(context).getValues(XmlKeys.MESSAGE,true) as Boolean
                val json = Gson().fromJson(message.content, PushMode::class.java)
                if(open){
                    //自定义消息中获取1
                    val intent = Intent(CLICK).apply {
                        // The payload is turned back into JSON and sent as the "data" extra.
                        putExtra("data", Gson().toJson(json.payload))
                    }
                    // Seconds since the epoch serve as both the PendingIntent request code and the
                    // notification id, so two messages in the same second share an id and
                    // FLAG_CANCEL_CURRENT replaces the earlier intent.
                    NotificationUtils(context)
                            .setContentIntent(PendingIntent.getBroadcast(context, (System.currentTimeMillis() / 1000).toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT))
                            .sendNotification((System.currentTimeMillis() / 1000).toInt(), json.title, json.content, R.mipmap.ic_launcher,R.drawable.push_small)
                }
                // Custom and opened messages post SXXXLB with 1, while a received notification
                // posts 0.
                WjEventBus.getInit().post(EventCodes.SXXXLB,1)
            }
            override fun onNotifyMessageReceive(context: Context, message: MobPushNotifyMessage) {
                WjEventBus.getInit().post(EventCodes.SXXXLB,0)
            }
            override fun onNotifyMessageOpenedReceive(context: Context, message: MobPushNotifyMessage) {
                WjEventBus.getInit().post(EventCodes.SXXXLB,1)
            }
            override fun onTagsCallback(context: Context, tags: Array<out String>, operation: Int, errorCode: Int) {

            }
            override fun onAliasCallback(context: Context, alias: String, operation: Int, errorCode: Int) {

            }
        }
        pushReceiver = receiver
        MobPush.addPushReceiver(receiver)
        // The registration id is sent to the server through bindid, whose callback does nothing,
        // and then printed.
        MobPush.getRegistrationId(object : MobPushCallback<String> {
            override fun onCallback(registrationId: String) {
                HttpManager.bindid(registrationId){

                }
                println("----------$registrationId")
            }
        });
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // launched the activity.
        setIntent(intent)
        dealPushResponse(intent!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles the launching intent, such as one from tapping a push notification.
        val intent = getIntent()
        dealPushResponse(intent)
    }

    private fun dealPushResponse(intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Only the "msg" key is acted on; its value is cast to MobPushNotifyMessage, and
                // the page opens only when "isGotoUrl" parses as true, which String.toBoolean
                // gives only for "true" in any case.
                for(i in bundle.keySet().iterator()){
                    if(i=="msg"){
                        val message = bundle[i] as MobPushNotifyMessage
                        val params = message.extrasMap
                        if(params!= null &&params.containsKey("isGotoUrl")){
                            val value = params.getValue("isGotoUrl")
                            if(value.toBoolean()){
                                openUrl(params)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openUrl(params: HashMap<String, String>) {
        if (!TextUtils.isEmpty(params["gotoTarget"])) {
            var url = params["gotoTarget"].toString()
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://$url"
            }
            println("url:$url")
            AnkoInternals.internalStartActivity(this, WebActivity::class.java, arrayOf(Pair("url", url)))
            return
        }
    }

}
