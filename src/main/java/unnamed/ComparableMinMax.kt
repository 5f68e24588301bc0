/*
 * Exposes @JvmStatic wrappers that forward each call, spreading varargs with *, to gm1 or hm1, and
 * cast their untyped results to Comparator<Any> or the caller's K.
 */
package unnamed

object ComparableMinMax : im1() {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun comparatorOf(vararg selectors: (Any) -> Comparable<*>): Comparator<Any> =
        gm1.b(*selectors) as Comparator<Any>

    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int =
        gm1.d(a, b)

    @JvmStatic
    fun maxFloat(f: Float, vararg fs: Float): Float =
        hm1.f(f, *fs)

    @JvmStatic
    fun minInt(x: Int, vararg ys: Int): Int =
        hm1.g(x, *ys)

    /**
     * The unchecked cast to K is erased, so a mismatched type only fails where the result is used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K : Comparable<K>> maxOfComparable(a: K, b: K): K =
        hm1.h(a, b) as K

    @JvmStatic
    fun minFloat(f: Float, vararg fs: Float): Float =
        hm1.i(f, *fs)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K : Comparable<K>> minOfComparable(a: K, b: K): K =
        hm1.j(a, b) as K
}
