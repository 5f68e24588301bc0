/*
 * Turns email form fields into their labels and drops fields whose label is null.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

object EmailLabelsMapper {

    fun mapToLabels(objectsEmail: List<CodeLabelTypeWapi>): List<String> =
        objectsEmail.mapNotNull { it.label }
}
