/*
 * Inverts a 4x4 float matrix held in a 16-element array by expanding over the 2x2 minors of its
 * first two and its last two rows. All sixteen inputs are read into locals first. The twelve
 * minors then give both the determinant and every cofactor, and each cofactor is scaled by the
 * reciprocal determinant into the target array.
 */
package unnamed

/**
 * Inverts this 4x4 matrix into [other].
 *
 * Returns false and leaves [other] untouched when the matrix is singular.
 */
internal fun FloatArray.invertTo(other: FloatArray): Boolean {
    // Every input is read before any output is written, so the target may be the same array as the
    // source.
    val lxa0 = this[0]
    val lxa1 = this[1]
    val lxa2 = this[2]
    val lxa3 = this[3]
    val lya0 = this[4]
    val lya1 = this[5]
    val lya2 = this[6]
    val lya3 = this[7]
    val lza0 = this[8]
    val lza1 = this[9]
    val lza2 = this[10]
    val lza3 = this[11]
    val lwa0 = this[12]
    val lwa1 = this[13]
    val lwa2 = this[14]
    val lwa3 = this[15]

    // 2x2 minors of the first two rows and of the last two rows
    val sxy = lxa0 * lya1 - lxa1 * lya0
    val sxz = lxa0 * lya2 - lxa2 * lya0
    val sxw = lxa0 * lya3 - lxa3 * lya0

    val syz = lxa1 * lya2 - lxa2 * lya1
    val syw = lxa1 * lya3 - lxa3 * lya1

    val szw = lxa2 * lya3 - lxa3 * lya2

    val czx = lza0 * lwa1 - lza1 * lwa0
    val cwx = lza0 * lwa2 - lza2 * lwa0
    val cyx = lza0 * lwa3 - lza3 * lwa0
    val cwy = lza1 * lwa2 - lza2 * lwa1
    val czy = lza1 * lwa3 - lza3 * lwa1
    val czw = lza2 * lwa3 - lza3 * lwa2

    // Determinant and its reciprocal
    val mdet = sxy * czw - sxz * czy + sxw * cwy + syz * cyx - syw * cwx + szw * czx
    // Only an exact zero is rejected; a very small nonzero determinant still goes on to the
    // division.
    if (mdet == 0f) return false
    val rdet = 1f / mdet

    // Each entry is a cofactor built from three precomputed minors of the opposite row pair, times
    // rdet. For the identity, sxy and czw are 1 and the other minors are 0, so mdet is 1 and
    // other[0] is lya1 * czw = 1.
    other[0] = (lya1 * czw - lya2 * czy + lya3 * cwy) * rdet
    other[1] = (-lxa1 * czw + lxa2 * czy - lxa3 * cwy) * rdet
    other[2] = (lwa1 * szw - lwa2 * syw + lwa3 * syz) * rdet
    other[3] = (-lza1 * szw + lza2 * syw - lza3 * syz) * rdet

    other[4] = (-lya0 * czw + lya2 * cyx - lya3 * cwx) * rdet
    other[5] = (lxa0 * czw - lxa2 * cyx + lxa3 * cwx) * rdet
    other[6] = (-lwa0 * szw + lwa2 * sxw - lwa3 * sxz) * rdet
    other[7] = (lza0 * szw - lza2 * sxw + lza3 * sxz) * rdet

    other[8] = (lya0 * czy - lya1 * cyx + lya3 * czx) * rdet
    other[9] = (-lxa0 * czy + lxa1 * cyx - lxa3 * czx) * rdet
    other[10] = (lwa0 * syw - lwa1 * sxw + lwa3 * sxy) * rdet
    other[11] = (-lza0 * syw + lza1 * sxw - lza3 * sxy) * rdet

    other[12] = (-lya0 * cwy + lya1 * cwx - lya2 * czx) * rdet
    other[13] = (lxa0 * cwy - lxa1 * cwx + lxa2 * czx) * rdet
    other[14] = (-lwa0 * syz + lwa1 * sxz - lwa2 * sxy) * rdet
    other[15] = (lza0 * syz - lza1 * sxz + lza2 * sxy) * rdet
    return true
}
