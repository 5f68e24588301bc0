/*
 * Converts in place, in both directions, between the 3x3 android.graphics.Matrix and a 4x4 float
 * array that keeps translation at indices 12 and 13, as in column-major order.
 */
package unnamed

import android.graphics.Matrix

fun Matrix.setMatrixFromValues(matrix: FloatArray) {
    // Rejects any array whose z row or column is not identity before anything is written, since
    // the 3x3 Matrix cannot hold those terms.
    if (matrix[2] != 0f ||
        matrix[6] != 0f ||
        matrix[10] != 1f ||
        matrix[14] != 0f ||
        matrix[8] != 0f ||
        matrix[9] != 0f ||
        matrix[11] != 0f
    ) throw IllegalArgumentException("Android does not support arbitrary transforms")

    val m00 = matrix[0]
    val m01 = matrix[1]
    val m02 = matrix[2]
    val m03 = matrix[3]
    val m10 = matrix[4]
    val m11 = matrix[5]
    val m12 = matrix[6]
    val m13 = matrix[7]
    val m20 = matrix[8]
    val m30 = matrix[12]
    val m31 = matrix[13]
    val m33 = matrix[15]

    // Pack the 4x4 values into the 3x3 layout of android.graphics.Matrix, reusing the array
    matrix[0] = m00
    matrix[1] = m10
    matrix[2] = m30
    matrix[3] = m01
    matrix[4] = m11
    matrix[5] = m31
    matrix[6] = m03
    matrix[7] = m13
    matrix[8] = m33
    setValues(matrix)

    // Restore the caller's values
    matrix[0] = m00
    matrix[1] = m01
    matrix[2] = m02
    matrix[3] = m03
    matrix[4] = m10
    matrix[5] = m11
    matrix[6] = m12
    matrix[7] = m13
    matrix[8] = m20
}

/**
 * Fills the receiver, which needs at least 16 slots, from the matrix. For a translation by (5, 7),
 * the nine values 1,0,5,0,1,7,0,0,1 become 1,0,0,0, 0,1,0,0, 0,0,1,0, 5,7,0,1.
 */
fun FloatArray.toFloat4x4(matrix: Matrix) {
    matrix.getValues(this)
    val scaleX: Float = this[0]
    val skewX: Float = this[1]
    val transX: Float = this[2]
    val skewY: Float = this[3]
    val scaleY: Float = this[4]
    val transY: Float = this[5]
    val persp0: Float = this[6]
    val persp1: Float = this[7]
    val persp2: Float = this[8]

    this[0] = scaleX
    this[1] = skewY
    this[2] = 0.0f
    this[3] = persp0
    this[4] = skewX
    this[5] = scaleY
    this[6] = 0.0f
    this[7] = persp1
    this[8] = 0.0f
    this[9] = 0.0f
    this[10] = 1.0f
    this[11] = 0.0f
    this[12] = transX
    this[13] = transY
    this[14] = 0.0f
    this[15] = persp2
}
