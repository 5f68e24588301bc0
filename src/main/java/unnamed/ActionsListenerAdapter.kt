package unnamed

/**
 * Forwards the actions and state received as a [ResultCallback7] to an [ActionListener2]
 */
class ActionsListenerAdapter(
    private val listener: ActionListener2
) : ResultCallback7 {
    /**
     * Every result is forwarded as received, with no filtering or mapping.
     */
    override fun onResult(
        actions: Map<String, JsonValue>,
        state: ActionState
    ) {
        listener.onActions(actions, state)
    }
}
