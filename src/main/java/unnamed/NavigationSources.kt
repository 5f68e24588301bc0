/*
 * Exposes two RxJava Completable streams, primaryFlow and secondaryFlow, for callers to subscribe
 * to.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

interface NavigationSources {
    val primaryFlow: Completable
    val secondaryFlow: Completable
}
