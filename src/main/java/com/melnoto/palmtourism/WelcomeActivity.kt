/*
 * Shows a splash screen that waits for the user's agreement before starting. If the stored isAgree
 * flag is true, a five-second countdown starts at once; otherwise WarmPromptDialog must be
 * accepted first, and refusing exits the app. When the countdown ends, or the skip text is tapped,
 * HomeActivity opens and this screen finishes. The full Umeng initialization runs only on the
 * agreed path, and the back button does nothing while the screen is shown.
 */
package com.melnoto.palmtourism

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.melnoto.palmtourism.dialog.WarmPromptDialog
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeActivity : AppCompatActivity() {
    private var job: Job? = null

    override fun onDestroy() {
        // The countdown runs in GlobalScope, so without this cancel it would outlive the activity
        // and still start HomeActivity.
        job?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        //此处进行同意协议判断
        if (SPUtils.getInstance().getBoolean("isAgree", false)) {
            startTearDown()
        } else {
            WarmPromptDialog(this, object : WarmPromptDialog.FirstAgreeListener {
                override fun agree() {
                    startTearDown()
                }

                override fun notAgree() {
                    AppUtils.exitApp()
                }

            }).show()
        }
        // An enabled callback with an empty body consumes back presses, so back cannot leave the
        // splash screen.
        onBackPressedDispatcher.addCallback(this, object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

            }

        })

    }

    private fun startTearDown() {
        val skipTextView = findViewById<TextView>(R.id.skip_textView)
        skipTextView.visibility = View.VISIBLE
        job = GlobalScope.launch(Dispatchers.Main) {
            // Each of the 5 rounds waits one second, then shows 4 - it; it = 0 shows 跳过(4) and it
            // = 4 shows 跳过(0), so HomeActivity opens about five seconds in.
            repeat(5) {
                withContext(Dispatchers.IO) {
                    // The loop breaks after its first delay, so it amounts to a single one-second
                    // wait.
                    while (true) {
                        delay(1000)
                        break
                    }
                }
                skipTextView.text = "跳过(${4 - it})"
            }
            ActivityUtils.startActivity(HomeActivity::class.java)
            finish()
        }
        skipTextView.setOnClickListener {
            // Cancelling first keeps the countdown from starting HomeActivity a second time.
            job?.cancel()
            ActivityUtils.startActivity(HomeActivity::class.java)
            finish()
        }

        // Reached only after agreement, either stored or just given, so the privacy grant and full
        // init come after the preInit done in AppApplication.
        UMConfigure.submitPolicyGrantResult(this,true)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
        // SDK logging is turned on only in debug builds.
        UMConfigure.setLogEnabled(AppUtils.isAppDebug())
    }
}
