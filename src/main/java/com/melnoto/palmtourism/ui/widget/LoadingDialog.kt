/*
 * Shows a dialog in the TransparentDialog style holding an animated loading indicator that back
 * presses and outside touches cannot close. Callers get a dialog from getInstance, then call show,
 * which builds the layout on first display and starts the indicator.
 */
package com.melnoto.palmtourism.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import com.melnoto.palmtourism.R
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

    private var avi: AVLoadingIndicatorView? = null

    companion object {
        private var loadingDialog: LoadingDialog? = null

        /**
         * Each call builds a new dialog and overwrites the stored reference, so only the instance
         * returned by this call can dismiss what it shows.
         */
        fun getInstance(context: Context): LoadingDialog {
            loadingDialog = LoadingDialog(context, R.style.TransparentDialog)
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
            return loadingDialog!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        avi = findViewById(R.id.avi)
    }

    override fun show() {
        // On first display super.show() runs onCreate, which sets avi, so the indicator is started
        // only after it.
        super.show()
        avi?.show()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
