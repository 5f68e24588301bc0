/*
 * Holds two composable lambdas as shared singletons. One is empty and has a SwitchContentScope
 * receiver. The other stacks four SimpleSwitchNeo rows in a top-start column that cover on and off
 * states, both enabled and disabled. Every change callback is empty.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import fr.lantabex.pulsar.compose.ui.SimpleSwitchNeo

@Suppress("MatchingDeclarationName")
object SwitchComposableSingletons {

    val switchLambda1: @Composable (SwitchContentScope.() -> Unit) = { }

    val switchLambda2: @Composable (() -> Unit) = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SimpleSwitchNeo(text = "Text", activationSwitch = true, onCheckedChange = { })
            SimpleSwitchNeo(text = "Text", activationSwitch = false, onCheckedChange = { })
            // Only the last two rows pass enabled = false; the first two use the default.
            SimpleSwitchNeo(text = "Text", activationSwitch = true, onCheckedChange = { }, enabled = false)
            SimpleSwitchNeo(text = "Text", activationSwitch = false, onCheckedChange = { }, enabled = false)
        }
    }
}
