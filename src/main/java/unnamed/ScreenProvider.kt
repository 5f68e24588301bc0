/*
 * Exposes a single Completable that callers subscribe to.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

interface ScreenProvider {
    val screen: Completable
}
