/*
 * EULA entry holding one detail string. Equality and hash depend only on detail, so two entries
 * with the same text count as equal in sets and maps.
 */
package unnamed

public class EulaDetailEntry(val detail: String) : EulaEntry() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EulaDetailEntry) return false

        if (detail != other.detail) return false

        return true
    }

    override fun hashCode(): Int {
        return detail.hashCode()
    }

    override fun toString(): String {
        return "EulaDetailEntry(detail=$detail)"
    }
}
