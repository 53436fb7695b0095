package com.melnoto.palmtourism.ui.adapter.attartions

// ResetClickRunnable is a Runnable implementation used to reset the isClick flag after a delay.
// It is used within the PhotoViewListener class to temporarily disable clicks on images.
internal class ResetClickRunnable(private val outer: PhotoViewListener) : Runnable {
    /**
     * Writes the Ref passed in, so every listener holding that Ref is unblocked together.
     */
    override fun run() {
        // Reset the isClick flag to allow clicks again after it was temporarily disabled.
        outer.isClick.element = false
    }
}
