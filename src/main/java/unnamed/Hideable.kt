package unnamed

/**
 * Single-method contract for anything that can be hidden.
 */
interface Hideable {
    fun hide()
}
