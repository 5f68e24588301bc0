/*
 * Adapts the single card event callback to per-event methods on one listener: onEvent matches the
 * event's subtype, unpacks its fields and calls the matching method with the current action state.
 */
package unnamed

/**
 * Forwards each [CardEvent] to the matching [ActionListener] callback.
 */
internal class EventRouter(
    private val listener: ActionListener
) : CardEventListener {
    override fun onEvent(event: CardEvent, state: ActionState) {
        // Closed is the only branch that does not pass the state on; every other branch passes it
        // as the last argument.
        when (event) {
            is CardEvent.ProductSelected ->
                listener.onProductSelected(event.product(), state, event.position())

            is CardEvent.FormSubmitted ->
                listener.onFormSubmitted(
                    event.formId(), event.fieldName(), event.fieldType(),
                    event.fieldValue(), event.submitter(), state
                )

            is CardEvent.Dismissed ->
                listener.onDismissed(event.cardId(), state)

            is CardEvent.Closed ->
                listener.onClosed(event.cardId())

            is CardEvent.Navigated ->
                listener.onNavigated(
                    event.destination(), event.title(), event.url(),
                    event.cardId(), state
                )

            is CardEvent.Refreshed -> listener.onRefreshed(event.cardId(), state)
            is CardEvent.Retried -> listener.onRetried(event.cardId(), state)
        }
    }
}
