/*
 * Adds nothing to BaseViewModel; Koin builds a new one per request.
 */
package melnoto.ui.userprivate.about.viewmodel

import melnoto.ui.module_core.viewmodel.BaseViewModel

class AboutDetailViewModel : BaseViewModel()
