package unnamed

/**
 * The group of native-ad positions a screen shows; PromoPosition tells which group each position
 * belongs to.
 */
enum class PromoSubFeature {
    DEFAULT,
    COACH
}
