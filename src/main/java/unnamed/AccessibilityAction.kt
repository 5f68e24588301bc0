/*
 * Holds an optional label and an optional action and compares them by value. Two instances are
 * equal only when both their labels and their actions are equal, so they work in sets and as map
 * keys.
 */
package unnamed

class AccessibilityAction<T : NullaryFunction<Boolean>>(
    val label: String?,
    val action: T?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityAction<*>) return false

        if (label != other.label) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Combines the two field hashes with the multiplier 31 and counts null as 0, so a null label
     * with a null action hashes to 0.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessibilityAction(label=$label, action=$action)"
    }
}
