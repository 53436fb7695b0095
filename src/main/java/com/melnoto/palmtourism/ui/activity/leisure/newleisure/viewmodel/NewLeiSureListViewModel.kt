/*
 * Declares an empty BaseViewModel subclass for the new leisure list screen.
 */
package com.melnoto.palmtourism.ui.activity.leisure.newleisure.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

class NewLeiSureListViewModel : BaseViewModel()
