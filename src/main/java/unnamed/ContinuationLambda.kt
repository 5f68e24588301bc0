/*
 * A base for coroutine lambdas that records their arity; toString renders the lambda form only
 * when no completion continuation is attached.
 */
package unnamed

import kotlin.coroutines.Continuation

public abstract class ContinuationLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.b(completion), FunctionWithArity<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) renderLambdaToString(this) else super.toString()
}
