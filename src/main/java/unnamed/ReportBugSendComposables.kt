package unnamed

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.Stepper
import fr.lantabex.pulsar.compose.ui.ThemedContainer

/** The stepper of the report-bug details screen: step 3 of 3, in a themed container. */
object ReportBugSendComposables {

    val content: @Composable () -> Unit = {
        ThemedContainer(content = { Stepper(stepCount = 3, stepInProgress = 3) })
    }
}
