/*
 * Wraps a bitmap as a UI result; equality and hashing delegate entirely to the bitmap's own equals
 * and hashCode.
 */
package unnamed

import android.graphics.Bitmap

public class Visual public constructor(
  public val bitmap: Bitmap
) : UiResult {

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Visual) {
      return false
    }

    if (bitmap != other.bitmap) return false

    return true
  }

  public override fun hashCode(): Int {
    return bitmap.hashCode()
  }

  public override fun toString(): String {
    return "Visual(bitmap=$bitmap)"
  }
}
