/*
 * Fixed set of six offer tiers, usable wherever a SessionState is expected.
 */
package unnamed

enum class OfferTier : SessionState {
    OFFERS,
    OFFERS_PRO,
    OFFERS_ENT,
    OFFERS_ESI,
    OFFERS_LS,
    OFFERS_IMMP
}
