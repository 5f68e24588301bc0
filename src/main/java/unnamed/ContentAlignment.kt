/*
 * Places content of one size inside a larger space, with ready-made instances built from bias
 * values where -1 means start or top, 0 means center and 1 means end or bottom. Two-axis
 * alignments return a Long from Long inputs. The nested Horizontal and Vertical interfaces each
 * handle one axis in Int, and only Horizontal also takes a layout direction.
 */
package unnamed

interface ContentAlignment {
    companion object {
        /**
         * The first bias is horizontal and the second vertical, so topEnd is (1, -1) and
         * bottomStart is (-1, 1).
         */
        val topStart: ContentAlignment = BiasContentAlignment(-1f, -1f)
        val topCenter: ContentAlignment = BiasContentAlignment(0f, -1f)
        val topEnd: ContentAlignment = BiasContentAlignment(1f, -1f)
        val centerStart: ContentAlignment = BiasContentAlignment(-1f, 0f)
        val center: ContentAlignment = BiasContentAlignment(0f, 0f)
        val centerEnd: ContentAlignment = BiasContentAlignment(1f, 0f)
        val bottomStart: ContentAlignment = BiasContentAlignment(-1f, 1f)
        val bottomCenter: ContentAlignment = BiasContentAlignment(0f, 1f)
        val bottomEnd: ContentAlignment = BiasContentAlignment(1f, 1f)

        /**
         * Single-axis presets reuse the same -1, 0 and 1 biases through the Vertical and
         * Horizontal bias classes.
         */
        val top: ContentAlignment.Vertical = BiasContentAlignment.Vertical(-1f)
        val centerVertically: ContentAlignment.Vertical = BiasContentAlignment.Vertical(0f)
        val bottom: ContentAlignment.Vertical = BiasContentAlignment.Vertical(1f)
        val start: ContentAlignment.Horizontal = BiasContentAlignment.Horizontal(-1f)
        val centerHorizontally: ContentAlignment.Horizontal = BiasContentAlignment.Horizontal(0f)
        val end: ContentAlignment.Horizontal = BiasContentAlignment.Horizontal(1f)
    }

    fun align(size: Long, space: Long, layoutDirection: TextDirection2): Long

    fun interface Horizontal {
        fun arrange(size: Int, space: Int, layoutDirection: TextDirection2): Int
    }
    fun interface Vertical {
        fun arrange(size: Int, space: Int): Int
    }
}
