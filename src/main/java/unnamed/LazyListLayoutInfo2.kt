package unnamed

/**
 * Measure result of a lazy list; the measuring itself is delegated to [measureResult].
 */
class LazyListLayoutInfo2(
  val firstVisibleLine: xm4?,

  val firstVisibleLineScrollOffset: Int,

  val canScrollForward: Boolean,

  val consumedScroll: Float,

  measureResult: wa5,

  val visibleItemsInfo: List<om4>,

  val viewportStartOffset: Int,

  val viewportEndOffset: Int,

  val totalItemsCount: Int,

  val reverseLayout: Boolean,

  val orientation: tb6,

  val afterContentPadding: Int,
  val mainAxisItemSpacing: Int,
) : um4, wa5 by measureResult {

  /**
   * Counts every item in the list, not only those in visibleItemsInfo.
   */
  override fun a(): Int = totalItemsCount

  /**
   * Returns the list given to the constructor, without copying it.
   */
  override fun b(): List<om4> = visibleItemsInfo
}
