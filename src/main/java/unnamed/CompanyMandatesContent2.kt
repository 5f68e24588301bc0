package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem

/**
 * The company mandates list: its rows, and whether the customer may declare a new mandate.
 */
data class CompanyMandatesContent2(
    val mandateEntries: List<CompanyMandateItem>,
    val displayMandateCreate: Boolean
) : UiResult
