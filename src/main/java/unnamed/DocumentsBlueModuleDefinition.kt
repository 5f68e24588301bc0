/*
 * Registers the document feature's repository, use case and presenters into a Koin module supplied
 * by the caller. Every constructor argument is resolved with get(), so each of those types must be
 * defined elsewhere in the same container.
 */
package unnamed

import fr.lantabex.pulsar.documentsblue.ui.activated.ConnectionPresenter
import fr.lantabex.pulsar.documentsblue.ui.eula.EulaPresenter
import fr.lantabex.pulsar.documentsblue.ui.hub.DocumentHubPresenter
import fr.lantabex.pulsar.documentsblue.ui.interstitial.InterstitialPresenter
import fr.lantabex.pulsar.documentsblue.ui.ribiban.RibIbanPresenter
import org.koin.core.module.Module

object DocumentsBlueModuleDefinition {

    fun defineDependencies(module: Module) {
        with(module) {
            // Each single gives one shared instance per Koin container, built the first time it is
            // requested.
            single { AccountsRepository(get(), get(), get(), get(), get()) }
            single { BlueDocumentsUseCase(get()) }

            // Each factory builds a fresh presenter on every lookup and registers it under its
            // interface type.
            factory<DocumentHubPresenterInterface> { DocumentHubPresenter(get(), get(), get(), get()) }
            factory<TransactionListView> { InterstitialPresenter(get(), get(), get(), get()) }
            factory<EulaContract> { EulaPresenter(get(), get(), get(), get()) }
            factory<ConfirmationView3> { ConnectionPresenter(get()) }
            factory<RibIbanListPresenterContract> { RibIbanPresenter(get(), get(), get(), get()) }
        }
    }
}
