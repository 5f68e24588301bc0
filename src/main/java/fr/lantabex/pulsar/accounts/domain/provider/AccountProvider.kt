/*
 * Answers account tile events with details of the account that holds a given card. The data source
 * registers one handler keyed on the event class. It checks the configuration's
 * augmented-synthesis flag, loads the account for the event's card id, maps it to tile info and
 * passes the resulting Single to the event's callback.
 */
package fr.lantabex.pulsar.accounts.domain.provider

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import io.reactivex.rxjava3.core.Single
import unnamed.Account
import unnamed.AccountTileEvent
import unnamed.AccountsSynthesisProvider
import unnamed.ActivityNavigator2
import unnamed.AppConfiguration
import unnamed.DataSourceProvider
import unnamed.ListenerHolder
import unnamed.buildRegistry

data class AccountProvider(
    val synthesisHelper: AccountsSynthesisProvider,
    val configuration: AppConfiguration,
) : DataSourceProvider {
    /**
     * Because this is a getter, each read of dataSource builds a new registry with its own
     * handler.
     */
    override val dataSource: ListenerHolder get() = buildRegistry {
        val augmentedSynthesisHandler = { event: AccountTileEvent ->
            val singleAccountInfo: Single<AccountTileEvent.AccountInfo> =
                with(configuration) {
                    if (isAugmentedSynthesis) {
                        synthesisHelper.getAccountByCardId(event.cardId).map {
                            it.createAccountInfoFor(event.cardId)
                        }
                    } else {
                        // Ineligible users get a failing Single rather than no callback, so the
                        // caller is still answered.
                        Single.error(IllegalStateException("User is not eligible"))
                    }
                }
            event.callback(singleAccountInfo)
        }
        listeners.add {
            // The handler map accepts Any, so this wrapper checks the type; an event of another
            // type stored under this key throws IllegalStateException.
            it.handlers[AccountTileEvent::class.java] = { event: Any ->
                if (event is AccountTileEvent) augmentedSynthesisHandler(event)
                else throw IllegalStateException("Incorrect handler $augmentedSynthesisHandler for event $event")
            }
        }
    }

    private fun Account.createAccountInfoFor(cardId: String) = AccountTileEvent.AccountInfo(
        ownerName = ownerName,
        label = contractLabel,
        number = reference,
        cardTypeIcon = cards.find { it.cardId == cardId }?.type?.icon,
        openAccountActivity = { activity: Activity ->
            pfmId?.let { ActivityNavigator2.openAccountDetails(activity, it, null) }
        },
    )
}
