package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Whether the user may go on with the aggregation: an adult, or an emancipated minor, according to
 * the civil status of the connected person.
 */
class LegalCapacityUseCase(private val profileMediaManager: ProfileMediaManager) {

    fun execute(): Single<Boolean> = profileMediaManager.getCivilStatus().map { it.isAdultOrEmancipated() }
}
