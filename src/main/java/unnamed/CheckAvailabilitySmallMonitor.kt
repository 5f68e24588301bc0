/*
 * Holds eligibility taken from the DTO's recommendation indicator; missing characteristics or
 * indicator yield false.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.signaturefolder.CheckAvailabilitySmallMonitorBapi

data class CheckAvailabilitySmallMonitor(val isEligible: Boolean = false) {
    constructor(dto: CheckAvailabilitySmallMonitorBapi) : this(
        dto.characteristics?.recommendationIndicator ?: false
    )
}
