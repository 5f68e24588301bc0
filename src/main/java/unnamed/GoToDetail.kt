package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIModel

/**
 * Download event that carries a single company mandate UI model.
 */
data class GoToDetail(val companyMandate: CompanyMandateUIModel) : DownloadEvent
