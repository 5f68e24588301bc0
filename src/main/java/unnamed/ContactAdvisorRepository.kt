package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Where the user whose details cannot be updated in the app reaches an advisor: the phone number
 * and legal mention that the bank publishes for this case (its "not my number" interstitial).
 */
class ContactAdvisorRepository(
    private val interstitialRepository: InterstitialRepository,
    private val configuration: AppConfiguration
) {
    fun fetchContactInfo(): Single<NotMyNumberEntity> =
        interstitialRepository.fetchInterstitial(configuration.userParameters.bankCode).map(::NotMyNumberEntity)
}
