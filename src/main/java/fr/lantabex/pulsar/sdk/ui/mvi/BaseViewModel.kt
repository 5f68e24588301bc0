/*
 * Serves as the base for view models that hold one current state plus a stream of one-off effects,
 * both handed to screens as LiveData bound to the view model's scope. Subclasses start work with
 * action or actionWithErrorHandler, which pass the block the current state, and publish results
 * through setState and sendEffect. handleException sorts failures. A step-up authorization error
 * becomes an AuthToken effect, other authentication errors are dropped, and the rest reach the
 * error handler, which by default sets a ThrowableFailure state.
 */
package fr.lantabex.pulsar.sdk.ui.mvi

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import fr.lantabex.pulsar.comm.bapi.error.AuthorizationStepUpException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import timber.log.Timber
import unnamed.AuthToken
import unnamed.DownloadEvent
import unnamed.ModelSource
import unnamed.ThrowableFailure
import unnamed.UiResult
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.withContext

open class BaseViewModel(
    private val dispatcherProvider: ModelSource,
    defaultState: UiResult
) : ViewModel() {
    /**
     * A StateFlow keeps only its latest value and skips a value equal to the current one, so two
     * equal setState calls in a row reach observers once.
     */
    private val mutableStateFlow = MutableStateFlow<UiResult>(defaultState).apply {
        buffer(0, BufferOverflow.DROP_OLDEST)
    }
    /**
     * With no replay and no buffer, emit waits until every active collector has taken the effect;
     * if no screen is observing, the effect is dropped rather than kept for later.
     */
    private val mutableEffectFlow = MutableSharedFlow<DownloadEvent>().apply {
        buffer(0, BufferOverflow.SUSPEND)
    }

    /**
     * Collection starts when the LiveData gains an active observer and runs in viewModelScope's
     * context, so it stops when the view model is cleared.
     */
    private val stateLiveData: LiveData<UiResult> = stateFlow.asLiveData(viewModelScope.coroutineContext)
    private val effectLiveData: LiveData<DownloadEvent> = effectFlow.asLiveData(viewModelScope.coroutineContext)

    val stateFlow: Flow<UiResult>
        get() = mutableStateFlow
    val effectFlow: Flow<DownloadEvent>
        get() = mutableEffectFlow

    var currentState: UiResult = defaultState
        private set

    fun observeEffects(owner: LifecycleOwner, block: (DownloadEvent) -> Unit) {
        // Removing this owner's earlier observers first means a second call, for example after the
        // view is recreated, leaves one callback rather than two.
        effectLiveData.removeObservers(owner)
        effectLiveData.observe(owner) {
            block(it)
        }
    }

    fun observeStates(owner: LifecycleOwner, block: (UiResult) -> Unit) {
        stateLiveData.removeObservers(owner)
        stateLiveData.observe(owner) {
            block(it)
        }
    }

    protected suspend fun sendEffect(effect: DownloadEvent) {
        Timber.d("Send effect: $effect")
        mutableEffectFlow.emit(effect)
    }

    protected suspend fun setState(state: UiResult) {
        Timber.d("Set state: $state")
        // Updated before emitting, so an action launched right after reads the new state even
        // before observers have received it.
        currentState = state
        mutableStateFlow.emit(state)
    }

    protected open suspend fun handleError(error: Throwable) {
        setState(ThrowableFailure(error))
    }

    /**
     * Uses handleError as the fallback, so an uncaught failure becomes a ThrowableFailure state
     * unless a subclass overrides handleError.
     */
    protected fun action(
        block: suspend (UiResult) -> Unit
    ): Job = actionWithErrorHandler(block, this::handleError)

    protected fun actionWithErrorHandler(
        action: suspend (UiResult) -> Unit,
        onError: suspend (Exception) -> Unit
    ): Job = viewModelScope.launch {
        try {
            // action runs on dispatcherProvider.model, with the state as it was when the block
            // started.
            withContext(dispatcherProvider.model) {
                action.invoke(currentState)
            }
        } catch (error: Exception) {
            handleException(error, onError)
        }
    }

    private suspend fun handleException(
        error: Exception,
        genericError: suspend (Exception) -> Unit
    ) {
        // Checked first, so a step-up error becomes an effect even if it is also an
        // AuthenticationException.
        if (error is AuthorizationStepUpException) {
            sendEffect(AuthToken(error.token))
        } else if (error !is AuthenticationException) {
            genericError(error)
        }
        // Other authentication failures are not forwarded to the error handler.
    }
}
