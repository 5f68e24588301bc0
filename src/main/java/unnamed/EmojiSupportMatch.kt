/*
 * Inline value type over an Int with two named constants, Default (0) and None (1). toString names
 * them, or prints Invalid with the raw value.
 */
package unnamed

/**
 * Static values for EmojiSupportMatch.
 */
inline class EmojiSupportMatch private constructor(private val value: Int) {
    override fun toString(): String {
        return when (this) {
            Default -> "EmojiSupportMatch.Default"
            None -> "EmojiSupportMatch.None"
            else -> "Invalid(value=$value)"
        }
    }

    companion object {
        val Default = EmojiSupportMatch(0)
        val None = EmojiSupportMatch(1)
    }
}
