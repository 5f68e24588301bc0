/*
 * A stateless singleton download event.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object SharedInstance : DownloadEvent
