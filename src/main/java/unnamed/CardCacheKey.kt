package unnamed

/**
 * The cache keys of one card's resources: the card repository drops them all after a change to a card.
 */
interface CardCacheKey : SessionState
