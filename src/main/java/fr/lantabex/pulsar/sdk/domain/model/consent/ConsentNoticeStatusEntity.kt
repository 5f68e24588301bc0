/*
 * Holds a consent status with an optional date string that defaults to empty.
 */
package fr.lantabex.pulsar.sdk.domain.model.consent

import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentStatus

class ConsentNoticeStatusEntity(
    val consentNoticeStatus: ConsentStatus,
    val consentNoticeStatusDate: String? = ""
)
