/*
 * Koin factory that builds the SecurPassBiometricManager. It pulls the Context binding, derives
 * the keyguard service and the androidx BiometricManager from that Context, and adds the
 * configuration binding.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BiometricAuthenticatorDefinition : Function2<Scope, ParametersHolder, SecurPassBiometricManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SecurPassBiometricManager {
        val context: Context = scope.get(Context::class, null, null)
        // ContextCompat.getSystemService returns null when the service is unavailable, so the
        // keyguard manager passed on may be null.
        val keyguardManager = ContextCompat.getSystemService(context, KeyguardManager::class.java)
        val biometricManager = BiometricManager.from(context)
        return SecurPassBiometricManager(
            context, biometricManager, keyguardManager,
            scope.get(AppConfiguration::class, null, null)
        )
    }
}
