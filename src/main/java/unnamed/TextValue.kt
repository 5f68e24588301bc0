/*
 * A Koin qualifier whose equality and hash depend only on its string value; its string form is
 * that value unchanged.
 */
package unnamed

import org.koin.core.qualifier.Qualifier

class TextValue(
    override val value: String
) : Qualifier {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
