/*
 * Turns every throwable into ServerBand.OTHER, the inband cache's error value.
 */
package unnamed

object InbandErrorMapper : (Throwable) -> ServerBand {
    override fun invoke(it: Throwable): ServerBand {
        return ServerBand.OTHER
    }
}
