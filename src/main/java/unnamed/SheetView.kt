/*
 * Contract for a sheet that can be dismissed, hidden and asked for its state.
 */
package unnamed

interface SheetView {

    fun dismiss()

    fun getState(): MediaItem

    fun hide()
}
