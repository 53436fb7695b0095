/*
 * Click handler that uses the startActivity helper to open WriteServiceActivity, passing className
 * and id as the "classname" and "id" extras.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.content.Context
import android.view.View

import com.melnoto.palmtourism.ui.activity.comm.WriteServiceActivity
import com.wj.ktutils.startActivity

internal class PlayStartsClickListener(private val context: Context, private val className:String, private val id:String) : View.OnClickListener{
    override fun onClick(v: View?) {
        context.startActivity<WriteServiceActivity>("classname" to className, "id" to id)
    }

}
