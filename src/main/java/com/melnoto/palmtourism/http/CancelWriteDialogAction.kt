/*
 * Callback that cancels ViewControl.witeDialog when one is set, otherwise does nothing.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.ui.viewcontrol.ViewControl

internal object CancelWriteDialogAction : () -> Unit {
  override fun invoke() {
    ViewControl.witeDialog?.cancel()
  }
}
