/*
 * Lists ad categories, each with a string name; ADVERTISING's name differs from its constant.
 */
package unnamed

enum class AdCategory(val categoryName: String) {
    PERSONALIZATION("PERSONALIZATION"),
    CRM("CRM"),
    ADVERTISING("DISPLAY_ADS")
}
