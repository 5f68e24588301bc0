/*
 * Declares hooks for registering refresh, select and dismiss callbacks and for adding or removing
 * overlays.
 */
package unnamed

interface DataCallbacks {
    fun onRefresh(callback: () -> Unit)

    fun onSelect(callback: ActivationCallback)

    fun onAdd(overlay: Overlay)

    fun onRemove(overlay: Overlay)

    fun onDismiss(callback: ActivationCallback)
}
