package unnamed

/**
 * Products a deep link can open in the offers catalogue: code is the deep-link parameter, the
 * other two the titles the product's card may carry.
 */
enum class ProductFamily(val code: String, val primaryCode: String, val secondaryCode: String? = null) {
    FAMILLE("famille", "Famille", "Offre Famille"),
    CRISTALE("cristale", "Cristale", "Offre Cristale"),
    FACILIPOP("facilipop", "Facilipop", "Offre Facilipop"),
    LIVRET_A("livreta", "Livret A"),
    LDDS("ldds", "LDDS")
}
