package unnamed

/**
 * A title row of a request's detail (the request, or its actions), in the request lists' items.
 */
sealed class DetailEntry : SealedBase()
