package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem

/**
 * UI result holding the mandate entries and whether the badge is shown.
 */
data class ShowCompanyMandates(
    val companyMandates: List<CompanyMandateItem.CompanyMandate>,
    val isBadgeDisplayed: Boolean
) : UiResult
