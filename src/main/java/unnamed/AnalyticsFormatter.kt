package unnamed

import fr.lantabex.pulsar.sdk.domain.model.ServiceType

/**
 * Values of the login analytics tags.
 */
object AnalyticsFormatter {

    /** The subscription type: "professionnel" for a company, else "particulier". */
    fun serviceType(serviceType: ServiceType): String = if (serviceType.isCompany) "professionnel" else "particulier"

    /** A yes/no tag value. */
    fun flag(value: Boolean): String = if (value) "oui" else "non"
}
