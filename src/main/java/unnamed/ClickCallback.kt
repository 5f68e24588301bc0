package unnamed

/**
 * Declared as a fun interface so a lambda can implement it.
 */
interface ClickCallback<out R> : () -> R {
    override fun invoke(): R
}
