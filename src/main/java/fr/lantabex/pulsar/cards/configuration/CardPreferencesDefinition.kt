/*
 * Creates CardAlertStorage over the preferences that getPreferences returns for the name
 * CARD_SHARED_PREFERENCES.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import org.koin.core.scope.Scope
import unnamed.CardAlertStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object CardPreferencesDefinition : (Scope, ParametersHolder) -> CardAlertStorage {

    /**
     * androidContext() throws if Koin was started without an Android context, so that setup must
     * come before this definition runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardAlertStorage =
        CardAlertStorage(
            sharedPreferences = scope.androidContext().getPreferences("CARD_SHARED_PREFERENCES")
        )
}
