/*
 * Weighted coloured segment with an optional icon and icon colour.
 */
package unnamed

data class Slice(
  val weight: Double,
  val backgroundColor: Int,
  val icon: Int? = null,
  val iconColor: Int? = null
) {

  init {
    // Zero passes, and a negative weight throws IllegalArgumentException at construction.
    require(weight >= 0) { "Weight should be positive" }
  }
}
