/*
 * Statement periods, each carrying a capitalised display string, Daily or Monthly.
 */
package unnamed

enum class StatementPeriod(val period: String) {
    DAILY("Daily"),
    MONTHLY("Monthly")
}
