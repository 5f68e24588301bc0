/*
 * Callback contract that turns an okhttp call's failure or response into items on an RxJava
 * emitter.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Response
import io.reactivex.rxjava3.core.Emitter

interface ApiCallback<R : Any> {
    fun onFailure(call: Call, t: Exception, emitter: Emitter<R>)

    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response, emitter: Emitter<R>)
}
