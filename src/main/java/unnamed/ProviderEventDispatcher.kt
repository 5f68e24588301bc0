package unnamed

/**
 * The registry of the data-source providers: each provider's listeners put their handlers here,
 * keyed by event class, and [dispatch] hands an event to the handler of its class.
 */
class ProviderEventDispatcher {

    val handlers: MutableMap<Class<*>, (Any) -> Unit> = mutableMapOf()

    /** Runs every listener of the provider's data source on this registry. */
    fun addProvider(provider: DataSourceProvider) {
        provider.dataSource.listeners.forEach { it(this) }
    }

    /** An event with no handler for its class is dropped. */
    fun dispatch(event: Any) {
        handlers[event.javaClass]?.invoke(event)
    }
}
