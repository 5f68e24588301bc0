package fr.lantabex.pulsar.accounts.domain.provider

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import io.reactivex.rxjava3.core.Single
import unnamed.Account
import unnamed.AccountTileEvent
import unnamed.AccountsSynthesisProvider
import unnamed.ActivityNavigator
import unnamed.AppConfiguration
import unnamed.DataSourceProvider
import unnamed.Event
import unnamed.buildRegistry

data class AccountProvider(
    val synthesisHelper: AccountsSynthesisProvider,
    val configuration: AppConfiguration,
) : DataSourceProvider {
    override fun getDataSource() = buildRegistry {
        val augmentedSynthesisHandler = { event: AccountTileEvent ->
            val singleAccountInfo: Single<AccountTileEvent.AccountInfo> =
                with(configuration) {
                    // Ineligible users get a failed Single through the callback rather than a
                    // thrown exception, so the caller receives the error in the stream.
                    if (isAugmentedSynthesis) {
                        synthesisHelper.getAccountByCardId(event.cardId).map {
                            it.createAccountInfoFor(event.cardId)
                        }
                    } else {
                        Single.error(IllegalStateException("User is not eligible"))
                    }
                }
            event.callback(singleAccountInfo)
        }
        listeners.add {
            // Handlers are keyed by event class. Anything other than an AccountTileEvent arriving
            // under this key throws instead of being ignored.
            handlers[AccountTileEvent::class.java] = { event: Event ->
                if (event is AccountTileEvent) augmentedSynthesisHandler(event)
                else throw IllegalStateException("Incorrect handler $augmentedSynthesisHandler for event $event")
            }
        }
    }

    private fun Account.createAccountInfoFor(cardId: String) = AccountTileEvent.AccountInfo(
        ownerName = ownerName,
        contractLabel = contractLabel,
        reference = reference,
        icon = cards.find { it.cardId == cardId }?.type?.icon,
        openAccount = { activity: Activity ->
            pfmId?.let { ActivityNavigator.openAccountDetails(activity, it, null) }
        },
    )
}
