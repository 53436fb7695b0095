package com.melnoto.palmtourism.http

import android.content.Context
import android.content.Intent
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity

// Names the http classes use for their siblings.
internal operator fun GetResultRunnable.invoke(): Runnable = this
internal operator fun GetResultsRunnable.invoke(): Runnable = this

internal val GetResult1 = GetResultRunnable
internal val GetResultTask = GetResultRunnable
internal val GetResultReNotification = GetResultRunnable
internal val HttpManagerGetResult = GetResultRunnable
internal val HttpManagerGetResult1 = GetResultRunnable
internal val HttpManagerGetResultTask = GetResultRunnable
@get:JvmName("lowerGetResult1")
internal val getResult1 = GetResultRunnable
internal val getResultRunnable = GetResultRunnable
internal val GetResults1 = GetResultsRunnable
internal val GetResultsTask = GetResultsRunnable
internal val HttpManagerGetResults = GetResultsRunnable
internal val HttpManagerGetResults1 = GetResultsRunnable
internal val HttpManagerGetResultsTask = GetResultsRunnable
@get:JvmName("lowerGetResults1")
internal val getResults1 = GetResultsRunnable
internal val getResultsRunnable = GetResultsRunnable

internal val ActivitysFailListener = ActivitysFail
internal val ArealistFail = ArealistFailHandler
internal val CultureActivitysFirstFail = CultureActivitysFailHandler
internal val DelcommentFail = HttpManagerDelcommentFail
internal val ForgetPasswordFailHandler = ForgetPasswordFail
internal val GetCallForChengDuFail = ChengDuCallFailHandler
internal val GetQuestionListFail = HttpManagerGetQuestionListFail
internal val HttpManagerXxtxFail = HttpManagerXxtx12
internal val MoreTypeFailure = MoreTypeFailCallback
internal val OrderDetailFailHandler = OrderDeatl1Fail
internal val RllFail = RllFailHandler
internal val SoskeyFailHandler = SoskeyFail
internal val paySuccessFail = PaySuccessFail
internal val videoDetailFail = VideoDetailFailHandler
internal val HttpManagerYytsFinish = CancelWriteDialogAction

internal typealias YytsInlinedResultLambda1 = HttpManagerYytsLambda1
internal typealias YytsInlinedResultLambda2 = HttpManagerYytsLambda2
internal typealias HttpManagerYyts11 = YytsUploadSuccess
internal val YytsUploadSuccess.parent get() = outer

class AddCommentAction(val onSuccess: () -> Unit, val onFinish: () -> Unit)

/** Ends the session: back to the login screen without a user. */
internal object CApp {
    fun exitLogin(context: Context) {
        Statices.userInfoMode = null
        context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
