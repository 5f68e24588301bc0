/*
 * Compose modifier element that, on each coordinate update, reports the previously provided
 * section together with the new one to a callback.
 */
package unnamed

class CoordinatesTracker : androidx.compose.ui.Modifier.Element {

    private lateinit var coordinatesProvider: () -> SubscriptionSection

    private lateinit var onCoordinatesChanged: (prev: SubscriptionSection, new: SubscriptionSection) -> Unit

    fun updateCoordinates(coordinates: SubscriptionSection) {
        // Both lateinit lambdas must be assigned before this runs, or it throws.
        onCoordinatesChanged.invoke(coordinatesProvider(), coordinates)
    }
}
