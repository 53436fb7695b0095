package com.melnoto.palmtourism.http

import android.content.Context
import android.content.Intent
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity

// Names the http classes use for their siblings.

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
