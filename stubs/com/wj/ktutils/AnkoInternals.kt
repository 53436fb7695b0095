// Stand-in for the com.wj.ktutils library's activity-start helpers (not served by any registry here).
package com.wj.ktutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((k, v) in params) when (v) {
            null -> intent.putExtra(k, null as Serializable?)
            is Int -> intent.putExtra(k, v)
            is Long -> intent.putExtra(k, v)
            is Double -> intent.putExtra(k, v)
            is Float -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
            is String -> intent.putExtra(k, v)
            is CharSequence -> intent.putExtra(k, v)
            is Parcelable -> intent.putExtra(k, v)
            is Serializable -> intent.putExtra(k, v)
            else -> throw IllegalArgumentException("Unsupported extra $k")
        }
        ctx.startActivity(intent)
    }
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)
