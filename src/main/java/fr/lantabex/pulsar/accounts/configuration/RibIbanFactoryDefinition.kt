/*
 * Builds a RibIbanPresenter, returned as its contract, from two caller parameters and dependencies
 * resolved from the scope.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.ribiban.RibIbanPresenter
import java.io.File
import org.koin.core.scope.Scope
import unnamed.RibIbanPresenterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object RibIbanFactoryDefinition : (Scope, ParametersHolder) -> RibIbanPresenterContract {
    override fun invoke(scope: Scope,
                        parametersHolder: ParametersHolder): RibIbanPresenterContract {
        // Parameters are positional: the account id String must come first and the download
        // directory File second, or destructuring fails.
        val (accountId: String, downloadDirectory: File) = parametersHolder
        return RibIbanPresenter(
                scheduler = scope.get(),
                ribIbanUseCase = scope.get(),
                fileDownloader = scope.get {
                    // Passes the directory on to the file downloader's definition so the
                    // downloader works in the caller's directory.
                    parametersOf(downloadDirectory)
                },
                accountId = accountId,
                tagManager = scope.get(),
                configuration = scope.get()
        )
    }
}
