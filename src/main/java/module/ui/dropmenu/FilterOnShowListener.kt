/*
 * Callback interface with a single shown() method that takes no arguments.
 */
package module.ui.dropmenu

interface FilterOnShowListener {
    fun shown()
}
