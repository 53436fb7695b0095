// Stand-in for Koin 1.x `by viewModel()`: builds the ViewModel from its registered definition and keeps it in the owner's ViewModelStore.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.standalone.StandAloneContext

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getViewModel(this, T::class.java) }

fun <T : ViewModel> getViewModel(owner: LifecycleOwner, type: Class<T>): T =
    ViewModelProvider(owner as ViewModelStoreOwner, object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V = StandAloneContext.get(modelClass)
    }).get(type)
