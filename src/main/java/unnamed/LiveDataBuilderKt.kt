/*
 * Builds a LiveData by passing the context, the timeout in milliseconds and the suspending block
 * straight to CoroutineLiveData.
 */
package unnamed

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData

fun <T> liveData(
    context: ElementContext,
    timeoutInMs: Long,
    @BuilderInference block: suspend yt4<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeoutInMs, block)
