/*
 * Shows the carbon-average screen under a top bar and closes the activity once the view model
 * emits its finishing effect. The close action in the top bar and the screen's finish button both
 * call onFinishButtonClicked on the view model instead of calling finish themselves. As a result,
 * the activity ends only when the NoOpTarget effect arrives through observeEffects.
 */
package fr.lantabex.pulsar.greencoach.ui.co2average

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.greencoach.ui.GreenTopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NoOpTarget

class CarbonAverageActivity : MviActivity() {
    /**
     * Koin resolves this view model lazily, on first access inside the composition or the effect
     * observer.
     */
    private val viewModel by viewModel<CarbonAverageViewModel>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContent {
            GreenTopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(R.string.carbon_average_title),
                        actions = {
                            TopAppBarCloseAction(onClick = { viewModel.onFinishButtonClicked() })
                        }
                    )
                },
                content = {
                    CarbonAverageScreen(
                        modifier = Modifier.fillMaxSize(),
                        onFinishButtonClicked = { viewModel.onFinishButtonClicked() }
                    )
                }
            )
        }

        // NoOpTarget is the only effect handled here, and its one reaction is to end the activity.
        observeEffects(viewModel) { event ->
            when (event) {
                is NoOpTarget -> finish()
            }
        }
    }
}
