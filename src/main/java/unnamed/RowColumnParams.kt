/*
 * Holds a row or column child's weight, fill flag and cross-axis alignment, with value equality
 * over all three fields. The fields are mutable, so changing one changes equals and hashCode. An
 * instance kept in a hash-based set or map must not be mutated there.
 */
package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment

class RowColumnParams(var weight: Float = 0f, var fill: Boolean = true,
                      var crossAxisAlignment: CrossAxisAlignment? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RowColumnParams) {
            return false
        }
        // Float compareTo treats NaN as equal to NaN and tells 0f from -0f, which matches the
        // Float hashCode used below.
        if (weight.compareTo(other.weight) != 0) {
            return false
        }
        if (fill != other.fill) {
            return false
        }
        if (crossAxisAlignment != other.crossAxisAlignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the usual 31 multiplier, so equal objects always get
        // equal hashes. A null alignment counts as 0.
        var result = weight.hashCode()
        result = 31 * result + (if (fill) 1 else 0)
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=$weight, " +
                "fill=$fill, " +
                "crossAxisAlignment=$crossAxisAlignment)"
    }
}
