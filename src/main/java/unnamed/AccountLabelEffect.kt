package unnamed

/**
 * A one-time effect of the account label edition screen.
 */
interface AccountLabelEffect : DownloadEvent
