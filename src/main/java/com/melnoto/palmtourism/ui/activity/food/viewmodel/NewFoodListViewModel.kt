/*
 * Declares a view model for the new food list that adds nothing to BaseViewModel.
 */
package com.melnoto.palmtourism.ui.activity.food.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

class NewFoodListViewModel : BaseViewModel()
