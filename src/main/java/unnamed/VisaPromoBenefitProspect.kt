/*
 * Holds a promotional benefit's description and disclaimer, with hand-written equals, hashCode and
 * toString over both fields.
 */
package unnamed

class VisaPromoBenefitProspect(
    val description: String,
    val disclaimer: String
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is VisaPromoBenefitProspect -> return false
            description != other.description -> return false
            disclaimer != other.disclaimer -> return false
            else -> return true
        }
    }

    /**
     * Example: two instances with equal texts compare equal and both hash to 31 *
     * description.hashCode() + disclaimer.hashCode().
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + disclaimer.hashCode()
        return result
    }

    override fun toString(): String {
        return "VisaPromoBenefitProspect(" +
                "description=$description, " +
                "disclaimer=$disclaimer)"
    }
}
