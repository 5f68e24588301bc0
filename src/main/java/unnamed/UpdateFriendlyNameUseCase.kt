package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * Renames this device's SecurPass authenticator (the friendly name shown in the settings).
 * Built by QuadSingleDefinition with the registry, state and keyring stores beside the name store.
 */
internal class UpdateFriendlyNameUseCase(
    private val friendlyNameRepository: SecurPassWrapper,
    @Suppress("unused") private val securPassSdk: AuthenticatorRegistry,
    @Suppress("unused") private val securPassStateRepository: ScreenContract,
    @Suppress("unused") private val keyringService: KeyringService
) {
    fun update(friendlyName: String): Completable = friendlyNameRepository.register(friendlyName)

    fun getCurrentName(): String = friendlyNameRepository.getFriendlyName()
}
