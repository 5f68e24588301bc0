package unnamed

/**
 * The converter's effect that opens the CO2 goal screen.
 */
object SingletonHolder2 : DownloadEvent
