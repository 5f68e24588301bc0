package unnamed

/** The converter's effect that opens the screen explaining how to refine the footprint. */
object CarbonModifierEvent : DownloadEvent
