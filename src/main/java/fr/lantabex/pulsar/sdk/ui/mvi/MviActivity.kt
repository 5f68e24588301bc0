package fr.lantabex.pulsar.sdk.ui.mvi

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.AuthToken
import unnamed.DownloadEvent
import unnamed.ThrowableFailure
import unnamed.UiResult

abstract class MviActivity : BaseActivity() {
    /** Where the screen observes its view model: runs once the screen's creation is done. */
    open fun observeViewModel(savedInstanceState: Bundle?) {}

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeViewModel(savedInstanceState)
    }

    /** The screen's retry action; a screen with something to retry overrides it. */
    open fun onRetry() {}

    open fun showError(state: ThrowableFailure) {
        show(state.throwable)
    }

    fun observeEffects(
        viewModel: BaseViewModel,
        handleEffects: (DownloadEvent) -> Unit
    ) {
        viewModel.observeEffects(owner = this) { effect ->
            if (effect is AuthToken) {
                setAuthToken(effect.token)
            } else {
                handleEffects(effect)
            }
        }
    }

    fun observeStates(
        viewModel: BaseViewModel,
        handleStates: (UiResult) -> Unit
    ) {
        viewModel.observeStates(owner = this) { state ->
            if (state is ThrowableFailure) {
                showError(state)
            } else {
                handleStates(state)
            }
        }
    }

    /** [observeStates] called on the view model, for this screen. */
    @JvmName("observeViewModelStates")
    fun BaseViewModel.observeStates(handleStates: (UiResult) -> Unit) = this@MviActivity.observeStates(this, handleStates)

    /** [observeEffects] called on the view model, for this screen. */
    @JvmName("observeViewModelEffects")
    fun BaseViewModel.observeEffects(handleEffects: (DownloadEvent) -> Unit) = this@MviActivity.observeEffects(this, handleEffects)
}
