package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem

/**
 * Mandate list plus a flag for whether mandate creation is shown.
 */
data class ShowMandateEntries(
    val mandateEntries: List<CompanyMandateItem>,
    val displayMandateCreate: Boolean
) : ContentState
