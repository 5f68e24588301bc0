package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

@Composable
fun stringFactoryBuilder(stringFactory: AbstractUtilityHolder): String {
    // Reads the context from the composition, so this only works inside a composable.
    val context = LocalContext.current
    return resolveToString(stringFactory, context)
}
