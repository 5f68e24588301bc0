package unnamed

/**
 * A function with no argument: callers invoke it and pass it wherever a () -> R is expected.
 */
interface ClickCallback<out R> : () -> R {
    override fun invoke(): R
}
