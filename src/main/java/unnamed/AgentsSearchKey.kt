package unnamed

/**
 * The agents search of one advisor: as a data class, keys are equal when their advisorId is.
 */
internal data class AgentsSearchKey(private val advisorId: String) : SessionState
