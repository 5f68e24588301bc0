/*
 * Adapts CCMID SDK callbacks to RxJava emitters. bindCompletable and bindSingle each build a
 * callback through createCallback, which logs every lifecycle event and forwards success or error
 * to the emitter. The default error mapping passes a cancellation through unchanged as
 * SecurPassOperationCancelled. Other failures become SecurPassOperationError, built from the
 * CcmidException when there is one.
 */
package fr.lantabex.pulsar.securpass.data.sdk

import morpho.ccmid.android.sdk.service.async.CCMIDUIActions
import morpho.ccmid.api.error.exceptions.CcmidException
import timber.log.Timber
import unnamed.CCMIDSDKOperationType
import unnamed.SecurPassOperationCancelled
import unnamed.SecurPassOperationError
import unnamed.prefixSecurPassLog
import unnamed.toOperationError
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * actionSuccess runs before onComplete, so its side effect is done before downstream sees
 * completion.
 */
fun <U> bindCompletable(
    emitter: CompletableEmitter,
    operationType: CCMIDSDKOperationType,
    actionSuccess: () -> Unit = {},
    transformError: (Throwable?) -> Throwable = { it.toCcmidFailure(operationType) }
): CCMIDUIActions<U> = createCallback<U>(
    { actionSuccess(); emitter.onComplete() },
    { emitter.onError(transformError(it)) },
    operationType
)

fun <T : Any, U> bindSingle(
    emitter: SingleEmitter<T>,
    operationType: CCMIDSDKOperationType,
    transformResult: (U) -> T,
    transformError: (Throwable?) -> Throwable = { it.toCcmidFailure(operationType) }
): CCMIDUIActions<U> = createCallback<U>(
    { it?.run { emitter.onSuccess(transformResult(this)) } ?: emitter.onError(SecurPassOperationError(operationType, operationType.operationLabel())) },
    { emitter.onError(transformError(it)) },
    operationType
)

private fun CCMIDSDKOperationType.operationLabel(): String {
    return "CcmidTerminalService - ${this} error"
}

/** A cancelled operation stays a cancellation; any other failure goes through [toCcmidError]. */
private fun Throwable?.toCcmidFailure(operationType: CCMIDSDKOperationType): Throwable =
    if (this is SecurPassOperationCancelled) this else toCcmidError(operationType)

/**
 * A throwable that is not a CcmidException, or a null one, falls back to a generic unknown-error
 * message for the operation.
 */
fun Throwable?.toCcmidError(operationType: CCMIDSDKOperationType): SecurPassOperationError =
    (this as? CcmidException)?.toOperationError(operationType)
        ?: SecurPassOperationError(operationType, "CcmidTerminalService - ${operationType} - Unknown error")

private fun <U> createCallback(
    onSuccessCallback: (U?) -> Unit,
    onErrorCallback: (Throwable?) -> Unit,
    operationType: CCMIDSDKOperationType
) = object : CCMIDUIActions<U> {

    override fun onSuccess(success: U?) {
        Timber.d("CcmidTerminalService - ${operationType} succeed".prefixSecurPassLog())
        onSuccessCallback(success)
    }

    override fun onPreExecute() {
        Timber.d("CcmidTerminalService - ${operationType} pre-executed".prefixSecurPassLog())
    }

    override fun onCancelled() {
        Timber.d("CcmidTerminalService - ${operationType} cancelled".prefixSecurPassLog())
        // Cancellation goes through the error path, so subscribers see it as an error, not as
        // completion.
        onErrorCallback(SecurPassOperationCancelled(operationType))
    }

    override fun onError(e: CcmidException?) {
        Timber.d("CcmidTerminalService - ${operationType} on-error".prefixSecurPassLog())
        Timber.e(e)
        Timber.d(operationType.operationLabel())
        onErrorCallback(e)
    }
}
