/*
 * Two data-class variants compared by their filter values, so equal filters give equal keys.
 */
package unnamed

sealed interface CacheKey: SessionState {

    data class Synthesis(
        val accountsFilter: List<String>,
    ) : CacheKey

    data class Operations(
        val statusFilter: String,
        val operationTypesFilter: List<String>,
        val accountsFilter: List<String>,
    ) : CacheKey
}
