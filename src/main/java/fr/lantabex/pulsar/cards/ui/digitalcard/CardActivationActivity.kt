/*
 * Hosts the card activation Compose screen, which is redrawn from each view model state and closes
 * on a CloseRequested effect. The activation flag from the intent starts the view model.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CardActivationState
import unnamed.setComposeContent

class CardActivationActivity : MviActivity() {

    /**
     * Evaluated once, at the start call, and it throws if the extra is absent or not a Boolean;
     * API 33 and later use the typed getter, while older versions read the raw value and cast it.
     */
    private val activationInProgress: Boolean by lazy {
        val key = "DIGITAL_CARD_ACTIVATION_IN_PROGRESS"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, Boolean::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                extras.get(key) as? Boolean
            }
        } ?: throw IllegalStateException("Missing intent parameter for key: ${key}")
    }

    private val viewModel: CardActivationViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Each new state replaces the whole Compose content, and the cast fails for any other
        // state type.
        observeStates(viewModel) { state ->
            setComposeContent {
                CardActivationScreen(
                    modifier = Modifier.fillMaxWidth(),
                    onFinishButtonClicked = { viewModel.onFinishButtonClicked() },
                    state = state as CardActivationState
                )
            }
        }

        // Every other effect type is ignored.
        observeEffects(viewModel) { effect ->
            (effect as? CardActivationEvent.CloseRequested)?.let { finish() }
        }

        // Called after both observers are registered, so no state or effect emitted by start is
        // missed.
        viewModel.start(activationInProgress)
    }

}
