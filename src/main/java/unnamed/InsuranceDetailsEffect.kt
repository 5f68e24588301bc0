package unnamed

/**
 * The insurance detail screen's effects: opening the insurer's contact address.
 */
sealed interface InsuranceDetailsEffect : DownloadEvent {
    data class OpenUrlEffect(val url: String) : InsuranceDetailsEffect
}
