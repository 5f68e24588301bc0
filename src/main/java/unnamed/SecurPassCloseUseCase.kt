package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * Closes the user's SecurPass (settings' suppression): the enrolment service's CLOSE call for the
 * keyring, then every SecurPass cache is cleared so that the next status read comes from the server.
 */
class SecurPassCloseUseCase(
    private val securPassRepository: KeyStoreWrapper,
    private val cacheResetter: SecurPassCacheResetter
) {
    fun close(keyringId: String): Completable =
        securPassRepository.checkPan(keyringId).doOnComplete(cacheResetter::reset)
}
