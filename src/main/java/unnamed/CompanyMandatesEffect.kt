package unnamed

/**
 * Effects of the company mandates list that have no class of their own.
 */
sealed interface CompanyMandatesEffect : DownloadEvent {
    /** The mandates could not be loaded: an error dialog is shown. */
    object ShowError : CompanyMandatesEffect
}
