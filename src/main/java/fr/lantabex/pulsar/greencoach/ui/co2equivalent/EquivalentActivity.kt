/*
 * Shows the CO2 equivalent screen under a green top bar and closes the activity when its view
 * model emits the SharedInstance effect. The top bar close action and the screen's docked button
 * both call the same view model method, which emits that effect. The effect observer set up at the
 * end of onCreateComplete reacts to it by calling finish, so closing always passes through the
 * view model rather than calling finish directly from the UI.
 */
package fr.lantabex.pulsar.greencoach.ui.co2equivalent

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
import unnamed.R
import unnamed.SharedInstance

/**
 * Screen hosting the CO2 equivalent content and closing itself when the view model asks for it
 */
class EquivalentActivity : MviActivity() {

    /**
     * Resolved by Koin on first access and scoped to this activity's view model store, so the same
     * instance serves both click handlers and the effect observer.
     */
    private val viewModel: EquivalentViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            GreenTopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(id = R.string.equivalent_title),
                        actions = {
                            TopAppBarCloseAction(onClick = { viewModel.onFinishButtonClicked() })
                        }
                    )
                }
            ) {
                EquivalentScreen(
                    modifier = Modifier.fillMaxSize(),
                    onFinishButtonClicked = { viewModel.onFinishButtonClicked() }
                )
            }
        }

        // Only SharedInstance effects end the activity; any other effect from this view model is
        // ignored here.
        observeEffects(viewModel) { event ->
            if (event is SharedInstance) {
                finish()
            }
        }

        // Sends the page-load tracking tag each time onCreateComplete runs.
        tracker.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_infoco2")
    }
}
