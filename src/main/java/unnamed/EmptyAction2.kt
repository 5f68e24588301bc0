/*
 * Data-free singleton download event; every use refers to one instance.
 */
package unnamed

object EmptyAction2 : DownloadEvent
