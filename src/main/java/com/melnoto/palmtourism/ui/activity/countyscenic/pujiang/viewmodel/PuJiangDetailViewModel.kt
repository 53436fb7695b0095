/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

class PuJiangDetailViewModel : BaseViewModel()
