/*
 * Renders a message page. The message is resolved to a string with the current context, parsed as
 * HTML and shown in a scrolling column, with a full-width close button in a dock below it. The
 * caller supplies both the message and the close action, and the screen keeps no state of its own
 * besides the scroll position.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.showmore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.ButtonDock
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.Message
import unnamed.ResourceIds4
import unnamed.Spacing
import unnamed.fromHtml
import unnamed.toAnnotatedString

/**
 * Pure layout. Closing is left entirely to onClickCloseButton, so the caller decides whether it
 * finishes an activity or does something else.
 */
@Composable
fun ShowMoreScreen(
    message: Message,
    onClickCloseButton: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Only this inner column scrolls, so a long message scrolls without moving the surrounding
        // layout.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fromHtml followed by toAnnotatedString turns markup in the resolved string into
            // styled text instead of showing the tags literally.
            Text(
                text = fromHtml(message.resolveToString(LocalContext.current)).toAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.space16, top = Spacing.space24, end = Spacing.space16)
            )
        }
        // Takes the remaining height so the button dock stays at the bottom
        Spacer(
            modifier = Modifier
                .weight(weight = 1f)
        )
        ButtonDock {
            // The button fills the dock width inside 16-unit padding on every side.
            ButtonPrimary(
                text = stringResource(id = ResourceIds4.close),
                onClick = onClickCloseButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = Spacing.space16)
            )
        }
    }
}
