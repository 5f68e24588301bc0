package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import org.koin.core.scope.Scope
import unnamed.CardAlertStorage
import unnamed.qf6
import unnamed.zj5

internal object CardPreferencesDefinition : (Scope, qf6) -> CardAlertStorage {

    /**
     * Stored alert data is found only while the preferences name below stays unchanged.
     */
    override fun invoke(scope: Scope, parameters: qf6): CardAlertStorage =
        CardAlertStorage(
            cardsPreferences = zj5.b(scope).getPreferences("CARD_SHARED_PREFERENCES")
        )
}
