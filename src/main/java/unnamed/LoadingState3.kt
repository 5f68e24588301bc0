package unnamed

/**
 * Singleton state. toString always gives "Loading".
 */
object LoadingState3 : PrivateConstructorBase() {
    override fun toString(): String = "Loading"
}
