/*
 * A singleton DownloadEvent with no payload, so every use refers to one instance.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object GoToCompanyMandatesSearchAction : DownloadEvent
