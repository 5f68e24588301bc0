/*
 * Koin factory for the forgot credentials view model, combining one caller-supplied value, several
 * scope lookups and an Android string resource.
 */
package fr.lantabex.pulsar.login.configuration

import unnamed.bapiPasswordEncryptor
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsViewModel
import fr.lantabex.pulsar.login.ui.forgotcredentials.ResetMode
import org.koin.core.scope.Scope
import unnamed.LoginStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object ForgotCredentialsDefinition : (Scope, ParametersHolder) -> ForgotCredentialsViewModel {
    /**
     * The caller must pass a ResetMode as the first injection parameter. The padding source is
     * looked up under the bapiPasswordEncryptor qualifier, and the bank name needs an Android
     * context registered with Koin.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ForgotCredentialsViewModel(
        routing = parameters.elementAt(0, ResetMode::class),
        modelSource = scope.get(),
        appConfiguration = scope.get(),
        forgotCredentialsRepository = scope.get(),
        paddingSource = scope.get(bapiPasswordEncryptor),
        tagTracker = scope.get(),
        securPassRepository = scope.get(),
        bankName = scope.androidContext().resources.getString(LoginStrings.bank_display_name)
    )
}
