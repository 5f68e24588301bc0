package unnamed

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.topAppBarNeo

object ForgotPasswordComposables {
    /**
     * A composable lambda; the title renders only when invoked from composition.
     */
    val forgotPasswordIcon = @Composable {
        topAppBarNeo(stringResource(LoginStrings.forgotPasswordTitle))
    }
}
