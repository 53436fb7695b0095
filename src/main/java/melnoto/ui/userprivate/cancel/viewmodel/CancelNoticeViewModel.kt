/*
 * A view model bound to the notice layout that adds nothing to BaseViewModel.
 */
package melnoto.ui.userprivate.cancel.viewmodel

import melnoto.ui.module_core.viewmodel.BaseViewModel

class CancelNoticeViewModel : BaseViewModel()
