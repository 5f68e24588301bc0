/*
 * Wraps a nullable content description as a ContentDescriptionProvider, with equality and hashing
 * based only on that description.
 */
package unnamed

class AccessibleInfo(
    override val contentDescription: String?
) : ContentDescriptionProvider {

    override fun toString(): String =
        "AccessibleInfo(" +
                "contentDescription=$contentDescription" +
                ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccessibleInfo) return false

        if (contentDescription != other.contentDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // A null description hashes to 0, so instances with null descriptions stay equal and hash
        // alike.
        return contentDescription?.hashCode() ?: 0
    }
}
