/*
 * Declares a functional interface with no parameters whose invoke returns an R.
 */
package unnamed

fun interface ClickCallback<out R> : kotlin.Function<R> {
    operator fun invoke(): R
}
