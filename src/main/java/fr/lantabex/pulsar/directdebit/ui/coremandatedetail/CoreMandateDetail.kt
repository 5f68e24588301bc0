package fr.lantabex.pulsar.directdebit.ui.coremandatedetail

import unnamed.Message
import unnamed.CardListStatus
import unnamed.MandateListStatus

/**
 * Item types shown for a mandate detail: header, content, section title and call-to-action box.
 * Being sealed, a `when` over these types without `else` is exhaustive, so adding a type breaks
 * every such `when` at compile time. Content items default to not clickable, no status and an
 * empty creation date.
 */
sealed interface CoreMandateDetail {

    /**
     * Header item of the mandate detail.
     *
     * @param title is the title of the header.
     * @param statusType is the status of the mandate.
     * @param desc is the optional description.
     */
    data class CoreMandateDetailHeader(
        val title: String,
        val statusType: CardListStatus,
        val desc: Message?
    ) : CoreMandateDetail



    /**
     * @param title is the title of the section item.
     * @param content is the content of the section item.
     */
    data class CoreMandateDetailContent(
        val title: Message?,
        val content: Message?,
        val isClickable: Boolean = false,
        val manageStatus: MandateListStatus? = null,
        val creationDate: String = ""
    ) : CoreMandateDetail


    /**
     * Component of the section title.
     *
     * @param title is the text that separates the different section item groups.
     */
    data class CoreMandateDetailSection(val title: Message) : CoreMandateDetail



    /**
     * Call to action component.
     *
     * @param title is the call to action main message.
     * @param description gives more details on the topic of the title.
     * @param labelButton is the text displayed on the call to action button.
     */
    data class CoreMandateDetailBox(
        val title: Message?,
        val description: Message?,
        val labelButton: Message?
    ) : CoreMandateDetail
}
