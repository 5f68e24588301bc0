package unnamed

import fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews.MandateActivityViewsItem

/**
 * One core mandate of the direct debit screen: its creditor, its last income debiting and the
 * group ([type]) it is listed in.
 */
data class CoreMandateItem(
    val mandateId: String,
    val creditorId: String,
    val creditorLabel: String?,
    val activity: Activity,
    val incomeDebitingStatusType: OperationStatus?,
    val type: CoreMandateType,
) {
    /** The last income debiting: its date as the server gives it. */
    data class Activity(val date: String?)

    constructor(item: MandateActivityViewsItem, type: CoreMandateType) : this(
        mandateId = item.identification?.mandateId?.id.orEmpty(),
        creditorId = item.identity?.creditor?.sepaCreditorIdentifier.orEmpty(),
        creditorLabel = item.identity?.creditor?.creditorLabel,
        activity = Activity(item.identity?.activity?.incomeDebitingDate),
        incomeDebitingStatusType = item.identity?.activity?.incomeDebitingStateType?.code?.let { OperationStatus.findByCode(it) },
        type = type,
    )
}
