/*
 * Shows the SecurPass forgot-password success screen under a top bar. States from the view model
 * are copied into a remembered local state and passed down, with the view model acting as the
 * screen's event handler. A NoOpListener2 effect or the close button finishes the activity with
 * RESULT_OK.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.securpass

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ForgotPasswordComposables
import unnamed.NoOpListener2
import unnamed.setComposeContent

class ForgotPasswordWithSecurPassActivity : MviActivity() {

    private val viewModel: ForgotPasswordWithSecurPassViewModel by viewModel()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setComposeContent {
            var state by remember { mutableStateOf<SecurPassState>(SecurPassState.InitialState) }

            TopBarContainer(
                topBar = ForgotPasswordComposables.forgotPasswordIcon
            ) {
                ForgotPasswordWithSecurPassSuccessScreen(
                    state = state,
                    eventHandler = viewModel
                )
            }

            // Emissions that are not SecurPassState are dropped, so the screen keeps the last
            // SecurPass state it received, starting from InitialState.
            observeStates(viewModel) {
                if (it is SecurPassState) {
                    state = it
                }
            }

            observeEffects(viewModel) {
                if (it is NoOpListener2) {
                    closeWithResult()
                }
            }
        }

        viewModel.start()
    }

    override val isBackEnabled = false

    override fun onCloseClicked() {
        closeWithResult()
    }

    /**
     * Both exit paths go through here, so the caller sees RESULT_OK whether the user closed the
     * screen or the flow completed.
     */
    private fun closeWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
