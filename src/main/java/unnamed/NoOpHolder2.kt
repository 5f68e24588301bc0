/*
 * A singleton download event that carries no data or state.
 */
package unnamed

object NoOpHolder2 : DownloadEvent
