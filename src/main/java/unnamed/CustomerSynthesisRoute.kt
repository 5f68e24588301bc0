/*
 * Defines a single-constant enum that serves as a CacheKey.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

enum class CustomerSynthesisRoute : CacheKey {
    CUSTOMER_SYNTHESIS_VIEW;
}
