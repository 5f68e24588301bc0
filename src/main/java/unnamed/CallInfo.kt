/*
 * Menu and labeled item holding text, subtext and a picto defaulting to PictoIds.DEFAULT; toString
 * prints it under the name Call.
 */
package unnamed

data class CallInfo(
  override val text: Message,
  override val subtext: Message,
  override val pictoRes: Int = PictoIds.DEFAULT,
) : AgencyMenuItem, LabeledItem {
  override fun toString(): String = "Call(text=$text, subtext=$subtext, pictoRes=$pictoRes)"
}
