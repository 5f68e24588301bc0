/*
 * Exposes a context and a trySelect call that takes a clause object and its result.
 */
package unnamed

public interface SelectInstance<in R> {

    public val context: ElementContext

    public fun trySelect(clauseObject: Any, result: Any?): Boolean

    public fun i(handle: DisposeHandle)

    public fun g(result: Any?)
}
