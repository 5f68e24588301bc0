/*
 * A two-argument callable, invoked as f(p1, p2), that also extends NullaryFunction.
 */
package unnamed

interface BinaryFunction<P1, P2, out R> : NullaryFunction<R> {

    operator fun invoke(p1: P1, p2: P2): R
}
