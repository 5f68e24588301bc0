/*
 * Holds an agency's nullable id, entity code and label as a CoreId.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId

data class AgencyIdentification(
        override val id: String?,
        override val entityCode: String?,
        val label: String?)  : CoreId
