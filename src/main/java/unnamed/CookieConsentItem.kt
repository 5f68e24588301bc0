/*
 * Pairs a consent category with an on/off flag and gives the pair value equality, so two items are
 * equal when both category and flag match.
 */
package unnamed

class CookieConsentItem(val type: CookieConsentCategory, var value: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CookieConsentItem) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Adds 1 for true and 0 for false, so the same type hashes 1 higher when enabled.
        result = 31 * result + if (value) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CookieConsentTypeUI(type=$type, value=$value)"
    }
}
