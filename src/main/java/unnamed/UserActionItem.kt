/*
 * Describes a user action by its RaveRequestType plus optional signature and collection
 * identifiers, all defaulting to null so callers pass only what applies.
 */
package unnamed

data class UserActionItem(val userActionType: RaveRequestType, val referenceApplication: String? = null, val longForSignatureId: String? = null,
                          val shortForSignatureId: String? = null, val multiFoldersSigningIndicator: Boolean? = null, val signatureBookId: String? = null,
                          val forCollectId: List<String>? = null, val genericCollectId: String? = null)
