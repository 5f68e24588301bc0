package unnamed

/**
 * Provides the default dispatcher.
 */
class DefaultDispatcherProvider : ModelSource {

    /**
     * Resolved on every read and not cached by this provider.
     */
    override val model: DispatcherImpl
        get() = AppDispatchers.defaultDispatcher()

}
