/*
 * Wraps the platform NfcManager in NfcStateImpl, so callers depend on NfcState rather than on the
 * Android service.
 */
package fr.lantabex.pulsar.cards.configuration

import android.nfc.NfcManager
import androidx.core.content.ContextCompat
import org.koin.core.scope.Scope
import unnamed.NfcState
import unnamed.NfcStateImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object NfcManagerFactory : Function2<Scope, ParametersHolder, NfcState> {
    /**
     * Needs the Android context registered when Koin started. ContextCompat.getSystemService may
     * return null, and NfcStateImpl receives that value as it is.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NfcState =
        NfcStateImpl(
            nfcManager = ContextCompat.getSystemService(scope.androidContext(), NfcManager::class.java)
        )
}
