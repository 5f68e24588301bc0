/*
 * Supplies a key plus apply, optional remove and update callbacks involving ac8 values.
 */
package unnamed

interface LambdaHolder {
    val key: Any

    fun getOnApply(): (Any?, ac8<*>, Any?) -> Unit

    fun getOnRemove(): ((ac8<*>, Any?, Any?) -> (Throwable) -> Unit)?

    fun getOnUpdate(): (Any?, Any?, Any?) -> Any?
}
