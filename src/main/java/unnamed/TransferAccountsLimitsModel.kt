package unnamed

/**
 * Rows of the transfer limits account list: a title, one row per debtor account, or the loading
 * placeholder shown while the accounts load.
 */
sealed class TransferAccountsLimitsModel {
    data class Title(override val title: Message) : TransferAccountsLimitsModel(), HasTitle
    data class Account(override val account: TransferAccountLimits) : TransferAccountsLimitsModel(), StickerItemData
    object Shimmer : TransferAccountsLimitsModel(), ShimmerContent.Placeholder
}
