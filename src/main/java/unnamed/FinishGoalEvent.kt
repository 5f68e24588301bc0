package unnamed

/**
 * Effect of the CO2 goal screen: its finish button was clicked, the screen closes.
 */
object FinishGoalEvent : DownloadEvent
