/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.traveldetail.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

class TravelDetailViewModel : BaseViewModel() {

}
