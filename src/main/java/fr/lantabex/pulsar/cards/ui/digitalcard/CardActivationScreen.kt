/*
 * Draws the card activation page: a top bar with a close action, a scrollable body whose picture
 * and subtitle come from the passed state, and a bottom dock with a finish button. The close
 * action and the finish button both call the same onFinishButtonClicked callback, so the caller
 * cannot tell them apart. Apart from the remembered scroll position, the screen keeps no state of
 * its own and only renders what CardActivationState carries.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import unnamed.AppTheme
import unnamed.CardActivationState
import unnamed.Drawables
import unnamed.IconSizes
import unnamed.Spacing
import unnamed.Strings
import unnamed.bodyMd
import unnamed.fromHtml
import unnamed.iconColor
import unnamed.titleLg

@Composable
fun CardActivationScreen(
    modifier: Modifier = Modifier,
    onFinishButtonClicked: () -> Unit,
    state: CardActivationState
) {

    TopBarContainer(
        topBar = {
            TopAppBarNeo(
                title = stringResource(id = Strings.cardActivationTitle)
            ) {
                TopAppBarCloseAction { onFinishButtonClicked() }
            }
        }
    ) {
        // The caller's modifier is applied to this outer column only; each child starts from a
        // fresh Modifier, so outside padding or size never reaches the inner widgets twice.
        Column(
            modifier = modifier
        ) {
            // weight(1f) lets this scrollable body take all the height left after the button dock,
            // so the dock stays at the bottom while long text scrolls above it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(
                        top = Spacing.space32,
                        start = Spacing.space16,
                        end = Spacing.space16
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The in-progress case shows an untinted full image padded at the sides. The other
                // case shows a themed, tinted icon at a fixed status size.
                if (state.isInProgress) {
                    Image(
                        painter = painterResource(id = Drawables.cardActivationInProgress),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            horizontal = Spacing.space24
                        )
                    )
                } else {
                    // The padding comes after size, so the top padding sits inside the fixed icon
                    // box and shrinks the drawn glyph instead of moving the box down.
                    Icon(
                        tint = AppTheme.colors.iconColor(),
                        painter = painterResource(id = Drawables.cardActivationSuccess),
                        contentDescription = null,
                        modifier = Modifier
                            .size(IconSizes.statusIcon)
                            .padding(top = Spacing.space32)
                    )
                }
                // subtitleLabel is a string resource id chosen by the view model and only resolved
                // to text here.
                Text(
                    text = stringResource(id = state.subtitleLabel),
                    modifier = Modifier.padding(top = Spacing.space24),
                    style = AppTheme.typography.titleLg(),
                    textAlign = TextAlign.Center
                )
                // The description is parsed as HTML, and toString() then drops any styling spans,
                // so markup tags are removed and only plain text shows. It is left-aligned, unlike
                // the centred subtitle.
                Text(
                    text = stringResource(id = Strings.cardActivationDescription).fromHtml().toString(),
                    modifier = Modifier.padding(top = Spacing.space24),
                    style = AppTheme.typography.bodyMd(),
                    textAlign = TextAlign.Left
                )
            }

            // The dock sits outside the scrolling column, so the finish button stays visible
            // whatever the text length.
            ButtonDock {
                ButtonPrimary(
                    text = stringResource(id = Strings.cardActivationFinishButton),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Spacing.space16,
                            end = Spacing.space16,
                            top = Spacing.space16,
                            bottom = Spacing.space8
                        )
                ) { onFinishButtonClicked() }
            }
        }
    }
}
