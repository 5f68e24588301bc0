/*
 * Maps app features to REST path templates; each %s marks a value to fill in order, so SEARCH
 * takes a business act id, then its type.
 */
package unnamed

object EndpointUrls {

    val ENDPOINTS: Map<TextSource, String> = mapOf<TextSource, String>(
        AppFeature.CHECK_DIGITAL_FOLDERS to "/digitalFolder/v1/drcFolders/digitalFolderCheck",
        AppFeature.DOCUMENT_REQUESTS to "/digitalFolder/v1/digitalFolders/%s/documentRequests",
        AppFeature.SEARCH to "/digitalFolder/v1/digitalFolders/search/byBusinessAct?businessActId=%s&businessActType=%s"
    )
}
