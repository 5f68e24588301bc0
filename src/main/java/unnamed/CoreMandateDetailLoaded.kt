package unnamed

import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail

/**
 * The core mandate detail is loaded: its rows, and the mandate's status for the page tag.
 */
data class CoreMandateDetailLoaded(
    val content: List<CoreMandateDetail>,
    val cardStatus: CardListStatus
) : UiResult
