package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId

/**
 * A mandate identifier as the screens carry it, its core id string; coreId gives that string back.
 */
data class MandateId(override val id: String?, override val entityCode: String? = null) : CoreId {
    companion object {
        fun of(coreId: String): MandateId = MandateId(coreId)
    }
}
