/*
 * Mutable value state that also exposes a ValueReconciler of the same value type.
 */
package unnamed

interface StateSource<T> : MutableValueState<T> {
    public val state: ValueReconciler<T>
}
