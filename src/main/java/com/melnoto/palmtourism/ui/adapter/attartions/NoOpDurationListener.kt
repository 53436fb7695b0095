package com.melnoto.palmtourism.ui.adapter.attartions

// A listener that ignores the duration it is given.
internal object NoOpDurationListener : (Int) -> Unit {
    /**
     * Any duration, including zero or negative, is dropped without effect.
     */
    override fun invoke(duration: Int) {
    }
}
