/*
 * Holds a composable lambda that shows a TopAppBarNeo titled with the forgot-password string
 * resource.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo

object ForgotPasswordComposables {
    val forgotPasswordIcon = @Composable {
        TopAppBarNeo(stringResource(LoginStrings.forgotPasswordTitle))
    }
}
