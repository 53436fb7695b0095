/*
 * A shared callback that does nothing when invoked, for places that need a () -> Unit with no
 * effect.
 */
package com.melnoto.palmtourism.ui.activity.qa

object NoOpCallback : () -> Unit {

    override fun invoke() {
    }

}
