/*
 * Maintenance notice shown to the user, buildable directly or copied from a domain entity.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.service.MaintenanceMessageEntity

data class MaintenanceMessage(
        val title: String,
        val message: String,
        val isSecurity: Boolean
) {
    /**
     * Copies the title, message and security flag from the entity field by field.
     */
    constructor(entity: MaintenanceMessageEntity)
            : this(
            title = entity.title,
            message = entity.message,
            isSecurity = entity.isSecurity()
    )
}
