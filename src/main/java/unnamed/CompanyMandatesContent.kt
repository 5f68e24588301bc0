/*
 * UI result carrying the filter entries for the company mandates list.
 */
package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter.FilterItem

internal data class CompanyMandatesContent(val companyMandatesFilterEntries: List<FilterItem>) :
    UiResult
