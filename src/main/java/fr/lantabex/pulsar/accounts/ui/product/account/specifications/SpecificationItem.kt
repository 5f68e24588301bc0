/*
 * Models the rows of the specifications list. Sections and sub-sections carry an Int title,
 * Content pairs two Message values, and SensitiveContent keeps its value as a plain String.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import unnamed.Message

internal sealed interface SpecificationItem {
    data class Section(val title: Int) : SpecificationItem
    data class SubSection(val title: Int) : SpecificationItem
    data class Content(val label: Message, val value: Message) : SpecificationItem
    data class SensitiveContent(val label: Message, val value: String) : SpecificationItem
}
