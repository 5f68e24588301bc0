/*
 * Draws a fixed success header for the forgot-credentials flow: a lock image above a centered
 * title taken from string resources. It has no parameters or state, so it renders the same every
 * time.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.login.R
import unnamed.AppTheme
import unnamed.Spacing
import unnamed.SpacingTokens
import unnamed.titleSm

@Composable
fun ForgotCredentialsHeaderSuccessScreen() {
    Column {
        // The null contentDescription marks the image as decorative for accessibility services, so
        // the title below carries the message.
        Image(
            painter = painterResource(R.drawable.ic_securpass_launcher_lock),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.space16,
                    top = Spacing.space24,
                    end = Spacing.space16,
                )
                .size(SpacingTokens.maxWidth)
        )

        // The text uses the same start, top and end padding as the image so the two line up, and
        // it is centered across the full width.
        Text(
            text = stringResource(fr.lantabex.pulsar.login.R.string.login_mdp_succes_feedback), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.space16,
                    top = Spacing.space24,
                    end = Spacing.space16,
                ), style = AppTheme.typography.titleSm, textAlign = TextAlign.Center
        )
    }
}
