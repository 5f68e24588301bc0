package unnamed

/**
 * Courbe de Bézier cubique allant de (0, 0) à (1, 1),
 * définie par les points de contrôle (a, b) et (c, d)
 */
class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : ju2 {

    init {
        require(!a.isNaN() && !b.isNaN() && !c.isNaN() && !d.isNaN()) {
            "Parameters to CubicBezierEasing cannot be NaN. " +
                    "Actual parameters are: $a, $b, $c, $d."
        }
    }

    /*
     * Composante de la courbe pour la position m
     * et deux points de contrôle.
     */
    private fun b(a: Float, b: Float, m: Float): Float {

        return 3f * a * (1f - m) * (1f - m) * m + 3f * b * (1f - m) * m * m + m * m * m
    }

    // Recherche par dichotomie la position dont l'abscisse vaut fraction, puis renvoie son ordonnée
    override fun a(fraction: Float): Float {
        if (fraction > 0f && fraction < 1f) {

            var start = 0f
            var end = 1f

            while (true) {
                val mid = (start + end) / 2
                val xEst = b(a, c, mid)
                if (Math.abs(fraction - xEst) < 0.001f) {
                    return b(b, d, mid)
                }
                if (xEst < fraction) {
                    start = mid
                } else {
                    end = mid
                }
            }
        }
        return fraction
    }

    override fun equals(other: Any?): Boolean = other is CubicBezierEasing &&
            a == other.a && b == other.b && c == other.c && d == other.d

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }
}
