/*
 * Composable pieces for the bug report issue description screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.Stepper
import fr.lantabex.pulsar.compose.ui.ThemedContainer

object ReportBugComposables {

    val issueDescriptionLambda1: @Composable () -> Unit = {
        Stepper(stepCount = 3, stepInProgress = 2)
    }

    /**
     * Renders the stepper, on step 2 of 3, inside a ThemedContainer.
     */
    val issueDescriptionLambda2: @Composable () -> Unit = {
        ThemedContainer(content = issueDescriptionLambda1)
    }
}
