package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem

/**
 * The company mandates found, and whether a filter is on (the filter button shows a badge).
 */
data class CompanyMandatesShowContent(
    val companyMandates: List<CompanyMandateItem.CompanyMandate>,
    val isBadgeDisplayed: Boolean
) : UiResult
