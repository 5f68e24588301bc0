/*
 * Survey outcomes: dismissed, completed, or a result carrying float points.
 */
package unnamed

sealed interface SurveyOutcome {
    object Dismissed : SurveyOutcome
    object Completed : SurveyOutcome
    data class Result(val points: Float) : SurveyOutcome
}
