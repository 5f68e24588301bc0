/*
 * Adds an integer arity property to NullaryFunction for implementations that report one.
 */
package unnamed

internal interface FunctionWithArity<out R> : NullaryFunction<R> {
	val arity: Int
}
