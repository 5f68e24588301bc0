package unnamed

import org.koin.core.scope.Scope

internal class WrapperSingleDefinition : Function2<Scope, qf6, SecurPassManager> {

    companion object {
        val INSTANCE = WrapperSingleDefinition()
    }

    /**
     * Depends only on ScreenContract; no runtime parameters are read.
     */
    override operator fun invoke(
        scope: Scope,
        params: qf6
    ): SecurPassManager = SecurPassManager(
        scope.get(ScreenContract::class, null, null)
    )
}
