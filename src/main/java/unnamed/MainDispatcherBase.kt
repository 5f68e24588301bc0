package unnamed

/**
 * Dispatcher bound to the main thread. It describes itself by its role when it is the main
 * dispatcher or that dispatcher's immediate variant.
 */
public abstract class MainDispatcherBase : DispatcherImpl() {
    abstract val immediate: MainDispatcherBase

    /** Returns the role name of this dispatcher, or null when it is neither the main nor its immediate one. */
    protected fun describeName(): String? {
        val main = MainDispatcherLoader.main
        if (this === main) {
            return "Dispatchers.Main"
        }
        // Reading main.immediate can throw UnsupportedOperationException. It is treated as having
        // no immediate variant, so toString still works.
        val immediateDispatcher = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediateDispatcher) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }

    /**
     * Anything other than the main dispatcher or its immediate variant prints as class name plus
     * hex address.
     */
    override fun toString(): String = describeName() ?: "${classSimpleName()}@${hexAddress()}"
}
