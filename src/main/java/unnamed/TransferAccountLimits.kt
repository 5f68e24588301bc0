/*
 * Display data for a transfer account's limits, built from a TransferAccount.
 */
package unnamed

data class TransferAccountLimits(val isPro: Boolean, val labelName: String, val coloredAmount: ColoredAmount, val accountNumber: String, val ownerLabelName: String, val id: String) {

    /**
     * Shows the amount without a plus sign and formats the RIB number through formatOrDefault,
     * which also receives null when no RIB exists.
     */
    constructor(transferAccount: TransferAccount) : this(
            isPro = transferAccount.isPro,
            labelName = transferAccount.labelName,
            coloredAmount = ColoredAmount(transferAccount.amount, addPositiveSignIfValueIsPositive = false),
            accountNumber = SharedInstances.secondaryInstance.formatOrDefault(transferAccount.rib?.number),
            ownerLabelName = transferAccount.ownerLabelName,
            id = transferAccount.id
    )

}
