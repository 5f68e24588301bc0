/*
 * Function type that takes four parameters, returns R and extends NullaryFunction.
 */
package unnamed

interface QuadFunction<in P1, in P2, in P3, in P4, out R> : NullaryFunction<R> {

    fun invoke(parameter1: P1, parameter2: P2, parameter3: P3, parameter4: P4): R
}
