/*
 * Maps download steps to signature-folder path templates whose %s placeholders take format
 * arguments in order.
 */
package unnamed

val signatureUrls: Map<TextSource, String> = mapOf(
    DownloadStep.SIGNATURE_FOLDERS to
        "/signatureFolder/v1/signatureFolders/%s/checkAvailabilitySmallMonitor",
    DownloadStep.CHECK_OFFERS to
        "/signatureFolder/v1/signatureFolders/%s/documents?mode=1",
    DownloadStep.PREPARE_DOWNLOAD to
        "/signatureFolder/v1/signatureFolders/%s/documents/%s/prepareDownload",
)
