/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex first.
 * onCreate then stores a soft reference to the application context, sets HTTP timeouts and, in
 * this order, starts sharing, image picking, StrictMode logging, the X5 web engine, crash capture,
 * dependency injection and routing. A lifecycle listener keeps openActivity on the latest created
 * or resumed activity, which the release-only crash handler finishes on a possible black screen.
 * The companion exposes a main-thread Handler and the context reference.
 */
package com.melnoto.palmtourism.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode

import androidx.multidex.MultiDex

import cn.sharesdk.framework.ShareSDK

import com.abase.okhttp.OhHttpClient
import com.abase.util.AbFileUtil
import com.abase.util.cockroach.Cockroach
import com.abase.util.cockroach.ExceptionHandler
import com.abase.view.weight.QqWebHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.melnoto.palmtourism.BuildConfig
import com.melnoto.palmtourism.mvvm.di.appModule
import com.melnoto.palmtourism.util.GlideImageSelect
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.view.CropImageView
import com.mob.MobSDK
import com.tencent.bugly.Bugly
import com.tencent.smtt.sdk.QbSdk

import melnoto.cd.network.BaseNetProvider
import melnoto.cd.network.NetMgr
import melnoto.ui.module_core.helper.uitls.SpUtil
import melnoto.ui.module_special_offer.dl.specialAppModule
import melnoto.ui.module_private_offer.dl.privateAppModule

import java.lang.ref.SoftReference

import org.koin.android.ext.android.startKoin
import org.koin.android.logger.AndroidLogger
import org.koin.standalone.StandAloneContext

class MyApplication : Application() {

    /**
     * Last created or resumed activity, or null once that same activity is destroyed; the crash
     * handler in install reads it.
     */
    var openActivity: Activity? = null

    companion object {

        /**
         * Handler bound to the main looper, so anything posted to it runs on the UI thread.
         */
        var mHandler = Handler(Looper.getMainLooper())
        // 以软引用保存应用上下文
        var context: SoftReference<Context>? = null
            get() {


                // A null field is returned as is; until onCreate stores the first reference,
                // callers get null.
                if (field != null && field!!.get() == null) {
                    val context = MyApplication().applicationContext!!
                    field = SoftReference(context)
                    return field
                }
                return field
            }

        /**
         * The context property already compiles to a JVM getter named getContext, so this function
         * is renamed to avoid a signature clash.
         */
        @JvmName("getContextRef")
        fun getContext(): SoftReference<Context>? = context

    }


    override fun onCreate() {
        super.onCreate()
        // Must be set before MobSDK.init below, which dereferences it with !!.
        context = SoftReference(applicationContext)
        OhHttpClient.CONNECTTIMEOUT = 10
        OhHttpClient.READTIMEOUT = 10
        OhHttpClient.WRITETIMEOUT = 10
        MobSDK.init(context!!.get())

        selectPhotos()
        // StrictMode here only logs violations and does not crash, and it is not gated by build
        // type, so it applies to release builds too.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )

        //QQ X5浏览器初始化
        QqWebHelper.X5Init(this)
        // Crash capture is installed only in non-debug builds.
        install()
        // Registered before any activity starts, so openActivity is tracked from the first screen.
        registerActivityLifecycleCallbacks(listener)
        initKoin()
        initAroute()
    }

    private fun initAroute() {
        // Logging and debug mode are turned on only when ShareSDK.isDebug() is true.
        if (ShareSDK.isDebug()) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        AppRoutes.register()
        ARouter.init(this);
    }


    private fun initKoin() {

        SpUtil.init(this)

        NetMgr.registerProvider(BaseNetProvider(this))

        QbSdk.initX5Environment(this, null)
        // Runs after SpUtil and the network provider are registered, and the two feature modules
        // are loaded only after this call has started Koin.
        startKoin(this, appModule, logger = AndroidLogger(BuildConfig.DEBUG))

        StandAloneContext.loadKoinModules(specialAppModule)
        StandAloneContext.loadKoinModules(privateAppModule)
        // Global player config: every video view uses the IJK player factory, logs, and plays on
        // mobile data without prompting.
        VideoViewManager.setConfig(
                   VideoViewConfig.newBuilder()
                      .setPlayerFactory(
                          IjkPlayerFactory.create()
                        )
            .setLogEnabled(true)//启用调试
            .setPlayOnMobileNetwork(true)//使用流量时不提示
            .build()
        )
        VideoViewManager.instance().setPlayOnMobileNetwork(true)
        Bugly.init(applicationContext,"YOUR_BUGLY_APP_ID",false)
    }

    /**
     * Runs before onCreate, so classes in secondary dex files are loadable by the time
     * initialisation starts.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    //修改Glide硬盘缓存大小和路径
    fun setGLideDiskCache(context: Context) {
        // Reflectively calls Glide's private initializeGlide with a builder whose disk cache sits
        // in the image download directory. Its size limit is 1024 * 1024 * 100L = 104,857,600
        // bytes; 100.toLong() makes the product a Long.
        var method =
            Glide::class.java.getDeclaredMethod("initializeGlide", Context::class.java, GlideBuilder::class.java)
        method.isAccessible = true
        method.invoke(
            Glide.get(context),
            context,
            GlideBuilder().setDiskCache(
                DiskLruCacheFactory(AbFileUtil.getImageDownloadDir(context), 1024 * 1024 * 100.toLong())
            )
        )
    }


    //    ImagePicker
    private fun selectPhotos() {
        var imagePicker = ImagePicker.getInstance()
        imagePicker.setImageLoader(GlideImageSelect())   //设置图片加载器
        imagePicker.setShowCamera(true)                      //显示拍照按钮
        imagePicker.setCrop(false)                           //允许裁剪
        imagePicker.setSaveRectangle(false)                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9)              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE)  //裁剪框的形状
        imagePicker.setFocusWidth(800)                            //裁剪框的宽度
        imagePicker.setFocusHeight(800)                          //裁剪框的高度
        imagePicker.setOutPutX(1000)                             //保存文件的宽度
        imagePicker.setOutPutY(1000)                             //保存文件的高度

    }

    /**
     * onActivityCreated and onActivityResumed record the current activity, which the black-screen
     * handler finishes; onActivityDestroyed forgets it.
     */
    val listener: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity?) {

        }

        override fun onActivityResumed(activity: Activity?) {
            openActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity?) {
            // Cleared only when the destroyed activity is the tracked one, so finishing a
            // background activity keeps the current reference.
            if (openActivity === activity) openActivity = null


        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {


        }

        override fun onActivityStopped(activity: Activity?) {


        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            openActivity = activity
        }

        override fun onActivityStarted(activity: Activity?) {


        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on production devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(listener)

    }



    private fun install() {
        if (!BuildConfig.DEBUG) {
            Cockroach.install(object : ExceptionHandler {
                override fun onUncaughtExceptionHappened(thread: Thread?, throwable: Throwable?) {
                    throwable?.printStackTrace()
                }

                override fun onBandageExceptionHappened(throwableOnBandageThread: Throwable?) {
                    throwableOnBandageThread?.printStackTrace()
                }

                override fun onEnterSafeMode() {

                }

                // Finishes the tracked activity, if any, when the crash handler suspects a black
                // screen.
                override fun onMayBeBlackScreen(e: Throwable?) {
                    openActivity?.finish()
                }
            })
        }
    }
}
