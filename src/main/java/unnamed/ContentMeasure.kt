/*
 * Contract for exposing layout content, density information and a settable Long size.
 */
package unnamed

interface ContentMeasure {

    val layoutContent: CanvasHolder

    val densityInfo: Canvas2

    fun setSize(size: Long)

    val sizeValue: Long
}
