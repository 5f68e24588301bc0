package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The count of pending trays (operations waiting for a signature), and a way to have it fetched
 * again.
 */
interface ContactUseCaseState {
    fun getPendingTrayCounter(): Single<PendingInformation>
    fun refresh()
}
