/*
 * Routes a BaseViewModel's effects and states to the fragment through the view's lifecycle owner,
 * so callbacks stop with the view rather than the fragment. AuthToken effects go to setAuthToken
 * and ThrowableFailure states go to showError, so a screen's handlers only receive the other
 * values.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

import fr.lantabex.pulsar.sdk.ui.BaseFragment
import unnamed.AuthToken
import unnamed.DownloadEvent
import unnamed.ThrowableFailure
import unnamed.UiResult

abstract class MviFragment : BaseFragment {
    constructor() : super()
    constructor(layout: Int) : super(layout)

    open fun showError(state: ThrowableFailure) {
        show(state.throwable)
    }

    fun observeEffects(
        viewModel: BaseViewModel,
        handleEvents: (DownloadEvent) -> Unit
    ) {
        // viewLifecycleOwner exists only while the fragment has a view, so these observe methods
        // must be called between the view's creation and its destruction.
        viewModel.observeEffects(owner = viewLifecycleOwner) { effect ->
            if (effect is AuthToken) {
                setAuthToken(effect.token)
            } else {
                handleEvents(effect)
            }
        }
    }

    fun observeStates(
        viewModel: BaseViewModel,
        handleStates: (UiResult) -> Unit
    ) {
        viewModel.observeStates(owner = viewLifecycleOwner) { state ->
            if (state is ThrowableFailure) {
                showError(state)
            } else {
                handleStates(state)
            }
        }
    }

    /** [observeStates] called on the view model, for this screen. */
    @JvmName("observeViewModelStates")
    fun BaseViewModel.observeStates(handleStates: (UiResult) -> Unit) = this@MviFragment.observeStates(this, handleStates)

    /** [observeEffects] called on the view model, for this screen. */
    @JvmName("observeViewModelEffects")
    fun BaseViewModel.observeEffects(handleEffects: (DownloadEvent) -> Unit) = this@MviFragment.observeEffects(this, handleEffects)
}
