/*
 * Session state holding only an integer bank identifier, compared by value.
 */
package unnamed

internal data class AggregationDsp2Fields(
    val bankId: Int
) : SessionState
