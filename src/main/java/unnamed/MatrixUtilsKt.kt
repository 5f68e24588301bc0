package unnamed

/**
 * This class contains helpers for Matrix operations
 */

/**
 * Returns true if [FloatArray] is an identity matrix
 */
fun FloatArray.isIdentity(): Boolean {
  for (i in 0..3) {
    for (j in 0..3) {
      val target = if (i == j) 1f else 0f

      // Exact float match on the first 16 entries; shorter arrays throw.
      if (this[i * 4 + j] != target) return false
    }
  }

  return true
}
