/*
 * Maps a PfmCard into a CardItem, taking the account label and checked flag from the caller. A
 * null pfmId or ownerName becomes an empty string. A pan such as 1234567890 becomes four dots and
 * 7890.
 */
package unnamed

public fun PfmCard.toAccountItem(
    accountLabel: String,
    isChecked: Boolean
): CardItem = CardItem(
    pfmId = this.pfmId ?: "",
    type = this.type,
    label = this.label,
    ownerName = this.ownerName ?: "",
    accountLabel = accountLabel,
    pan = this.pan?.let { "•••• ${it.takeLast(4)}" } ?: "",
    isDeferredDebit = this.isDeferredDebit,
    isChecked = isChecked
)
