/*
 * Wraps an Int direction code in an inline value class with five named constants, valued 1 to 5.
 * Any Int can be wrapped, so toString names the matching constant or returns Invalid.
 */
package unnamed

/**
 * Direction of display for text.
 */
@Suppress("unused")
@JvmInline
value class TextDirection(val value: Int) {

    companion object {
        val ltr: TextDirection = TextDirection(0x01)

        val rtl: TextDirection = TextDirection(0x02)

        val content: TextDirection = TextDirection(0x03)

        val contentOrLtr: TextDirection = TextDirection(0x04)

        val contentOrRtl: TextDirection = TextDirection(0x05)
    }

    override fun toString(): String {
        return when {
            // Equality compares the wrapped Int, so TextDirection(2) prints Rtl.
            this == ltr -> "Ltr"
            this == rtl -> "Rtl"
            this == content -> "Content"
            this == contentOrLtr -> "ContentOrLtr"
            this == contentOrRtl -> "ContentOrRtl"
            else -> "Invalid"
        }
    }
}
