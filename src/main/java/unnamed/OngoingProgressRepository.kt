package unnamed

import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import io.reactivex.rxjava3.core.Single

/**
 * Transfer limits of a debit account: each limit with the amount already used against it.
 */
interface OngoingProgressRepository {
    fun getProgressAndOngoing(accountId: String): Single<List<ProgressAndOngoingEntity>>
}
