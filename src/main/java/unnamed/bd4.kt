package unnamed

/**
 * Element that reports integer sizes for a given width or height.
 */
interface bd4 {

    fun A(width: Int): Int

    fun I(height: Int): Int

    fun J(height: Int): Int

    fun b(): Any?

    fun c(width: Int): Int
}
