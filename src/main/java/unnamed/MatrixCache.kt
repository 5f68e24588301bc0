/*
 * Caches the 4x4 float values of a matrix filled by getMatrix, plus their inverse, computing each
 * only after invalidate. Two Matrix objects alternate: the newly filled one is compared with the
 * last, and the float array is rewritten only when they differ.
 */
package unnamed

import android.graphics.Matrix

internal class MatrixCache<T>(private val getMatrix: (item: T, matrix: Matrix) -> Unit) {

  private var currentMatrix: Matrix? = null
  private var previousMatrix: Matrix? = null
  private var matrixValues: FloatArray? = null
  private var inverseValues: FloatArray? = null
  /**
   * Both flags start dirty so the first values or invertedValues call computes.
   */
  private var valuesDirty = true
  private var inverseDirty = true
  private var inverseValid = true

  fun invertedValues(item: T): FloatArray? {
    val inverseValues = this.inverseValues ?: createIdentityValues().also {
      this.inverseValues = it
    }
    if (inverseDirty) {
      inverseValid = values(item).invertTo(inverseValues)
      inverseDirty = false
    }

    // Null when invertTo reported the matrix as not invertible; that outcome is kept until
    // invalidate.
    return if (inverseValid) inverseValues else null
  }

  fun values(item: T): FloatArray {
    val values = this.matrixValues ?: createIdentityValues().also {
      this.matrixValues = it
    }
    if (!valuesDirty) return values

    val current = this.currentMatrix ?: Matrix().also { newMatrix ->
      this.currentMatrix = newMatrix
    }
    getMatrix(item, current)
    val previous = previousMatrix
    // Values are only recomputed when the matrix changed; the two matrices swap roles.
    if (previous == null || current != previous) {
      values.toFloat4x4(current)
      currentMatrix = previous
      previousMatrix = current
    }
    valuesDirty = false

    return values
  }

  fun invalidate() {
    valuesDirty = true
    inverseDirty = true
  }
}
