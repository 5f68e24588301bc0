package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/** The text of a message in a composable, resolved with the current context. */
@Composable
fun Message.asString(): String = resolveToString(LocalContext.current)
