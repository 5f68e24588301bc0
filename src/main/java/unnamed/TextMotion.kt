/*
 * Describes text motion as a Linearity mode plus an animated flag. Code outside the module can
 * reach only the companion's Static and Animated presets, because the constructor is internal.
 * Equality compares both fields.
 */
package unnamed

class TextMotion internal constructor(
    val value: Linearity,
    val animated: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (value != other.value) return false
        if (animated != other.animated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // The when compares with equals, not identity, so any Fraction instance without animation
        // prints as Static. Any pairing other than the two presets prints Invalid.
        return when (this) {
            Static -> {
                "TextMotion.Static"
            }
            Animated -> {
                "TextMotion.Animated"
            }
            else -> {
                "Invalid"
            }
        }
    }

    companion object {
        val Static = TextMotion(Linearity.Fraction, animated = false)
        val Animated = TextMotion(Linearity.Linear, animated = true)
    }

    @JvmInline
    value class Linearity private constructor(private val value: Int) {
        companion object {
            val Linear = Linearity(1)
            val Fraction = Linearity(2)
            val Stepwise = Linearity(3)
        }
    }
}
