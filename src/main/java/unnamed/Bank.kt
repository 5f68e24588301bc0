/*
 * Immutable bank record that Jackson builds through the annotated constructor; only the name, both
 * entity codes and the redirect flag are non-null.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonCreator

data class Bank @JsonCreator constructor(
    val name: String,
    val shortName: String?,
    val entityCode: String,
    val shortEntityCode: String,
    val anonymousBaseUrl: String?,
    val authBaseUrl: String?,
    val siteCode: String?,
    val fqdn: String?,
    val isRedirectToBrowser: Boolean,
    val backgroundUrl: String?,
    val darkBackgroundUrl: String?,
    val bankLogoUrl: String?
)
