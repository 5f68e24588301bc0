/*
 * Holds four values; as a data class, it supports equality and destructuring.
 */
package unnamed

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
