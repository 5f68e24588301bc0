package unnamed

/**
 * Singleton state. toString always gives "Loading".
 */
object LoadingState : PrivateConstructorBase() {
    override fun toString(): String = "Loading"
}
