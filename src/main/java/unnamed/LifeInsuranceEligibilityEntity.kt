/*
 * Value holder for a life-insurance eligibility flag and event type, with equality, hash and text
 * built from both fields. It can be built directly or from the backend item, whose event type
 * label becomes a string.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceEligibilityItemBapi

public class LifeInsuranceEligibilityEntity(
    public val indicator: Boolean? = null,
    private val eventType: String? = null
) {
    /**
     * A missing eventType or label becomes an empty string, so such an entity is not equal to one
     * built with the default null.
     */
    public constructor(lifeInsuranceEligibilityBapi: LifeInsuranceEligibilityItemBapi) : this(
        indicator = lifeInsuranceEligibilityBapi.indicator,
        eventType = lifeInsuranceEligibilityBapi.eventType?.label.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifeInsuranceEligibilityEntity) return false

        if (indicator != other.indicator) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = indicator?.hashCode() ?: 0
        result = 31 * result + (eventType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LifeInsuranceEligibilityItemEntity(" +
            "indicator=$indicator, " +
            "eventType=$eventType" +
            ")"
    }
}
