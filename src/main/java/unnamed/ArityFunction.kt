package unnamed

import java.io.Serializable

/**
 * An expression that yields a result of type [R] when invoked with `arity` number of arguments.
 *
 * @param R the result type.
 */
abstract class ArityFunction<R>(arity: Int) : FunctionWithArity<R>, Serializable {

    /** The number of arguments this function accepts  */
    override val arity: Int = arity

    /**
     * Every subclass renders through renderLambdaToString instead of the default object text.
     */
    override fun toString(): String {
        return renderLambdaToString(this)
    }

}
