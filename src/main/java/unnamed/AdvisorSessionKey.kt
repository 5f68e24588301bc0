package unnamed

/**
 * Keys for the current supported data
 */
internal enum class AdvisorSessionKey : SessionState {
    /**
     * This is the only key defined, used as a SessionState.
     */
    ADVISOR_INFO
}
