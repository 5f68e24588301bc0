/*
 * Maps the synthesis and search endpoint types to their relative contract paths.
 */
package unnamed

object EndpointPaths {

val paths: Map<TextSource, String> = mapOf(
        EndpointType.SYNTHESIS to "contract/v2/augmentedSynthesisViews",
        EndpointType.SEARCH to "contract/v1/contracts/searchAccountEasyBalance"
)
}
