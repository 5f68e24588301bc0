package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIStatusModel

/**
 * One row of the company mandate detail: the creditor title, the status label, or a label with its value.
 */
sealed class CompanyMandateDetailRowUIModel {
    data class Title(override val title: Message) : CompanyMandateDetailRowUIModel(), HasTitle
    data class Status(val status: CompanyMandateUIStatusModel) : CompanyMandateDetailRowUIModel()
    data class TextDetail(override val title: Message, override val subtext: Message) : CompanyMandateDetailRowUIModel(), CallHeader
}
