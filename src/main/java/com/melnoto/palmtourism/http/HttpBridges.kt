/*
 * Holds a class carrying success and finish callbacks, and a logout helper that clears the stored
 * user and opens the login screen.
 */
package com.melnoto.palmtourism.http

import android.content.Context
import android.content.Intent
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity

class AddCommentAction(val onSuccess: () -> Unit, val onFinish: () -> Unit)

/** Ends the session: back to the login screen without a user. */
internal object CApp {
    fun exitLogin(context: Context) {
        Statices.userInfoMode = null
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity. Clearing
        // userInfoMode first also stops getParams from adding a token.
        context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
