package unnamed

/**
 * Casden points of the synthesis: Idle when there is nothing to show, Scored with the holder's
 * points, Completed when the lookup ended without a score (the Casden accounts then lack data).
 */
sealed interface CasdenState {
    object Idle : CasdenState
    data class Scored(val points: Float) : CasdenState
    object Completed : CasdenState
}
