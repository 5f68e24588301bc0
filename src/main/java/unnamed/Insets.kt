/*
 * Fixed integer insets that report the same four values whatever the density or layout direction.
 * Value equality and hashing let two instances with equal sides compare and hash alike.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class Insets public constructor(
  private val left: Int,
  private val top: Int,
  private val right: Int,
  private val bottom: Int
) : WindowInsets {

  /**
   * Left and right ignore the layout direction, so they are not swapped in right-to-left layouts.
   */
  override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = left

  override fun getTop(density: Density): Int = top

  override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = right

  override fun getBottom(density: Density): Int = bottom

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Insets) {
      return false
    }

    if (left != other.left) return false
    if (top != other.top) return false
    if (right != other.right) return false
    if (bottom != other.bottom) return false

    return true
  }

  /**
   * Hashes the sides in order left, top, right, bottom with multiplier 31. For example, 1, 2, 3, 4
   * gives ((1*31+2)*31+3)*31+4 = 31810.
   */
  override fun hashCode(): Int {
    var result = left
    result = 31 * result + top
    result = 31 * result + right
    result = 31 * result + bottom
    return result
  }

  override fun toString(): String = "Insets(left=$left, top=$top, right=$right, bottom=$bottom)"
}
