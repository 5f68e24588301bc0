/*
 * A DownloadEvent singleton that carries no data of its own.
 */
package unnamed

object NoOpNavigation: DownloadEvent {

}
