package unnamed

import kotlin.math.abs
import kotlin.math.sqrt
import androidx.compose.animation.core.ComplexDouble

/**
 * Solves a quadratic equation of the form ax² + bx + c = 0.
 *
 * @param a Coefficient of x²
 * @param b Coefficient of x
 * @param c Constant term
 * @return A pair containing the two roots (possibly complex)
 */
fun solveQuadratic(
    a: Double,
    b: Double,
    c: Double
): Pair<ComplexDouble, ComplexDouble> {
    // a must be nonzero; with a == 0 the divisions give infinite or NaN parts.
    val negB = -b
    val discriminant = b * b - 4 * a * c
    // Each complexSqrt call builds a new object, so mutating root1 leaves root2 untouched.
    val root1 = complexSqrt(discriminant)
    root1.real += negB
    root1.real /= (2 * a)
    root1.imaginary /= (2 * a)
    val root2 = complexSqrt(discriminant)
    // Negated root for the minus branch. Example: a=1, b=0, c=1 gives roots (0, 1) and (0, -1).
    root2.real *= -1
    root2.imaginary *= -1
    root2.real += negB
    root2.real /= (2 * a)
    root2.imaginary /= (2 * a)
    return Pair(root1, root2)
}

/**
 * Calculates the square root of a real number, returning a complex number if necessary.
 */
fun complexSqrt(num: Double): ComplexDouble {
    return if (num < 0) {
        ComplexDouble(0.0, sqrt(abs(num)))
    } else {
        ComplexDouble(sqrt(num), 0.0)
    }
}
