package unnamed

/**
 * Values in results may be null, so a key can be present without a value.
 */
interface ResultCallback7 {
    /**
     * Result callback with a map of resolved values as well as a state.
     * @param results The map of resolved values
     * @param state The resulting state
     */
    fun onResult(results: Map<String, JsonValue?>, state: ActionState)
}
