package unnamed

/**
 * Effect of the CO2 goal screen: its ADEME button was clicked, the ADEME simulator page opens.
 */
object OpenAdemeEvent : DownloadEvent
