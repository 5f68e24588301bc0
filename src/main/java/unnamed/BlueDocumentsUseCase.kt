package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.documents.DocumentsBlueElementContractWapi
import io.reactivex.rxjava3.core.Single

/**
 * Handles the blue E-documents of the user.
 *
 * @param documentsBlueRepository the [AccountsRepository] that'll fetch the data.
 */
class BlueDocumentsUseCase(
    private val documentsBlueRepository: AccountsRepository
) {

    /**
     * Contracts E-documents, clears the cached eligibility and fetches the user emails.
     * @return a [Single] of the user emails or the error if one occurred.
     */
    fun contractEdocAndGetUserDocuments(): Single<List<EmailMedia>> {
        // Eligibility is evicted only after loadDocuments succeeds. A failure of loadUserMedias
        // also evicts USER_EMAIL, and any failure in the chain evicts BLUE_EDOC_CONTRACT.
        return documentsBlueRepository.loadDocuments()
            .flatMap { _: DocumentsBlueElementContractWapi ->
                documentsBlueRepository.evictKey(WapiCacheKey.BLUE_EDOC_ELIGIBILITY)
                documentsBlueRepository.loadUserMedias().doOnError {
                    documentsBlueRepository.evictKey(WapiCacheKey.USER_EMAIL)
                }
            }.doOnError {
                documentsBlueRepository.evictKey(WapiCacheKey.BLUE_EDOC_CONTRACT)
            }
    }

    /**
     * Checks the user's eligibility for E-document.
     * @return a [Single] containing an indicator if the user is eligible for E-document or not.
     */
    fun getUserEligibilityToEdoc(): Single<Boolean> {
        // On failure the eligibility cache entry is evicted before the error reaches the
        // subscriber.
        return documentsBlueRepository.loadEdocEligibility()
            .doOnError {
                documentsBlueRepository.evictKey(WapiCacheKey.BLUE_EDOC_ELIGIBILITY)
            }
    }

    /**
     * Checks if the user has an email address.
     */
    fun hasEmail(): Single<Boolean> {
        // Evicts the same eligibility key as getUserEligibilityToEdoc, not an email key.
        return documentsBlueRepository.loadEmailEligibility()
            .doOnError {
                documentsBlueRepository.evictKey(WapiCacheKey.BLUE_EDOC_ELIGIBILITY)
            }
    }

    /**
     * Unlike the other methods, an error here evicts no cache entry.
     */
    fun getDocuments() = documentsBlueRepository.loadAccounts()
}
