/*
 * Lists the cookie consent sections, each with its title and description text keys, an isClickable
 * flag and the AdCategory it maps to.
 */
package unnamed

enum class CookieConsentCategory(val cookieConsentType: AdCategory?, val titleCookieConsentSection: Int, val isClickable: Boolean, val descriptionCookieConsentSection: Int) {
    /**
     * The technical and audience sections have no AdCategory and are not clickable. Only the three
     * sections below link to a category.
     */
    TECHNIQUE(null, TextKeys.cookieConsentTechniqueTitle, false, TextKeys.cookieConsentTechniqueDescription),
    AUDIANCE(null, TextKeys.cookieConsentAudianceTitle, false, TextKeys.cookieConsentAudianceDescription),
    PERSONALIZATION(
        AdCategory.PERSONALIZATION,
        TextKeys.cookieConsentPersonalizationTitle,
        true,
        TextKeys.cookieConsentPersonalizationDescription,
    ),
    CRM(
        AdCategory.CRM,
        TextKeys.cookieConsentCrmTitle,
        true,
        TextKeys.cookieConsentCrmDescription,
    ),
    ADVERTISING(
        AdCategory.ADVERTISING,
        TextKeys.cookieConsentAdvertisingTitle,
        true,
        TextKeys.cookieConsentAdvertisingDescription,
    ),
}
