/*
 * Adds nothing of its own; it behaves exactly as BaseViewModel.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

class RouteListViewModel : BaseViewModel() {
}
