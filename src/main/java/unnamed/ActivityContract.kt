package unnamed

import android.content.Context
import android.content.Intent

abstract class ActivityContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    /**
     * Returns null by default, which means no synchronous result is available.
     */
    open fun getSynchronousResult(context: Context, input: I): Result<O>? = null
    /**
     * The internal constructor means only code in this module can create a Result.
     */
    class Result<T> internal constructor (value: T) {
        val value: T

        init {
            this.value = value
        }
    }
}
