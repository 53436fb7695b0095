/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

@Suppress("DEPRECATION")
class CountyDetailViewModel: BaseViewModel(){
}
