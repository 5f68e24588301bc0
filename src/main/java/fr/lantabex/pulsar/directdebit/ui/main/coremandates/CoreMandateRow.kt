/*
 * Defines the kinds of rows a core mandate list can show: section headers, mandate operations, a
 * none marker and an empty-list message.
 */
package fr.lantabex.pulsar.directdebit.ui.main.coremandates

import unnamed.CoreMandateItem
import unnamed.Message
import unnamed.EmptyListMessage

sealed interface CoreMandateRow {

    /**
     * The description defaults to null, so a header can show a title alone.
     */
    data class CoreMandateSection(
        val title: Message,
        val description: Message? = null
    ) : CoreMandateRow

    data class CoreMandateOperation(val item: CoreMandateItem) : CoreMandateRow

    object CoreMandateNone : CoreMandateRow

    /**
     * Also an EmptyListMessage, so it carries a title and optional information.
     */
    data class EmptyList(
        override val title: Int,
        override val information: Int? = null
    ) : EmptyListMessage,
        CoreMandateRow
}
