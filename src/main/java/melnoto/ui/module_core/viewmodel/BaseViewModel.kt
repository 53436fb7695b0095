/*
 * Open subclass adding nothing, so view models here extend the palmtourism BaseViewModel.
 */
package melnoto.ui.module_core.viewmodel

open class BaseViewModel : com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel()
