/*
 * Ignores its input and throws throwable, which must be assigned before run.
 */
package unnamed

class ThrowingSuspendFunction : FlowOwner<Any?> {
    lateinit var throwable: Throwable

    override suspend fun run(result: Any?) {
        throw throwable
    }
}
