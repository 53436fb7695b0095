/*
 * Declares an empty view model extending the AndroidX ViewModel class directly.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.viewmodel

import androidx.lifecycle.ViewModel

class FindTravelAgencyViewModel : ViewModel() {

}
