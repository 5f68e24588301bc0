/*
 * Identifies a revolving credit situation by its id as a SessionState; two keys are equal when
 * their ids match.
 */
package unnamed

data class RevolvingCreditSituationKey(
    val id: String
) : SessionState
