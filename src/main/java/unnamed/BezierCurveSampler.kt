package unnamed

/**
 * Both arrays need at least count + 1 slots; with count 0 only index 0 is written, set to 1.
 */
fun sampleCurve(t: FloatArray, s: FloatArray, count: Int) = computeCurve(t, s, count)

// Bisects two cubic curves to sample count + 1 points into t and s
private fun computeCurve(t: FloatArray, s: FloatArray, count: Int) {
    val Af = 0.175f
    val Bf = 0.35000002f
    val Cf = 0.5f
    // x and y are lower bounds kept across samples; progress rises each pass, so each search
    // resumes from the last root.
    var x = 0f
    var y = 0f
    // Bisection ends when the curve value is within 1e-5 of progress.
    val ep = 1e-5
    for (i in 0 until count) {
        val progress = i.toFloat() / count
        var t0 = 1f
        var t1 = x + (t0 - x) / 2f // Compute the midpoint
        var weight = 1f - t1
        var tempX = 3f * t1 * weight
        var tmp = (t1 * t1 * t1) + ((weight * Af + t1 * Bf) * tempX)
        while (Math.abs(tmp - progress) >= ep) { // Test the midpoint to see which
            // side of the curve it's on
            if (tmp > progress) {
                t0 = t1
            } else {
                x = t1
            }
            t1 = x + (t0 - x) / 2f // Compute the new midpoint
            weight = 1f - t1
            tempX = 3f * t1 * weight
            tmp = (t1 * t1 * t1) + ((weight * Af + t1 * Bf) * tempX)
        }
        t[i] = (t1 * t1 * t1) + (tempX * (weight * Cf + t1)) // Store the t value
        t0 = 1f
        t1 = y + (t0 - y) / 2f // Compute the midpoint
        weight = 1f - t1
        tempX = 3f * t1 * weight
        tmp = ((t1 * t1 * t1) + (tempX * (weight * Cf + t1)))
        while (Math.abs(tmp - progress) >= ep) { // Test the midpoint to see which
            // side of the curve it's on
            if (tmp > progress) {
                t0 = t1
            } else {
                y = t1
            }
            t1 = y + (t0 - y) / 2f // Compute the new midpoint
            weight = 1f - t1
            tempX = 3f * t1 * weight
            tmp = ((t1 * t1 * t1) + (tempX * (weight * Cf + t1)))
        }
        s[i] = (t1 * t1 * t1) + (tempX * (t1 * Bf + weight * Af)) // Store the s value
    }
    s[count] = 1f
    t[count] = 1f
}
