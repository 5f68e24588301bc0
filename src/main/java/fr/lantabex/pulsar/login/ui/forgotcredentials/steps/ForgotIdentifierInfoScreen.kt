/*
 * Builds the info step for a forgotten identifier: a title, a subtitle, a short bullet list, an
 * optional tip box and a continue button. The outer column fills the screen and splits its height
 * between a scrolling part and the button dock. Every text is read from LoginStrings resources.
 * The bullet list is built from nullable items and filtered before display, and the tip box
 * depends only on displayTips. The button passes its click to the event handler and does nothing
 * else here.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.BulletPoints
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.InfoBox
import unnamed.AppTheme
import unnamed.BulletPointsUiData
import unnamed.ForgotCredentialsEventHandler
import unnamed.LoginStrings
import unnamed.Severity
import unnamed.Spacing
import unnamed.bodyMd
import unnamed.titleSm

@Composable
internal fun ForgotIdentifierScreen(
    eventHandler: ForgotCredentialsEventHandler,
    displayTips: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this inner column scrolls. It takes the height the dock leaves, which keeps the
        // dock at the bottom.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.space16,
                        end = Spacing.space16,
                        top = Spacing.space24
                    ),
                text = stringResource(LoginStrings.identifierTitle),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSm,
            )

            // Unlike the title above, the subtitle has no fillMaxWidth and no centring, so it
            // keeps the column's start alignment.
            Text(
                modifier = Modifier.padding(
                    start = Spacing.space16,
                    end = Spacing.space16,
                    top = Spacing.space24
                ),
                text = stringResource(LoginStrings.identifierSubtitle),
                style = AppTheme.typography.bodyMd,
            )

            // The third bullet is only shown when its text is not empty
            val bulletList = listOf(
                BulletPointsUiData(
                    description = stringResource(LoginStrings.bulletTitle1),
                    detail = stringResource(LoginStrings.bulletDetail1)
                ),
                BulletPointsUiData(
                    description = stringResource(LoginStrings.bulletTitle2)
                ),
                stringResource(LoginStrings.bulletTitle3).takeIf { it.isNotEmpty() }?.let {
                    // An empty third title yields null instead of an item, which the list leaves
                    // out.
                    BulletPointsUiData(
                        description = it
                    )
                }
            )

            // With three non-empty titles, three bullets show. If the third title is empty, the
            // list holds two items and a null, and filterNotNull leaves two bullets.
            BulletPoints(
                modifier = Modifier.padding(
                    start = Spacing.space16,
                    end = Spacing.space16,
                    top = Spacing.space24
                ),
                text = bulletList.filterNotNull(),
            )

            // When displayTips is false, nothing takes the tip box's place and the bullets end the
            // scrolling content.
            if (displayTips) {
                // The box always uses Severity.PRIMARY; only its title and description come from
                // the tip strings.
                InfoBox(
                    modifier = Modifier.padding(
                        start = Spacing.space16,
                        end = Spacing.space16,
                        top = Spacing.space24
                    ),
                    title = stringResource(LoginStrings.tipTitle),
                    description = stringResource(LoginStrings.tipText),
                    style = Severity.PRIMARY
                )
            }
        }

        ButtonDock {
            // The click goes to onRetryClick, the same handler call that the success screen's
            // button makes.
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.space16),
                text = stringResource(LoginStrings.continueButtonLabel),
                onClick = { eventHandler.onRetryClick() }
            )
        }
    }
}
