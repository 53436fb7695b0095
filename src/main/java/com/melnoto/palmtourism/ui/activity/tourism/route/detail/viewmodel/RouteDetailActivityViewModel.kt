/*
 * Declares no members, so all behaviour comes from BaseViewModel.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.detail.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

class RouteDetailActivityViewModel() : BaseViewModel() {
}
