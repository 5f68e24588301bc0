package unnamed

/** The converter's effect that opens the ADEME carbon simulator web view. */
object AdemeWebEvent : DownloadEvent
