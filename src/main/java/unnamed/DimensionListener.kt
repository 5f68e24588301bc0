/*
 * Callback that receives the new width and height whenever dimensions change.
 */
package unnamed

interface DimensionListener {
    fun onDimensionsChanged(newWidth: Int, newHeight: Int)
}
