/*
 * Single-constant enum that offers INTRADAY as an AlertFlag value.
 */
package unnamed

enum class TradingSession : AlertFlag {
    INTRADAY
}
