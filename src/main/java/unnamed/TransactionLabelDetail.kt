/*
 * Header entry that exposes detail as its subtext and iconRes as its picto resource.
 */
package unnamed

data class TransactionLabelDetail(
  override val title: Message,
  private val detail: Message,
  private val iconRes: Int? = null
) : CallHeader {
  override val subtext: Message = detail
  override val pictoRes: Int? = iconRes
}
