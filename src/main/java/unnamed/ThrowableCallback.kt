/*
 * A function taking a Throwable; concrete subclasses must supply both invoke and onError.
 */
package unnamed

abstract class ThrowableCallback : Function1<Throwable, Unit> {
    abstract fun onError(throwable: Throwable?)
}
