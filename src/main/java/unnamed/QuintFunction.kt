/*
 * A function of five typed arguments that is also a NullaryFunction.
 */
package unnamed

interface QuintFunction<in P1, in P2, in P3, in P4, in P5, out R> : NullaryFunction<R> {
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5): R
}
