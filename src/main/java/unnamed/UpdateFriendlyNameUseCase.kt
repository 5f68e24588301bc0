package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * Renames this device's SecurPass authenticator (the friendly name shown in the settings): the SDK
 * keeps the new name, then the terminal's metadata carry it to the server of each keyring kept here.
 * Built by QuadSingleDefinition with the registry, state and keyring stores beside the name store.
 */
internal class UpdateFriendlyNameUseCase(
    private val friendlyNameRepository: SecurPassWrapper,
    private val securPassSdk: AuthenticatorRegistry,
    @Suppress("unused") private val securPassStateRepository: ScreenContract,
    private val keyringService: KeyringService
) {
    fun update(friendlyName: String): Completable = friendlyNameRepository.register(friendlyName)
        .andThen(keyringService.generateKeyPair().flatMapCompletable { securPassSdk.initServer(it.url()) })

    fun getCurrentName(): String = friendlyNameRepository.getFriendlyName()
}
