package com.melnoto.palmtourism.ui.adapter.attartions

// Runnable to reset the isClick flag after a delay.
internal class ImgsViewResetClickRunnable(private val outer: ImgsViewListener) : Runnable {
    /**
     * Clears the Ref held by ImgsViewListener, ending its 500 ms window.
     */
    override fun run() {
        // Reset the isClick flag to allow new click events.
        outer.isClick.element = false
    }
}
