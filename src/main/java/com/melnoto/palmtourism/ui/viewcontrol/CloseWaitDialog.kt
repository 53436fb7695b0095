/*
 * A shared no-argument callback that cancels ViewControl.witeDialog when one is set.
 */
package com.melnoto.palmtourism.ui.viewcontrol

internal object CloseWaitDialog:() -> Unit {
    override fun invoke() {
        ViewControl.witeDialog?.cancel()
    }
}
