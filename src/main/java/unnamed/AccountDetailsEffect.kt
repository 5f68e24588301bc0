package unnamed

/**
 * One-shot events of the account details screen.
 */
sealed interface AccountDetailsEffect : DownloadEvent

/** Leaves the screen. */
object FinishEffect : AccountDetailsEffect

/** Offers the satisfaction survey at [surveyTag] (its address), then leaves the screen. */
data class SurveyEffect(val surveyTag: String) : AccountDetailsEffect

/** The account details screen before its account is loaded. */
object InitialAccountDetailsState : UiResult
