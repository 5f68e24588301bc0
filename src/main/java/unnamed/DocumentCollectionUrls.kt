/*
 * Maps one endpoint to its path template; %s is filled by formatting.
 */
package unnamed

object DocumentCollectionUrls
{
    val urls: Map<TextSource, String> = mapOf(
        Endpoint.DOCUMENT_COLLECTION_CHECK to "savingAccountContract/v1/leps/%s/documentCollectionCheck"
    )
}
