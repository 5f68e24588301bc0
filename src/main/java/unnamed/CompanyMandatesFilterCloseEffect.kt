/*
 * Singleton DownloadEvent with no data, so every reference is the same instance.
 */
package unnamed

public object CompanyMandatesFilterCloseEffect : DownloadEvent
