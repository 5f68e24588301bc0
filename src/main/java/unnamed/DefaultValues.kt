/*
 * Declares a single internal DownloadEvent object that adds no members of its own.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

internal object DefaultValues : DownloadEvent
