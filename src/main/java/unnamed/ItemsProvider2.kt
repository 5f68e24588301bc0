/*
 * Exposes one asynchronous fetch of a ServerBand as an RxJava Single.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface ItemsProvider2 {
    fun observeItems(): Single<ServerBand>
}
