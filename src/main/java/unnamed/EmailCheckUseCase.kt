/*
 * Forwards an email to the repository's lookup, returning its Single unchanged.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class EmailCheckUseCase(
    private val apiFacade: EmailLookupRepository
) {

    fun checkEmail(email: String): Single<MailDeliveryStatus> {
        return apiFacade.lookupEmail(email)
    }
}
