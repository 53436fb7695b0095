/*
 * Common ViewModel parent that adds no members of its own.
 */
package com.melnoto.palmtourism.mvvm.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {}
