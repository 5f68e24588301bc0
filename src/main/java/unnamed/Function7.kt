/*
 * Function type taking seven typed arguments and returning R through invoke.
 */
package unnamed

interface Function7<T1, T2, T3, T4, T5, T6, T7, R> : FunctionBase<R> {
    operator fun invoke(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5, p6: T6, p7: T7): R
}
