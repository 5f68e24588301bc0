package unnamed

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.Stepper
import fr.lantabex.pulsar.compose.ui.ThemedContainer

/** The stepper of the report-bug topic screen: step 1 of 3, in a themed container. */
object ReportBugIssueComposables {

    fun content(): @Composable () -> Unit = {
        ThemedContainer(content = { Stepper(stepCount = 3, stepInProgress = 1) })
    }
}
