/*
 * Holds five `InputBorder` values, one per size tier from extra small to extra large, with
 * defaults taken from `ThemeTokens`. Equality, hashing and `toString` are written by hand over all
 * five fields, so two instances are equal exactly when every tier matches. Any new field must be
 * added to all three methods, or it will be ignored by comparisons and hash-based collections.
 */
package unnamed

class Shapes(
        val extraSmall: InputBorder = ThemeTokens.titleStyle,
        val small: InputBorder = ThemeTokens.captionStyle,
        val medium: InputBorder = ThemeTokens.labelStyle,
        val large: InputBorder = ThemeTokens.bodyStyle,
        val extraLarge: InputBorder = ThemeTokens.overlineStyle) {
    /**
     * Checks identity first, then type, then each tier in declaration order, and returns `false`
     * at the first tier that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Shapes) {
            return false
        }
        if (extraSmall != other.extraSmall) {
            return false
        }
        if (small != other.small) {
            return false
        }
        if (medium != other.medium) {
            return false
        }
        if (large != other.large) {
            return false
        }
        if (extraLarge != other.extraLarge) {
            return false
        }
        return true
    }

    /**
     * Folds the field hashes with multiplier 31. For example, hashes 1, 2, 3, 4 and 5 give 33,
     * then 1026, then 31810, then 986115. Large values wrap around silently on `Int` overflow.
     */
    override fun hashCode(): Int {
        var result: Int
        result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, extraLarge=$extraLarge)"
    }
}
