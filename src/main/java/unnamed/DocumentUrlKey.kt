/*
 * Enum of configuration key paths; getText returns each constant's path, typed as nullable.
 */
package unnamed

enum class DocumentUrlKey(private val paramKey: String?) : TextProvider {
    DOCUMENT_MDE_URL_KEY("urlKeys/blueDocumentMdeUrlKey"),
    DOCUMENT_CFN_URL_KEY("urlKeys/blueDocumentCfnUrlKey"),
    DOCUMENT_ENROLMENT_CGU_URL_KEY("urlKeys/blueDocumentEnrolmentCguUrlKey");

    override fun getText(): String? = paramKey
}
