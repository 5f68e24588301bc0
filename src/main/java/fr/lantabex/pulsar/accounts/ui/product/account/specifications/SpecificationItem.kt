package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import unnamed.pw8

/**
 * Items render in list order; SensitiveContent holds its value as plain String.
 */
internal sealed interface SpecificationItem {
    data class Section(val title: Int) : SpecificationItem
    data class SubSection(val title: Int) : SpecificationItem
    data class Content(val label: pw8, val value: pw8) : SpecificationItem
    data class SensitiveContent(val label: pw8, val value: String) : SpecificationItem
}
