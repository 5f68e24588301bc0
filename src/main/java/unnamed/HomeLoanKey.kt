/*
 * Session key identified only by an address string. Two keys with the same address are equal and
 * share a hash code.
 */
package unnamed

class HomeLoanKey(
    private val address: String
) : SessionState {

    override fun toString(): String {
        return "HomeLoanKey(address=$address)"
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeLoanKey) return false

        if (address != other.address) return false

        return true
    }


}
