package unnamed

import org.koin.core.scope.Scope

/**
 * The close use case needs both the key store and cache resetter bindings.
 */
object SecureEnrollmentDefinition : Function2<Scope, qf6, SecurPassCloseUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = SecurPassCloseUseCase(
        scope.get(KeyStoreWrapper::class, null, null),
        scope.get(SecurPassCacheResetter::class, null, null)
    )
}
