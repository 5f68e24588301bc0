package unnamed

/**
 * A row model that [StickerItem] shows: one account with its limits data.
 */
interface StickerItemData {
    val account: TransferAccountLimits
}
