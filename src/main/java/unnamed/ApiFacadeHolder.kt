/*
 * Holds a private HalResourceCache2 reference and has no members that expose it.
 */
package unnamed

class ApiFacadeHolder(
        private val apiFacade: HalResourceCache2
)
