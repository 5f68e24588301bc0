/*
 * Maps PFM synchronization request types to their API paths, written without a leading slash.
 */
package unnamed

object PfmEndpoints3 {

    val endpoints: Map<TextSource, String>
        get() = ENDPOINTS

    /**
     * Both paths share the currentUser base path.
     */
    private val ENDPOINTS: Map<TextSource, String> = mapOf(
            PfmSynchronizationType.PFM_SYNCHRONIZATION
                    to "feature/v1/userPfmSynchronizations/currentUser",
            PfmSynchronizationType.PFM_SYNCHRONIZATION_REQUEST
                    to "feature/v1/userPfmSynchronizations/currentUser/synchronizationRequest"
    )


}
