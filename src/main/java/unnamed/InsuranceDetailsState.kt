package unnamed

import androidx.annotation.StringRes

/**
 * The insurance detail screen's states: the loader (progress, or the error with its message), and
 * the detail rows with whether the contact-insurer area shows.
 */
sealed interface InsuranceDetailsState : UiResult {
    data class LoadingState(@StringRes val message: Int = R.string.loading, val isError: Boolean = false) : InsuranceDetailsState

    data class ShowContent(val details: List<IconItems>, val displayContactInsurer: Boolean) : InsuranceDetailsState
}
