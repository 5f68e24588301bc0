/*
 * Declares a DownloadEvent singleton with no properties, so every reference is the same instance.
 */
package unnamed

object NoOpState: DownloadEvent
