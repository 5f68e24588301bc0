package unnamed

/**
 * iconRes defaults to null, so a label may omit its icon.
 */
data class TransactionLabelDetail(
  override val title: Message,
  override val detail: Message,
  override val iconRes: Int? = null
) : CallHeader
