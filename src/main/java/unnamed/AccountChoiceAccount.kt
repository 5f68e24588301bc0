/*
 * Data for one account row in an account choice list; isChecked is a var, so the selection can
 * change on the same instance.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class AccountChoiceAccount(
    val id: String,
    val accountLabel: String,
    val ownerLabel: String,
    val amount: ColoredAmount,
    var isChecked: Boolean,
    val isHeldByUser: Boolean
) {

    /**
     * Falls back to failNotPfmAccount when pfmId is null; a missing label becomes empty, and a
     * missing balance becomes a default Amount.
     */
    constructor(account: Account, isChecked : Boolean) : this(
        id = account.pfmId ?: failNotPfmAccount(),
        accountLabel = account.contractLabel.orEmpty(),
        ownerLabel = account.ownerName.orEmpty(),
        amount = ColoredAmount(account.balance ?: Amount()),
        isChecked = isChecked,
        isHeldByUser = account.holderIndicator
    )

}
