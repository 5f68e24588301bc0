package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Forwards measure requests to the current [PlaceableProvider].
 */
class MeasureRequestHolder {

    interface PlaceableProvider {
        fun measure(index: Int, constraints: Long): Cancellable
    }

    interface Cancellable {
        fun cancel()
    }

    /**
     * Held in Compose state so code reading provider during composition is notified when update
     * replaces it.
     */
    private val providerState = mutableStateOf<PlaceableProvider?>(null)

    /**
     * The current [PlaceableProvider], if any.
     */
    val provider: PlaceableProvider?
        get() = providerState.value

    /**
     * Requests a measurement of the item at [index] from the current provider.
     *
     * @param index the index of the item to measure
     * @param constraints the constraints for the measurement
     * @return a [Cancellable] for the request, or a no-op one when no provider is set
     */
    fun measureItem(index: Int, constraints: Long): Cancellable {
        // Without a provider the request is dropped and a no-op Cancellable is returned, so
        // callers can always call cancel.
        return provider?.measure(index, constraints) ?: NoOpCancellable
    }

    /**
     * Sets the provider used for measure requests.
     *
     * @param provider the new [PlaceableProvider], or null to clear it
     */
    fun update(provider: PlaceableProvider?) {
        providerState.value = provider
    }
}
