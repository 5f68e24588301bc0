/*
 * Feature flags for the requests area; each flag's title is its parameter key, for example
 * RequestsBlue/Signatures for SIGNATURES.
 */
package unnamed

enum class RequestsBlueFeatureFlag(private val paramKey: String) : Titled {
    REQUESTS("RequestsBlue/RequestsEnabled"),
    SIGNATURES("RequestsBlue/Signatures"),
    UPLOADDOC("RequestsBlue/UploadDoc"),
    NEW_UPLOAD_MODE("RequestsBlue/NewUploadMode"),
    IMMO_FILTER("RequestsBlue/ImmoFilter"),
    CONSO_FILTER("RequestsBlue/ConsoFilter"),
    COLLECT_EX_KOFAX_DOCUMENTS("RequestsBlue/CollectExKofaxDocumentsEnabled");

    override val title: String
        get() = paramKey
}
