/*
 * Something that can be shown, hidden and reset through three no-argument calls.
 */
package unnamed

interface Overlay {

    fun show()

    fun hide()

    fun reset()
}
