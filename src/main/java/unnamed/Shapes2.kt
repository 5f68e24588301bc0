/*
 * Holds three corner borders with defaults of 4, 4 and 0 dp and defines value equality by hand.
 * equals compares all three fields, hashCode folds them with the 31 multiplier, and toString
 * prints them under the name Shapes.
 */
package unnamed

class Shapes2(
    val small: InputBorder = RoundedCornerInputBorder.fromSize(4.dp),
    val medium: InputBorder = RoundedCornerInputBorder.fromSize(4.dp),
    val large: InputBorder = RoundedCornerInputBorder.fromSize(0.dp),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes2) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        return true
    }

    override fun hashCode(): Int {
        var result = small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        return result
    }

    override fun toString(): String = "Shapes(small=$small, medium=$medium, large=$large)"
}
