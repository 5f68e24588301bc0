/*
 * Closed set of screen events, each with an id. The dialog variant adds an aggregation error and
 * the transactions variant adds a card source.
 */
package unnamed

public sealed class ScreenEvent {

    public abstract val id: String

    public data class None(override val id: String) : ScreenEvent()
    public data class ShowAggregationDialog(
        override val id: String,
        val error: AggregationErrorModel
    ) : ScreenEvent()
    public data class OpenTransactions(
        override val id: String,
        val source: CardSource
    ) : ScreenEvent()
}
