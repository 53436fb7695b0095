/*
 * On subscribe, adds a lifecycle observer that disposes the subscription at ON_DESTROY, so results
 * no longer reach a destroyed screen.
 */
package melnoto.ui.module_core.helper.extens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single

fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner): Single<T> = doOnSubscribe { d ->
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) d.dispose()
    })
}
