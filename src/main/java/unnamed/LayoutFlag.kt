/*
 * Wraps an Int flag with named values: default 0 and alternate 1.
 */
package unnamed

@JvmInline
value class LayoutFlag(val value: Int) {
  companion object {
    val defaultValue = LayoutFlag(0)

    val alternateValue = LayoutFlag(1)
  }
}
