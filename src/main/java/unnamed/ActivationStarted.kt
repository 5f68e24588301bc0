/*
 * Event that delivers an integer message as a DownloadEvent.
 */
package unnamed

data class ActivationStarted(val message: Int) : DownloadEvent
