/*
 * Both provider methods return a new Completable that calls reset on the resetter; nothing is
 * reset until that Completable is subscribed to.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

class SecurPassClearStateObserver(
    private val securPassCleanStateHelper: SecurPassCacheResetter
) : CompletableProvider {

    override fun prepareCompletable(): Completable = createClearAction()

    override fun loadCompletable(): Completable = createClearAction()

    private fun createClearAction(): Completable {
        return Completable.fromAction {
            securPassCleanStateHelper.reset()
        }
    }
}
