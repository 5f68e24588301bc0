/*
 * Declares a single contract that arranges items and spans along one axis into a result.
 */
package unnamed

internal interface Arranger {
    fun arrange(
        index: Int,
        items: Array<wm4>,
        spans: List<nq3>,
        mainAxisSpacing: Int
    ): LinearLayoutResult
}
