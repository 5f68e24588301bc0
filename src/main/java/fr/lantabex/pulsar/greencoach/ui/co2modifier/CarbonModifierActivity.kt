/*
 * Hosts the carbon modifier screen under a green top bar and wires both the close icon and the
 * Done button to the same view-model call. Leaving the screen is driven by an effect coming back
 * from the view model, not by the clicks themselves.
 */
package fr.lantabex.pulsar.greencoach.ui.co2modifier

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.greencoach.ui.GreenTopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NoOpNavigation
import unnamed.R

class CarbonModifierActivity : MviActivity() {

    /**
     * Koin's viewModel delegate resolves this lazily and keeps the same instance across
     * configuration changes for this activity.
     */
    private val viewModel: CarbonModifierViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            GreenTopBarContainer(
                topBar = {
                    TopAppBarNeo(stringResource(R.string.carbon_modifier_title)) {
                        // Close and Done share one handler, so both ways out follow the same
                        // effect path.
                        TopAppBarCloseAction { viewModel.onFinishButtonClicked() }
                    }
                },
                content = {
                    CarbonModifierScreen(
                        Modifier.fillMaxSize(),
                        onFinishButtonClicked = { viewModel.onFinishButtonClicked() },
                    )
                }
            )
        }

        // The activity finishes only when NoOpNavigation arrives, not on the click
        // itself. Other event types are ignored here.
        observeEffects(viewModel) { event ->
            if (event is NoOpNavigation) {
                finish()
            }
        }
    }
}
