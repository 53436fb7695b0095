/*
 * Dialog click listener that passes the tapped item index to the choose callback, then cancels the
 * dialog.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.content.DialogInterface

internal class ChooseChildAreaDialogListener(private val choose:(Int)->Unit):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        choose(which)
        dialog?.cancel()
    }
}
